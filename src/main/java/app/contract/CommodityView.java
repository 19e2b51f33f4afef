/*
 * View contract for commodity screens: loading-dialog toggles, two callbacks that each take a
 * single Commodity, one for a commodity page, and a parse-error report.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface CommodityView extends IView {

    void displayLoadingDialog();

    void dismissLoadingDialog();

    /**
     * Takes the same Commodity type as showCommodityDetail; the two are distinct entry points.
     */
    void showCommodity(Commodity commodity);

    void showCommodityDetail(Commodity commodity);

    void showCommodityPage(PageInfoObj<List<CategoryCommodity>> pageInfo);
    /**
     * 接口返回数据错误
     * @param entity
     * @param message
     */
    void showErrorMessage(ParseErrorThrowableEntity entity, String message);
}
