/*
 * Model contract: one call loads ShopInfo from a raw parameter Map, with no isLazy flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ShopModel extends IModel {
    Observable<ShopInfo> loadShopInfo(Map params);
}
