/*
 * Model contract that loads the address list, logs in with a name and password, fetches CityData
 * for a city id, and fetches an AddressToBean from an untyped parameter map, each returned as an
 * Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressQueryModel extends IModel {
    Observable<List<Address>> getAddresses(boolean isP);

    Observable<User> login(String userName, String password);

    Observable<CityData> getCityData(String cityId);
    Observable<AddressToBean> getAddressTo(Map params);
}
