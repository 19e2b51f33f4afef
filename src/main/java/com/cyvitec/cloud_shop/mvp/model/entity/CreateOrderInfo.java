/*
 * Serializable holder for the data of the order-creation screen: commodities, delivery times,
 * amounts, coupon, member points and freight. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for every field, so there is no logic here.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Describe：创建订单
 */
@Data
public class CreateOrderInfo implements Serializable {

    /**
     * These match the type field's values as its comment states: 1 and 2.
     */
    public static final int TYPE_YC = 1;
    public static final int TYPE_TG = 2;

    public static final String KEY = "Bean_CreateOrderInfo";

    private String title;   //标题
    private String arrivalTime; //到达时间
    private String deliveryTime;    //配送时间
    private List<TimesListEntity> deliveryTimes;    //配送时间集合

    /**
     * Declared as ArrayList, whose class is Serializable, unlike the List interface.
     */
    private ArrayList<CommoditiesBean> commodities; //商品信息
    /**
     * Money amounts are kept as Strings, so this class does no arithmetic and keeps them exactly
     * as received.
     */
    private String commodityAmount;     //商品原价
    private String discountTotal;        //优惠金额
    private String couponAmount;        //优惠券金额
    private String couponTips;          //使用优惠券提示
    private String selectedCouponNum;   //使用的优惠券张数
    private String totalAmount;         //实付（合计）
    private String commodityCount;      //商品数量

    private boolean ableUseMemberPoints;// 是否能使用积分
    private String pointsDeduction;     //积分抵扣金额
    private String memberPoints;        //会员积分
    private int maxMemberPoints;        //最大使用积分
    private String remark;              //备注信息
    /**
     * For a boolean field named with "is", Lombok generates isMemberPointsChecked() and
     * setMemberPointsChecked(), without a second "is".
     */
    private boolean isMemberPointsChecked;//是否使用积分 false:不使用，true:使用

    private int usePoints;              // 使用的积分
    private String rewardDesc;          // 满足条件的话能够得到的奖励

    private String baseFreightAmount;           //基础运费
    private String freightAmountTips;           //运费提示信息

    private String freightAmount;               //运费
    private String overweightFreightAmount;     //超重运费
    private String overweightFreightTips;       //超重运费提示
    private String oldFreightFee;               //单独显示原价运费
    private String oldTotalFreightFee;          //显示原来运费合计加超重运费
    /**
     * Lombok likewise yields isOverweight() and setOverweight().
     */
    private boolean isOverweight;               //是否需要超重运费显示在页面

    /**
     * Compare against TYPE_YC and TYPE_TG.
     */
    private int type;//1 原创 2 团购
    private int currentTab;//当前 tab

    private String deliveryBeginDate;   //配送时间开始时间
    private String deliveryEndDate; //配送时间结束时间

}
