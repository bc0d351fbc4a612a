/*
 * Keeps one lazily created AccountManager that reports and clears login state stored through
 * Setting in the default SPUtils store.
 */
package com.misaza.baseproject.data;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class AccountManager {
    private static volatile AccountManager mAccountManager;
    private static Context mContext;

    public static AccountManager getInstance(Context context) {
        mContext = context.getApplicationContext();
        // Double-checked locking: the volatile field and the second check under the lock keep two
        // threads from each building an instance.
        if (mAccountManager == null) {
            synchronized (AccountManager.class) {
                if (mAccountManager == null) {
                    mAccountManager = new AccountManager();
                }
            }
        }
        return mAccountManager;
    }

    private AccountManager() {
    }

    /**
     * 退出登陆
     */
    public void clearAccount() {
        // Logout blanks both entries rather than removing them, so isLogin turns false because the
        // token now reads back empty.
        SPUtils.getInstance().put(Setting.KEY_ACCOUNT,"");// 删除账号信息
        Setting.setKeyToken("");
    }

    /**
     * 检测是否已经登陆
     *
     * @return true：登陆正常 false：登陆异常
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(Setting.getKeyToken());
    }

}
