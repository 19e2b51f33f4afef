/*
 * View callback receiving the QmCardAccountBean to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;

public interface QmCardAccountView extends IView {
    void showQmCardAccount(QmCardAccountBean bean);
}
