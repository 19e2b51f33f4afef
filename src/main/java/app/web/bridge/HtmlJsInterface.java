/*
 * Exposes methods that page script in the HtmlActivity WebView calls through the JavaScript
 * bridge. Queries read session data from the App singleton and return strings. Commands retitle
 * the activity, change its back handling or open other screens. The login screen gets its mode
 * from a sticky event, and the QR scan answers later by calling a named page function.
 */
package app.web.bridge;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.event.MessageEvent;
import app.pay.model.LoginType;
import app.prefs.UserSession;
import app.privacy.PermissionUtils;
import app.util.ActivityUtils;
import app.util.AddressCallback;
import app.util.JsonHelper;

import com.tbruyelle.rxpermissions3.Permission;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponHtml;
import com.cyvitec.cloud_shop.mvp.model.entity.ToHtml;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScanActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HtmlJsInterface {
  
  public HtmlActivity activity;
  
  public HtmlJsInterface(HtmlActivity activity) {
    this.activity = activity;
  }
  
  @JavascriptInterface
  public String getPrivateKey() {
    return "YOUR_PRIVATE_KEY";
  }
  
  /**
   * Returns an empty string when there is no session or user, or when serialization fails.
   * Otherwise it returns a JSON object built from the token, shop id, last address title, user
   * name and coordinates. The coordinates stay null when the session has no address; otherwise
   * they are numbers turned into text by string concatenation.
   */
  @JavascriptInterface
  public String getUser() {
    String user = "";
    App app = App.getAppInstance();
    UserSession sm = app.getSessionManager();
    if (sm == null || sm.getUser() == null) return user;
    String token = sm.getToken();
    String shopId = app.getCloudShopId();
    String nickName = sm.getUser().getUserName();
    String currentAddress = sm.getUser().getLastAddress() != null ? sm.getUser().getLastAddress().getPoiTitle() : null;
    String latitude = null;
    String longitude = null;
    if (sm.getAddress() != null) {
      latitude = sm.getAddress().getBaiduLatitude() + "";
      longitude = sm.getAddress().getBaiduLongitude() + "";
    }
    ToHtml toHtml = new ToHtml(token, shopId, currentAddress, nickName, latitude, longitude);
    try {
      return JsonHelper.getMapper().writeValueAsString(toHtml);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return user;
  }
  
  @JavascriptInterface
  public String getToken() {
    return App.getAppInstance().getAccessToken();
  }
  
  @JavascriptInterface
  public String isLogin() {
    // Answers with the text "1" or "0" rather than a boolean.
    return App.getAppInstance().isLoggedIn() ? "1" : "0";
  }
  
  @JavascriptInterface
  public String getShopId() {
    return App.getAppInstance().getCloudShopId();
  }
  
  @JavascriptInterface
  public void setNavigationTitle(String title) {
    activity.setTitleText(title);
  }

  @JavascriptInterface
  public void setControlBack(String control) {
    // Only the exact string "1" turns native back handling on; null, "true" or "0" all turn it
    // off.
    activity.setNativeBack("1".equals(control));
  }

  @JavascriptInterface
  public void finish() {
    activity.finish();
  }

  @JavascriptInterface
  public void toCommodityPage(String commodityId) {
    // Null or empty ids are ignored, so no screen opens.
    if (TextUtils.isEmpty(commodityId)) { return; }
    CommodityActivity.launchCommodity(activity, commodityId, false);
  }

  @JavascriptInterface
  public void toCoupon(String couponStr) {
    // Malformed JSON only prints a stack trace and leaves request null, so no screen is opened.
    // Otherwise the coupon and category ids go to the coupon screen with the fixed arguments 1 and
    // false.
    CouponHtml request = null;
    try {
      request = JsonHelper.getMapper().readValue(couponStr, CouponHtml.class);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (request != null) {
      CouponUseActivity.open(1, request.getCouponId(), request.getFirstCategoryId(), request.getSecondCategoryId(), false);
    }
  }

  @JavascriptInterface
  public void toCategory(String html) {
    CouponHtml request = null;
    try {
      request = JsonHelper.getMapper().readValue(html, CouponHtml.class);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (request != null) {
      MainActivity.openCategory(activity, false, request.getFirstCategoryId(), request.getSecondCategoryId());
    }
  }

  @JavascriptInterface
  public void toRegister() {
    Intent intent = new Intent();
    intent.setClass(activity, LoginActivity.class);
    // The event is sticky and posted before startActivity, so LoginActivity can still receive it
    // after it starts and subscribes. It carries the LOGIN code, 0.
    EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()), "LoginActivity");
    activity.startActivity(intent);
  }

  @JavascriptInterface
  public void toLogin() {
    Intent intent = new Intent();
    intent.setClass(activity, LoginActivity.class);
    // Identical to toRegister: both post the same event and open the same screen.
    EventBus.getDefault().postSticky(new MessageEvent(1001, LoginType.LOGIN.getCode()), "LoginActivity");
    activity.startActivity(intent);
  }

  @JavascriptInterface
  public void toHome() {
    // Each of the three tab calls passes a different key to MainActivity.killAllWithToast, and
    // nothing is returned to the page.
    MainActivity.killAllWithToast("home");
  }

  @JavascriptInterface
  public void toShoppingcart() {
    ActivityUtils.openShoppingCart(activity, false);
  }

  @JavascriptInterface
  public void toDiscovery() {
    MainActivity.killAllWithToast("discovery");
  }

  @JavascriptInterface
  public void toUser() {
    MainActivity.killAllWithToast("user");
  }

  @JavascriptInterface
  public void addShoppingCart(String json) {
    // Empty payloads are dropped; non-empty JSON is forwarded as is to the activity's commodity
    // popup.
    if (TextUtils.isEmpty(json)) {
      return;
    }
    if (activity != null) {
      activity.postCommodityPopup(json);
    }
  }

  @JavascriptInterface
  public void pushScanQRCode(final String callbackName) {
    // Bridge methods are called off the main thread, so the permission request and scanner launch
    // are posted to the UI thread. The method returns before any result exists.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        final String cameraPermission = Manifest.permission.CAMERA;
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
          @Override
          public void onAllGranted() {
            // 在这里启动扫描相关代码
            ScanActivity.start(activity, null, new AddressCallback<String>() {
              @Override
              public void onResult(String code) {
                // The scanned text goes in as a quoted JavaScript string, never as script; % is escaped as
                // javascript: URLs are percent-decoded before they run.
                activity.loadPage("javascript:" + callbackName + "(" + JSONObject.quote(code).replace("%", "%25") + ")");
              }
            });
          }

          @Override
          public void onPermissionsDenied(List<Permission> deniedPermissions) {
            // Only the first denied entry that is the camera permission triggers the settings
            // dialog; other denied entries are skipped.
            for (Permission permission : deniedPermissions) {
              if (permission.name.equals(cameraPermission)) {
                PermissionUtils.showSettingsDialog(activity, permission, false, false);
                break;
              }
            }
          }
        }, cameraPermission);
      }
    });
  }

}
