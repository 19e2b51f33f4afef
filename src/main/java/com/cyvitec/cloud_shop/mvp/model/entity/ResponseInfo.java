/*
 * Carries a reply message with an integer result code and can be serialized.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseInfo implements Serializable {

    private String message;//返回信息
    private int resCount;//请求返回码

}
