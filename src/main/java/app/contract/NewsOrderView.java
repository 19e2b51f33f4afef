/*
 * View contract mixing an order detail, a news list and a removal result, plus onRefreshComplete,
 * which takes no arguments.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

import java.util.List;

public interface NewsOrderView extends IView {
    void showOrderDetail(OrderDetailBean orderDetailBean);

    void showNewsList(List<NewsEntity> data);

    void showRemoveResult(NullBean nullBean);

    void onRefreshComplete();
}
