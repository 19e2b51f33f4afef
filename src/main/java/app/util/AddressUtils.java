/*
 * Reads and writes the delivery address kept in the app's session manager. getAddressTitle prefers
 * the session address's POI title and falls back to the logged-in user's default address.
 * saveAddress stamps the delivery option and tip on the chosen address and stores it in the
 * session, then keeps or clears the user's default address and publishes an address-change event.
 */
package app.util;

import android.text.TextUtils;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

/**
 * 地址处理相关
 *
 */
public class AddressUtils {

    /**
     * 获取地址title
     */
    public static String getAddressTitle() {
        Address address = App.getAppInstance().getSessionManager().getAddress();
        String title = "";
        // The fallback applies when there is no session address or its POI title is null. With no
        // login or no default address, the title stays an empty string.
        if (address == null || App.getAppInstance().getSessionManager().getAddress().getPoiTitle() == null) {
            if (App.getAppInstance().isLoggedIn() && App.getAppInstance().getSessionManager().getUser().getDefaultAddress() != null) {
                title = App.getAppInstance().getSessionManager().getUser().getDefaultAddress().getPoiTitle();
            }
        } else {
            title += App.getAppInstance().getSessionManager().getAddress().getPoiTitle();
        }
        return title;
    }

    /**
     * 选择地址后，保存地址信息
     *
     * @param address        = 选中的地址
     * @param rangeFlag      = 配送选项
     * @param tips           = 配送提示
     * @param defaultAddress = 用户默认收货地址
     * @param isSetDefault   = 传给地址变化通知的参数
     */
    public static void saveAddress(Address address, int rangeFlag, String tips, Address defaultAddress, boolean isSetDefault) {
        if (address == null) {
            return;
        }
        address.setRangeFlag(rangeFlag);
        address.setTips(tips);

        App.getAppInstance().getSessionManager().setAddress(address);

        // The default address is cleared when it is missing, has an empty shop id, or nobody is
        // logged in. Otherwise it gets the same range flag and tips as the selected address.
        if (defaultAddress == null || TextUtils.isEmpty(defaultAddress.getShopId()) || !App.getAppInstance().isLoggedIn()) {
            if (App.getAppInstance().getSessionManager().getUser() != null) {
                App.getAppInstance().getSessionManager().getUser().setDefaultAddress(null);
            }
        } else {
            defaultAddress.setRangeFlag(rangeFlag);
            defaultAddress.setTips(tips);
            App.getAppInstance().getSessionManager().getUser().setDefaultAddress(defaultAddress);
        }

        //通知地址发生变化
        CityResultPublisher.postHomeTopAddress(isSetDefault);
    }
}
