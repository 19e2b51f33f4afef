/*
 * Refund detail with status strings and images; applyReturnCommodityList is a nested list, so
 * products arrive grouped, one inner list per group.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 退款单详情
 */
@Data
public class RefundInfoEntity implements Serializable {
    private String status;
    private String returnStatus;
    private String returnStatusDesc;
    private String returnReasonName;
    private String remark;
    private int deliveryMode;  // 3 自提
    private List<ImgBean> returnPicUrls;
    private List<List<RefundItems>> applyReturnCommodityList;
}
