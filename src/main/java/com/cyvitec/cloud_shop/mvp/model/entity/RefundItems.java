/*
 * Holds one order line item as shown for refunds, with its IDs, prices, quantities, return status
 * and client-side display fields, and can be serialized. Lombok's @Data generates accessors for
 * the fields without hand-written getters. The five explicit getters for quantity, unit price,
 * subtotal, amount paid and returnable count override the generated ones. When
 * StringUtils2.isEmpty reports the value empty, each of them stores a zero default back into the
 * field, so later reads and generated methods see that default.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import app.util.StringUtils2;

import java.io.Serializable;

import lombok.Data;

/**
 * 退款的商品信息
 */
@Data
public class RefundItems implements Serializable {

    private String detailId;//订单详情id
    private String commodityId;// 商品id
    private String commodityName;// 商品名称
    private String boxGauge;
    private String price;// 单价
    private String num;// 商品数量
    private String subTotal;// 小计
    private String imageUrl;// 商品图片
    private String ableReturnNum;// 可退数量
    private String actualPayTotal;// 单个商品实付金额
    private String returnStatus;// 退单状态
    private String fixTips;// 不可退款描述
    private String processName;//订单进度名称
    private String processId;//订单进度
    private String promotionStatus;

    private String promotionId;

    private int isGift;//是否赠品

    private String commodityAppName;//（客户端）商品名称

    private String commoditySubName;//（客户端）商品副标题

    private String commoditySpec;//（客户端）规格

    private String commodityPicUrl;//（客户端）商品图片地址

    private String quantity;//（客户端）数量

    private String number;//（客户端）商品数量

    private String totalAmount;//（客户端）合计金额/实付总金额

    private Process process;// 退款进度

    private String returnTips;// 申请退款界面，单品不可退货的描述

    private String isGiftCouponCommodity;

    private int deliveryMode;

    private ShopInfo shopODTO;


    /**
     * Reading the count has a side effect: an empty value becomes "0" in the field. Callers can
     * then parse it as a number without a separate empty check.
     */
    public String getNum() {
        if (StringUtils2.isEmpty(num)) {
            num= "0";
        }
        return num;
    }

    /**
     * Money fields default to "0.00" rather than "0", which keeps the two-decimal form used by the
     * amounts.
     */
    public String getSubTotal() {
        if (StringUtils2.isEmpty(subTotal)) {
            subTotal= "0.00";
        }
        return subTotal;
    }

    public String getPrice() {
        if (StringUtils2.isEmpty(price)) {
            price= "0.00";
        }
        return price;
    }

    public String getActualPayTotal() {
        if (StringUtils2.isEmpty(actualPayTotal)) {
            actualPayTotal= "0.00";
        }
        return actualPayTotal;
    }

    /**
     * This follows the same rule as getNum: an empty returnable count is replaced and stored as
     * "0".
     */
    public String getAbleReturnNum() {
        if (StringUtils2.isEmpty(ableReturnNum)) {
            ableReturnNum= "0";
        }
        return ableReturnNum;
    }
}
