/*
 * Holds valid cart rows, mirroring InvalidateGroupBean with the same CommoditiesBean list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车有效商品分组
 */
@Data
public class ValidateGroupBean implements Serializable {
    private List<CommoditiesBean> commodities;
}
