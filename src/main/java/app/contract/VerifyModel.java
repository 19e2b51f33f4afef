/*
 * Model contract that sends one string to verifyPayPwd and emits a VerifyPayPwdBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

public interface VerifyModel extends IModel {
    Observable<VerifyPayPwdBean> verifyPayPwd(String str);
}
