package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

/**
 * Callbacks for showing a user, an error, logout and a loading state.
 */
public interface UserView extends IView {
    void showLoading3();

    void showUser(User user);

    void showError(String message);

    void onLogout();
}
