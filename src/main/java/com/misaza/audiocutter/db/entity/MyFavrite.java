/*
 * Plain data object for one MY_FAVRITE row. favriteId is the primary key and stays null until
 * MyFavriteDao writes back the row id from an insert. wpType is stored NOT NULL and wallperId may
 * be null. The three-argument constructor takes values in column order, as readEntity supplies
 * them.
 */
package com.misaza.audiocutter.db.entity;

public class MyFavrite {
    Long favriteId;
    private int wpType;
    private Long wallperId;

    public Long getFavriteId() {
        return favriteId;
    }

    public Long getWallperId() {
        return wallperId;
    }

    public int getWpType() {
        return wpType;
    }

    public void setFavriteId(Long favriteId) {
        this.favriteId = favriteId;
    }

    public void setWallperId(Long wallperId) {
        this.wallperId = wallperId;
    }

    public void setWpType(int wpType) {
        this.wpType = wpType;
    }

    public MyFavrite() {

    }
    public MyFavrite(Long favriteId, int wpType, Long wallperId) {
        this.favriteId = favriteId;
        this.wpType = wpType;
        this.wallperId = wallperId;
    }

    @Override
    public String toString() {
        return "MyFavrite{" +
                "favriteId=" + favriteId +
                ", wpType=" + wpType +
                ", wallperId=" + wallperId +
                '}';
    }
}
