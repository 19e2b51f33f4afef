/*
 * One recommendation tab carrying an id, a title and a subtitle.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页商品推荐位标签（id 为推荐位 id）
 */
@Data
public class HomeTab implements Serializable {
    private String id;
    private String title;
    private String subTitle;
}
