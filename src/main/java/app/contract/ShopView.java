/*
 * View contract with a single callback receiving the loaded ShopInfo.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

public interface ShopView extends IView {
    void showShopInfo(ShopInfo shopInfo);
}
