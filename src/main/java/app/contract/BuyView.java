/*
 * View contract that receives the two result types BuyModel produces, TabBuyEntity and
 * BuyShopListBean, plus a plain text error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;

public interface BuyView extends IView {
    void showTabBuy(TabBuyEntity buyEntity);
    void showBuyShopList(BuyShopListBean buyEntity);

    /**
     * 显示异常
     */
    void showErrorMessage(String message);
}
