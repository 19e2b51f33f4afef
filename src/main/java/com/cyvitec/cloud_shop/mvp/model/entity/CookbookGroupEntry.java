/*
 * Ingredient group row; because equals and hashCode call super, two groups are equal only when
 * their inherited type also matches.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 食谱详情的食材分组
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CookbookGroupEntry extends MenuForDetailsSuper {
    private String groupName;
    private List<CookbookGroupCommodityEntry> commodityList;
}
