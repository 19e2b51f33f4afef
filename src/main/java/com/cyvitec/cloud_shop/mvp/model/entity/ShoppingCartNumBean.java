/*
 * Pairs a commodity id, a groupon commodity id and a quantity in a plain holder with direct
 * getters and setters.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

public class ShoppingCartNumBean {

//商品编号

    private String commodityId;

//团购编号

    private String grouponCommodityId;

//数量

    private String num;

    public String getCommodityId() {

        return commodityId;

    }



    public String getGrouponCommodityId() {

        return grouponCommodityId;

    }



    /**
     * The quantity is kept as a String, so a caller that needs a number must parse it and handle
     * null or non-numeric text.
     */
    public String getNum() {

        return num;

    }



    public void setCommodityId(String commodityId) {

        this.commodityId = commodityId;

    }



    public void setGrouponCommodityId(String grouponCommodityId) {

        this.grouponCommodityId = grouponCommodityId;

    }



    public void setNum(String num) {

        this.num = num;

    }
}
