/*
 * View callbacks for cookbook info, its detail, an integer count, and a loading placeholder state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;

public interface CookbookView extends IView {
    void showCookbookInfo(CookbookInfoEntry entry);

    void showCount(int count);

    void showCookbookDetail(CookbookInfoEntry entry);

    void showLoadingPlaceholder();
}
