/*
 * Declares the account data contract of the MVP model layer: logging in from a name and password
 * or from a LoginEntity, checking a login, and requesting a phone code, each delivered through an
 * RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountModel extends IModel {

    Observable<User> loginWithEntity(LoginEntity map, boolean isShowLoading);

    Observable<User> login(String username, String password);
    Observable<Boolean> checkLogin(LoginEntity map);

    Observable<PhoneCodeEntity> getPhoneCode(Map<String, Object> stringStringMap);
}
