/*
 * Model contract emitting a PageInfoObj that wraps a whole list of flash items, requested with a
 * raw Map and a boolean flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashModel extends IModel {
    Observable<PageInfoObj<List<FlashListBean>>>getFlashList(Map map,boolean flag);

}
