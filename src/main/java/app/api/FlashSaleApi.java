/*
 * Retrofit POSTs for flash-sale tabs and for a page of flash-sale commodities. Each takes its
 * parameters as a raw Map, which becomes the request body.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FlashSaleApi {
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSale")
    @Headers("Domain-Name: search")
    Observable<List<FlashTabBean>> getFlashTabs(@Body Map map);

    /**
     * Each page object wraps a whole List of FlashListBean as its content.
     */
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity")
    @Headers("Domain-Name: search")
    Observable<PageInfoObj<List<FlashListBean>>> getFlashCommodities(@Body Map map);
}
