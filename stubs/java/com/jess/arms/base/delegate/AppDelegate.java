// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: what BaseApplication hands its
// life to. It reads the manifest meta-data whose value is "ConfigModule", instantiates each class named,
// applies its options, builds the AppComponent from them, registers the activity and fragment lifecycle
// callbacks the modules give, and runs the AppLifecycles they inject.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.IntelligentCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class AppDelegate implements AppLifecycles {
    public static final String MODULE_VALUE = "ConfigModule";

    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;
    private ActivityLifecycle mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        mModules = parseModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    /** The ConfigModule classes named in the application's meta-data, in manifest order. */
    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    modules.add(instantiate(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule instantiate(String className) {
        try {
            Object module = Class.forName(className).newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule " + className, e);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
            module.injectFragmentLifecycle(application, fragmentLifecycles);
        }
        mAppComponent = new Component(application, builder.build());
        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager(), mAppComponent, fragmentLifecycles);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mActivityLifecycle = null;
        mAppComponent = null;
    }

    @NonNull
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in Application.onCreate; "
                    + "the application must extend BaseApplication");
        }
        return mAppComponent;
    }

    /** The AppComponent: the HTTP client, Retrofit and RxCache are built on first use. */
    private static final class Component implements AppComponent {
        private final Application application;
        private final GlobalConfigModule config;
        private final AppManager appManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final IRepositoryManager repositoryManager;
        private final Cache<String, Object> extras;
        private final Cache.Factory cacheFactory;
        private Gson gson;
        private Retrofit retrofit;
        private RxCache rxCache;

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.config = config;
            this.appManager = AppManager.getAppManager().init(application);
            this.rxErrorHandler = new RxErrorHandler(application, config.getResponseErrorListener());
            this.imageLoader = new ImageLoader(config.getLoaderStrategy());
            // This stub gives every cache type an IntelligentCache sized by maxSize and takes no
            // cache factory from the modules' options. In MVPArms the factory can be set through
            // GlobalConfigModule, and its default makes an LruCache for every type other than the
            // extras, activity and fragment caches.
            this.cacheFactory = type -> new IntelligentCache<>(type.maxSize());
            @SuppressWarnings("unchecked")
            Cache<String, Object> extrasCache = cacheFactory.build(CacheType.EXTRAS);
            this.extras = extrasCache;
            this.repositoryManager = new RepositoryManager(this::retrofit, this::rxCache);
        }

        private synchronized Retrofit retrofit() {
            if (retrofit == null) {
                OkHttpClient client = ClientModule.provideClient(application, config);
                retrofit = ClientModule.provideRetrofit(application, config, client, gson());
            }
            return retrofit;
        }

        private synchronized RxCache rxCache() {
            if (rxCache == null) {
                File dir = new File(cacheFile(), "RxCache");
                dir.mkdirs();
                rxCache = ClientModule.provideRxCache(application, config, dir);
            }
            return rxCache;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public synchronized Gson gson() {
            if (gson == null) {
                gson = ClientModule.provideGson(application, config);
            }
            return gson;
        }

        @Override
        public File cacheFile() {
            return GlobalConfigModule.cacheFile(application);
        }

        @Override
        public Cache<String, Object> extras() {
            return extras;
        }

        @Override
        public Cache.Factory cacheFactory() {
            return cacheFactory;
        }
    }
}
