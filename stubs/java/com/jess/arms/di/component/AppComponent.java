// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the app-wide objects that the
// app's Dagger components take from (the app delegate builds it from the GlobalConfigModule).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /** The app's cache directory. */
    File cacheFile();

    /** Objects shared app-wide; keys made by IntelligentCache.getKeyOfKeep are never evicted. */
    Cache<String, Object> extras();

    Cache.Factory cacheFactory();
}
