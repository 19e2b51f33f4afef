/*
 * imgRes holds an int resource id, alongside a title and an int count.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * 个人中心菜单项
 */
@Data
public class Menu {
    private int imgRes;
    private String title;
    private int count;
}
