/*
 * Singleton RxCache configuration hook. It passes the context and builder to
 * GlobalConfiguration.configureLogging and returns null.
 */
package app.core;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;
import com.cyvitec.cloud_shop.app.GlobalConfiguration;

public final class RxCacheConfig implements ClientModule.RxCacheConfiguration {

    public static final RxCacheConfig INSTANCE = new RxCacheConfig();

    @Override
    public io.rx_cache2.internal.RxCache configRxCache(Context context, io.rx_cache2.internal.RxCache.Builder builder) {
        GlobalConfiguration.configureLogging(context, builder);
        return null;
    }
}
