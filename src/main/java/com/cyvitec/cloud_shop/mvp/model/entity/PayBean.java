/*
 * Serializable payment option with integer flags, a balance string and tip lines.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PayBean implements Serializable {
    private int isSelected;
    private int payType;
    private List<String> tips;
    private String balance;
    private int qmCardCantUse;

    /**
     * A null list is replaced by a new empty list and kept, so this never returns null.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
