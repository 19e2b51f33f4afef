package com.cyvitec.cloud_shop.mvp.model.entity;

import app.util.StringUtils2;

import java.util.List;

/**
 * 已领取的优惠券实体类
 */
@lombok.Data
public class HaveJuanEntity {
    /**
     * //优惠券满xx可用
     */
    private String amountFull;
    /**
     * //满减金额
     */
    private String reduceAmount;
    /**
     * //优惠券适用订单类型
     */
    private String shopTypeTips;
    //判断当前优惠券的状态是否可用可用   true 为可用   false 为不可用
    private boolean isChecked;
    /**
     * //优惠券已领取的数量
     */
    private int totalGetQuantity;
    /**
     * //优惠券总数量
     */
    private int totalQuantity;
    /**
     * //当前优惠券id
     */
    private String publishRuleId;
    /**
     * //优惠券id
     */
    private String couponId;
    /**
     * //优惠券使用时间
     */
    private String availableTime;
    /**
     * //大于0最多领取多少张
     */
    private int limitQuantity;
    /**
     * //优惠券名称
     */
    private String couponName;
    /**
     *
     是否展示
     */
    private boolean isShow;

    /**
     * 优惠券描述
     */
    private String couponDesc;
    /**
     * 优惠券额度概述
     */
    private String couponAmountTips;
    /**
     * 优惠券类型
     */
    private int couponClass;
    /**
     * 赠品活动的商品列表
     */
    private List<JuanGiftItemBean> giveawayCommodityDS;

    /**
     * Hand-written, so Lombok does not generate this getter. Callers never receive null, and
     * reading changes the field.
     */
    public String getReduceAmount() {
        // an empty amount is stored and returned as ""
        if (StringUtils2.isEmpty(reduceAmount)) {
            // Written back, so the field holds "" from then on. A later setReduceAmount(null) is
            // turned into "" again on the next read.
            reduceAmount = "";
        }
        return reduceAmount;
    }
}
