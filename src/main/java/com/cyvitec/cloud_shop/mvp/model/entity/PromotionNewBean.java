/*
 * Lighter promotion group holding tips, a check status and its product rows.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车促销分组（旧版购物车列表）
 */
@Data
public class PromotionNewBean implements Serializable {
    private String tips;
    private int checkStatus;
    private List<CommoditiesBean> commodities;
}
