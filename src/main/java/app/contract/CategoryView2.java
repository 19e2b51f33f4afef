/*
 * View contract that receives second-level categories with an int index, can set a tab index, and
 * can show a delayed loading state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import java.util.List;

public interface CategoryView2 extends IView {
    void showSecondCategories(List<SecondCategory>list,int index);
    void setTabIndex(int index);

    void showLoadingDelayed();
}
