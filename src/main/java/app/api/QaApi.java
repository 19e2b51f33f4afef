/*
 * Retrofit GETs for the full Q&A list and for one entry's detail, which is looked up by id in the
 * query string. Neither call sends a body.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface QaApi {
    @GET("/gateXdApi/xdCms/xdAppQaFront/detail")
    @Headers("Domain-Name: search")
    Observable<CustomerDetailBean> getQaDetail(@Query("id") String id);

    @GET("/gateXdApi/xdCms/xdAppQaFront/list")
    @Headers("Domain-Name: search")
    Observable<CustomerBean> getQaList();
}
