/*
 * Listed by SettlementComponent, but declares no bindings, so it adds none.
 */
package com.cyvitec.cloud_shop.di.module;

import dagger.Module;

@Module
public abstract class SettlementModule {

}
