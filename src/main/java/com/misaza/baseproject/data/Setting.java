/*
 * Static accessors for three SPUtils keys in the default store: a first-run flag that defaults to
 * true until set, the login token, and the account saved as JSON text via JsonUtil.
 */
package com.misaza.baseproject.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.misaza.basefram.utils.JsonUtil;
import com.misaza.baseproject.data.entity.Account;

public class Setting {
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_FIRST = "key_first";

    public static boolean isFirst(){
        return SPUtils.getInstance().getBoolean(KEY_FIRST, true);
    }
    public static void setFirst(boolean b){
        SPUtils.getInstance().put(KEY_FIRST, b);
    }
    public static String getKeyToken() {
        return SPUtils.getInstance().getString(Setting.KEY_TOKEN, "");
    }

    public static void setKeyToken(String token) {
        // Null is normalized to an empty string, the same value getKeyToken falls back to when no
        // token was saved.
        SPUtils.getInstance().put(KEY_TOKEN, TextUtils.isEmpty(token) ? "" : token);
    }

    public static void setAccount(Account account) {
        SPUtils.getInstance().put(KEY_ACCOUNT, JsonUtil.toJson(account));
    }

    public static String getAccount() {
        return SPUtils.getInstance().getString(KEY_ACCOUNT, "");
    }

}
