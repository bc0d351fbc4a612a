package com.misaza.baseproject.network.exception;

/**
 * A failed request as the presenters report it: a code and a message for the user.
 */
public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        // The cause's message is copied once here, so later changes need setMessage. A null cause
        // leaves the message null.
        this.message = cause == null ? null : cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Overridden so setMessage can replace the text shown to the user.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
