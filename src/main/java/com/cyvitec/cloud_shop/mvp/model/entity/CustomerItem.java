/*
 * Lombok holder of an id and title, listed inside CustomerBean.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CustomerItem {
    private String id;
    private String title;
}
