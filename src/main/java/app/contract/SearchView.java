package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;

import java.util.List;

public interface SearchView extends IView {
    /** Only the search page shows rule tabs; the result pages (SearchAll/Num/Price) ignore them. */
    default void showSearchRules(List<SearchRuleBean> list) {
    }

    void showError(String s);

    /**
     * Paging state arrives as a separate boolean, not inside the SearchBean argument.
     */
    void showSearchResult(SearchBean data,boolean hasNextPage);
}
