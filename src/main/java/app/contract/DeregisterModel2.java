/*
 * Model contract for deregistration: it requests a phone code from a parameter map and submits a
 * DeregisterEntity, whose outcome arrives as a Boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DeregisterEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface DeregisterModel2 extends IModel {
    Observable<PhoneCodeEntity> getPhoneCode(Map<String, Object> param);

    Observable<Boolean> deregister(DeregisterEntity str);
}
