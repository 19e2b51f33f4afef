/*
 * Model contract emitting pick-up shop data for a String-to-String parameter map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PickUpShopModel extends IModel {
    Observable<PickUpShopBean> getPickUpShops(Map<String, String> params);

}
