/*
 * Generic page wrapper that serves both request paging and results; T fixes the element type of
 * list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 分页数据：list 为本页条目；请求时用 pageNum/pageSize
 */
@Data
public class PageInfo<T> {
    private List<T> list;
    private int currentPage;
    private boolean hasNextPage;
    private int pageNum;
    private int pageSize;
}
