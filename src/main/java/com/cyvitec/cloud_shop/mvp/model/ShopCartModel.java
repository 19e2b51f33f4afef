/*
 * Fragment-scoped cart model in which each method forwards its arguments to one Retrofit endpoint
 * and returns that endpoint's Observable untouched. Twelve of the seventeen methods go to CartApi
 * and emit a ShopCartInfoEntry. Recommendations come from SearchApi and the pre-order view from
 * OrderApi. The comments below name the endpoint each method calls, and that endpoint, not the
 * method name, decides what the request does.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CartModel2;
import app.api.CartApi;
import app.api.OrderApi;
import app.api.SearchApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ShopCartModel extends BaseModel implements CartModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Sends the map to CartApi.addGift and emits the ShopCartInfoEntry it returns.
     */
    @Override
    public Observable<ShopCartInfoEntry> loadCartInfo(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).addGift(map);
    }

    /**
     * Calls CartApi.addToCart with the map.
     */
    @Override
    public Observable<ShopCartInfoEntry> loadCartCount(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).addToCart(map);
    }

    /**
     * Passes id and code to drawCoupon as two separate arguments rather than as a map; the result
     * is a NullJuanBean, not a cart entry.
     */
    @Override
    public Observable<NullJuanBean> redeemCoupon(String id, String code, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).drawCoupon(id, code);
    }

    /**
     * Routes the map to CartApi.decreaseItemNum.
     */
    @Override
    public Observable<ShopCartInfoEntry> loadCartList(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).decreaseItemNum(map);
    }


    /**
     * One of only two calls that leave CartApi: SearchApi.getRecommendations returns a page whose
     * content is itself a List of CategoryCommodity.
     */
    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCartCommodities(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getRecommendations(map);
    }


    /**
     * Goes to OrderApi.getPreOrderView, so the map must carry what that endpoint needs; it emits a
     * CreateOrderEntity.
     */
    @Override
    public Observable<CreateOrderEntity> createOrderFromCart(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPreOrderView(map);
    }


    /**
     * Returns a raw Observable with no element type, so subscribers must cast whatever
     * getDrawableCoupons emits.
     */
    @Override
    public Observable loadHaveCoupons(boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).getDrawableCoupons();
    }

    /**
     * Routes the map to CartApi.removeGift.
     */
    @Override
    public Observable<ShopCartInfoEntry> loadCartStatus(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).removeGift(map);
    }

    /**
     * Takes a single key string rather than a map and passes it to getCart.
     */
    @Override
    public Observable<ShopCartInfoEntry> loadCartDetail(String key, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).getCart(key);
    }

    /**
     * Routes the map to CartApi.selectGift.
     */
    @Override
    public Observable<ShopCartInfoEntry> addToCart(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).selectGift(map);
    }

    /**
     * Routes the map to CartApi.clearCart.
     */
    @Override
    public Observable<ShopCartInfoEntry> updateCartItem(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).clearCart(map);
    }

    /**
     * Routes the map to CartApi.toggleSelect.
     */
    @Override
    public Observable<ShopCartInfoEntry> removeFromCart(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).toggleSelect(map);
    }

    /**
     * Routes the map to CartApi.setItemNum.
     */
    @Override
    public Observable<ShopCartInfoEntry> updateCartCount(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).setItemNum(map);
    }

    /**
     * Routes the map to CartApi.selectAllItems.
     */
    @Override
    public Observable<ShopCartInfoEntry> checkCartItem(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).selectAllItems(map);
    }

    /**
     * Routes the map to CartApi.adjustCart.
     */
    @Override
    public Observable<ShopCartInfoEntry> selectCartItem(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).adjustCart(map);
    }

    /**
     * Routes the map to CartApi.unselectGift.
     */
    @Override
    public Observable<ShopCartInfoEntry> clearCart(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).unselectGift(map);
    }

    /**
     * Takes no isRefresh flag; the url string goes directly to findCouponGift, which emits
     * ExchangeCoupons.
     */
    @Override
    public Observable<ExchangeCoupons>  loadExchangeCoupons(String url) {
        return mRepositoryManager.obtainRetrofitService(CartApi.class).findCouponGift(url);
    }
}
