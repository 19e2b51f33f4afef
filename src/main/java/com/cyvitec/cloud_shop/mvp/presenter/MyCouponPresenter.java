/*
 * Fetches two paged lists for a coupon screen, shops and the user's coupons, through
 * MyCouponModel2 and passes the results to MyCouponView. Each load method builds its own Rx chain.
 * The chain runs the request on the io scheduler and delivers results on the Android main thread,
 * where view calls must happen. It applies the RxUtils lifecycle transformer for the view and
 * subscribes with an ErrorHandlingSubscriber built from the injected errorHandler. Both loads
 * share that handler, and onDestroy clears it, so loads must be issued before destruction.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.MyCouponModel2;
import app.contract.MyCouponView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCouponPresenter extends BasePresenter<MyCouponModel2, MyCouponView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MyCouponPresenter(MyCouponModel2 model, MyCouponView view) {
        super(model, view);
    }

    /**
     * The map is forwarded unchanged as request parameters. On failure the view first gets the
     * error message and then showShops(null), so the view must accept a null page as the failed
     * state.
     */
    public void loadShops(Map<String, Object> map) {
        mModel.getCouponShops(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<com.cyvitec.cloud_shop.mvp.model.entity.Shop>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<com.cyvitec.cloud_shop.mvp.model.entity.Shop> info) {
                        mRootView.showShops(info);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base handling from ErrorHandlingSubscriber runs first. showMessage then
                        // receives the raw Throwable message, which is null for exceptions created
                        // without one.
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                        mRootView.showShops(null);
                    }
                });
    }


    /**
     * Unlike loadShops, onNext checks mRootView for null before showing the page. A failure only
     * raises a toast with the message ErrorParser extracts, so showCoupons is not called and the
     * view keeps its previous state.
     */
    public void loadCoupons(Map<String, Object> map) {
        mModel.getMyCoupons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<MyCouponEntity>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<MyCouponEntity> info) {
                        if(mRootView!=null){
                            mRootView.showCoupons(info);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent's teardown runs first. After this, errorHandler is null, and a later load
        // would hand null to each new subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
