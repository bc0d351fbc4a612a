package com.misaza.audiocutter.main.mvp.model;

/**
 * Declaration order is not relied on; items are matched by identity.
 */
public enum MainItemType {
    TRANSFORM_FORMAT,//转换格式
    ADJUST_VOLUMN,//调整音量
    REDUCE_NOISE,//降噪
    ADJUST_SPEED,//调整速度
    FADE_IN_OUT,//淡入淡出
    ADJUST_TONE,//调整音调
    AUDIO_CUT,//音频裁剪
    PICK_FROM_VIDEO,//从视频提取
    AUDIO_SPLICE,//音频拼接
    MY_AUDIOS,//我的文件
    MAIN_USER_CENTER//用户中心
}
