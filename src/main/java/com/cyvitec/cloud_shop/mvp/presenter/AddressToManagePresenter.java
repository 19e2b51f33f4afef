/*
 * Loads address data for a management screen and hands it to the view. A single request method
 * sends a caller-built parameter map through the model on an IO thread. It delivers the
 * AddressToBean, or a parsed error message, to the view on the main thread.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.AddressSaveModel;
import app.contract.AddressToView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddressToManagePresenter extends BasePresenter<AddressSaveModel, AddressToView> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public AddressToManagePresenter(AddressSaveModel model, AddressToView rootView) {
        super(model, rootView);
    }


    /**
     * The caller's map is passed unchanged to the model's saveAddressTo call, with false as its
     * flag. The resulting AddressToBean goes straight to showAddressTo.
     */
    public void loadAddressList(Map<String, Object> parameter) {
        mModel.saveAddressTo(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<AddressToBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddressToBean addressToBean) {
                        mRootView.showAddressTo(addressToBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After base handling with mErrorHandler, the parsed message goes to the
                        // view's showError, not a toast, so the screen can show it in place.
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showError(ef.getMsg());
                    }
                });
    }

    /**
     * Drops the injected references after BasePresenter teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
