/*
 * View callbacks that receive a list of discovery items with two page-state booleans, and a signal
 * that a refresh finished.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryView extends IView {
    void showDiscoveryData(boolean hasFirstPage, List<DiscoveryFragmentData> data,boolean isEndBackUpPage);

    void onRefreshDone();
}
