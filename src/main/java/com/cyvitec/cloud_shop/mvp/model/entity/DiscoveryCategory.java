/*
 * Lombok holder for a category's code, id, name and selection flag, with no-arg and three-argument
 * constructors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DiscoveryCategory {
    private String categoryCode;
    private String categoryId;
    private String categoryName;
    private boolean selected;

    /**
     * Leaves selected false, the boolean default, until a setter changes it.
     */
    public DiscoveryCategory(String categoryCode, String categoryId, String categoryName) {
        this.categoryCode = categoryCode;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
