/*
 * Carries a whole cart view: the list of commodity groups plus cart-wide figures for total
 * quantity, discount amount, total amount and a free shipping tip. Values are only stored and
 * returned, and nothing here recomputes the totals from the groups, so whoever fills the object
 * must keep them consistent.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

public class ShoppingCartCommodityList {

    /**
     * Each element is a ShoppingCartCommodityGroupBean, so the cart is two levels deep: groups
     * first, then the commodities inside each group.
     */
    private List<ShoppingCartCommodityGroupBean> commodityList;

    private int commodityTotalQuantity;

//满减减少金额

    private double discountAmount;

    private String freeShippingTips;

//总金额

    private double totalAmount;

    public List<ShoppingCartCommodityGroupBean> getCommodityList() {
        return commodityList;
    }

    public int getCommodityTotalQuantity() {
        return commodityTotalQuantity;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setCommodityList(List<ShoppingCartCommodityGroupBean> commodityList) {
        this.commodityList = commodityList;
    }

    public void setCommodityTotalQuantity(int commodityTotalQuantity) {
        this.commodityTotalQuantity = commodityTotalQuantity;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
