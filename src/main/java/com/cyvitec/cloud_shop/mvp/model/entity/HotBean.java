/*
 * One hot search word, with an effectStatus string that is compared as text.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 热门搜索词
 */
@Data
public class HotBean implements Serializable {
    private String kw;
    private String effectStatus;  // "1" 高亮
}
