/*
 * One entry of the list TypeAdapter draws: a type label and an isShow flag that makes the adapter
 * color it blue and show its check icon; the flag is false until set.
 */
package com.misaza.baseproject.data.entity;

import java.io.Serializable;

public class TypeBean implements Serializable {
    private String type;
    private boolean isShow = false;

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TypeBean{" +
                "type='" + type + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
