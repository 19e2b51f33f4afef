/*
 * Serializable Lombok holder pairing an id and remark with a chosen DeliveryTimesEntity slot.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreateOrderInput implements Serializable {
    private String id;
    private DeliveryTimesEntity sendTime;
    private String remark;
}
