/*
 * Retrofit POSTs for the home page: its main content, two paged favour-position commodity lists,
 * and a notice after a coupon is drawn. None of the paths has a leading slash, so Retrofit
 * resolves them under the base URL's path rather than at the host root.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("gateXdApi/xdCms/homeInfo/queryHomeInfo")
    @Headers("Domain-Name: search")
    Observable<Home> getHomeInfo(@Body Map<String, String> params);

    @POST("gateXdApi/xdCms/homeInfo/favorYPosition")
    @Headers("Domain-Name: search")
    Observable<PageInfo<HomeTabItem>> getFavorYPosition(@Body Map<String, Object> params);

    @POST("gateXdApi/xdCms/homeInfo/queryFavorXPositionCommodity")
    @Headers("Domain-Name: search")
    Observable<PageInfo<HomeTabItem>> getFavorXPositionCommodities(@Body Map<String, Object> params);

    /**
     * This path sits under marketing rather than xdCms like the others, yet it carries the same
     * header.
     */
    @POST("gateXdApi/marketing/userCoupon/drawCouponNotify")
    @Headers("Domain-Name: search")
    Observable<ResponseInfo> notifyDrawCoupon(@Body Map<String, Object> params);
}
