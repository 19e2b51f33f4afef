/*
 * Model contract that creates an order from a raw Map and pays an order from another raw Map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;

import io.reactivex.Observable;

import java.util.Map;

public interface NewOrderModel extends IModel {
    Observable<NewOrderBean> createNewOrder(Map map,boolean refresh);
    /**
     * Unlike createNewOrder, takes no refresh flag.
     */
    Observable<NullPayBean> payOrder(Map map);

}
