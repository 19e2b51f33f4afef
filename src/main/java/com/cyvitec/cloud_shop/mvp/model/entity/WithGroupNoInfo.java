/*
 * Holds one commodity group entry together with the user's nickname and avatar URL, all as
 * strings, with Lombok-generated accessors and equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class WithGroupNoInfo {
    private String commodityId;
    private String groupId;
    private String commodityName;
    private String commoditySpec;
    private String minutes;
    private String quantity;
    private String userHeadUrl;
    private String userNick;
    private String withGroupNo;

    /**
     * Lombok's equals calls this on the other object before comparing fields.
     */
    public boolean canEqual(Object o) {
        return o instanceof WithGroupNoInfo;
    }
}
