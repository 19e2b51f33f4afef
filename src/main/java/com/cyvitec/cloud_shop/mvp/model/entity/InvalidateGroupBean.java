/*
 * Holds invalid cart rows, using the same CommoditiesBean type as valid ones.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车失效商品分组
 */
@Data
public class InvalidateGroupBean implements Serializable {
    private List<CommoditiesBean> commodities;
}
