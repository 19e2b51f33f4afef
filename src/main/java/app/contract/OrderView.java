package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import java.util.List;

/**
 * Holds OrderListView's three callbacks, plus new order, pay methods and error message.
 */
public interface OrderView extends IView {

    void showOrderList(OrderAllEntry data);

    void showCancelResult(NullBean nullBean);

    void showNewOrder(NewOrderBean newOrderBean);

    void showPayMethods(List<PayBean> data);

    /**
     * listFailed is true when the order list itself failed to load; an action that fails passes false.
     */
    void showOrderStatus(String status, boolean listFailed);

    void showErrorMessage(String message);
}
