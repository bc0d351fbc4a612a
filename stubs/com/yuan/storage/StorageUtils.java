/*
 * Stand-in for com.yuan.storage: booleans and Serializable objects kept in the KeyValueStorage
 * file; an object is stored as its Java serialization in Base64.
 */
package com.yuan.storage;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStorage.preferences().getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return KeyValueStorage.preferences().edit().putBoolean(key, value).commit();
    }

    public static boolean putSerializable(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            return false;
        }
        return KeyValueStorage.preferences().edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
    }

    public static <T> T get(String key, Class<T> clazz, T defaultValue) {
        String stored = KeyValueStorage.preferences().getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            return clazz.isInstance(value) ? clazz.cast(value) : defaultValue;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
