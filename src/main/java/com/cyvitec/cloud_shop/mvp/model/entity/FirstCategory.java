/*
 * First-level display category with a name, a big picture URL and a mutable selected flag.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 一级展示分类
 */
@Data
public class FirstCategory implements Serializable {
    private String firstDisplayedLevelId;
    private String firstDisplayedLevelName;
    private String firstDisplayedLevelBigPic;
    private boolean selected;
}
