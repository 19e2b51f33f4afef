/*
 * Backs the order-confirmation flow with OrderApi and GiftCardApi calls: checking a card, listing
 * delivery times, building the pre-order view, checking virtual goods, choosing a coupon, placing
 * the order and verifying the pay password. Every method returns the service's Observable
 * unchanged, so each request runs only on subscribe. The order of steps (preview, coupon choice,
 * placement) is left to the presenter, since nothing here links one call to the next.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.GiftCardApi;
import app.api.OrderApi;
import app.contract.OrderModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanRequestEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CreateOrderModel extends BaseModel implements OrderModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public CreateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The maps in this class are raw types, so their keys and values are not checked here;
     * whatever the caller puts in is sent as is.
     */
    @Override
    public Observable<QMCardInfo> getCardInfo(Map p) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).checkGiftCard(p);
    }

    @Override
    public Observable<List<TimesListEntity>> getTimesList(int storeId, String sellingFormCode) {
        // Both values reach getDeliveryTimes as separate arguments in this order, so the caller
        // must have the numeric store id before asking for times.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                getDeliveryTimes(storeId, sellingFormCode);
    }

    @Override
    public Observable<CreateOrderEntity> createOrder(Map addressProductsMap, boolean isGroupBuy) {
        // isGroupBuy picks the endpoint: true builds the preview through getGroupPreOrderView,
        // false through getPreOrderView. The same map goes to either one, and both emit a
        // CreateOrderEntity.
        if (isGroupBuy) {
            return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                    getGroupPreOrderView(addressProductsMap);
        } else {
            return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                    getPreOrderView(addressProductsMap);
        }
    }

    //虚拟商品检测
    @Override
    public Observable<Boolean> checkOrder(Map productMap) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                checkVirtualCommodity(productMap);
    }

    //选券
    @Override
    public Observable<OrderJuanEntity> submitJuan(JuanRequestEntity request, boolean isGroupBuy) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).selectCoupon(request);
    }


    @Override
    public Observable<NewOrderBean> submitNewOrder(Map orderPlaceMap, boolean isGroupBuy) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                createPayment(orderPlaceMap);
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPwd(String pwd) {
        // A fresh map per call holds only the payPassword entry, the body payWithQingMei takes.
        // HashMap accepts a null value, so a null pwd is sent as a null entry rather than rejected
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("payPassword", pwd);
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).payWithQingMei(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
