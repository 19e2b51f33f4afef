package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeliveryTimesEntity implements Serializable {
    /**
     * begin : string
     * end : string
     * deliveryOnlyTimeDisplay : string
     * deliveryTimeDisplay : string
     * isFull : 是否爆仓
     * isTight : 是否紧张
     * fullTips : string
     * tightTips : string
     */

    private String begin;
    private String end;
    private String deliveryOnlyTimeDisplay;
    private String deliveryTimeDisplay;
    /**
     * As an int field, Lombok generates getIsFull and setIsFull.
     */
    private int isFull;
    private int isTight;
    private String fullTips;
    private String tightTips;

    /**
     * Not in the list above; for booleans Lombok drops the prefix: isChecked(), setChecked().
     */
    private boolean isChecked; //自定义选中

    private boolean isSuccess; //设置保存是否成功
}
