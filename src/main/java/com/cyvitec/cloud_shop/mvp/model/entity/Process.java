/*
 * One processing option; selected is mutable UI state stored on the option itself.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品处理方式（切块、去皮等），加购时选一种
 */
@Data
public class Process implements Serializable {
    private String processId;
    private String processName;
    private boolean selected;
}
