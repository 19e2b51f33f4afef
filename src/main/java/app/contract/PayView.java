package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import java.util.List;

/**
 * Payment screen callbacks. Plain messages go through showPayListFailed, and errors go through
 * showError together with an emptiness flag.
 */
public interface PayView extends IView {

    //显示订单详情
    void showOrderAll(OrderAllEntry orderAllEntry);

    void onCancelResult(NullBean bean);

    //显示数据为空
    void showError(String message, boolean isEmpty);

    //显示支付方式
    void showPayList(List<PayBean> data);

    //显示新订单数据
    void showNewOrder(NewOrderBean data);
    //显示消息
    void showPayListFailed(String message);
}
