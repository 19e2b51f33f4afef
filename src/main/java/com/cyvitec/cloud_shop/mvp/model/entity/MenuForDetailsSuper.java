/*
 * Base row for the cookbook detail list; getItemType returns type, which stays 0 until an instance
 * is given one.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/**
 * 食谱详情列表的一行：type 为 1001 食材分组、1002 步骤图片，供多类型适配器选布局。
 */
@Data
public class MenuForDetailsSuper implements MultiItemEntity {
    private int type;

    @Override
    public int getItemType() {
        return type;
    }
}
