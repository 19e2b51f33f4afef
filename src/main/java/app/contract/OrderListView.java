package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

public interface OrderListView extends IView {

    void showOrderList(OrderAllEntry data);

    void showCancelResult(NullBean nullBean);

    /**
     * listFailed is true when the order list itself failed to load; an action that fails passes false.
     */
    void showOrderStatus(String status, boolean listFailed);
}
