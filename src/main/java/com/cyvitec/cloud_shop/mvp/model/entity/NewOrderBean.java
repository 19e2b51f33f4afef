/*
 * Returned after placing or paying an order: ids, change and split flags, warnings, and one prepay
 * field per payment channel.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 下单/支付结果：订单号、支付单号与各支付渠道的预支付数据
 */
@Data
public class NewOrderBean implements Serializable {
    private String orderId;
    private String payBillId;
    private String allPointsPayOk;  // 积分全额支付
    private boolean orderChange;
    private boolean splitOrder;
    private String shopClosedTips;
    private List<String> warningCommodities;
    private List<String> minOrderQuantityShoppingCartIds;
    private String alipayPrePayBill;
    private String abcTokenID;
    private WxPayBean wechatPrePayBill;
    /**
     * The union prepay fields are untyped Object, so callers must cast or re-serialize them; only
     * the wechat field has a concrete type.
     */
    private Object unionPayPrePayBill;
    private Object unionAlipayPrePayBill;
    private Object unionWechatPrePayBill;
    private Object unionPayAggregationPrePayBill;
}
