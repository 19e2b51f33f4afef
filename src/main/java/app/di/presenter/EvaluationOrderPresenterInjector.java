/*
 * Fills an EvaluationOrderPresenter's errorHandler, application, imageLoader and appManager fields
 * by plain assignment. Since this class is in a different package and is not a subclass, those
 * fields must be public for the code to compile.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.EvaluationOrderPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluationOrderPresenterInjector implements MembersInjector<EvaluationOrderPresenter> {
    /**
     * A call here has no effect on the presenter; its four fields are assigned only by the static
     * setters, which EvaluationOrderPresenterFactory.get() calls.
     */
    @Override
    public void injectMembers(EvaluationOrderPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Each setter stores its argument without checking it, so null is stored as null and a second
     * call replaces the earlier value.
     */
    public static void injectRxErrorHandler(EvaluationOrderPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(EvaluationOrderPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(EvaluationOrderPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(EvaluationOrderPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
