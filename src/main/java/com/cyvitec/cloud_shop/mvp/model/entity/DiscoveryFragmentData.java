/*
 * Cookbook card data: one default media item with its URL, type and size, with defaultVideoUrl
 * kept apart from defaultPicUrl.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 食谱卡片
 */
@Data
public class DiscoveryFragmentData implements Serializable {
    private String cookbookId;
    private String cookbookName;
    private String categoryId;
    private String categoryName;
    private String defaultPicUrl;
    private int defaultPicType;  // 1 图片，3 视频
    private int defaultPicWidth;
    private int defaultPicHeight;
    private String defaultVideoUrl;
}
