/*
 * View contract declaring the same methods as HomeCategoryView (first-level categories, ads, load
 * start, empty state) together with those of CategoryView2 (second-level categories with an index,
 * tab index, delayed loading), without extending either.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import java.util.List;

public interface HomeView extends IView {
    void showFirstCategories(List<FirstCategory> categories);

    void showAds(List<AD> ads);

    void showSecondCategories(List<SecondCategory> secondCategories, int index);

    void setTabIndex(int index);

    void onLoadStart();

    void showLoadingDelayed();

    void showEmpty();
}
