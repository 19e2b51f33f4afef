/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for all three fields.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * 城市列表的一行：首字母、城市名、分组号
 */
@Data
public class City {
    private String letter;
    private String cityNames;
    private int headerId;
}
