/*
 * Broadcasts app-wide UI events on the default simple EventBus. Each event is a MessageEvent with
 * code 0 and one payload, posted under a fixed string tag, so only subscribers registered for that
 * tag receive it. The cart-count and city methods first store the value on the App instance, so a
 * receiver that reads App already sees the new value.
 */
package app.util;

import app.event.MessageEvent;

import com.cyvitec.cloud_shop.app.App;

import org.simple.eventbus.EventBus;

public class CityResultPublisher {

    public static void postHomeTabChange(String tag) {
        EventBus.getDefault().post(new MessageEvent(0, tag), "TAG_HOME_TAB_CHANGE");
    }

    public static void postCartCountRefresh(int number) {
        App.getAppInstance().setRequestCode(number);
        EventBus.getDefault().post(new MessageEvent(0, number), "TAG_SHOPPING_CART_COUNT_REFRESH");
    }

    public static void postAddAddress() {
        EventBus.getDefault().post(new MessageEvent(0, 0), "TAG_USER_ADD_ADDRESS");
    }

    public static void postSelectCity(String cityName) {
        App.getAppInstance().updateSession(cityName);
        EventBus.getDefault().post(new MessageEvent(0, cityName), "TAG_USER_SELECT_CITY");
    }

    public static void postHomeTopAddress(boolean shouldShow) {
        EventBus.getDefault().post(new MessageEvent(0, shouldShow), "TAG_USER_SELECT_HOME_TOP_ADDRESS");
    }
}
