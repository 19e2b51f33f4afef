/*
 * Model contract that repeats both CommodityListModel signatures unchanged and adds a lookup of
 * one Commodity by code.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityModel2 extends IModel {
    Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, String> map, boolean isLazy);

    /**
     * Like the detail lookup, it takes a Map<String, Object> and no isLazy flag, and answers with
     * a single Commodity.
     */
    Observable<Commodity> loadCommodityByCode(Map<String, Object> map);

    Observable<Commodity> loadCommodityDetail(Map<String, Object> map);
}
