/*
 * After-sale row; number, amount and returnDate are strings, so returnDate must be parsed to long
 * before it can be formatted.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 售后列表行
 */
@Data
public class SaleBean implements Serializable {
    private String commodityAppName;
    private String commodityPicUrl;
    private String number;
    private String totalAmount;
    private String returnDate;  // 毫秒时间戳
    private String status;  // "0" 申请中
    private Process process;
}
