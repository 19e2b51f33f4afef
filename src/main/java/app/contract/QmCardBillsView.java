/*
 * View callback that receives one PageInfo of QmCardBillsBean entries to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;

public interface QmCardBillsView extends IView {
    void showQmCardBills(PageInfo<QmCardBillsBean>data);
}
