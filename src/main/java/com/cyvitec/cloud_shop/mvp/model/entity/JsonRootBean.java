/*
 * Plain mutable bean with an id, two show-time counts, a unite status and a list of
 * DisplayScreenContentList entries. Each field has a hand-written getter and setter pair that does
 * no validation.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

public class JsonRootBean {

    private String id;
    private int fileShowTime;
    private int titleShowTime;
    private int uniteStatus;
    /**
     * This stays null until the setter is called. The getter returns this same reference, so
     * changes a caller makes to the list show up here.
     */
    private List<DisplayScreenContentList> displayScreenContentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFileShowTime() {
        return fileShowTime;
    }

    public void setFileShowTime(int fileShowTime) {
        this.fileShowTime = fileShowTime;
    }

    public int getTitleShowTime() {
        return titleShowTime;
    }

    public void setTitleShowTime(int titleShowTime) {
        this.titleShowTime = titleShowTime;
    }

    public int getUniteStatus() {
        return uniteStatus;
    }

    public void setUniteStatus(int uniteStatus) {
        this.uniteStatus = uniteStatus;
    }

    public List<DisplayScreenContentList> getDisplayScreenContentList() {
        return displayScreenContentList;
    }

    public void setDisplayScreenContentList(List<DisplayScreenContentList>displayScreenContentList) {
        this.displayScreenContentList =displayScreenContentList;
    }
}
