package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

public interface OrderListView extends IView {

    void showOrderList(OrderAllEntry data);

    void showCancelResult(NullBean nullBean);

    /**
     * The status string and needCoupon flag arrive together in one call.
     */
    void showOrderStatus(String status, boolean needCoupon);
}
