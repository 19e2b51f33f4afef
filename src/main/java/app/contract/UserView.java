package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

/**
 * Callbacks for showing a user, an error, logout and a user without a shop.
 */
public interface UserView extends IView {
    void onNoShop();

    void showUser(User user);

    void showError(String message);

    void onLogout();
}
