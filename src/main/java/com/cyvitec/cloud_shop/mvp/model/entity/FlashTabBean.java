/*
 * Flash-sale session tab; the times are strings and must be parsed to long before they can be
 * compared.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 限时抢购场次标签（时间为毫秒时间戳字符串）
 */
@Data
public class FlashTabBean implements Serializable {
    private String id;
    private String beginTime;
    private String endTime;
    private String currentTime;
    private boolean check;
}
