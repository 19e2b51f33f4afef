/*
 * Pairs a time string with a selection flag, whose Lombok accessors are isChecked and setChecked.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class RightTimeBean {
    private String time;
    private boolean isChecked;
}
