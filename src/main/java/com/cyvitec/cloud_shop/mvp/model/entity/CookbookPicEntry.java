/*
 * Image row in cookbook details with width, height and a sort number; equals and hashCode also
 * compare the inherited type field.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 食谱详情的图片（轮播图与步骤长图）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CookbookPicEntry extends MenuForDetailsSuper {
    private String picUrl;
    private String picDesc;
    private int picWidth;
    private int picHeight;
    private int picSortNum;
    private int longPicTotalQuantity;
    private boolean setpTitleEnable;
}
