/*
 * Retrofit GET declarations for promotion and coupon categories and their paged commodities. Each
 * call takes a query map whose entries all become URL parameters, so the caller chooses the
 * filters and paging. The two category calls return lists, and the two commodity calls return
 * PageInfo pages.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface CategoryApi {
    /**
     * The map values are Objects, so Retrofit converts each one to a string before putting it in
     * the URL.
     */
    @GET("/gateXdApi/xdSearch/xdSalesPromotion/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<Category>> getSalesPromotionCategories(@QueryMap Map<String, Object> queryMap);

    @GET("/gateXdApi/xdSearch/recipe/coup/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<Category>> getCouponCategories(@QueryMap Map<String, Object> queryMap);

    @GET("/gateXdApi/xdSearch/recipe/coup/comms")
    @Headers("Domain-Name: search")
    Observable<PageInfo<CategoryCommodity>> getCouponCommodities(@QueryMap Map<String, Object> queryMap);

    @GET("/gateXdApi/xdSearch/xdSalesPromotion/prom/comms")
    @Headers("Domain-Name: search")
    Observable<PageInfo<CategoryCommodity>> getPromotionCommodities(@QueryMap Map<String, Object> queryMap);
}
