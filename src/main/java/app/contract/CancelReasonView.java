/*
 * View callbacks receiving the list of cancel reasons and the bean returned when a cancellation
 * succeeds.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;

import java.util.List;

public interface CancelReasonView extends IView {
    void showCancelReasons(List<CancelReasonBean>list);
    void onCancelSuccess(CancelSuccessBean bean);
}
