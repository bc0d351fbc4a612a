/*
 * Plain holder pairing an image url with a label of where it came from; toString prints both
 * fields.
 */
package com.misaza.basefram.imageloader;

public class BitmapDetailInfo {
    private String from;
    private String url;

    public String getFrom() {
        return from;
    }

    public String getUrl() {
        return url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "BitmapDetailInfo{" +
                "from='" + from + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
