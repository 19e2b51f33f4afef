/*
 * Carries a single int status; Lombok @Data generates its getter and setter.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class NullPayBean {

    private int status;
}
