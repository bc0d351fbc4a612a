/*
 * Shared int event types that BaseEvent.type carries, so senders and subscribers agree on what an
 * event means; every value here is distinct.
 */
package com.misaza.basefram.eventbus;

public interface EventConstants {

    int NETWORK_TIME_OUT = 16777217;//网络超时
    /**
     * Values written as NETWORK_TIME_OUT plus an offset stay unique only while each offset
     * differs; offsets 1, 2, 3, 4, 6, 7 and 8 are taken here.
     */
    int DISPATCH_PROTOCAL = NETWORK_TIME_OUT + 4;
    int PHOTO_PREVIEW_DELETE = NETWORK_TIME_OUT + 1;//删除图片
    int SWITCH_CREATE_PAGE = NETWORK_TIME_OUT + 2;//发生页面切换事件
    int SETTING_INIT = NETWORK_TIME_OUT + 6;
    int CREATE_SELECT_EMOJI = NETWORK_TIME_OUT + 3;//创建界面表情选中
    int TAB_TOGGLE = NETWORK_TIME_OUT + 7;
    int HOME_RECOMMEND_COMMONT_BACK = NETWORK_TIME_OUT + 8;//社区点击评论回传

    int CREATE_SELECT_ANIMATION = 24;//创建界面选中动画
    int CLOSE_PERSONAL = 25;//关闭个人信息页

    int FOLLOW = 33;//关注
    int UN_FOLLOW = 32;//取消关注

    int NICK = 34;//修改昵称成功信号
    int SIGN = 35;//修改个性签名成功信号
    int SEX = 36;//修改性别成功信号

    int UPDATEVOTE = 38;

    int CREATE_SINGLE_CHECK_BACK_TOAST = 268435474;
    int CREATE_SINGLIE_CHECK_FOR_NEXT = 268435473;
    int CREATE_DOUBLE_GO_NEXT = 268435475;
    int CREATE_DOUBLE_CHECK_FOR_NEXT = 268435476;
    int CREATE_DOUBLE_CHECK_BACK_TOAST = 39;

    int CREATE_PAGE_FINISH = 23;
    int CREATE_UPDATE_NEXT_BTN_STYLE = 48;//创建判断,头部下一步按钮样式更新

    int CREATE_CHECK_BACK_TOAST_RESULT = 40;//点击回退调用onBackPressed()方法时,如果需要显示toast提示再返回,就调用这个用于之后弹出toast提示
    /**
     * Follows CREATE_CHECK_BACK_TOAST_RESULT, giving 41.
     */
    int CREATE_EMOJI_PANEL_HIDE = CREATE_CHECK_BACK_TOAST_RESULT + 1;//隐藏表情键盘面板

    int HOME_TOPIC = 268435472;

    int MAIN_SHOW_DRAWER = 268435477;//显示侧滑菜单
    int MAIN_INIT_NETTY = 268435478;//初始化netty
    int SET_HUMAN_SUCCESS = 37;//头像设置成功
}
