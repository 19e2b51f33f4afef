/*
 * Retrofit calls for recipe categories and for ads matching a shop's categories.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RecipeCategoryApi {
    /**
     * getFirstCategories uses this same path. Which level the server returns depends on the query
     * map, and the response is parsed into the element type the chosen method declares.
     */
    @GET("/gateXdApi/xdSearch/cloud/recipe/category")
    @Headers("Domain-Name: search")
    Observable<List<SecondCategory>> getSecondCategories(@QueryMap Map<String, String> map);

    @GET("/gateXdApi/xdSearch/cloud/recipe/category")
    @Headers("Domain-Name: search")
    Observable<List<FirstCategory>> getFirstCategories(@QueryMap Map<String, String> map);

    /**
     * Unlike the category calls, this map is sent as the request body.
     */
    @POST("/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds")
    @Headers("Domain-Name: search")
    Observable<List<AD>> getAdsByCategories(@Body Map<String, Object> params);
}
