/*
 * Model contract for the hot-shop screen: a list of hot entries with a refresh flag, and a paged
 * result of key shops from a raw Map and a boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HotShopModel extends IModel {
    Observable<List<HotBean>>getHotList(boolean refresh);

    Observable<PageInfoObj<KeyShopBean>> getKeyShopPage(Map map,boolean flag);
}
