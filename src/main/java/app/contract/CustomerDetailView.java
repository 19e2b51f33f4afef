/*
 * View callbacks that show a loaded customer detail or an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;

public interface CustomerDetailView extends IView {
    void showCustomerDetail(CustomerDetailBean customerDetail);

    void showError(String message);
}
