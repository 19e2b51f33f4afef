/*
 * Model contract for search: a list of rule entries from a raw Map with an onlyRefresh flag, and a
 * paged search result from a raw Map with an isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchModel extends IModel {

    Observable<List<SearchRuleBean>> getSearchRules(Map map,boolean onlyRefresh);

    Observable<PageInfoObj<SearchBean>> searchShops(Map map, boolean isRefresh);
}
