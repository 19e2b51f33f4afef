/*
 * Lombok holder of a phone, phone time text and CustomerItem list.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CustomerBean {
    private String phone;
    private String phoneTime;
    private List<CustomerItem> qaList;
}
