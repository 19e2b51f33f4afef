/*
 * Model contract for saving, updating and deleting an address, where each call emits an Integer
 * result through an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import io.reactivex.Observable;

public interface AddressModel extends IModel {

    Observable<Integer> saveAddress(Address address);

    Observable<Integer> updateAddress(Address address);

    Observable<Integer> deleteAddress(String id);
}
