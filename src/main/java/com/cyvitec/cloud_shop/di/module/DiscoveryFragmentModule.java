/*
 * Empty abstract Dagger module: it declares no bindings or provisions.
 */
package com.cyvitec.cloud_shop.di.module;

import dagger.Module;

@Module
public abstract class DiscoveryFragmentModule {
}
