/*
 * Model contract for cancelling with a reason: one call lists the cancel reasons for a type, the
 * other submits a raw Map and emits the cancel result.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CancelReasonModel extends IModel{
    Observable<List<CancelReasonBean>> getCancelReasons(String type,boolean flag);
    Observable<CancelSuccessBean> cancelOrderWithReason(Map map,boolean flag);

}
