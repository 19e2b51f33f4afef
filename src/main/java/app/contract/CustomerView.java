/*
 * View callbacks that show a CustomerBean of customers or an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;

public interface CustomerView extends IView {

    void showCustomers(CustomerBean customers);

    void showError(String message);
}
