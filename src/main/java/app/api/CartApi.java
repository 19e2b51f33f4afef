/*
 * Declares the Retrofit endpoints for reading and changing a shopping cart, its gifts and its
 * coupons. Each method returns an RxJava Observable, and the request runs when the Observable is
 * subscribed. Every POST under the shoppingCart path answers with a full ShopCartInfoEntry, so a
 * caller can refresh its whole cart state from the response to any change. Request bodies are
 * untyped Maps, so field names and value types are checked only by the server. Every method sends
 * the same Domain-Name: search header, so a change in how that header is handled reaches all of
 * them.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartApi {
    /**
     * If the shop id is null, Retrofit leaves the shopId query parameter out of the URL instead of
     * sending an empty value.
     */
    @GET("/gateXdApi/xdOrder/front/shoppingCart/list")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> getCart(@Query("shopId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/setNum")
    Observable<ShopCartInfoEntry> setItemNum(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/minus")
    Observable<ShopCartInfoEntry> decreaseItemNum(@Body Map map);

    /**
     * Unlike the other paths in this interface, this one has no leading slash. Retrofit therefore
     * resolves it against the base URL's path instead of from the host root. A null couponId makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("gateXdApi/xdOrder/front/shoppingCart/findCouponGift/{couponId}")
    @Headers({"Domain-Name: search"})
    Observable<ExchangeCoupons> findCouponGift(@Path("couponId") String str);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/add")
    Observable<ShopCartInfoEntry> addToCart(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/adjust")
    Observable<ShopCartInfoEntry> adjustCart(@Body Map map);

    /**
     * Both ids are sent as query parameters on a POST with no body parameter, so Retrofit sends an
     * empty request body. It returns NullJuanBean, not the cart, so the caller must reload the
     * cart separately if it needs to.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/marketing/userCoupon/drawCoupon")
    Observable<NullJuanBean> drawCoupon(@Query("publishRuleId") String str, @Query("couponId") String str2);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/unselectGift")
    Observable<ShopCartInfoEntry> unselectGift(@Body Map map);

    /**
     * Takes no arguments, so the request carries only this path and the header declared here.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/marketing/userCoupon/queryXdCouponDrawList")
    Observable<List<HaveJuanEntity>> getDrawableCoupons();

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectGift")
    Observable<ShopCartInfoEntry> selectGift(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectAll")
    Observable<ShopCartInfoEntry> selectAllItems(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/addGift")
    Observable<ShopCartInfoEntry> addGift(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/removeGift")
    Observable<ShopCartInfoEntry> removeGift(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectOrUnselect")
    Observable<ShopCartInfoEntry> toggleSelect(@Body Map map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/clear")
    Observable<ShopCartInfoEntry> clearCart(@Body Map map);
}
