/*
 * View callbacks for a category screen that loads categories and a page of commodities separately,
 * so each of the two loads has its own success callback and its own failure callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import java.util.List;

public interface CategoryView extends IView {

    void showCategories(List<Category> categories);

    void showCommodities(PageInfo<CategoryCommodity> commodities);

    void showCommoditiesFailed();

    void showCategoriesFailed();
}
