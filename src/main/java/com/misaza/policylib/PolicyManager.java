/*
 * Shows a consent dialog and reports the user's answer through a PolicyListener. The dialog's
 * message is the caller's text, in which three document names become colored links, and those
 * links call the listener back. Only an agreement is stored, as a flag in a private preferences
 * file. Once the flag is set, showPolicyDialog answers true at once and builds no dialog. A
 * refusal stores nothing, so the next call asks again.
 */
package com.misaza.policylib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Asks once for consent to the user agreement and privacy policy. An agreement is remembered on
 * the device, so later starts answer at once without the dialog.
 */
public class PolicyManager {
    private static final String PREFERENCES = "policy";
    private static final String KEY_AGREED = "agreed";
    /**
     * The single shared instance; it keeps no fields of its own, and the stored flag is the only
     * state that lasts.
     */
    private static final PolicyManager INSTANCE = new PolicyManager();

    /**
     * The three click methods may fire any number of times while the dialog is open;
     * onPolicyResult is called at most once per showPolicyDialog call, and not at all while the
     * user has not answered.
     */
    public interface PolicyListener {
        void onPrivacyPolicyClick();

        void onUserAgreementClick();

        void onPersonalInfoListClick();

        void onPolicyResult(boolean agree);
    }

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener must be non-null, because it is called before any check. colorRes is a color
     * resource id, and content is the plain text that should contain the document names to link.
     */
    public void showPolicyDialog(Activity activity, String title, String content, int colorRes, final PolicyListener listener) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The default of false means a first start, with no stored flag, always reaches the
        // dialog.
        if (preferences.getBoolean(KEY_AGREED, false)) {
            listener.onPolicyResult(true);
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        SpannableString text = new SpannableString(content);
        // Only the first occurrence of each name becomes a link, and a name absent from content
        // leaves the text as it is.
        link(text, "《用户协议》", color, listener::onUserAgreementClick);
        link(text, "《隐私政策》", color, listener::onPrivacyPolicyClick);
        link(text, "《个人信息清单》", color, listener::onPersonalInfoListClick);

        TextView message = new TextView(activity);
        // The padding is 20 dp in pixels: a density of 3 gives 60 px. The bottom gets 0 because
        // the buttons follow.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog is not cancelable, so back or an outside tap cannot close it without an
        // answer.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply updates the in-memory preferences at once, so a listener that calls
                    // showPolicyDialog again already sees the agreement.
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPolicyResult(true);
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onPolicyResult(false))
                .show();
    }

    private static void link(SpannableString text, String name, final int color, final Runnable onClick) {
        // The search runs over the plain text, and -1 means the name is absent.
        int start = text.toString().indexOf(name);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // The override does not call super, so the default link styling is skipped and the
                // link shows only the given color.
                paint.setColor(color);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
