package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import java.util.List;

/**
 * Order detail callbacks. showDetailMessage pairs a message with a status string, separate from
 * the plain message sent to showPayListFailed.
 */
public interface OrderDetailView extends IView {

    //显示订单详情
    void showOrderDetail(OrderDetailBean orderAllEntry);

    void onCancelResult(NullBean bean);

    void showDetailMessage(String loadFailed, String message);

    //显示支付方式
    void showPayList(List<PayBean> data);

    //显示新订单数据
    void showNewOrder(NewOrderBean data);

    void showPayListFailed(String message);
}
