/*
 * Lombok's all-args constructor takes categoryId, cookbookName, pageNo and pageSize in field
 * order, so reordering the fields changes that signature.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 食谱分页查询的请求体：按分类或按名称搜索。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DiscoveryFragmentDataBody {
    private String categoryId;
    private String cookbookName;
    private int pageNo;
    private int pageSize;
}
