/*
 * Retrofit calls that mark one app message as read and page through the message list.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewsApi {
    /**
     * This call is form-encoded, so msgId travels as a form field in the body. A null msgId is
     * left out.
     */
    @FormUrlEncoded
    @POST("/gateXdApi/msg/updateAppMessageReadStatus")
    @Headers("Domain-Name: search")
    Observable<NullBean> markMessageRead(@Field("msgId") String msgId);

    @POST("/gateXdApi/msg/queryXdAppMessageList")
    @Headers("Domain-Name: search")
    Observable<PageInfo<NewsEntity>> getMessageList(@Body Map params);
}
