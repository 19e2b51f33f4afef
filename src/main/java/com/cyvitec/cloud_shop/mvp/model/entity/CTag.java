/*
 * Holds a tag title and name for a multi-type list adapter, which reads itemType through
 * MultiItemEntity to choose a layout.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CTag implements Serializable, MultiItemEntity {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    /**
     * Defaults to 0, which equals TYPE_0.
     */
    private int itemType;

    /**
     * 类别名称
     */
    private String tagTitle;

    /**
     * 货品名称
     */
    private String tagName;

    public boolean canEqual(Object o) {
        return o instanceof CTag;
    }

}
