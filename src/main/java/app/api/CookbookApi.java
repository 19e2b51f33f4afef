/*
 * Retrofit calls for cookbooks: paged lists of all cookbooks and of collected ones, one cookbook's
 * detail for a shop, the category list, and setting the collected state. The page, list and detail
 * results have the same types that CookbookCache wraps, so these Observables can serve as that
 * cache's loaders.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CookbookApi {
    /**
     * Both values are sent as query parameters on a POST with no body. collectStatus is a
     * primitive int, so it can never be null and is always sent.
     */
    @POST("/gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect")
    @Headers("Domain-Name: search")
    Observable<Integer> updateCookbookCollect(@Query("cookbookId") String cookbookId, @Query("collectStatus") int collectStatus);

    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookPage")
    @Headers("Domain-Name: search")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookPage(@Body DiscoveryFragmentDataBody pageRequest);

    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail")
    @Headers("Domain-Name: search")
    Observable<CookbookInfoEntry> getCookbookDetail(@Query("cookbookId") String cookbookId, @Query("shopId") String shopId);

    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList")
    @Headers("Domain-Name: search")
    Observable<List<DiscoveryCategory>> getCookbookCategories();

    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage")
    @Headers("Domain-Name: search")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookCollectPage(@Body PageRequest request);
}
