/*
 * Model contract for cookbook data: info for a user id with a refresh flag, and a count for a time
 * string and a region id.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;

import io.reactivex.Observable;

public interface CookbookModel extends IModel {
    Observable<CookbookInfoEntry> getCookbookInfo(String userId,boolean refresh);

    Observable<Integer> getCookbookCount(String time,int regionId);
}
