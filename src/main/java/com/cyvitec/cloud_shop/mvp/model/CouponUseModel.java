/*
 * Supplies the coupon-usable-goods screen by turning each CategoryModel3 request into a call on
 * the CategoryApi Retrofit service obtained from the repository manager. Every method forwards its
 * parameter map unchanged and returns the service's Observable, so no request is sent until a
 * caller subscribes. Two methods fetch category lists: the top level from the sales-promotion
 * endpoint and the second level from the coupon endpoint. The other two fetch commodity pages, one
 * scoped to the coupon and one to the promotion.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.CategoryApi;
import app.contract.CategoryModel3;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：优惠券可使用商品</p>
 */
@ActivityScope
public class CouponUseModel extends BaseModel implements CategoryModel3 {
    /**
     * Filled by Dagger field injection after the constructor returns, and set back to null in
     * onDestroy.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public CouponUseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Category>> loadCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getSalesPromotionCategories(params);
    }

    @Override
    public Observable<List<Category>> loadSubCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getCouponCategories(params);
    }

    /**
     * 商品
     */
    @Override
    public Observable<PageInfo<CategoryCommodity>> loadCategoryCommodityPage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getCouponCommodities(params);
    }

    @Override
    public Observable<PageInfo<CategoryCommodity>> loadCommodityPage(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getPromotionCommodities(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
