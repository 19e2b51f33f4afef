/*
 * View callback receiving the pick-up shop data to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;

public interface PickUpShopView extends IView {
    void showPickUpShop(PickUpShopBean bean);

}
