/*
 * Retrofit calls for commodity detail and for drawing a coupon, both answered with a Commodity.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommodityApi {
    /**
     * Without a leading slash, Retrofit resolves this path under the base URL's path. The map goes
     * into the query string, not the body.
     */
    @POST("gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp")
    @Headers("Domain-Name: search")
    Observable<Commodity> getCommodityDetail(@QueryMap Map<String, Object> map);

    @POST("/gateXdApi/xdProduct/xdShopCommodityFront/drawCouponByCommodity")
    @Headers("Domain-Name: search")
    Observable<Commodity> drawCoupon(@Body Map<String, Object> params);
}
