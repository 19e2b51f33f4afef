/*
 * Holds one page of 抢购 items with paging fields; Lombok @Data generates its accessors and
 * equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 类说明：抢购列表
 */

@Data
public class BuyShopListBean {
    /*
      当前页展示条数
    */
    private int total;
    /*
      还有下一页
    */
    private boolean hasNextPage;
    /**
     * 抢购列表
     */
    private List<BuyShopBean> list;
    /*
      下一页
    */
    private int nextPage;

    public boolean canEqual(Object o) {
        return o instanceof BuyShopListBean;
    }

    public List<BuyShopBean> getList() {
        // A null list is replaced by a stored empty list, so callers can iterate or add without
        // null checks.
        if (list == null) list = new ArrayList<>();
        return list;
    }

}
