/*
 * Model contract whose single call takes no arguments and emits the city data.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

public interface CityListModel extends IModel {
    Observable<CityData> getCities();

}
