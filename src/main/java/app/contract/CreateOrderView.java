package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;

public interface CreateOrderView extends IView {
    void showBuyDetail(BuyDetailBean bean);
    /**
     * Both arguments are Strings, so swapping type and content compiles without error.
     */
    void showCreateOrderFailed(String type, String content);
    void onOrderCreated(CreateOrderEntity orderEntity);
    void showError(String s);
}
