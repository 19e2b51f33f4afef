/*
 * View callback that receives a message string named for a produced invoice.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface MessageView extends IView {
    void onInvoiceProduced(String message);
}
