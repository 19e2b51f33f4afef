/*
 * Retrofit calls for the account: login, password recovery, sending a phone verification code,
 * logout, finding the nearest shop, and deregistering. Login and the nearest-shop lookup both
 * answer with a User.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.DeregisterEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @POST("/gateXdApi/xsUser/v2/login")
    @Headers("Domain-Name: search")
    Observable<User> login(@Body LoginEntity loginEntity);

    @POST("/gateXdApi/xsUser/v2/findPwd")
    @Headers("Domain-Name: search")
    Observable<Boolean> findPassword(@Body LoginEntity loginEntity);

    @POST("/gateXdApi/common/verificationCode/sendCodeV3")
    @Headers("Domain-Name: search")
    Observable<PhoneCodeEntity> sendVerificationCode(@Body Map<String, Object> params);

    @GET("/gateXdApi/xsUser/v2/logout")
    @Headers("Domain-Name: search")
    Observable<String> logout();

    /**
     * The coordinates are strings in the query string, so the caller controls their format and
     * precision. A null coordinate is dropped from the URL.
     */
    @POST("/gateXdApi/shop/xsShop/queryXdTheNearestShop")
    @Headers("Domain-Name: search")
    Observable<User> getNearestShop(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @POST("/gateXdApi/xsUser/v2/deregister")
    @Headers("Domain-Name: search")
    Observable<Boolean> deregister(@Body DeregisterEntity deregisterEntity);
}
