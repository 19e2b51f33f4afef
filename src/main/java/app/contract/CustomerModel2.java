/*
 * Model contract that loads customers and emits a single CustomerBean through an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

public interface CustomerModel2 extends IModel {
    Observable<CustomerBean> getCustomers(boolean isP);
}
