/*
 * Model contract that requests a phone code and sets a pay password from String-to-Object maps;
 * the password call emits a Boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface PhoneCodeModel extends IModel {
    Observable<PhoneCodeEntity> getPhoneCode(Map<String,Object> map);

    Observable<Boolean> setPayPassword(Map<String,Object> map);

}
