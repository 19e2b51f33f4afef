/*
 * Serializable search tab item with a checked flag, name, numeric status and search type; Lombok
 * generates the accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TabSearchBean implements Serializable {
    private boolean isCheck;
    private String name;
    private int status;
    private String searchType;
}
