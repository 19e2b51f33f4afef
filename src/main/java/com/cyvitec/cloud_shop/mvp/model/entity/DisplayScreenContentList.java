package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * JsonRootBean.displayScreenContentList 的元素（代码未读取其字段）
 */
@Data
public class DisplayScreenContentList implements Serializable {
}
