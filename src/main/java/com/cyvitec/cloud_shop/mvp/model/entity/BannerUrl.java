/*
 * Serializable banner entry holding a media URL and a type that matches one of the TYPE_
 * constants.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BannerUrl implements Serializable {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_GROUP_BUY_IMAGE = 2;
    private String url;
    private Long videoTime;//视频封面时间
    /**
     * Left unset, it stays 0, which is TYPE_IMAGE.
     */
    private int type;
}
