/*
 * Supplies the framework's global setup. applyOptions configures networking with no HTTP logging,
 * the ApiConstants base URL, Glide image loading, project handlers, Gson options, OkHttp timeouts
 * and RetrofitUrlManager, plus RxCache options. The three inject methods add the project's
 * application, activity and fragment lifecycle callbacks to the lists the framework passes in.
 */
package com.cyvitec.cloud_shop.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.shop.app.core.AddCartClickListener;
import app.core.AppLifecycle;
import app.event.ApiConstants;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL string current at this call is the one handed to the builder. A later
        // reassignment of ApiConstants.baseUrl does not change it.
        builder.baseurl(ApiConstants.baseUrl)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) ->
                        gsonBuilder.serializeNulls()
                        .enableComplexMapKeySerialization()
                )
                .retrofitConfiguration((context1, retrofitBuilder) -> {})
                .okhttpConfiguration((context1, okHttpBuilder) -> {
                    // Write, read and connect timeouts are each 10 seconds.
                    okHttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    okHttpBuilder.readTimeout(10, TimeUnit.SECONDS);
                    okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
                    // Lets RetrofitUrlManager rewrite request hosts per named domain on this
                    // client, which is how the "search" domain set in App takes effect.
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                })
                .rxCacheConfiguration(GlobalConfiguration::configureLogging);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // 向 {@linkplain Application} 的生命周期中注入一个 {@link AppLifecycle} 对象
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // 向 {@linkplain Activity} 的生命周期中注入一个 {@link AddCartClickListener} 对象
        lifecycles.add(new AddCartClickListener());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // 向 {@linkplain Fragment} 的生命周期中注入一个 {@link FragmentLifecycleCallbacksImpl} 对象
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    public static RxCache configureLogging(Context context, RxCache.Builder configBuilder) {
        // Allows cached data to be returned even after it has expired when the loader cannot
        // supply fresh data. Returning null leaves construction of the RxCache to the framework,
        // using this builder.
        configBuilder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }
}
