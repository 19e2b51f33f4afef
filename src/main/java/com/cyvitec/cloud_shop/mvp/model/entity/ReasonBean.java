/*
 * Refund reason option with an id and a name, without CancelReasonBean's memo.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 退款原因（字典项）
 */
@Data
public class ReasonBean implements Serializable {
    private String id;
    private String optionName;
}
