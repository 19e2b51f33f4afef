/*
 * Declares the Retrofit endpoints for returns and refunds: cancelling a return, one return's item
 * detail, whole-order and per-item refund data, the paged list of return applications and the list
 * of return reasons. Ids are sent as query parameters, either on GET requests or on POST requests
 * with no body. Moving a method from one verb to the other must therefore keep the parameter name
 * the server reads.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RefundApi {

    /**
     * A POST with only the returnOrderId query parameter, so Retrofit sends an empty request body.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/cancelReturnOrder")
    Observable<NullBean> cancelReturn(@Query("returnOrderId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnOrderItemDetailV2")
    Observable<RefundInfoEntity> getReturnItemDetail(@Query("returnOrderId") String str);

    @GET("/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData")
    @Headers({"Domain-Name: search"})
    Observable<AllTuiEntity> getWholeOrderRefundData(@Query("orderId") String str);

    /**
     * Paging is driven by the body map. The PageInfo wrapper returns one page of SaleItemBean
     * entries per request.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnApplyListV2")
    Observable<PageInfo<SaleItemBean>> getReturnApplyList(@Body Map map);

    /**
     * Keyed by an order line's detailId, not by orderId like getWholeOrderRefundData. The result
     * is a list because one line can yield several refund entries.
     */
    @GET("/gateXdApi/xdOrder/front/xdOrder/itemReturnData")
    @Headers({"Domain-Name: search"})
    Observable<List<RefundItems>> getItemRefundData(@Query("detailId") String str);

    @GET("/gateXdApi/xdOrder/xdReturnOrder/queryReturnReason")
    @Headers({"Domain-Name: search"})
    Observable<List<ReasonBean>> getReturnReasons();
}
