package com.misaza.basefram.imageloader;

/**
 * A header sent with an image request: its name (key) and value (token).
 */
public class TokenInfo {
    /**
     * Both fields are fixed at construction; null values are kept as given.
     */
    private final String key;
    private final String token;

    public TokenInfo(String key, String token) {
        this.key = key;
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
