/*
 * Model contract declaring three ways to load a page of discovery data: a default load and a
 * refreshable load, both from a request body, and a load driven by a PageRequest.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

public interface DiscoveryModel2 extends IModel {
    Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryDefault(DiscoveryFragmentDataBody discoveryFragmentDataBody);

    Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody discoveryFragmentDataBody,boolean refresh);

    /**
     * Unlike the two body-based loads, this one takes a PageRequest and a boolean named more.
     */
    Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryByPage(PageRequest request, boolean more);


}
