// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: builds the Gson, OkHttpClient,
// Retrofit (Gson converter, RxJava2 call adapter) and RxCache of the app, letting the app's configuration
// callbacks adjust each builder.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MVPArms adds RequestInterceptor as a network interceptor and also adds the extra interceptors
 * listed in its config, whereas this stub adds only RequestInterceptor, as an application
 * interceptor, and its config has no such list.
 */
public final class ClientModule {
    private static final int TIME_OUT = 10;

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** May return the RxCache to use; when it returns null the builder given is used. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    private ClientModule() {
    }

    public static Gson provideGson(Application application, GlobalConfigModule config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, builder);
        }
        return builder.create();
    }

    public static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.handler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(Application application, GlobalConfigModule config,
                                           OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    public static RxCache provideRxCache(Application application, GlobalConfigModule config, File cacheDirectory) {
        RxCache.Builder builder = new RxCache.Builder();
        if (config.rxCacheConfiguration != null) {
            RxCache rxCache = config.rxCacheConfiguration.configRxCache(application, builder);
            if (rxCache != null) {
                return rxCache;
            }
        }
        return builder.persistence(cacheDirectory);
    }
}
