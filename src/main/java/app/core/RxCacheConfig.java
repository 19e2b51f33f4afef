package app.core;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;
import com.cyvitec.cloud_shop.app.GlobalConfiguration;

/**
 * Shared single instance; the method only hands context and builder to GlobalConfiguration's
 * logging setup.
 */
public final class RxCacheConfig implements ClientModule.RxCacheConfiguration {

    public static final RxCacheConfig INSTANCE = new RxCacheConfig();

    @Override
    public e.b.i.j_2 configRxCache(Context context, e.b.i.j_2.b_2 builder) {
        GlobalConfiguration.configureLogging(context, builder);
        return null;
    }
}
