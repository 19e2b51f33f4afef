package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

public interface OrderDetailView2 extends IView {
    void showOrderDetail(OrderDetailBean entity);
    /**
     * loadFailed is "true" when the order itself failed to load; both are Strings, so a swap still compiles.
     */
    void showDetailMessage(String loadFailed,String message);
    void onOrderCancelled(NullBean bean);
}
