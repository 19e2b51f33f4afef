/*
 * View callbacks for one QmCardBean, an error string, or an empty result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

public interface QmCardView extends IView{
    void showQmCard(QmCardBean qmCardBean);
    void showError(String updata);
    void onEmpty();
}
