/*
 * One tip option holding a name, a text and a mutable select flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 提示选项
 */
@Data
public class TipsEntity implements Serializable {
    private String name;
    private String txt;
    private boolean select;
}
