/*
 * Groups the page's background pictures, settings object and tab buttons; Lombok @Data generates
 * the accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * @Description 抢购页面settingODTO
 */
@Data
public class TabBuyEntity {
    private List<TabTopBng> picODTOList;
    private TabTopInfo settingODTO;
    private List<TabTopBtn> tabList;
}
