/*
 * Describes one entry inside a Model section: its picture, label, colours, size, and the target it
 * points to (targetType plus a URL or id). Lombok generates accessors for every field except
 * targetTypeUrl. The hand-written getters replace the generated ones where they exist, filling in
 * defaults or falling back to targetTypeUrl.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import android.text.TextUtils;

import app.util.StringUtils2;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModelItem implements Serializable {

    private String firstLevel;
    private String iconColor;
    private String picUrl;
        private String visitBackGroundPicUrl;

    /**
     * 拼团中
     */
    public static final int TYPE_REGIMENT_BUY = 7;
    /**
     * 网页
     */
    public static final int TYPE_HTML = 2;
    /**
     * 商品
     */
    public static final int TYPE_COMMODITY = 4;
    /**
     * 分类
     */
    public static final int TYPE_CATEGORY=1;
    private int realHeight;
    private int realWidth;

    /**
     * 类型
     * 1:以后分类
     * 2: h5跳转
     * 4: 商品id
     */
    private int targetType;
    private String targetUrl;
    private String label;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String targetTypeUrl;

    /**
     * 拼团  id 商品id 或者 分类id
     *
     */
    private String targetTypeId;
    private String secondLevel;

    /**
     * An empty colour is replaced by a fixed default and written back to the field, so the first
     * read changes the object's state; getVisitBackGroundPicUrl does the same with its default
     * image.
     */
    public String getIconColor() {
        if (StringUtils2.isEmpty(iconColor)) {
            iconColor = "#fee06a";
        }
        return iconColor;
    }

    public String getVisitBackGroundPicUrl() {
        if (StringUtils2.isEmpty(visitBackGroundPicUrl)) {
            visitBackGroundPicUrl = "http://static.example/XD_INDEX_BANNER/2023/07/26/493a6778466d41c8807af1623aaa9b6b.png";
        }
        return visitBackGroundPicUrl;
    }

    /**
     * When targetUrl is null or empty, this returns targetTypeUrl: for example, targetUrl "" and
     * targetTypeUrl "x" give "x". toString prints the raw field instead.
     */
    public String getTargetUrl() {
        return TextUtils.isEmpty(targetUrl)?targetTypeUrl:targetUrl;
    }


    @Override
    public String toString() {
        return "ModelItem{" +
                "targetType=" + targetType +
                ", picUrl='" + picUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", label='" + label + '\'' +
                ", targetTypeId='" + targetTypeId + '\'' +
                ", firstLevel='" + firstLevel + '\'' +
                ", secondLevel='" + secondLevel + '\'' +
                '}';
    }


}
