/*
 * View callbacks that receive a PageInfo of shops or a PageInfo of coupons, matching the types of
 * MyCouponModel2's two calls.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;

public interface MyCouponView extends IView {
    void showShops(PageInfo<Shop> entity);
    void showCoupons(PageInfo<MyCouponEntity> entity);
}
