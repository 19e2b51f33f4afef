/*
 * View callbacks for order actions: cancel and confirm results both arrive as a NullBean, the
 * order list arrives as an OrderAllEntry, and errors arrive with an isEmpty flag.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

public interface OrderActionView extends IView {
    void onCancelResult(NullBean bean);

    //显示数据为空
    void showError(String message, boolean isEmpty);

    void showOrderAll(OrderAllEntry orderAllEntry);

    void onConfirmResult(NullBean bean);
}
