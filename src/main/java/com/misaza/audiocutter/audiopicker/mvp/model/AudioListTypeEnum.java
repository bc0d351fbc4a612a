/*
 * Chooses the data source of an audio list tab: local audio or finished products.
 */
package com.misaza.audiocutter.audiopicker.mvp.model;

public enum AudioListTypeEnum {
    LOCAL_AUDIO,     //本地列表
    MY_PRODUCT;    //音频成品列表
}
