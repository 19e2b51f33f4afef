/*
 * Builds the device and app credentials for a request. The constructor fills every field from the
 * Context, fixed codes and the clock, so each new instance carries a fresh timestamp and a
 * signature over it.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import android.content.Context;

import app.util.DeviceUtils;
import app.util.ResourceUtils;
import app.util.SignUtils;
import lombok.Data;

@Data
public class AuthEntity {
    private String deviceId;//唯一识别码
    private String systemType;//操作系统类型 1 Android
    private String systemVersion;//系统版本
    private String appCode;
    private String timestamp;//时间戳
    private String signature;//签名
    private String appVersion;//应用版本
    private String appVersionCode;//应用版本号

    public AuthEntity(Context context) {
        deviceId = app.util.DeviceUtils.getDeviceId(context);
        systemType = "1";
        // Numeric values are turned into text by joining them to an empty string, as with
        // timestamp and appVersionCode.
        systemVersion = "" + ResourceUtils.getSdkVersion();
        appCode = "80002";
        timestamp = "" + System.currentTimeMillis();
        // Signs appCode, the fixed string and timestamp joined in that order; setting timestamp
        // later leaves signature matching the old value.
        signature = SignUtils.sign(appCode + "YOUR_APP_SECRET" + timestamp);
        appVersion = ResourceUtils.getVersionName(context);
        appVersionCode = "" + ResourceUtils.getVersionCode(context);
    }
}
