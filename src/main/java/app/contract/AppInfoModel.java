/*
 * Model contract giving Observable access to version data for a given version string, and to an
 * app key, each with a refresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

public interface AppInfoModel extends IModel {
    Observable<VersionBean> getVersion(String version,boolean refresh);
    Observable<String> getAppKey(boolean refresh);
}
