/*
 * Lombok @Data bean pairing a time string with a checked flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class LeftTimeBean {
    private String time;
    private boolean isChecked;
}
