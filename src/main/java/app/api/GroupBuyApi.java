/*
 * Declares three Retrofit endpoints for group-buy data: one item's detail, the tab set and a list.
 * Tabs take a string query map, while the list posts an untyped Map body.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GroupBuyApi {
    @GET("/gateXdApi/xdOrder/front/cloudGroupon/detail")
    @Headers({"Domain-Name: search"})
    Observable<BuyDetailBean> getGrouponDetail(@Query("grouponCommodityId") String str);

    /**
     * Each map entry becomes one query parameter. A null key or value makes Retrofit throw when
     * the request is built.
     */
    @GET("/gateXdApi/xdOrder/front/cloudGroupon/grouponTab")
    @Headers({"Domain-Name: search"})
    Observable<TabBuyEntity> getGrouponTabs(@QueryMap Map<String, String> map);

    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/cloudGroupon/list")
    Observable<BuyShopListBean> getGrouponList(@Body Map map);
}
