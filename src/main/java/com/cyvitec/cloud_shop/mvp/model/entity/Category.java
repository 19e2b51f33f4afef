/*
 * Recursive tree node: children holds nested Category nodes, and parentCategoryId points back up
 * by id rather than by reference.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 优惠券/促销可用商品的分类树节点
 */
@Data
public class Category implements Serializable {
    private String categoryId;
    private String categoryName;
    private String parentCategoryId;
    private List<Category> children;
}
