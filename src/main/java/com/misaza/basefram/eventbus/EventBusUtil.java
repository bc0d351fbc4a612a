/*
 * Static wrapper over the default greenrobot EventBus. The post variants build a BaseEvent through
 * its Builder and deliver it, and register/unRegister attach or detach a subscriber.
 */
package com.misaza.basefram.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    static void post(final BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发射一个事件
     */
    public static void postMessage(String msg, int type) {
        // Messages without a payload carry an empty string as data rather than null.
        new BaseEvent.Builder<>().msg(msg).type(type).data("").send();
    }

    /**
     * 用于debug BaseEvent使用，比较哪一个页面发射出来的事件
     */
    public static void postMessageWithDebug(final String msg, final int type, final Class from, final Class to) {
        // from and to must be non-null classes; their names are recorded for isFrom checks.
        new BaseEvent.Builder<>().msg(msg).type(type).data("").from(from).to(to).send();
    }

    public static <T> void postObject(final T data, final String msg, final int type) {
        new BaseEvent.Builder<>().msg(msg).type(type).data(data).send();
    }

    /**
     * 用于debug BaseEvent使用，比较哪一个页面发射出来的事件
     */
    public static <T> void postObjectWithDebug(final T data, final String msg, final int type, final Class from, final Class to) {
        new BaseEvent.Builder<>().msg(msg).type(type).data(data).from(from).to(to).send();
    }

    /**
     * 订阅者注册事件
     */
    public static void register(final Object o) {
        // The isRegistered guard makes repeated register or unRegister calls on the same object
        // harmless instead of reaching EventBus a second time.
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    /**
     * 取消订阅者注册事件
     */
    public static void unRegister(final Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }
}
