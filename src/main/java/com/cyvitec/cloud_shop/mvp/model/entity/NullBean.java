/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

public class NullBean {



}
