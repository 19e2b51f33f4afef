/*
 * Serializable Lombok @Data bean keeping a merged long image's URL, width and height together.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 合并长图的时候 保存长图的宽\高\和url
 */
@Data
public class LongPngWH implements Serializable {
    private String longPicUrl;
    private int longPicWidth;
    private int longPicHeight;
}
