/*
 * View callbacks for the order creation screen, with one callback for each kind of result: the
 * created order, card info, the Juan order, a new order, the order check outcome, the verifyPayPwd
 * result and the time list. Failures arrive only as a message, through either showCouponsFailed or
 * showError.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import java.util.List;

public interface OrderCreateView extends IView {
    //显示订单信息
    void showCreatedOrder(CreateOrderEntity order);
    //显示消息
    void showCouponsFailed(String message);

    void showCardInfo(QMCardInfo qmCardInfo);

    void showJuanOrder(OrderJuanEntity orderJuanEntity);

    void showNewOrder(NewOrderBean data);

    void showCheckResult(Boolean result);
    //显示错误信息
    void showError(String message);

    void showPayPwdResult(VerifyPayPwdBean verifyPayPwdBean);

    /**
     * Takes the time list and a CreateOrderInfo together in a single call.
     */
    void showTimes(List<TimesListEntity> timesListEntities,CreateOrderInfo createOrderInfo);
}
