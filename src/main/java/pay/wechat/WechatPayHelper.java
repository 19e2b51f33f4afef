/*
 * Starts WeChat app payments from a server-prepared JSON order and turns the later response code
 * into callbacks. init() creates one shared instance that registers the app id, and pay()
 * validates the order and sends a PayReq. The caller must forward WeChat's response code to
 * onPayResult() to deliver the outcome. The callback is stored between those two calls and cleared
 * once a result is handled. App's result fields are set before each callback: status 1 for
 * success, 2 for failure and 3 for cancel.
 */
package pay.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.cloud_shop.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPayHelper {
    private static WechatPayHelper instance;

    private IWXAPI api;
    private String orderJson;
    private WechatPayCallback callback;

    /**
     * Returns null until init() has run.
     */
    public static WechatPayHelper getInstance() {
        return instance;
    }

    /**
     * Later calls are ignored, so the first context and app id are kept. The null check is not
     * synchronized.
     */
    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WechatPayHelper(context, appId);
        }
    }

    /**
     * Public, so a caller can also make separate instances beside the shared one. Each instance
     * registers the app id with the WeChat API object it creates.
     */
    public WechatPayHelper(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    /**
     * 已安装微信且微信版本支持支付
     */
    public final boolean isWechatSupported() {
        // Both conditions must hold: WeChat must be installed, and its reported support level must
        // be at least the fixed minimum value.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Each call replaces the stored callback, so a result still pending from an earlier pay() is
     * delivered to the newest callback.
     */
    public void pay(String json, WechatPayCallback callback) {
        this.orderJson = json;
        this.callback = callback;

        // Failure type 1 is reported synchronously, before the JSON is parsed.
        if (!isWechatSupported()) {
            if (this.callback != null) {
                App.getAppInstance().setResultStatus("2");
                App.getAppInstance().setResultCode("0");
                App.getAppInstance().setResultMessage("未安装微信或微信版本过低");
                this.callback.onFailure(1);
            }
            return;
        }

        JSONObject wechatWxOrderResultJson;
        try {
            wechatWxOrderResultJson = new JSONObject(orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                App.getAppInstance().setResultStatus("2");
                App.getAppInstance().setResultCode("8");
                App.getAppInstance().setResultMessage("参数错误");
                this.callback.onFailure(2);
            }
            return;
        }

        // optString returns an empty string for a missing key, so an absent field fails the
        // isEmpty check below just like a blank one.
        String appId = wechatWxOrderResultJson.optString("appid");
        String partnerid = wechatWxOrderResultJson.optString("partnerid");
        String prepayid = wechatWxOrderResultJson.optString("prepayid");
        String noncestr = wechatWxOrderResultJson.optString("noncestr");
        String timestamp = wechatWxOrderResultJson.optString("timestamp");
        String sign = wechatWxOrderResultJson.optString("sign");

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid)
                || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)) {
            if (this.callback != null) {
                App.getAppInstance().setResultStatus("2");
                App.getAppInstance().setResultCode("8");
                App.getAppInstance().setResultMessage("参数错误");
                this.callback.onFailure(2);
            }
            return;
        }

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        // packageValue is a fixed value for this request type and is not read from the JSON.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        // The payment outcome does not come from this call; it arrives later through onPayResult.
        api.sendReq(request);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Codes 0, -1 and -2 map to success, failure type 3 and cancel. Any other code calls nothing
     * but still clears the callback, so each pay() delivers at most one result.
     */
    public void onPayResult(int code) {
        if (callback == null) {
            return;
        }
        if (code == 0) {
            App.getAppInstance().setResultStatus("1");
            App.getAppInstance().setResultCode("0");
            App.getAppInstance().setResultMessage("支付成功");
            callback.onSuccess();
        } else if (code == -1) {
            App.getAppInstance().setResultStatus("2");
            App.getAppInstance().setResultCode("-1");
            App.getAppInstance().setResultMessage("支付失败");
            callback.onFailure(3);
        } else if (code == -2) {
            App.getAppInstance().setResultStatus("3");
            App.getAppInstance().setResultCode("-2");
            App.getAppInstance().setResultMessage("支付取消");
            callback.onCancel();
        }
        callback = null;
    }

    public interface WechatPayCallback {
        void onSuccess();

        /**
         * 支付失败
         *
         * @param type 1：未安装微信或微信版本过低
         *             2：参数错误
         *             3：支付失败
         */
        void onFailure(int type);

        /**
         * 取消支付
         */
        void onCancel();
    }
}
