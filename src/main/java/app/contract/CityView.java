/*
 * View callback that receives the city data to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

public interface CityView extends IView {
    void showCity(CityData data);
}
