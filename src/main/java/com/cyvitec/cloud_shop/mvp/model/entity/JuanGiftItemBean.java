/*
 * Lombok data holder pairing a gift commodity's id with its name.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class JuanGiftItemBean {

    private String commodityId;//赠品ID
    private String commodityAppName;//赠品名称
}
