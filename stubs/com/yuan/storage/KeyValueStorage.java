/*
 * Stand-in for the small key-value store com.yuan.storage, which no registry serves: values are
 * kept on the device in the SharedPreferences file named at init.
 */
package com.yuan.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyValueStorage {
    private static SharedPreferences preferences;

    private KeyValueStorage() {
    }

    public static void init(Context context, String fileName) {
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    static SharedPreferences preferences() {
        if (preferences == null) {
            throw new IllegalStateException("KeyValueStorage.init has not been called");
        }
        return preferences;
    }
}
