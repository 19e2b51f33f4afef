/*
 * Serializable data holder that pairs an image address and a label with a jump target given by
 * type, ID and URL, plus a category ID. Every field has a plain getter and setter with no checks
 * or defaults.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

public class AD implements Serializable {
    /***
     * 跳转页面目标类型
     */
    private int targetType;
    /**
     * 跳转页面目标ID
     */
    private String targetTypeId;
    /**
     * 跳转页面目标url
     */
    private String targetUrl;
    /***
     * 图片地址
     */
    private String picUrl;
    /**
     * Like the other String fields, the label stays null until it is set or deserialized.
     */
    private String label;

    /**
     * 分类ID
     */
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetTypeId() {
        return targetTypeId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * targetType is a primitive int, so an unset target reads as 0 rather than null, unlike the
     * String fields.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetTypeId(String targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
