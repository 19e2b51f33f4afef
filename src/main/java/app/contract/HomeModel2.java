/*
 * Model contract for home-screen data: three calls, none with an isLazy flag, each answering
 * through an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeModel2 extends IModel {
    /**
     * Takes a raw Map, unlike the typed maps of loadHome and submitRequest.
     */
    Observable<YcShopEntity> loadYcShop(Map map);

    Observable<Home> loadHome(Map<String, String> map);

    Observable<ResponseInfo> submitRequest(Map<String, Object> map);
}
