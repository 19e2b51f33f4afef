/*
 * Holds one message record; Lombok @Data generates its accessors, equals, hashCode and toString,
 * so no methods are written by hand.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data

public class NewsEntity {

    private String sendTimeStamp;
    private String title;
    private String content;
    private int isRead;
    private String targetName;
    private int type;
    private String targetId;
    private int msgType;
    private int msgId;
    private String picUrl;
    private String targetUrl;
}
