/*
 * Holds one order's details for display: status texts, delivery and rider data, receiver and shop
 * info, line items and money amounts kept as strings. Lombok @Data generates the plain accessors.
 * The hand-written getters replace the generated ones for the four coordinates and the two
 * discounts, filling in a zero default on read.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import app.util.StringUtils2;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderDetailBean implements Serializable {
    private String orderId;
    private String status;
    private String orderTips;
    private String  compensationTips;
    private String  orderSubTips;
    private String deliveryManId; // 骑手id
    private String deliveryMode;// 配送方式
    private String deliveryMan; // 骑手名字
    private String deliveryManImageUrl; // 骑手头像地址
    private String  deliveryManPhone;
    private String  deliveryTime;
    private String address;
    private String receiverName;
    private String receivePhone;
    private String giftCardPay;
    private String shopName;
    private String shopAddress;
    private String shopId;
    private String orderType;
    private String orderRemark;

    private boolean over100Days;

    private int lackProcessMode;

    private String dyCouponMsg;
    private String baiduRiderLatitude;
    private String baiduRiderLongitude;
    private List<OrderDetailItems> items;
    private String originTotal;// 标价合计
    private String discount;

    private String couponDiscount;//优惠劵折扣
    private String freightFee;//运费
    private String pointsDeduction;// 积分抵扣
    private String actualPay;// 实付金额
    private String orderCode;
    private String orderDate;
    private int payType;
    private String baiduLongitude;
    private String baiduLatitude;
    private String hasInvoice; // 是否开发票
    private String ablePayBalanceTime; //可支付尾款时间
    private String commentStatus;//商品评论状态
    private String fixTips;
    private int afterSaleTimeout;

    private String rewardDesc;

    /**
     * Lombok's generated equals calls this on the other object, so any OrderDetailBean instance,
     * subclasses included, can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof OrderDetailBean;
    }

    public String getBaiduLongitude() {
        // A value StringUtils2.isEmpty flags becomes "0.0" and is written back into the field, so
        // reading it changes the bean and later reads return the stored default.
        if (StringUtils2.isEmpty(baiduLongitude)){
            baiduLongitude = "0.0";
        }
        return baiduLongitude;
    }
    public String getBaiduLatitude() {
        if (StringUtils2.isEmpty(baiduLatitude)){
            baiduLatitude = "0.0";
        }
        return baiduLatitude;
    }
    public String getBaiduRiderLongitude() {
        // Rider coordinates get the same "0.0" default as the order coordinates above.
        if (StringUtils2.isEmpty(baiduRiderLongitude)){
            baiduRiderLongitude = "0.0";
        }
        return baiduRiderLongitude;
    }
    public String getBaiduRiderLatitude() {
        if (StringUtils2.isEmpty(baiduRiderLatitude)){
            baiduRiderLatitude = "0.0";
        }
        return baiduRiderLatitude;
    }
    public String getDiscount() {
        // Only null is replaced here, so an empty string is returned as is, unlike the coordinate
        // getters.
        if (discount == null) {
            discount = "0";
        }
        return discount;
    }
    public String getCouponDiscount() {
        // The default "0" is stored in the field, as in getDiscount.
        if (couponDiscount == null) {
            couponDiscount = "0";
        }
        return couponDiscount;
    }
}
