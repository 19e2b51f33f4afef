/*
 * Serializable address entry that also serves as a multi-type list item. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and the hand-written coordinate methods replace
 * the generated ones. Setting a Baidu coordinate also stores a six-decimal rounding of it in the
 * plain coordinate field, and the coordinate getters round the Baidu value on every read.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Address implements Serializable, MultiItemEntity {
    public static final String KEY = "Bean_Address";
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NO_USER_ADDRESS = 2;
    public static final int TYPE_LOCATION_ADDRESS = 3;
    public static final int TYPE_SEARCH_ADDRESS = 4;
    public static final int TYPE_USER_ADDRESS = 5;
    public static final int TYPE_SEARCH_ADDRESS_FAILED = 6;
    private String id;
    private String address;
    private Integer addressTag;
    private String poiTitle;
    private String cityName;
    private Integer sex;
    private int defaultStatus;
    private String districtName;
    private double baiduLatitude;
    private double baiduLongitude;
    private String mobile;
    private String provinceName;
    private String receiveMan;
    private String shopId;
    private String shopName;
    private int deliveryFlag;
    private boolean isChecked;
    private int isTop;
    private String tips;
    private int rangeFlag;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private int currentTag;
    /**
     * The getItemType that Lombok generates for this field is the method MultiItemEntity requires.
     */
    private int itemType;

    /***
     * 小数点后保留六位
     */
    public static double roundToSixPlaces(double value) {
        // new BigDecimal(double) takes the exact binary value, then HALF_UP keeps six decimals, so
        // 31.2345678 becomes 31.234568; NaN or infinity throws NumberFormatException.
        return new BigDecimal(value).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 区 地点 详细地址
     */
    public String getWholeAddress() {
        // Null or empty parts become empty strings but the separating spaces stay, so district
        // "A", no title and address "B" give "A  B" with two spaces.
        return (TextUtils.isEmpty(districtName) ? "" : districtName)
                + " "
                + (TextUtils.isEmpty(poiTitle) ? "" : poiTitle)
                + " "
                + (TextUtils.isEmpty(address) ? "" : address);
    }

    /**
     * 区 地点，不带详细地址
     */
    public String getWholeAddressNoXX() {
        return (TextUtils.isEmpty(districtName) ? "" : districtName)
                + " "
                + (TextUtils.isEmpty(poiTitle) ? "" : poiTitle);
    }

    /***
     * 纬度
     */
    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
        setLatitude(baiduLatitude);
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
        setLongitude(baiduLongitude);
    }

    /**
     * 保留六位小数的纬度
     */
    public double getLatitude() {
        // Reads baiduLatitude, not the latitude field, so a value passed only to setLatitude does
        // not appear here.
        return roundToSixPlaces(baiduLatitude);
    }

    /***
     * 保留六位小数的经度
     */
    public double getLongitude() {
        return roundToSixPlaces(baiduLongitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = roundToSixPlaces(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = roundToSixPlaces(longitude);
    }

}
