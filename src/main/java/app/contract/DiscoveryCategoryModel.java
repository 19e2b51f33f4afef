/*
 * Model contract for the discovery screen: it emits the list of discovery categories, and it loads
 * discovery pages from a request body; both calls take a refresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.reactivex.Observable;

import java.util.List;

public interface DiscoveryCategoryModel extends IModel {
    Observable<List<DiscoveryCategory>> getDiscoveryCategories(boolean refresh);

    /**
     * Takes a request body object rather than a Map, and emits one page of discovery data.
     */
    Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody discoveryFragmentDataBody, boolean refresh);

}
