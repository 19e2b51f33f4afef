/*
 * Element type of CityData.cities; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 同一首字母下的城市
 */
@Data
public class CityLetter {
    private String initial;
    private List<String> cityNames;
}
