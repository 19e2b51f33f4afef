/*
 * View callbacks for a created order, an error message, and the payment result bean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;

public interface NewOrderView extends IView {
    void onNewOrder(NewOrderBean bean);

    void showError(String s);

    void onPayResult(NullPayBean bean);
}
