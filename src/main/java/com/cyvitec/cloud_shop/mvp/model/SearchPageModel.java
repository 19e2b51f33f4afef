/*
 * Activity-scoped model for a search results page. It forwards caller-built maps to SearchApi, one
 * to search products and one to fetch shortcut rules, and returns the service Observables
 * directly. The two calls are independent and share only the injected repository manager.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SearchModel;
import app.api.SearchApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchPageModel extends BaseModel implements SearchModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SearchPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The map goes unchanged to searchProducts, so paging keys, if any, must be set by the caller;
     * the result arrives as a PageInfoObj of SearchBean.
     */
    @Override
    public Observable<PageInfoObj<SearchBean>> searchShops(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).searchProducts(param);
    }

    /**
     * Rules come back from getShortcutRules as a plain List rather than a page.
     */
    @Override
    public Observable<List<SearchRuleBean>> getSearchRules(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getShortcutRules(param);
    }

}
