/*
 * Serializable Lombok holder grouping an order's delivery window, arrival time, remark and item
 * parameter list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CreateOrderInfoTGParameter implements Serializable {
    private String arrivalTime;
    private String remark;
    private String deliveryBeginDate;
    private String deliveryEndDate;
    private List<CreateOrderInfoTGItemParameter> grouponPreOrderIDTOS;
    /**
     * The amount is kept as text, and nothing here parses it.
     */
    private String freightAmount;
}
