/*
 * View callbacks for the hot list, a page of key shops, and a failure message string for the
 * hot-word request.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import java.util.List;

public interface HotShopView extends IView {
    void showHotList(List<HotBean>list);

    void showKeyShops(PageInfoObj<KeyShopBean>pageInfoObj);

    void onHotWordsFailed(String s);
}
