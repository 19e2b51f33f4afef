/*
 * Runs an Alipay app payment for one signed order string and reports the outcome on the thread
 * that called pay(). The blocking PayTask.payV2 call runs on a new background thread, and its
 * result map is posted back through a Handler created in pay(). Before each callback, the status,
 * code and message are written to the shared App instance. Status 1 means success, 2 means failure
 * or still processing, and 3 means cancel.
 */
package pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyvitec.cloud_shop.app.App;

import java.util.Map;

public class AlipayPayHelper {
    private String orderInfo;
    private AlipayPayCallback callback;
    private PayTask payTask;

    public AlipayPayHelper(Context context, String orderInfo, AlipayPayCallback callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        // The context must be an Activity, otherwise this cast throws ClassCastException when the
        // helper is constructed.
        payTask = new PayTask((Activity) context);
    }

    public void pay() {

        // The no-argument Handler binds to the calling thread's Looper, so pay() must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on the
                // background thread rather than the caller's.
                Map<String, String> map = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback nothing is written to App either, so the result is
                        // discarded entirely.
                        if (callback == null) {
                            return;
                        }
                        // A null map is reported as failure type 1, with status 2 and code 8888.
                        if (map == null) {
                            App.getAppInstance().setResultStatus("2");
                            App.getAppInstance().setResultCode("8888");
                            App.getAppInstance().setResultMessage("支付失败:支付结果解析错误");
                            callback.onFailure(1);
                            return;
                        }
                        // Status strings map as follows: 9000 to success, 8000 to processing, 6001
                        // to cancel, 6002 to failure type 3, and 4000 to failure type 2. Any other
                        // status calls no callback and leaves App's previous values in place.
                        String resultStatus = map.get("resultStatus");
                        if (TextUtils.equals(resultStatus, "9000")) {
                            App.getAppInstance().setResultStatus("1");
                            App.getAppInstance().setResultCode("9000");
                            App.getAppInstance().setResultMessage("支付成功");
                            callback.onSuccess();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            App.getAppInstance().setResultStatus("2");
                            App.getAppInstance().setResultCode("8000");
                            App.getAppInstance().setResultMessage("支付处理中(支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）)");
                            callback.onProcessing();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            App.getAppInstance().setResultStatus("3");
                            App.getAppInstance().setResultCode("6001");
                            App.getAppInstance().setResultMessage("支付取消");
                            callback.onCancel();
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            App.getAppInstance().setResultStatus("2");
                            App.getAppInstance().setResultCode("6002");
                            App.getAppInstance().setResultMessage("支付失败:网络连接错误");
                            callback.onFailure(3);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            App.getAppInstance().setResultStatus("2");
                            App.getAppInstance().setResultCode("4000");
                            App.getAppInstance().setResultMessage("支付错误:支付码支付失败");
                            callback.onFailure(2);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * For a recognised result, exactly one of these methods is called per pay(), always on the
     * Handler's thread.
     */
    public interface AlipayPayCallback {
        void onSuccess();

        /**
         * 支付失败
         *
         * @param type 1：支付结果解析错误
         *             2：支付码支付失败
         *             3：网络连接错误
         */
        void onFailure(int type);

        /**
         * 支付处理中（小概率状态）
         */
        void onProcessing();

        /**
         * 取消支付
         */
        void onCancel();
    }
}
