/*
 * Model contract pairing a login by name and password, which emits a User, with a version check by
 * type.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

public interface VersionModel extends IModel{
    Observable<User> login(String loginName, String pwd);
    Observable<VersionBean> checkVersion(String type,boolean showLoading);
}
