package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewCategoryFragmentPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for NewCategoryFragmentPresenter's four shared fields. The caller owns the
 * instance; these methods only assign and never check for null.
 */
public final class NewCategoryFragmentPresenterInjector implements b_2<NewCategoryFragmentPresenter> {
    public static void injectErrorHandler(NewCategoryFragmentPresenter newcategoryfragmentpresenter, RxErrorHandler rxerrorhandler) {
        // Writes errorHandler directly, so a second call silently replaces the first handler.
        newcategoryfragmentpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(NewCategoryFragmentPresenter newcategoryfragmentpresenter, Application application) {
        newcategoryfragmentpresenter.application = application;
    }

    public static void injectImageLoader(NewCategoryFragmentPresenter newcategoryfragmentpresenter, ImageLoader imageloader) {
        newcategoryfragmentpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(NewCategoryFragmentPresenter newcategoryfragmentpresenter, AppManager appmanager) {
        newcategoryfragmentpresenter.appManager = appmanager;
    }
}
