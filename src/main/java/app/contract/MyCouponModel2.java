/*
 * Model contract returning paged coupons and paged shops; both are requested with String-to-Object
 * parameter maps and wrapped in PageInfo.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.Map;

public interface MyCouponModel2 extends IModel {
    Observable<PageInfo<MyCouponEntity>> getMyCoupons(Map<String, Object> params);
    Observable<PageInfo<Shop>> getCouponShops(Map<String, Object> params);
}
