/*
 * View callback that receives a loaded InvoiceBean to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;

public interface InvoiceView extends IView {
    void showInvoice(InvoiceBean invoiceBean);
}
