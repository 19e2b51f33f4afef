package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * @Description 抢购页面背景
 */

@Data
public class TabTopBng {

    /**
     * positionType : 1
     * picUrl
     * 背景位置 1-头部背景 2-商品列表背景 3-底部背景
     * backGroundColor : #FF0000
     * 选项卡背景颜色
     * realHeight : 560
     * realWidth : 560
     */

    private int positionType;
    private String picUrl;
    private String backGroundColor;
    /**
     * Actual picture size, e.g. 560 by 560; width over height gives the aspect ratio.
     */
    private int realHeight;
    private int realWidth;

}
