/*
 * Checks a latitude and longitude pair against the server and stores the result on the given
 * address. One model call runs on an IO thread. Its User result is unpacked into range flag, tips
 * and address info, which AddressUtils.saveAddress persists with the address. Errors appear as a
 * toast rather than through the view.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.AddressUtils;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.EmptyView;
import app.contract.LoginModel2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddressSearchPresenter extends BasePresenter<LoginModel2, EmptyView> {

    /**
     * Injected after construction and set to null in onDestroy.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public AddressSearchPresenter(LoginModel2 model, EmptyView rootView) {
        super(model, rootView);
    }


    /**
     * The coordinates go to the model's login call as its two arguments. The address is final
     * because the subscriber passes it to AddressUtils once the response arrives.
     */
    public void checkAddressRange(String latitude, String longitude, final Address address) {
        mModel.login(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        // A null User stores nothing. The view gets no callback on success in
                        // either case, so any screen update depends on what
                        // AddressUtils.saveAddress does.
                        if (user != null) {
                            AddressUtils.saveAddress(address,
                                    user.getRangeFlag(),
                                    user.getTips(),
                                    user.getAddressInfo(),
                                    true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first. The parsed message then goes to a global
                        // toast, because EmptyView gets no error callback here.
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        ToastUtils.showToast(ef.getMsg());
                    }
                });

    }

    /**
     * Clears the injected references after BasePresenter teardown, so requests must start before
     * destruction.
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
