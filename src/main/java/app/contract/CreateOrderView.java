package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;

public interface CreateOrderView extends IView {
    void showBuyDetail(BuyDetailBean bean);
    /**
     * The server's message and its error code, in that order; both are Strings, so a swap still compiles.
     */
    void showCreateOrderFailed(String message, String code);
    void onOrderCreated(CreateOrderEntity orderEntity);
    void showError(String s);
}
