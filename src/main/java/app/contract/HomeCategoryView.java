/*
 * View callbacks for first-level categories, ads, the start of a load and an empty state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import java.util.List;

public interface HomeCategoryView extends IView {
    void showFirstCategories(List<FirstCategory> categories);

    void showAds(List<AD> ads);

    void onLoadStart();

    void showEmpty();
}
