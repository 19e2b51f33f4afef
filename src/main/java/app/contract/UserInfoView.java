/*
 * View callbacks for a user info screen. The user info, a string-to-integer category map, a page
 * of category commodities and a sign-in result each have their own callback, alongside separate
 * callbacks for an empty result and for an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import java.util.List;
import java.util.Map;

public interface UserInfoView extends IView {
    //显示用户信息
    void showUserInfo(UserInfoBean userInfoBean);

    void showCategoryMap(Map<String, Integer> categoryMap);

    void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> categoryLevel);

    void showEmpty();

    void showError(String message);

    void showSignResult(SingUserBean singUserBean);
}
