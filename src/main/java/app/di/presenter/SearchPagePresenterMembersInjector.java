package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters without checks. A null value is stored, and a null instance raises a
 * NullPointerException.
 */
public final class SearchPagePresenterMembersInjector implements b_2<SearchPagePresenter> {
  /**
   * SearchPagePresenter's fields are written from another package, so they must stay public.
   */
  public static void injectErrorHandler(SearchPagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchPagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchPagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
