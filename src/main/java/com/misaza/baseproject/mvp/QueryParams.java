/*
 * Holds paging state for list requests. nextPage or firstPage sets the mode and the page to ask
 * for. After the request, commitPage records that page as current on success, or rollbackPage
 * restores the previous value on failure. Gson writes the annotated fields as pageSize, pageNum
 * and totalNum.
 */
package com.misaza.baseproject.mvp;

import com.google.gson.annotations.SerializedName;

public class QueryParams {
    public static final int REFRESH = 0; //重置数据
    public static final int LOAD_MORE = 1;//不重置数据
    int type = -1;
    @SerializedName("pageSize")
    int sizePerPage = 20;
    @SerializedName("pageNum")
    private int requestPage = 0; //每次请求需要更改
    private int mode = 0; //0刷新模式 1加载模式
    private int currentPage = 0; //用于本地重置

    @SerializedName("totalNum")
    private int totalNum = 0;

    /**
     * Resets the page size and both page counters, but leaves mode and totalNum as they were.
     */
    public void clear() {
        type = -1; //初始
        sizePerPage = 20; //初始
        currentPage = 0; //初始
        requestPage = 0; //初始
    }

    public void commitPage() { //提交页码
        currentPage = requestPage;
    }

    public void firstPage() {
        mode = REFRESH;
        requestPage = 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Rounds up: 45 items at 20 per page give 2 full pages with remainder 5, so 3. A sizePerPage
     * of 0 throws ArithmeticException.
     */
    public int getPageWith(int dataSize) {

        int remainder = dataSize % sizePerPage;
        int pages = dataSize / sizePerPage;
        return remainder > 0 ? pages + 1 : pages;
    }

    public int getRequestPage() {
        return requestPage;
    }


    public int getSizePerPage() {
        return sizePerPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    //已加载的条数是否仍小于总数
    public boolean isArriveTotalNum() {
        // Pages count from 0. True while more items remain: on page 1 with 20 per page and
        // totalNum 45, 40 < 45, so more can load.
        return (currentPage + 1) * sizePerPage < totalNum;
    }

    public boolean isFirstPage() {
        return currentPage == 0;
    }

    public boolean isRefreshMode() {
        return mode == REFRESH;
    }

    public void nextPage() {
        mode = LOAD_MORE;
        requestPage++;
    }

    /**
     * Undoes nextPage after a failed load: with currentPage 2 and requestPage 3, requestPage goes
     * back to 2.
     */
    public void rollbackPage() { //回滚页数，+1之前的值
        requestPage = currentPage;
    }

    public void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


}
