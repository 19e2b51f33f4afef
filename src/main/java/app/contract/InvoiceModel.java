/*
 * Model contract that loads the invoice of an order by its id as an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;

import io.reactivex.Observable;

public interface InvoiceModel extends IModel {
    Observable<InvoiceBean> getInvoice(String orderId,boolean formal);
}
