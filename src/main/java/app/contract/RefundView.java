/*
 * View contract with callbacks for each RefundModel result type, plus status and text reporting.
 * Both showRefundResult and showSubmitResult take NullBean, so the caller decides which one a
 * given result goes to.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;

import java.util.List;

public interface RefundView extends IView {
    void showAfterSale(AllTuiEntity data);

    void showRefundInfo(RefundInfoEntity data);

    void showRefundResult(NullBean nullBean);

    /**
     * One of two text channels; showRefundMessage is the other.
     */
    void showRefundError(String errMsg);

    void showSubmitResult(NullBean nullBean);

    void showRefundReasons(List<ReasonBean> data);

    void showRefundItems(List<RefundItems> data);

    /**
     * Pairs a status string with a needToCoupon flag.
     */
    void showRefundStatus(String status, boolean needToCoupon);

    void showRefundMessage(String message);
}
