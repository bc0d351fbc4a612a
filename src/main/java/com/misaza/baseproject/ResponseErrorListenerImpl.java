package com.misaza.baseproject;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * Turns a request error into a code and a message, and shows the message.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    public static final int CODE_NETWORK = 1000;
    public static final int CODE_TIMEOUT = 1001;
    public static final int CODE_PARSE = 1002;
    public static final int CODE_UNKNOWN = 500;

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // The throwable is logged before the message is shown, so the toast text is not the only
        // trace of it.
        Log.w("ResponseError", t);
        Toast.makeText(context, getHandlerResponseError(context, t), Toast.LENGTH_SHORT).show();
    }

    public static int getHandlerResponseErrorCode(Context context, Throwable t) {
        // HttpException is checked first, so its HTTP status becomes the code. Other causes get
        // 1000 to 1002, and everything else gets 500.
        if (t instanceof HttpException) {
            return ((HttpException) t).code();
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return CODE_NETWORK;
        } else if (t instanceof SocketTimeoutException) {
            return CODE_TIMEOUT;
        } else if (t instanceof JsonParseException) {
            return CODE_PARSE;
        }
        return CODE_UNKNOWN;
    }

    public static String getHandlerResponseError(Context context, Throwable t) {
        switch (getHandlerResponseErrorCode(context, t)) {
            case CODE_NETWORK:
                return "网络不可用";
            case CODE_TIMEOUT:
                return "请求网络超时";
            case CODE_PARSE:
                return "数据解析错误";
            case CODE_UNKNOWN:
                // Unknown errors show the exception's own message, falling back to a fixed text
                // when it has none.
                return t.getMessage() == null ? "未知错误" : t.getMessage();
            default:
                // Codes other than the four above come only from the HttpException branch, so this
                // cast holds.
                return "服务器错误 " + ((HttpException) t).code();
        }
    }
}
