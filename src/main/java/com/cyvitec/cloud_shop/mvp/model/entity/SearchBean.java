/*
 * Groups two lists of SearchInfo entries, one per source, with Lombok-generated accessors and
 * equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class SearchBean {
    private List<SearchInfo> fromSearch;
    private List<SearchInfo> fromRecomm;

    public boolean canEqual(Object o) {
        return o instanceof SearchBean;
    }
}
