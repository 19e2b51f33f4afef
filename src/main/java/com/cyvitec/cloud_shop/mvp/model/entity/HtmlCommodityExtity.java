/*
 * Product passed in from an H5 page, with prices, processList, a methodName string and a screen
 * position.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * H5 页面传来的加购商品（posX/poxY 为 dp 坐标）
 */
@Data
public class HtmlCommodityExtity implements Serializable {
    private String commodityIdStr;
    private String commodityAppName;
    private String commoditySpec;
    private String defaultPicUrl;
    private double commodityPrice;
    private double specialPrice;
    private int promation;
    private List<Process> processList;
    private String methodName;
    /**
     * posX and poxY are doubles in dp and need converting to pixels before they are applied to
     * views.
     */
    private double posX;
    private double poxY;
}
