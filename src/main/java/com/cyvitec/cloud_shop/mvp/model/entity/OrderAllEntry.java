/*
 * Holds one page of OrderListBean items, with a total and paging values that are all typed as
 * strings rather than numbers or booleans.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderAllEntry {

    private String total;
    private List<OrderListBean> list;
    private String hasPreviousPage;
    private String hasNextPage;
    private String isLastPage;
    private String nextPage;

}
