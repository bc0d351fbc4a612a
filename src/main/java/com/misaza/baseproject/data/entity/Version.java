/*
 * Serializable description of an app version: download address, forced-update flag as an int,
 * release notes, file MD5, numeric version code and display name.
 */
package com.misaza.baseproject.data.entity;

import java.io.Serializable;

public class Version implements Serializable{
    private String downloadUrl;//下载地址
    /**
     * An int rather than a boolean; this class gives no meaning to particular values and leaves
     * that to whoever reads it.
     */
    private int isForce;//是否强制更新
    private String memo;//版本说明
    private String md5;//文件md5值
    private int versionCode;//版本号
    private String versionName;//版本名称
    private String versionUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getMd5() {
        return md5;
    }

    public String getMemo() {
        return memo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Reads downloadUrl rather than the versionUrl field, so a value passed to setVersionUrl is
     * stored but not returned here.
     */
    public String getVersionUrl() {
        return getDownloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
