package com.misaza.audiocutter.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs the screens show.
 */
public class DialogUtils {
    /** A dialog that tells the user something, closed with its one button. */
    public static void showTipDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
