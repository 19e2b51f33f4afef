/*
 * One shop with both shopAddress and address fields, coordinate doubles, a distance double beside
 * its text form, and a recommend flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 门店
 */
@Data
public class ShopInfo implements Serializable {
    private String shopId;
    private String shopName;
    private String shopAddress;
    private String address;
    private String mobile;
    private double baiduLatitude;
    private double baiduLongitude;
    private double distance;  // 米
    private String distanceDesc;
    private boolean recommendFlag;
}
