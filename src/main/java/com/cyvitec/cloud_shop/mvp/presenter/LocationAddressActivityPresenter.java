/*
 * Loads the addresses the location screen lists, and stores a chosen address after fetching the
 * user's delivery details again. Each request runs on an IO thread, delivers on the main thread
 * and is bound to the view's lifecycle through RxUtils. The view receives results through
 * showAddresses. The two fetch methods share addressList, so the field holds whichever response
 * arrived last. Errors go first to the injected RxErrorHandler through ErrorHandlingSubscriber and
 * then appear as a toast with the parsed message.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.util.ToastUtils;
import app.core.ErrorHandlingSubscriber;
import app.util.AddressUtils;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.AddressQueryModel;
import app.contract.AddressView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LocationAddressActivityPresenter extends BasePresenter<AddressQueryModel, AddressView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * Last list handed to the view; it is null until a fetch succeeds, and when it is non-empty,
     * index 0 is the added header entry rather than an address from the model.
     */
    public List<Address> addressList;

    @Inject
    public LocationAddressActivityPresenter(AddressQueryModel model, AddressView rootView) {
        super(model, rootView);
    }

    /**
     * Requests the possible addresses for the current cloud shop; addressId and userId are sent as
     * empty strings, so only shopId narrows the query.
     */
    public void fetchAddresses(){
        Map map = new HashMap<>();
        map.put("addressId", "");
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("userId", "");
        mModel.getAddressTo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<AddressToBean>(errorHandler) {
                    @Override
                    public void onNext(AddressToBean addressToBean) {
                        // A null bean, a null list and an empty list all lead to an empty list
                        // with no header, so the view never gets a header on its own.
                        if (addressToBean != null && addressToBean.getPossibleAddress() != null && addressToBean.getPossibleAddress().size() > 0) {
                            // Every returned address gets deliveryFlag 2 before the header is
                            // inserted, so only the header carries flag 5; for example, three
                            // results become four entries with the header first.
                            for (int i = 0; i < addressToBean.getPossibleAddress().size(); i++) {
                                addressToBean.getPossibleAddress().get(i).setDeliveryFlag(2);
                            }
                            Address myAddress = new Address();
                            myAddress.setAddress("我的收货地址");
                            myAddress.setItemType(1);
                            myAddress.setDeliveryFlag(5);
                            // Inserts into the list the model returned, and that same list is then
                            // kept as addressList.
                            addressToBean.getPossibleAddress().add(0,myAddress);
                            addressList = addressToBean.getPossibleAddress();
                        } else {
                            addressList = new ArrayList<>();
                        }
                        mRootView.showAddresses(addressList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first lets the injected error handler process the failure
                        // before the toast is shown.
                        super.onError(e);
                        ToastUtils.show(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Shapes the result the same way as fetchAddresses, but the source is
     * mModel.getAddresses(true) rather than the shop query; the result list is modified in place.
     */
    public void fetchDeliveryAddresses() {
        mModel.getAddresses(true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<Address>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(ErrorParser.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(List<Address> results) {
                        if (results != null && results.size() > 0) {
                            for (int i = 0; i < results.size(); i++) {
                                results.get(i).setDeliveryFlag(2);
                            }
                            Address myAddress = new Address();
                            myAddress.setAddress("我的收货地址");
                            myAddress.setItemType(1);
                            myAddress.setDeliveryFlag(5);
                            results.add(0,myAddress);
                            addressList = results;
                        } else {
                            addressList = new ArrayList<>();
                        }
                        mRootView.showAddresses(addressList);
                    }
                });
    }

    /**
     * Logs in with the given user and shop IDs, then passes the address with the returned user's
     * range flag, tips and address info to AddressUtils.saveAddress, with false as the last
     * argument; a null user saves nothing, and this method itself displays nothing.
     */
    public void showDeliveryDialog(String userId, String shopId, Address address) {
        mModel.login(userId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (user != null) {
                            AddressUtils.saveAddress(address, user.getRangeFlag(), user.getTips(), user.getAddressInfo(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
