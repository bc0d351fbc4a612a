/*
 * Plain data object for one MY_WALLPAPER row. wpId is the primary key and stays null until
 * MyWallpaperDao stores the row id from an insert. wpType is stored NOT NULL, while content and
 * wallpaperId may be null. The four-argument constructor takes values in column order, as
 * readEntity supplies them.
 */
package com.misaza.audiocutter.db.entity;

public class MyWallpaper {

    Long wpId;
    private int wpType;

    private String content;

    private Long wallpaperId;

    public String getContent() {
        return content;
    }

    public Long getWallpaperId() {
        return wallpaperId;
    }

    public Long getWpId() {
        return wpId;
    }

    public int getWpType() {
        return wpType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setWallpaperId(Long wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public void setWpId(Long wpId) {
        this.wpId = wpId;
    }

    public void setWpType(int wpType) {
        this.wpType = wpType;
    }

    public MyWallpaper() {

    }

    public MyWallpaper(Long wpId, int wpType, String content, Long wallpaperId) {
        this.wpId = wpId;
        this.wpType = wpType;
        this.content = content;
        this.wallpaperId = wallpaperId;
    }

}
