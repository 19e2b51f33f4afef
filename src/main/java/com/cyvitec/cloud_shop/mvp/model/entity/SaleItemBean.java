/*
 * Holds one return-order record, with Lombok generating the accessors, equals, hashCode and
 * toString. It is Serializable, so the whole record can be passed along, and getItemType lets a
 * multi-item list adapter choose a view type from deliveryMode.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SaleItemBean implements Serializable, MultiItemEntity {

    private String returnOrderId;
    private String returnOrderIdStr;
    private String returnCode;
    private String returnOrderItemId;

    private String returnOrderItemIdStr;

    private String shopId;

    private String returnDate;

    private String status;
    private String returnStatusDesc;
    private String orderCommodityNumber;
    private List<String> commodityPicUrls;
    private String returnReasonId;
    private String returnReasonIdStr;

    private String returnReasonName;

    private String remark;

    private String checkRemark;

    private List<ImgBean> returnPicUrls;

    /**
     * Only deliveryMode affects getItemType; orderType plays no part in it.
     */
    private int orderType;
    private int deliveryMode;
    private ShopInfo shopODTO;
    private String returnStatus;

    /**
     * Lombok's generated equals calls canEqual on the other object, so two objects are equal only
     * when both are SaleItemBean instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof SaleItemBean;
    }

    /**
     * Delivery mode 3 maps to item type 3, every other mode to item type 1.
     */
    @Override
    public int getItemType() {
        return deliveryMode != 3 ? 1 : 3;
    }
}
