/*
 * Checks the app version and refreshes the stored location. checkVersion sends the version string
 * with a false flag and passes the returned VersionBean to showVersion, with a toast on failure.
 * updateLocation sends the address coordinates as text through the model's login call and saves
 * the address with the returned user's range flag, tips and address info. Both pipelines run on
 * the IO scheduler, deliver on the main thread, and are bound to the view.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.AddressUtils;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.VersionModel;
import app.contract.VersionView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<VersionModel, VersionView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public MainPresenter(VersionModel model, VersionView rootView) {
        super(model, rootView);
    }

    public void checkVersion(String version){
        // The model decides what the false flag changes; the returned VersionBean goes to the view
        // unchanged.
        mModel.checkVersion(version,false).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.bindToView(mRootView))
                        .subscribe(new ErrorHandlingSubscriber<VersionBean>(mErrorHandler) {
                            @Override
                            public void onNext(VersionBean versionBean) {
                                mRootView.showVersion(versionBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                            }
                        });
    }


    public void updateLocation(Address address , boolean isSelectAddress){
        // Longitude goes first and latitude second. A null address sends "" for both. Otherwise
        // each value is turned into text by string concatenation, for example a longitude of 116.4
        // becomes "116.4".
        mModel.login(address==null? "":""+address.getBaiduLongitude(), address!=null? ""+address.getBaiduLatitude():"")
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .compose(RxUtils.bindToView(mRootView))
                           .subscribe(new ErrorHandlingSubscriber<User>(mErrorHandler){
                               @Override
                               public void onNext(User user) {
                                   // The address argument, which may be null, is saved as given
                                   // together with the user's fields, and the last argument is
                                   // fixed at false.
                                   AddressUtils.saveAddress(address, user.getRangeFlag(), user.getTips(), user.getAddressInfo(), false);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   // Only the shared handler sees the failure here; unlike
                                   // checkVersion, no toast is shown.
                                   super.onError(t);
                               }
                           });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are released after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
