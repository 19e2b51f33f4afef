/*
 * Holds a delivery date display string, its delivery time entries and checked and success flags;
 * Lombok supplies the other accessors.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TimesListEntity implements Serializable {
    private String deliveryOnlyDateDisplay;
    private List<DeliveryTimesEntity> timeList;

    /**
     * Creates an empty list on first read, so this getter never returns null, even after a null
     * was set.
     */
    public List<DeliveryTimesEntity> getTimeList() {
        if (timeList == null) {
            timeList = new ArrayList<>();
        }
        return timeList;
    }

    private boolean isChecked;
    private boolean isSuccess;
}
