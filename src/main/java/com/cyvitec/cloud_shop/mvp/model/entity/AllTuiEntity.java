/*
 * Return-request data holder with the amount and tips as strings, the delivery mode, shop info,
 * and refund items grouped as nested lists.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AllTuiEntity {

    private String returnAmount;
    private ArrayList<ArrayList<RefundItems>> returnCommodityGroups;
    private String returnTips;
    private int deliveryMode;
    private ShopInfo shopODTO;

    public boolean canEqual(Object o) {
        return o instanceof AllTuiEntity;
    }

}
