/*
 * A code and a message string, with Lombok-generated accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class ParseErrorThrowableEntity {
    private String code;
    private String msg;
}
