/*
 * Retrofit declarations for the address screens: adding, updating, deleting and listing receive
 * addresses, looking up delivery addresses, pickup and return shops, and national cities. Each
 * method returns an RxJava Observable, so a request is sent only once something subscribes to it.
 * Every method carries the same Domain-Name header.
 */
package app.api;

import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AddressApi {
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/addXdAddress")
    Observable<Integer> addAddress(@Body Address address);

    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/updateXdAddress")
    Observable<Integer> updateAddress(@Body Address address);

    /**
     * The id is sent in the URL query string, and this POST has no body.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/deleteXdAddress")
    Observable<Integer> deleteAddress(@Query("addressId") String addressId);

    @Headers("Domain-Name: search")
    @GET("/gateXdApi/xsUser/v2/xsuser/receiveAddress/queryXdAddressList")
    Observable<List<Address>> getAddressList();

    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null value in the map with an
     * exception instead of sending the request.
     */
    @GET(value = "/gateXdApi/shop/xsShop/queryXdDeliveryAddressV2")
    @Headers("Domain-Name: search")
    Observable<AddressToBean> getDeliveryAddress(@QueryMap Map<String, String> params);

    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xdOrder/front/groupon/queryCloudSelfPickShopList")
    Observable<PickUpShopBean> getSelfPickShops(@Body Map map);

    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryGrouponReturnShop")
    Observable<ShopInfo> getGrouponReturnShop(@Body Map params);

    @GET(value = "/gateXdApi/xsUser/v2/xsuser/receiveAddress/listNationalCity")
    @Headers("Domain-Name: search")
    Observable<CityData> getNationalCities();

    /**
     * This uses the same path as getNationalCities. With a null cityName, Retrofit leaves the
     * parameter out, so the request is then identical to getNationalCities.
     */
    @GET(value = "/gateXdApi/xsUser/v2/xsuser/receiveAddress/listNationalCity")
    @Headers("Domain-Name: search")
    Observable<CityData> searchCity(@Query("cityName") String cityName);
 }
