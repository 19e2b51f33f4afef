/*
 * Lombok holder of one entry's id, title and content text.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CustomerDetailBean {
    private String content;
    private String id;
    private String title;
}
