package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * @Description 抢购页面settingODTO里的内容
 */

@Data
public class TabTopInfo {
    /**
     * aboveOrderAmount : 29
     * 上门自提最低消费核心值
     * points : 温馨提示：
     * 提示项内容
     * markPicUrl
     * 标记图地址
     * limitBottomPicUrl
     * 限购背景图地址
     * limitLabel : 限：
     * 限购标题
     * limitUnit : 份
     * 限购单位
     * limitFrontColor : #FFFFFF
     * 限购字体颜色
     * freightAmount : 10.00
     * 邮费
     * realHeight : 400
     * realWidth : 400
     */

    private String aboveOrderAmount;
    private String points;
    private String markPicUrl;
    private String limitBottomPicUrl;
    private String limitLabel;
    private String limitUnit;
    private String limitFrontColor;
    /**
     * Amounts stay Strings such as "10.00" and "29"; parse them before comparing or summing.
     */
    private String freightAmount;
    /**
     * Width comes before height here, unlike TabTopBng.
     */
    private int realWidth;
    private int realHeight;

}
