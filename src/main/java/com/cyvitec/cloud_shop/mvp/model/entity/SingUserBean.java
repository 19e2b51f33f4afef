package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

/**
 * @Description 用户信息实体类
 */

@Data

public class SingUserBean {

    //积分

    private int integral;

    //是否签到

    private boolean isCheckedIn;

}
