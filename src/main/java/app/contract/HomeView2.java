/*
 * View contract receiving each HomeModel2 result type, Home, YcShopEntity and ResponseInfo, plus a
 * text error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;

public interface HomeView2 extends IView {
    void showHome(Home object);

    void showYcShop(YcShopEntity object);

    void showResponse(ResponseInfo responseInfo);

    void showErrorMessage(String message);
}
