/*
 * Home message popup with a title, details, a picture and a target URL string; its ints stay 0
 * when unset.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页消息弹窗
 */
@Data
public class HomeMsg implements Serializable {
    private String msgId;
    private String msgTitle;
    private String msgDetails;
    private String msgPicUrl;
    private String msgTargetTypeUrl;
    private int msgPopupRate;  // 弹出间隔（小时）
    private int msgWay;  // 2 图片弹窗
}
