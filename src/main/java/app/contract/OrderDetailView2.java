package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

public interface OrderDetailView2 extends IView {
    void showOrderDetail(OrderDetailBean entity);
    /**
     * Both arguments are Strings, so swapping type and content still compiles.
     */
    void showDetailMessage(String type,String content);
    void onOrderCancelled(NullBean bean);
}
