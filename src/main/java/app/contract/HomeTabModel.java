/*
 * Declares two calls with identical signatures, each emitting a page of home tab items for an
 * Object-valued parameter map; the interface itself gives no way to tell them apart.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeTabModel extends IModel {
    Observable<PageInfo<HomeTabItem>> loadHomeTabPage(Map<String, Object> map);

    Observable<PageInfo<HomeTabItem>> getHomeTabPage(Map<String, Object> params);
}
