/*
 * Model contract for ordering: it fetches purchase details for a goods id and creates an order
 * from a raw Map, each with a refresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface CreateOrderModel2 extends IModel {
    Observable<BuyDetailBean> getBuyDetail(String goodsId, boolean refresh);
    Observable<CreateOrderEntity> createOrder(Map map,boolean refresh);

}
