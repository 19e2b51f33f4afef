/*
 * View contract with a single callback that receives loaded CityData.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

public interface CityView2 extends IView {
    void showCityData(CityData data);
}
