/*
 * Holds the data for the home screen: a list of page models, the cart count, background colour and
 * picture with its pixel size, optional popup ad, message and coupon notices, feature switches, a
 * bottom image, per-item cart counts, invitation links and a floating window entry.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates the accessors, so the boolean fields get getters such as isCouponIsOn() rather
 * than getCouponIsOn().
 */
@lombok.Data
public class Home implements Serializable {


    private List<Model> items;
    private int shoppingCartCount;//购物车数量
    private String backGroundColor;
    private String homeBgHeadPic;
    private int realWidth;//背景图的宽度
    private int realHeight;//背景图的高度
    private String iconColor;//金额颜色
    private HomeAd popupAdAppODTO;//首页广告弹窗信息
    private HomeMsg popupMsgAppODTO;//首页消息通知
    /**
     * 优惠券信息
     */
    private HomeCoupons xsCouponNotifyODTO;
    /**
     * couponIsOn //true 优惠券入口
     * guessIsOn  //true  全部商品专区
     */
    private boolean searchIsOn;
    private boolean couponIsOn;
    private boolean guessIsOn;
    private ImageViewTag commodityBottomPIc;//商品底部图
    private List<ShoppingCartNumBean> shoppingCartCommodityNum;
    private String invitationImage;
    private String invitationUrl;
    private ModelItem floatingWindowODTO;  //悬浮窗
}
