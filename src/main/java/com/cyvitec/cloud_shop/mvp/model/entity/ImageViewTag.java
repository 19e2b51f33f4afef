/*
 * Holds two badge image URL strings; either may be null when it is not supplied.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页下发的商品角标图片（每日生鲜、ACE）
 */
@Data
public class ImageViewTag implements Serializable {
    private String everyDayFreshPicUrl;
    private String acePicUrl;
}
