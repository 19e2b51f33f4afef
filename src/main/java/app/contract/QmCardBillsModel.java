/*
 * Model contract emitting a PageInfo of QmCardBillsBean entries for a raw, untyped parameter Map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardBillsModel extends IModel {
        Observable<PageInfo<QmCardBillsBean>>getQmCardBills(Map map);
}
