/*
 * Model contract for category browsing: two queries return lists of Category and two return a
 * PageInfo page of CategoryCommodity. Every method takes a typed Map<String, Object> of parameters
 * and no isLazy flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryModel3 extends IModel {

    Observable<List<Category>> loadCategories(Map<String, Object> map);
    Observable<List<Category>> loadSubCategories(Map<String, Object> map);
    Observable<PageInfo<CategoryCommodity>> loadCategoryCommodityPage(Map<String, Object> map);
    Observable<PageInfo<CategoryCommodity>> loadCommodityPage(Map<String, Object> map);
}
