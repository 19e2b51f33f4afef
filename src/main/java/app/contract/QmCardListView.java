/*
 * View callback that receives one PageInfo of QmCardBean entries to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

public interface QmCardListView extends IView{
    void showQmCards(PageInfo<QmCardBean>page);
}
