/*
 * Serializable item pairing a groupon commodity id with its quantity; Lombok generates accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreateOrderInfoTGItemParameter implements Serializable {

    private String grouponCommodityId;  //商品id
    private int number;                 //数量

}
