/*
 * View callbacks that receive either an AddressToBean result or an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;

public interface AddressToView extends IView {
    void showError(String message);
    void showAddressTo(AddressToBean addressTo);
}
