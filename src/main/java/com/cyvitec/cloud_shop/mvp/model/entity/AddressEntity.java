/*
 * Serializable holder for one delivery address record: contact, region, coordinates, shop link and
 * a selection flag. Lombok's @Data generates accessors, equals, hashCode and toString from these
 * fields.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressEntity implements Serializable {

    private String address;
    private int addressTag;
    private String cityName;
    private int defaultStatus;
    private int deliveryFlag;
    private String districtName;
    private String id;
    private double baiduLatitude;
    private double baiduLongitude;
    private String mobile;
    private String poiTitle;
    private String provinceName;
    private String receiveMan;
    private int sex;
    private String shopId;
    private String shopName;
    private String userId;
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors become isChecked and
     * setChecked.
     */
    private boolean isChecked;

    public boolean canEqual(Object o) {
        return o instanceof AddressEntity;
    }

}
