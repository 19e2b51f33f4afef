/*
 * Model contract emitting city data for a given String key.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

public interface CityModel extends IModel {
    Observable<CityData> getCityData(String key);
}
