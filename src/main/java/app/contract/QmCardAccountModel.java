/*
 * Model contract whose single call takes no arguments and emits a QmCardAccountBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;

import io.reactivex.Observable;

public interface QmCardAccountModel extends IModel{
    Observable<QmCardAccountBean>getQmCardAccount();
}
