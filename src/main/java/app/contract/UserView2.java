/*
 * View contract for user data; integral results arrive here as a plain List, while UserModel3
 * returns a PageInfo.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import java.util.List;

public interface UserView2 extends IView {
    void showUserInfo(UserInfoBean bean);

    void showIntegralList(List<IntegralBean> data);

    void showErrorMessage(String message);

}
