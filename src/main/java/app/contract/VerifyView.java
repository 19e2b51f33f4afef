/*
 * View callback that receives the VerifyPayPwdBean result to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

public interface VerifyView extends IView {
    void showPayPwdResult(VerifyPayPwdBean verifyPayPwdBean);
}
