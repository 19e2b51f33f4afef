/*
 * Declares the Retrofit endpoints for the user area: the user's coupons and the shops they cover,
 * recommendations, integral records, center counters, check-in, profile data and QR code info.
 * getUserCenterCounts and getUserQrCodeInfo return plain Maps rather than entity classes, so their
 * keys must be read by name where they are used.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi2 {
    /**
     * The body is typed Map<String, Object>, while getIntegralWater takes a raw Map. Both are
     * serialized by the Retrofit converter in the same way.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/marketing/userCoupon/queryXdUserCouponList")
    Observable<PageInfo<MyCouponEntity>> getUserCoupons(@Body Map<String, Object> map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/marketing/xsCouponUser/queryShopList")
    Observable<PageInfo<Shop>> getCouponShops(@Body Map<String, Object> map);

    /**
     * Duplicates SearchApi.getRecommendations exactly, so both declarations must change together.
     */
    @GET("/gateXdApi/xdRecommend/recommend")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<List<CategoryCommodity>>> getRecommendations(@QueryMap Map<String, String> map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2")
    Observable<PageInfo<IntegralBean>> getIntegralWater(@Body Map map);

    /**
     * No leading slash, so the path resolves relative to the base URL's path. Every counter value
     * must parse as an Integer, or the converter fails and the Observable emits an error.
     */
    @GET("gateXdApi/xdOrder/front/xdOrder/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<Map<String, Integer>> getUserCenterCounts(@Query("bizMode") String str);

    /**
     * Takes the same shopType and sourceType query parameters as getUserInfo. A null value is left
     * out of the URL.
     */
    @GET("/gateXdApi/xsUser/v2/xsuser/xsUser/userCheckIn")
    @Headers({"Domain-Name: search"})
    Observable<SingUserBean> checkIn(@Query("shopType") String str, @Query("sourceType") String str2);

    @GET("/gateXdApi/xsUser/v2/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<UserInfoBean> getUserInfo(@Query("shopType") String str, @Query("sourceType") String str2);

    @GET("/gateXdApi/xsUser/v2/userQRCodeInfo2")
    @Headers({"Domain-Name: search"})
    Observable<Map<String, Object>> getUserQrCodeInfo();
}
