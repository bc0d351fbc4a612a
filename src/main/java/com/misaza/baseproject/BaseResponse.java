/*
 * Serializable holder for a server reply: a payload of type T, a string result code, its
 * description and an integer total, with plain getters, setters and a toString that prints all
 * four fields.
 */
package com.misaza.baseproject;

import java.io.Serializable;

/**
 * 返回结果处理
 */
public class BaseResponse<T> implements Serializable {
    private T data;
    private String retcode;
    private String retdesc;
    private int total;

    public T getData() {
        return data;
    }

    public String getRetcode() {
        return retcode;
    }

    public String getRetdesc() {
        return retdesc;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True only when retcode equals Config.CODE_SUCCESS_STR; a null retcode gives false because
     * equals is called on the constant, not on retcode.
     */
    public boolean isSuccessCode() {
        if (Config.CODE_SUCCESS_STR.equals(retcode)) {
            return true;
        } else {
            return false;
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetdesc(String retdesc) {
        this.retdesc = retdesc;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", retcode='" + retcode + '\'' +
                ", retdesc='" + retdesc + '\'' +
                ", total=" + total +
                '}';
    }
}
