/*
 * Model contract emitting the list of flash tabs for a raw Map of parameters and a boolean flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashTabModel extends IModel {
    Observable<List<FlashTabBean>>getFlashTabs(Map map,boolean flag);

}
