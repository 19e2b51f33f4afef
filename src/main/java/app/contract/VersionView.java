/*
 * View callback receiving a VersionBean to display.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

public interface VersionView extends IView{
    void showVersion(VersionBean versionBean);
}
