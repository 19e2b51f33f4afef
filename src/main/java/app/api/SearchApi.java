/*
 * Declares the Retrofit endpoints behind search and discovery: shop base info, recommendations,
 * app version check, autocomplete suggestions, shortcut rules, product search and hot searches.
 * Most queries are passed as string maps. Every parameter therefore goes out as text, and the
 * caller decides which keys are sent.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchApi {
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/cloud/client/cloudShopV2BaseInfo")
    Observable<YcShopEntity> getShopBaseInfo(@Body Map<String, Object> map);

    /**
     * Same path, return type and parameters as UserApi2.getRecommendations, so a change to this
     * endpoint has to be made in both declarations.
     */
    @GET("/gateXdApi/xdRecommend/recommend")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<List<CategoryCommodity>>> getRecommendations(@QueryMap Map<String, String> map);

    /**
     * Both values are sent as query strings, and Retrofit leaves out any that is null.
     */
    @GET("/gateXdApi/common/appVersion/app/full/update")
    @Headers({"Domain-Name: search"})
    Observable<VersionBean> checkAppVersion(@Query("versionCode") String str, @Query("appType") String str2);

    @GET("/gateXdApi/xdSearch/cloud/recipe/autocomplete")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<KeyShopBean>> getSearchSuggestions(@QueryMap Map<String, String> map);

    @GET("/gateXdApi/xdCms/recipe/s/shortCut")
    @Headers({"Domain-Name: search"})
    Observable<List<SearchRuleBean>> getShortcutRules(@QueryMap Map<String, String> map);

    /**
     * Results come back in PageInfoObj, so any paging keys must be in the query map, because the
     * method has no other parameter.
     */
    @GET("/gateXdApi/xdSearch/cloud/recipe/search")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<SearchBean>> searchProducts(@QueryMap Map<String, String> map);

    @GET("/gateXdApi/xdCms/recipe/s/h")
    @Headers({"Domain-Name: search"})
    Observable<List<HotBean>> getHotSearches();
}
