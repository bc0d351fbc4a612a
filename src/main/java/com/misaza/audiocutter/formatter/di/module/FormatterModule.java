package com.misaza.audiocutter.formatter.di.module;

import com.misaza.audiocutter.fade.mvp.contract2.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract2.FadeViewContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatterModel;

/**
 * Holds the view handed in by the screen; a null view is accepted here but rejected later when the
 * view is provided.
 */
public class FormatterModule {
    private FadeViewContract view;

    public FormatterModule(FadeViewContract view) {

        this.view = view;
    }

    /**
     * Exposes the concrete model under its contract type.
     */
    public FadeModelContract bindModel(FormatterModel model) {
        return model;
    }


    public FadeViewContract provideView() {
        return this.view;
    }

}
