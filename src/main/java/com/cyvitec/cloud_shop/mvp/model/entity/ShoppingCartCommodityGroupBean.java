/*
 * Holds one group of shopping cart commodities together with the group's invalid and normal flags,
 * promotion text and subtotal. It is a plain mutable holder: each getter returns its field and
 * each setter overwrites it, with no checks and no values derived from the list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

public class ShoppingCartCommodityGroupBean {

    private List<ShoppingCartCommodity> commodityList;

    private boolean invalid;

//正常购物车商品组

    private boolean normal;

    //活动信息

    private String promotionTips;

    //小计

    private Double subtotal;

    public List<ShoppingCartCommodity> getCommodityList() {

        return commodityList;

    }



    public boolean getInvalid() {

        return invalid;

    }



    public boolean getNormal() {

        return normal;

    }



    public String getPromotionTips() {

        return promotionTips;

    }



    /**
     * Subtotal is a boxed Double, so it is null until set, unlike the boolean flags, which default
     * to false.
     */
    public Double getSubtotal() {

        return subtotal;

    }



    public void setCommodityList(List<ShoppingCartCommodity> commodityList) {

        this.commodityList = commodityList;

    }



    public void setInvalid(boolean invalid) {

        this.invalid = invalid;

    }



    public void setNormal(boolean normal) {

        this.normal = normal;

    }



    public void setPromotionTips(String promotionTips) {

        this.promotionTips = promotionTips;

    }



    public void setSubtotal(Double subtotal) {

        this.subtotal = subtotal;

    }
}
