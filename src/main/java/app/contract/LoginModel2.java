/*
 * Model contract that logs in with a user name and password and emits the resulting User.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

public interface LoginModel2 extends IModel {
    Observable<User> login(String userName, String password);
}
