/*
 * Serializable holder for a popup advertisement: picture URL, id, two level strings, a popup rate,
 * and a target type with its target id and URL. Each getter and setter reads or writes its field
 * directly, with no checks or conversion.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and changing
 * the fields makes earlier serialized instances unreadable.
 */
public class HomeAd implements Serializable {
    private String adFirstLevel;
    private String adId;
    private String adPicUrl;
    private String adSecondLevel;
    /**
     * The int fields read 0 when never set, while unset String fields stay null.
     */
    private int adPopupRate;
    private int adTargetType;
    private String adTargetTypeId;
    private String adTargetTypeUrl;


    public String getAdFirstLevel() {
        return adFirstLevel;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public int getAdPopupRate() {
        return adPopupRate;
    }

    public String getAdSecondLevel() {
        return adSecondLevel;
    }

    public int getAdTargetType() {
        return adTargetType;
    }

    public String getAdTargetTypeId() {
        return adTargetTypeId;
    }

    public String getAdTargetTypeUrl() {
        return adTargetTypeUrl;
    }

    public void setAdFirstLevel(String adFirstLevel) {
        this.adFirstLevel = adFirstLevel;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public void setAdPopupRate(int adPopupRate) {
        this.adPopupRate = adPopupRate;
    }

    public void setAdSecondLevel(String adSecondLevel) {
        this.adSecondLevel = adSecondLevel;
    }

    public void setAdTargetType(int adTargetType) {
        this.adTargetType = adTargetType;
    }

    public void setAdTargetTypeId(String adTargetTypeId) {
        this.adTargetTypeId = adTargetTypeId;
    }

    public void setAdTargetTypeUrl(String adTargetTypeUrl) {
        this.adTargetTypeUrl = adTargetTypeUrl;
    }
}
