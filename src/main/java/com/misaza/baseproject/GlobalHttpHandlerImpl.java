/*
 * Hook for the HTTP client that rewrites each outgoing request with shared headers and returns
 * each response unchanged. onHttpRequestBefore builds the new request from the chain's current
 * one, adding the saved token, a fixed channel, JSON content headers and a User-Agent from
 * getUserAgent, which needs the Context given to the constructor.
 */
package com.misaza.baseproject;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.misaza.baseproject.data.Setting;
import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;
    public GlobalHttpHandlerImpl(Context context){
        this.context = context;
    }
    /**
     * The request argument is not used; the copy starts from chain.request(), and header()
     * replaces any earlier value with the same name.
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        //对request进行修改,添加Authorization等公共请求头
        return chain.request().newBuilder()
                .header("Authorization", Setting.getKeyToken())
                .header("userChannel","3")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .build();
    }
    private String getUserAgent()
    {
        String userAgent;
        // WebSettings.getDefaultUserAgent exists from API 17; older devices, and any exception
        // from that call, fall back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            try
            {
                userAgent = WebSettings.getDefaultUserAgent(context);
            }
            catch (Exception e)
            {
                userAgent = System.getProperty("http.agent");
            }
        }
        else
        {
            userAgent = System.getProperty("http.agent");
        }
        //非可打印ASCII字符转义为 \\uXXXX,避免请求头中出现非法字符
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++)
        {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f')
            {
                sb.append(String.format("\\u%04x", (int) c));
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * 直接返回原始响应,不做处理
     *
     * @param chain    {@link Interceptor.Chain}
     * @param response {@link Response}
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }
}
