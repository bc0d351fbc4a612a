/*
 * Stand-in for com.yuan.storage: strings kept in the KeyValueStorage file.
 */
package com.yuan.storage;

public final class Storage {
    private Storage() {
    }

    public static String getString(String key, String defaultValue) {
        return KeyValueStorage.preferences().getString(key, defaultValue);
    }

    public static boolean putString(String key, String value) {
        return KeyValueStorage.preferences().edit().putString(key, value).commit();
    }
}
