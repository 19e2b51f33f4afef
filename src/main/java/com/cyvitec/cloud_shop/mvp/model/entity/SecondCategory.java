/*
 * Holds one second-level category together with the products listed under it and the first-level
 * id it belongs to, plus a header sort value and a group position. Unlike the neighbouring beans
 * it has hand-written getters and setters, each a plain read or write with no checks, and it is
 * serializable.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SecondCategory implements Serializable {
    private List<CategoryCommodity> commodityList;
    private String firstDisplayedLevelId;
    private int headerSort;
    private int groupPosition;
    private String secondDisplayedLevelId;
    private String secondDisplayedLevelName;
    private String secondDisplayedLevelPic;

    /**
     * Codes 1 to 3 for sorting by sales volume, price up and price down; nothing in this class
     * stores or validates them.
     */
    public static final int SORT_SALES_VOLUME = 1;
    public static final int SORT_PRICE_UP = 2;
    public static final int SORT_PRICE_DOWN = 3;


    public List<CategoryCommodity> getCommodityList() {
        return commodityList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here; null is
     * accepted.
     */
    public void setCommodityList(List<CategoryCommodity> commodityList) {
        this.commodityList = commodityList;
    }

    public String getFirstDisplayedLevelId() {
        return firstDisplayedLevelId;
    }

    public void setFirstDisplayedLevelId(String firstDisplayedLevelId) {
        this.firstDisplayedLevelId = firstDisplayedLevelId;
    }

    public int getHeaderSort() {
        return headerSort;
    }

    public void setHeaderSort(int headerSort) {
        this.headerSort = headerSort;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getSecondDisplayedLevelId() {
        return secondDisplayedLevelId;
    }

    public void setSecondDisplayedLevelId(String secondDisplayedLevelId) {
        this.secondDisplayedLevelId = secondDisplayedLevelId;
    }

    public String getSecondDisplayedLevelName() {
        return secondDisplayedLevelName;
    }

    public void setSecondDisplayedLevelName(String secondDisplayedLevelName) {
        this.secondDisplayedLevelName = secondDisplayedLevelName;
    }

    public String getSecondDisplayedLevelPic() {
        return secondDisplayedLevelPic;
    }

    public void setSecondDisplayedLevelPic(String secondDisplayedLevelPic) {
        this.secondDisplayedLevelPic = secondDisplayedLevelPic;
    }
}
