package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 城市列表：按首字母分组；mapFlag 为 false 时不查询 POI
 */
@Data
public class CityData {
    private String cityName;
    private boolean mapFlag;
    private List<CityLetter> cities;
}
