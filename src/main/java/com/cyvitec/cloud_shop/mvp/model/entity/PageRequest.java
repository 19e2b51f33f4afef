/*
 * Page number and size for a paged request; the all-args constructor takes pageNo, then pageSize.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class PageRequest {
    public int pageNo;
    public int pageSize;
}
