package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * @Description 抢购页面按钮 ：抢购中、明日预告
 */

@Data
public class TabTopBtn {

    /**
     * grouponType : 1
     * 抢购类型 1-抢购中 2-明日预告
     * grouponLabel : 明日预告
     * tab标题
     */

    private int grouponType;
    /**
     * Tab title for this type, e.g. 明日预告 for type 2.
     */
    private String grouponLabel;

}
