/*
 * Model contract for an order detail screen. It loads the detail by id, cancels an order by id,
 * loads the PayBean list and requests a new order from an untyped parameter map, and each call
 * returns an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderDetailModel2 extends IModel {
    Observable<OrderDetailBean> getOrderDetail(String id, boolean isP);

    Observable<NullBean> cancelOrder(String id, boolean isP);

    Observable<List<PayBean>> getPayList(boolean isRecommend);

    Observable<NewOrderBean> getNewOrder(Map params, boolean isP);
}
