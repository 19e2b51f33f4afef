/*
 * Model contract that saves address data from an untyped parameter map and emits an AddressToBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressSaveModel extends IModel {
    Observable<AddressToBean> saveAddressTo(Map params, boolean isP);
}
