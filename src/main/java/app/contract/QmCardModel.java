/*
 * Model contract that fetches a single QmCardBean and unbinds one; both calls take a raw Map and a
 * boolean flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardModel extends IModel{
    Observable<QmCardBean>getQmCard(Map map,boolean flag);

    Observable<NullBean> unbindQmCard(Map map,boolean flag);
}
