/*
 * Describes one section of a page layout: its kind (type), size, label, icon pattern, child items,
 * commodity list, picture URL, tab list and three timestamps. The TYPE_ constants name the kinds.
 * getItemType hands the type field to the multi-item adapter library, so the same number selects
 * both the section kind and its view layout. Apart from that method, the class only stores and
 * returns values, with no validation or defaults.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Model implements Serializable, MultiItemEntity {

    /**
     * Values are sparse and unordered, for example 101, 301 and 1001, so type cannot serve as an
     * index; compare it against these exact numbers.
     */
    public static final int TYPE_BANNER = 101;         //banner类型
    public static final int TYPE_VIEW_PAGER = 1001;    //轮播banner类型
    public static final int TYPE_SERVICE_BAR = 901;    //服务栏
    public static final int TYPE_ICONS = 201;          //图标类型
    public static final int TYPE_RECOMMEND = 401;      //推荐类型
    public static final int TYPE_MODEL_01 = 301;       //模板一
    public static final int TYPE_MODEL_02 = 302;       //模板二
    public static final int TYPE_COLUMN = 501;         //栏
    public static final int TYPE_FEATURED = 303;       //精选
    public static final int TYPE_MODEL_04 = 306;
    public static final int TYPE_FLASH_SALE = 701;     //限时抢购
    public static final int TYPE_MODEL_05 = 307;
    public static final int TYPE_MODEL_06 = 308;
    /**
     * Three constants, 602, 601 and 1011, carry the same template-image comment and differ only in
     * value.
     */
    public static final int TYPE_MODEL_IMAGE = 602;     //模版图片
    public static final int TYPE_MODEL_IMAGE_ = 601;    //模版图片
    public static final int TYPE_DOUBLE_IMG = 1011;    //模版图片



    
    private List<HomeTab> favorXPositionList;

    private List<ModelItem> items;
    private int realHeight;
    private int realWidth;
    private int type;
    private String label;

    private int iconPattern;


    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * The three timestamps are stored as longs, and their accessors are split across the class;
     * nothing here compares or orders them.
     */
    private long beginTime;
    private long currentTime;
    private long endTime;

    private List<Commodity> list;
    private String picUrl;

    public List<HomeTab> getFavorXPositionList() {
        return favorXPositionList;
    }

    public void setFavorXPositionList(List<HomeTab> favorXPositionList) {
        this.favorXPositionList = favorXPositionList;
    }

    public int getIconPattern() {
        return iconPattern;
    }

    public void setIconPattern(int iconPattern) {
        this.iconPattern = iconPattern;
    }

    public List<ModelItem> getItems() {
        return items;
    }

    public void setItems(List<ModelItem> items) {
        this.items = items;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public List<Commodity> getList() {
        return list;
    }

    public void setList(List<Commodity> List) {
        list = List;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returning the raw type means a Model with a number outside the constants still reports it,
     * so the adapter sees whatever value was set.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
