/*
 * Immutable event carrying an int type, a message, a typed payload and optional sender and
 * receiver class names. Instances come only from the nested Builder, whose send() hands the built
 * event to EventBusUtil.post for delivery on the default EventBus. Subscribers can check the
 * sender with isFrom.
 */
package com.misaza.basefram.eventbus;

import android.text.TextUtils;

/**
 * 事件model
 */
public class BaseEvent<T> {

    private int    type; //事件类型
    private String msg;//事件信息
    private T      data;//事件的data 泛型类型

    private String from;
    private String to;


    private BaseEvent() {
    }

    /**
     * Both constructors are private, so every event is assembled through Builder.
     */
    private BaseEvent(int type, String msg, T data, String from, String to) {
        this.type = type;
        this.msg = msg;
        this.data = data;
        this.from = from;
        this.to = to;
    }

    public T getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getMsg() {
        return msg;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public boolean isFrom(Class checkFrom) {
        if (checkFrom == null) {
            return false;
        }
        return isFrom(checkFrom.getName());
    }

    /**
     * Returns false when no sender was recorded (null or empty from), otherwise exact string
     * equality. The Class overload compares against getName(), which is what Builder.from stores,
     * so an event built with from(SomePage.class) matches isFrom(SomePage.class).
     */
    public boolean isFrom(String checkFrom) {
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        return from.equals(checkFrom);
    }


    public static class Builder<B> {
        private int msgType;

        private String msg;

        private B data;

        private String from;

        private String to;

        /**
         * Unset fields keep their defaults: type 0, and msg, data, from and to null.
         */
        public BaseEvent build() {
            return new BaseEvent<>(msgType, msg, data, from, to);
        }

        public Builder data(B data) {
            this.data = data;
            return this;
        }

        /**
         * clazz must be non-null, since its name is read at once; the same holds for to().
         */
        public Builder from(Class clazz) {
            this.from = clazz.getName();
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public void send() {
            EventBusUtil.post(build());
        }

        public Builder to(Class clazz) {
            this.to = clazz.getName();
            return this;
        }

        public Builder type(int type) {
            this.msgType = type;
            return this;
        }
    }
}
