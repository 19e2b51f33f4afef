/*
 * Holds a result count and a message, both as strings, with Lombok-generated accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class NullJuanBean {

    private String resCount;
    private String message;
}
