/*
 * Model contract for creating orders, where every call returns an RxJava Observable. Card info,
 * order creation and new order submission take untyped parameter maps, Juan submission takes a
 * JuanRequestEntity, and checkOrder emits only a Boolean. verifyPayPwd sends a single string and
 * emits a VerifyPayPwdBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanRequestEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderModel extends IModel {
    Observable<QMCardInfo> getCardInfo(Map params);

    Observable<OrderJuanEntity> submitJuan(JuanRequestEntity requestJuanEntity, boolean isShowLoading);

    Observable<CreateOrderEntity> createOrder(Map params, boolean isShowLoading);

    Observable<NewOrderBean> submitNewOrder(Map params, boolean isShowLoading);

    Observable<Boolean> checkOrder(Map params);

    Observable<VerifyPayPwdBean> verifyPayPwd(String param);
    /**
     * Takes an int type and an astrict string, and emits a whole list of TimesListEntity rather
     * than one entity.
     */
    Observable<List<TimesListEntity>> getTimesList(int type,String astrict);
}
