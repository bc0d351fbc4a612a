package com.misaza.audiocutter.formatter.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for formatter; the presenter hands it the path of the converted file.
 */
public interface FormatterViewContract extends BaseView {

    void onFormatComplete(String outputPath);

}
