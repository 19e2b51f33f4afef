/*
 * Lombok @Data wraps a single selection flag, which is false until set.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class JuanBean {

    private boolean isCheck;//是否选中
}
