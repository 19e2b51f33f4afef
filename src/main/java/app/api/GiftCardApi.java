/*
 * Declares the Retrofit endpoints for gift-card accounts: card lists and their transaction
 * records, account data, binding and checking a card, a payment call and setting the pay password.
 * Every path here lacks a leading slash, so each resolves relative to the base URL's path, unlike
 * the absolute paths in most of the other API interfaces.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GiftCardApi {
    /**
     * The result is wrapped in PageInfo, so which page comes back depends entirely on the entries
     * the caller puts in the body map.
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftCardWater")
    Observable<PageInfo<QmCardBillsBean>> getGiftCardWater(@Body Map<String, Object> parameters);

    /**
     * A POST with no parameters, for which Retrofit sends an empty request body.
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftAccount")
    Observable<QmCardAccountBean> getGiftAccount();

    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftList")
    Observable<PageInfo<QmCardBean>> getGiftCards(@Body Map<String, Object> parameters);

    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appPay/qingMeiPay")
    Observable<VerifyPayPwdBean> payWithQingMei(@Body Map<String, Object> parameters);

    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/giftBindNew")
    Observable<NullBean> bindGiftCard(@Body Map<String, Object> parameters);

    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/giftCheckNew")
    Observable<QmCardBean> checkGiftCardNew(@Body Map<String, Object> parameters);

    /**
     * The Boolean is parsed directly from the response body by the converter configured on the
     * Retrofit instance.
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appPay/setPayPassword")
    Observable<Boolean> setPayPassword(@Body Map<String, Object> parameters);
}
