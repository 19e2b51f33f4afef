/*
 * Selectable tab item; the four-argument constructor leaves alpha at 0, and @NoArgsConstructor is
 * needed because an explicit constructor stops @Data from generating one.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 可选中的标签项：object 为标签背后的数据（如 HomeTab）。
 */
@Data
@NoArgsConstructor
public class SelectItem {
    private String id;
    private String title;
    private Object object;
    private boolean selected;
    private int alpha;

    public SelectItem(String id, String title, Object object, boolean selected) {
        this.id = id;
        this.title = title;
        this.object = object;
        this.selected = selected;
    }
}
