/*
 * Modal loading dialog in the base dialog style with a dark background; it ignores outside touches
 * and swallows the back key, so the user cannot close it either way.
 */
package com.misaza.baseproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.degal.baseproject.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context){
        super(context, R.style.baseDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_black);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back before Dialog's default handling, which would otherwise
        // cancel the dialog.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
