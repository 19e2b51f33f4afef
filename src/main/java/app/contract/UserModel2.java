/*
 * Model contract that supplies the same four result types UserInfoView displays. It loads user
 * info by id and merId, loads the category map, loads a page of category commodities from string
 * parameters, and signs in by id and merId. Every call returns an Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserModel2 extends IModel {
    Observable<UserInfoBean> getUserInfo(String id, String merId, boolean isRecommend);

    Observable<Map<String, Integer>> getCategoryMap();

    Observable<PageInfoObj<List<CategoryCommodity>>> getCategoryCommodities(Map<String, String> params, boolean isP);

    Observable<SingUserBean> signIn(String id, String merId, boolean isP);
}
