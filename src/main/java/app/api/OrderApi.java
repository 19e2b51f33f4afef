/*
 * Declares the Retrofit endpoints that take an order from preview to payment and aftercare:
 * pre-order views, coupon selection, delivery times, payment creation and status, cancellation,
 * returns, invoices and comments. Each method returns an RxJava Observable that sends its request
 * when subscribed. Most take an untyped Map body whose keys only the server checks. selectCoupon
 * is the only request with a typed body, JuanRequestEntity.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanRequestEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/checkGiftCard")
    Observable<QMCardInfo> checkGiftCard(@Body Map map);

    /**
     * deliveryMode is a primitive int, so it is always sent. The String shopId, by contrast, is
     * dropped from the URL when it is null.
     */
    @GET("/gateXdApi/xdOrder/front/xdOrder/deliveryTime")
    @Headers({"Domain-Name: search"})
    Observable<List<TimesListEntity>> getDeliveryTimes(@Query("deliveryMode") int i, @Query("shopId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shopAdmin/virtualConfig/checkVirtualCommodity")
    Observable<Boolean> checkVirtualCommodity(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/couponSelect")
    Observable<OrderJuanEntity> selectCoupon(@Body JuanRequestEntity juanRequestEntity);

    /**
     * Returns the same CreateOrderEntity as getPreOrderView but uses the cloudGroupOrder path
     * instead of xdOrder, so the caller must pick the view that matches the kind of order.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/cloudGroupOrder/preOrder/view")
    Observable<CreateOrderEntity> getGroupPreOrderView(@Body Map map);

    /**
     * The response body is turned into a String by the converter the Retrofit instance uses, not
     * parsed into an entity.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/invoice/createInvoice")
    Observable<String> createInvoice(@Body Map map);

    @GET("/gateXdApi/xdOrder/front/xdOrder/detail")
    @Headers({"Domain-Name: search"})
    Observable<OrderDetailBean> getOrderDetail(@Query("orderId") String str);

    /**
     * A POST that carries only the orderId query parameter, with an empty request body.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/onceMore")
    Observable<NullBean> buyAgain(@Query("orderId") String str);

    /**
     * createPayment, goPay and goPayNoCheck all answer with NewOrderBean, so code that reads that
     * bean can handle the result of any of the three.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/pay/create")
    Observable<NewOrderBean> createPayment(@Body Map map);

    @GET("/gateXdApi/xdOrder/xdPayType/queryValidPayType")
    @Headers({"Domain-Name: search"})
    Observable<List<PayBean>> getValidPayTypes();

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/payStatusV2")
    Observable<NullPayBean> getPayStatus(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/pay/goPayNoCheck")
    Observable<NewOrderBean> goPayNoCheck(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/view")
    Observable<CreateOrderEntity> getPreOrderView(@Body Map map);

    /**
     * Takes a Map body and returns CancelSuccessBean. cancelOrder, by contrast, takes only an
     * orderId query parameter and returns NullBean, so the two cannot be swapped without changing
     * the caller.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancelV2")
    Observable<CancelSuccessBean> cancelOrderV2(@Body Map map);

    /**
     * The entries returned depend only on the optionCode passed. The path is a general dictionary
     * lookup, not one specific to orders.
     */
    @GET("/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode")
    @Headers({"Domain-Name: search"})
    Observable<List<CancelReasonBean>> getCancelReasons(@Query("optionCode") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancel")
    Observable<NullBean> cancelOrder(@Query("orderId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/list")
    Observable<OrderAllEntry> getOrderList(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/applyReturn")
    Observable<NullBean> applyReturn(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/pay/goPay")
    Observable<NewOrderBean> goPay(@Body Map map);

    /**
     * A POST with the order id as a query parameter and no body parameter, so Retrofit sends an
     * empty request body.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/invoice/queryInvoice")
    Observable<InvoiceBean> queryInvoice(@Query("orderId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/comment")
    Observable<NullBean> submitComment(@Body Map map);
}
