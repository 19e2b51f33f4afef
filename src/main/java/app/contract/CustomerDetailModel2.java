/*
 * Model contract that loads one customer's detail by id and emits it as an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

public interface CustomerDetailModel2 extends IModel {
    Observable<CustomerDetailBean> getCustomerDetail(String id, boolean b);
}
