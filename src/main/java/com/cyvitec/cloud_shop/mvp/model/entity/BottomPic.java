/*
 * Lombok data holder describing a bottom picture: position type, image URL, background colour,
 * real width and height.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class BottomPic {
    private String positionType;
    private String picUrl;
    private String backGroundColor;
    private int realWidth;
    private int realHeight;
}
