/*
 * Carries one selectable cancel reason; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 取消订单原因（字典项）；memo 为 "1" 时默认选中
 */
@Data
public class CancelReasonBean implements Serializable {
    private String id;
    private String optionName;
    private String memo;
}
