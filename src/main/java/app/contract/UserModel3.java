/*
 * Model contract for user data: account info and a paged integral history.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface UserModel3 extends IModel {

    /**
     * Identifies the user by a card brand and a card number passed as separate strings.
     */
    Observable<UserInfoBean> loadUserInfo(String currentCardBrand, String currentCardNumber, boolean isLazy);

    Observable<PageInfo<IntegralBean>> loadIntegral(Map<String, Object> map, boolean isLazy);
}
