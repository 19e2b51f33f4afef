/*
 * Holds one cookbook's details: banner images and long step images both use CookbookPicEntry,
 * while groupList carries the ingredient groups and their products.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 食谱详情
 */
@Data
public class CookbookInfoEntry {
    private String cookbookId;
    private String cookbookName;
    private String categoryName;
    private String videoFilePath;
    private int isCollect;  // 1 已收藏
    private List<CookbookPicEntry> bannerList;
    private List<CookbookGroupEntry> groupList;
    private List<CookbookPicEntry> longPicList;
}
