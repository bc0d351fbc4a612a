package com.misaza.audiocutter.formatter.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for formatter; the presenter pushes display text through showText.
 */
public interface FormatterViewContract extends BaseView {

    void showText(String text);

}
