package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class InvoiceBean {

    /**
     * Status, amount and time are all held as strings, so nothing here parses or rounds them.
     */
    private String invoiceStatus;//发票状态
    private String invno;//发票Id
    private String shopId;
    private String custname;//	购方名称
    private String custtaxnr;//	购方税号
    private String custmobile;//购方电话
    private String custemail;//购方邮箱
    private String invoiceUrl;//发票url地址
    private String orderId;
    private String orderCode;//	订单编号，标示开票订单
    private String taxAmount;//	税额
    private String createTime;//	创建时间

}
