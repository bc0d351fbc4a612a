/*
 * Supplies the formatter screen's contracts: it keeps the view passed to its constructor and
 * returns a FormatterModel typed as FormatterModelContract.
 */
package com.misaza.audiocutter.formatter.di.module;

import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatterModel;

public class FormatterModule {
    private FormatterViewContract view;

    public FormatterModule(FormatterViewContract view) {

        this.view = view;
    }

    public FormatterModelContract bindModel(FormatterModel model) {
        return model;
    }


    /**
     * Hands back the constructor's argument as is, so a null view is caught only by
     * FormatterViewFactory's null check.
     */
    public FormatterViewContract provideView() {
        return this.view;
    }

}
