/*
 * View callbacks for fetched version data or an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

public interface UpdateView extends IView {
    void showVersion(VersionBean bean);
    void showError(String updata);
}
