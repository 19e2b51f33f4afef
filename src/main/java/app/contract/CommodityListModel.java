/*
 * Model contract for a commodity list: a paged category query and a single detail lookup.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityListModel extends IModel {
    /**
     * Parameters here are Map<String, String>, while the detail lookup below takes Map<String,
     * Object> and no isLazy flag.
     */
    Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, String> map, boolean isLazy);

    Observable<Commodity> loadCommodityDetail(Map<String, Object> map);
}
