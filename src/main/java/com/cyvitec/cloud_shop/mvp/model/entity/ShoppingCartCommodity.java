package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 旧版购物车分组里的商品（代码未读取其字段）
 */
@Data
public class ShoppingCartCommodity implements Serializable {
}
