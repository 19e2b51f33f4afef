/*
 * View callbacks for address screens: one receives the loaded address list, and the others receive
 * CityData and an AddressToBean to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import java.util.List;

public interface AddressView extends IView {
    void showAddresses(List<Address> addresses);

    void showCityData(CityData cityData);
    void showAddressTo(AddressToBean addressToBean);
}
