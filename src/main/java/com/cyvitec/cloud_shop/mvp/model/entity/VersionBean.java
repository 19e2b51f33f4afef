/*
 * Holds an app version record with every field as a string; Lombok's @Data generates accessors,
 * equals, hashCode and toString, and its equals relies on canEqual below.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import lombok.Data;

@Data
public class VersionBean {
   private String appType;
   private String versionCode;
   private String versionName;
   private String url;
   private String minVersion;
   private String logMsg;
   private String isMustUpdate;
   private String isLatest;
   private String isFullApk;
   private String apkSpace;

   /**
    * The generated equals calls this on the other object before comparing fields.
    */
   public boolean canEqual(Object o) {
      return o instanceof VersionBean;
   }
}
