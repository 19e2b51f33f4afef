/*
 * Lombok holder of a telephone number and code, both kept as Strings.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class DeregisterEntity {
    private String telephone;
    private String code;
}
