/*
 * One results page: its number, a more-pages flag and a payload of type T.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class PageInfoObj<T> {
    private boolean hasNextPage;
    private int currentPage;
    private T list;
}
