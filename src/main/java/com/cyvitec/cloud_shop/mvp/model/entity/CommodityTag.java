/*
 * Wraps a single tag name string so every tag list shares one element type.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务端下发的商品标签（标签行控件显示 tagName）
 */
@Data
public class CommodityTag implements Serializable {
    private String tagName;
}
