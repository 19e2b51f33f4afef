/*
 * Holds one search rule that can appear as a selectable tab, with Lombok's @Data generating its
 * accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabSelectable;

import lombok.Data;

/**
 * 搜索规则返回设置
 */
@Data
public class SearchRuleBean implements TabSelectable {
    private int businessType;
    private int detailStatus;
    private String id; //规则ID
    private String itemIdStr;
    private String itemName; //规则名称
    private String itemShowName;
    private String itemType; //规则类型
    private String orderNum; //排序
    private String parentItemName;
    private String picUrl;
    private String searchWeight;
    /**
     * For a boolean named isSelect, Lombok generates isSelect() and setSelect(boolean).
     */
    private boolean isSelect;
}
