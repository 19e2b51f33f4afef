/*
 * Model contract emitting a PageInfo of QmCardBean entries for a raw Map and a boolean named show.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardPageModel extends IModel{

    Observable<PageInfo<QmCardBean>> getQmCardPage(Map map, boolean show);
}
