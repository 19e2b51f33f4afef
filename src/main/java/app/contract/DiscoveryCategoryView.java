/*
 * View contract for the categorised discovery screen: it receives categories through both
 * showCategories and showCategoryTabs, which take the same list type; a page of items with two
 * page-state booleans; and a signal that a refresh finished.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryCategoryView extends IView {
    void showCategories(List<DiscoveryCategory>list);

    void showDiscoveryData(boolean hasNextPage,List<DiscoveryFragmentData> data,boolean isEndBackUpPage);

    void onRefreshDone();

    void showCategoryTabs(List<DiscoveryCategory> categoryList);
}
