/*
 * Model contract for after-sale refunds: listing, per-order info and items, reasons, submission
 * and applying. Every call takes an isLazy flag and answers through an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RefundModel extends IModel {
    /**
     * Takes a goSource string rather than an order id.
     */
    Observable<AllTuiEntity> loadAfterSale(String goSource, boolean isLazy);

    Observable<RefundInfoEntity> loadRefundInfo(String orderId, boolean isLazy);

    Observable<NullBean> submitRefund(Map map, boolean isLazy);

    Observable<List<ReasonBean>> loadRefundReasons(boolean isLazy);

    Observable<List<RefundItems>> loadRefundItems(String orderId, boolean isLazy);

    /**
     * Keyed by refundId, unlike the order-keyed lookups above.
     */
    Observable<NullBean> applyRefund(String refundId, boolean isLazy);
}
