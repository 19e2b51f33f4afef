/*
 * Lombok bean wrapping a list of KeyShopInfo items.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class KeyShopBean{


    private List<KeyShopInfo> itemList;

    /**
     * Never returns null: a missing list is swapped for an empty one first.
     */
    public List<KeyShopInfo> getItemList() {
        if (itemList == null) {
            setItemList(new ArrayList<>());
        }
        return itemList;
    }
}
