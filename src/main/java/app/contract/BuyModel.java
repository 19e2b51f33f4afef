/*
 * Model contract for the buy screen with two loads, each taking a raw Map of parameters and an
 * isLazy flag and answering through an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface BuyModel extends IModel {
    Observable<TabBuyEntity> loadTabBuy(Map map, boolean isLazy);

    Observable<BuyShopListBean> loadBuyShopList(Map map, boolean isLazy);
}
