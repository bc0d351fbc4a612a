/*
 * Serializable pair of a token string and a Qiniu file name, with plain accessors and a toString
 * that prints both fields quoted.
 */
package com.misaza.baseproject.data.entity;

import java.io.Serializable;

public class QiniuTokenInfo implements Serializable {
    private String token;

    @Override
    public String toString() {
        // fileName is declared below this method, which works because a field is visible across
        // the whole class body.
        return "QiniuTokenInfo{" +
                "token='" + token + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    private String fileName;//七牛上的文件名

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
