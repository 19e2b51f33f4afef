/*
 * Pairs an original image URL with its thumbnail URL.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 退款凭证图片
 */
@Data
public class ImgBean implements Serializable {
    private String originalImg;
    private String thumbnailImg;
}
