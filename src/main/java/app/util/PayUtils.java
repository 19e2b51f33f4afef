/*
 * Starts payment for an order through one of several third-party SDKs, chosen by an integer pay
 * type that PayType.fromCode maps to an enum. payOrder picks the matching pre-pay payload from a
 * NewOrderBean. launchPay then records the order in public static fields and dispatches to the
 * per-channel method. checkPayAppInstalled tells the user which required app is missing. No result
 * is returned to the caller; the static orderId, payBillId and payType hold the last launched
 * order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import abc.pay.ActivityHelper;
import app.pay.model.PayType;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

import pay.alipay.AlipayPayHelper;
import pay.wechat.WechatPayHelper;

public class PayUtils {
    /**
     * This process-wide state is overwritten by every launchPay call, so only the most recent
     * order is kept.
     */
    public static String orderId;
    public static String payBillId;
    public static int payType;//支付类型

    public static boolean isAlipayInstalled(Context context) {
        try {
            // Probes for the Alipay package; NameNotFoundException means it is not installed.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAbcInstalled(Activity activity) {
        return ActivityHelper.isAppInstalled(activity);
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUnionPayInstalled(Context context) {
        return UPPayAssistEx.checkWalletInstalled(context);
    }

    public static long lastClickTime;

    /**
     * Returns true only when at least 2000 ms have passed since the previous call, and records the
     * current time either way. So taps 1500 ms apart keep returning false. The first call returns
     * true because lastClickTime starts at 0.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= 2000) {//间隔不小于2秒
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void pay(Activity context, int payType, NewOrderBean newOrderBean, boolean isDirectSubmit) {
        payOrder(context, payType, newOrderBean, isDirectSubmit, false);
    }

    public static void payOrder(Activity context, int payType, NewOrderBean newOrderBean, boolean isDirectSubmit, boolean finishAfterJump) {
        if (newOrderBean == null) {
            return;
        }
        Gson gson = new Gson();
        String paySign = null;

        // Alipay and ABC use the bean's strings as they are, and the mini program gets the pay
        // bill id. The other channels serialise their pre-pay objects to JSON with Gson.
        switch (PayType.fromCode(payType)) {
            case PAY_AL:
                paySign = newOrderBean.getAlipayPrePayBill();
                break;
            case PAY_WX:
                paySign = gson.toJson(newOrderBean.getWechatPrePayBill());
                break;
            case PAY_YSF:
                paySign = gson.toJson(newOrderBean.getUnionPayPrePayBill());
                break;
            case PAY_YSF_AL:
                paySign = gson.toJson(newOrderBean.getUnionAlipayPrePayBill());
                break;
            case PAY_YSF_WX:
                paySign = gson.toJson(newOrderBean.getUnionWechatPrePayBill());
                break;
            case PAY_YSF_JH://银联聚合支付
                paySign = gson.toJson(newOrderBean.getUnionPayAggregationPrePayBill());
                break;
            case PAY_WX_APP_MINI:
                paySign = newOrderBean.getPayBillId();
                break;
            case PAY_ABC:
                paySign = newOrderBean.getAbcTokenID();
                break;
        }

        launchPay(context, newOrderBean, payType, paySign, isDirectSubmit, finishAfterJump);
    }

    public static void launchPay(Activity context, NewOrderBean newOrderBean,
                                  int payType, String paySign, boolean isDirectSubmit, boolean finishAfterJump) {

        // The static fields are written before the empty check, so they reflect this order even
        // when no payment is started.
        orderId = newOrderBean.getOrderId();
        payBillId = newOrderBean.getPayBillId();
        PayUtils.payType = payType;

        if (TextUtils.isEmpty(paySign)) {
            return;
        }
        // With direct submit, the result screen is started first and the payment SDK below is
        // still invoked. finishAfterJump also closes the calling activity.
        if (isDirectSubmit) {
            PayResultActivity.startWithBillId(context, false, payType, orderId, payBillId);

            if (finishAfterJump) {
                context.finish();
            }
        }

        switch (PayType.fromCode(payType)) {
            case PAY_AL:
                payAlipay(context, paySign);
                break;
            case PAY_WX:
                payWechat(context, paySign);
                break;
            // Plain and aggregated UnionPay both go through payUnionPay, which reads the "tn"
            // field from the JSON payload.
            case PAY_YSF://银联支付pay
                payUnionPay(context, paySign);
                break;
            case PAY_YSF_AL:
                payUnionAlipay(context, paySign);
                break;
            case PAY_YSF_WX:
                payUnionWechat(context, paySign);
                break;
            case PAY_YSF_JH://银联聚合支付
                payUnionPay(context, paySign);
                break;
            case PAY_WX_APP_MINI:
                payWechatMiniProgram(context, paySign);
                break;
            case PAY_ABC:
                payAbc(context, paySign);
                break;
        }
    }

    /**
     * Several pay types share one app check. The WeChat types need WeChat, plain and aggregated
     * UnionPay need the UnionPay app, and the Alipay types need Alipay. Any type not listed passes
     * with true.
     */
    public static boolean checkPayAppInstalled(Activity activity, int payType) {

        switch (PayType.fromCode(payType)) {
            case PAY_WX:
            case PAY_YSF_WX:
            case PAY_WX_APP_MINI:
                if (!isWechatInstalled(activity)) {
                    ToastUtils.show("手机未安装微信App");
                    return false;
                }
                break;
            case PAY_YSF:
            case PAY_YSF_JH:
                if (!isUnionPayInstalled(activity)) {
                    ToastUtils.show("手机未安装云闪付App");
                    return false;
                }
                break;
            case PAY_AL:
            case PAY_YSF_AL:
                if (!isAlipayInstalled(activity)) {
                    ToastUtils.show("手机未安装支付宝App");
                    return false;
                }
                break;
            case PAY_ABC:
                if (!isAbcInstalled(activity)) {
                    ToastUtils.show("您没有安装中国农业银行APP，请安装后重试");
                    return false;
                }
                break;
        }

        return true;
    }

    public static void payAbc(Activity context, String tokenID) {

        // The app's own package name and the fully qualified PayResultActivity class name are
        // handed to the bank SDK together with the token.
        ActivityHelper.startPay(context, context.getPackageName(),context.getPackageName()+".mvp.ui.activity.PayResultActivity",
            "pay",tokenID);
    }

    public static void payAlipay(Context context, String orderInfo) {
        // All callbacks are empty, so payment outcomes are not acted on here.
        new AlipayPayHelper(context, orderInfo, new AlipayPayHelper.AlipayPayCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onProcessing() {
            }

            @Override
            public void onCancel() {
            }
        }).pay();
    }


    public static void payWechat(Context context, String params) {
        // The helper is initialised on every call, before its singleton instance is used.
        WechatPayHelper.init(context, "YOUR_WECHAT_APP_ID");

        WechatPayHelper.getInstance().pay(params, new WechatPayHelper.WechatPayCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void payWechatMiniProgram(Context context, String payBillId) {
        // The access token and the pay bill id are passed to the mini program as query parameters
        // on its start page.
        String path = "/pages/index/index?token="+ App.getAppInstance().getAccessToken()
            + "&payBillId="+payBillId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //向小程序传递的页面路径及参数
        req.path = path;
        //小程序发布类型：正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void payUnionPay(Context context, String result) {
        // If result is not JSON or lacks "tn", the payment is not started.
        String tn = "空";
        String mode = "00";

        try {
            JSONObject obj = new JSONObject(result);
            // getString throws when "tn" is missing, and the catch turns that into an early
            // return, so the initial tn value is never sent.
            tn = obj.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        UPPayAssistEx.startPay(context, null, null, tn, mode);
    }


    public static void payUnionAlipay(Context context, String msg) {
        // The two UnifyPay methods differ only in the payChannel code. msg is the Gson JSON built
        // in payOrder, passed through unchanged as payData.
        String payChannel = "04";
        UnifyPayRequest msg2 = new UnifyPayRequest();
        msg2.payChannel = payChannel;
        msg2.payData = msg;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg2);
    }


    public static void payUnionWechat(Context context, String msg) {
        String payChannel = "01";
        UnifyPayRequest msg2 = new UnifyPayRequest();
        msg2.payChannel = payChannel;
        msg2.payData = msg;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg2);
    }

    public static void onResult(boolean success) {
    }


}
