/*
 * Shows the outcome of a payment and keeps asking the presenter for the order's pay status until
 * it succeeds or the retries run out. The screen first renders the status passed in the launch
 * intent. Each onResume restarts a poll cycle and each onPause stops it. PollHandler's messages
 * call queryPayStatus, and onPayResult either shows the result or schedules the next message. The
 * pay-again button submits the bill id, and onNewOrder either opens the payment flow or only
 * restarts polling.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CartItemFactory;
import app.util.ToastUtils;
import app.util.PayUtils;
import app.util.StringUtils2;
import app.contract.NewOrderView;
import app.di.component.PayResultComponentImpl;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class PayResultActivity extends CyvitecBaseActivity<PayResultPresenter> implements NewOrderView {
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.tv_to_order_page)
    public TextView tvToOrderPage;
    @BindView(R.id.tv_keep_shopping)
    public TextView tvKeepShopping;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.tv_pay_again)
    public TextView tvPayAgain;
    /**
     * Created on the first startPolling call and reused afterwards, so it runs on the looper of
     * the thread that first started polling.
     */
    public Handler handler;
    /**
     * Number of status queries sent since the last startPolling; queryPayStatus increments it
     * before each request, so onPayResult sees values starting at 1.
     */
    public int pollCount = 0;
    /**
     * Cleared by stopPolling so that a response arriving after onPause does not schedule another
     * query.
     */
    private boolean polling;
    public String orderId;
    public String payBillId;
    /**
     * Stays -1 when the intent has no value, which turns payAgain into a no-op.
     */
    public int payType;
    /**
     * 0 means waiting, 1 success and 2 failure, matching the cases in updateStatusView.
     */
    public int payStatus;
    /**
     * One listener serves all four buttons and dispatches on the clicked view's id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_to_order_page) {
                // Asks the order tab screen to refresh before opening the order list on its first
                // page.
                EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
                Intent i = new Intent(PayResultActivity.this, OrderHomeActivity.class);
                i.putExtra("page", 0);
                PayResultActivity.this.startActivity(i);
                PayResultActivity.this.finish();
            } else if (v.getId() == R.id.tv_keep_shopping) {
                // Leaves this flow through MainActivity's helper and then through AppManager.
                MainActivity.finishAndKillAll(PayResultActivity.this, "home",true);
                AppManager.getAppManager().killAll(MainActivity.class);
            } else if (v.getId() == R.id.tv_pay_again) {
                PayResultActivity.this.payAgain();
            } else if (v.getId() == R.id.tv_finish) {
                PayResultActivity.this.finish();
            }

        }
    };

    /**
     * Uses the order id as the bill id and starts in the waiting state.
     */
    public static void start(Activity activity, boolean isFinish, int payType, String orderId) {
        startWithStatus(activity, isFinish, payType, orderId, orderId, 0);
    }

    public static void startWithBillId(Activity activity, boolean isFinish, int payType, String orderId, String billId) {
        startWithStatus(activity, isFinish, payType, orderId, billId, 0);
    }

    /**
     * Every launch goes through here, so the extra keys written below must match those read in
     * initData.
     */
    public static void startWithStatus(Activity activity, boolean isFinish, int payType, String orderId, String billId, int payStatus) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payBillId", billId);
        intent.putExtra("payType", payType);
        intent.putExtra("payStatus", payStatus);
        activity.startActivity(intent);
        // Finishes the caller only after the new activity has been requested, so the caller is
        // dropped from the back stack.
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * A null token makes removeCallbacksAndMessages drop every pending poll message, including
     * delayed ones.
     */
    public final void stopPolling() {
        this.polling = false;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.orderId = this.getIntent().getStringExtra("orderId");
        this.payBillId = this.getIntent().getStringExtra("payBillId");
        // The -1 default marks a missing pay type.
        this.payType = this.getIntent().getIntExtra("payType", -1);
        this.payStatus = this.getIntent().getIntExtra("payStatus", 0);
        // The views are bound before this runs, so initStatus can render the waiting, success or
        // failure state straight from the intent.
        this.initPlaceholder();
        this.initListener();
        this.initStatus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the back key and 0 is a key-down action, so back is consumed here and also triggers
        // the order tab refresh.
        if (keyCode == 4 && event.getAction() == 0) {
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending queries while the screen is hidden, for example while an external
        // payment app is in front.
        this.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground starts a fresh cycle with the count reset to 0.
        this.startPolling();
    }

    public final void initListener() {
        this.tvToOrderPage.setOnClickListener(this.clickListener);
        this.tvKeepShopping.setOnClickListener(this.clickListener);
        this.tvPayAgain.setOnClickListener(this.clickListener);
        this.tvFinish.setOnClickListener(this.clickListener);
    }

    public final void initStatus() {
        this.updateStatusView(this.payStatus);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PayResultComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * 根据查询到的支付状态更新界面，未成功时按查询次数延时继续查询
     */
    @Override
    public void onPayResult(NullPayBean bean) {
        // The stored status is updated before branching, even when it is neither success nor
        // failure.
        this.payStatus = bean.getStatus();
        if (this.payStatus == 1) {
            this.updateStatusView(1);
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        } else if (this.pollCount > 7) {
            this.updateStatusView(2);
        } else if (this.polling) {
            // Delays grow with the count. After query 1 the next comes in 2 s, after query 2 in 5
            // s, and after queries 3 to 7 in 10 s each. Apart from request time, that puts queries
            // at 0, 2, 7, 17, 27, 37, 47 and 57 s.
            switch (this.pollCount) {
                case 1:
                    this.handler.sendEmptyMessageDelayed(1, 2000L);
                    break;
                case 2:
                    this.handler.sendEmptyMessageDelayed(1, 5000L);
                    break;
                case 3:
                    this.handler.sendEmptyMessageDelayed(1, 10000L);
                    break;
                case 4:
                    this.handler.sendEmptyMessageDelayed(1, 10000L);
                    break;
                case 5:
                    this.handler.sendEmptyMessageDelayed(1, 10000L);
                    break;
                case 6:
                    this.handler.sendEmptyMessageDelayed(1, 10000L);
                    break;
                case 7:
                    this.handler.sendEmptyMessageDelayed(1, 10000L);
                    break;
                // A count of 0 cannot reach here because queryPayStatus increments it before the
                // request.
                default:
                    break;
            }
        }

    }

    /**
     * Does nothing when the pay type is unknown or PayUtils reports the needed payment app
     * missing; otherwise the presenter's reply arrives in onNewOrder.
     */
    public final void payAgain() {
        if (this.payType != -1) {
            if (PayUtils.checkPayAppInstalled(this, this.payType)) {
                Map map = new HashMap();
                map.put("billId", this.payBillId);
                this.mPresenter.submitPayment(map);
            }

        }
    }

    /**
     * Also stores the status. Values other than 0, 1 and 2 change no views, and tvFinish stays
     * visible in every state.
     */
    public void updateStatusView(int status) {
        this.payStatus = status;
        switch (status) {
            case 0:
                this.ivStatus.setImageResource(R.drawable.jl_4);
                this.tvStatus.setText("等待中");
                this.tvInfo.setText("请在10分钟内完成付款，否则订单将会被取消\n如已支付可稍后查看订单状态，无需重复支付");
                this.tvKeepShopping.setVisibility(View.GONE);
                this.tvToOrderPage.setVisibility(View.VISIBLE);
                this.tvPayAgain.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.ivStatus.setImageResource(R.drawable.jl_5);
                this.tvStatus.setText("支付成功");
                this.tvInfo.setText("");
                this.tvKeepShopping.setVisibility(View.VISIBLE);
                this.tvToOrderPage.setVisibility(View.VISIBLE);
                this.tvPayAgain.setVisibility(View.GONE);
                break;
            case 2:
                this.ivStatus.setImageResource(R.drawable.jl_2);
                this.tvStatus.setText("支付失败");
                this.tvInfo.setText("如已支付可稍后查看订单状态，无需重复支付");
                this.tvKeepShopping.setVisibility(View.GONE);
                this.tvToOrderPage.setVisibility(View.VISIBLE);
                this.tvPayAgain.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {

    }


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onNewOrder(NewOrderBean response) {
        // If warning commodities are returned, only the error dialog is shown, and neither polling
        // nor payment starts.
        if (!StringUtils2.isEmptyCollection(response.getWarningCommodities())) {
            CartItemFactory.showOrderErrorDialog(response.getWarningCommodities(), 1, this);
        } else {
            String allPointsPayOk = response.getAllPointsPayOk();
            //是否是积分支付（不需要跳转支付吗）
            if (!StringUtils2.isEmpty(allPointsPayOk) && allPointsPayOk.equals("true")) {
                // A points-only payment needs no external payment step, so only polling starts.
                this.startPolling();
            } else {
                // Polling restarts before the payment flow is launched, so status checks are
                // already queued when the user comes back.
                this.startPolling();
                PayUtils.pay(PayResultActivity.this, payType, response, false);
            }
        }

    }

    public final void initPlaceholder() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_result_pay;
    }

    /**
     * Restarts from a clean state by cancelling any earlier cycle, then sends the first query at
     * once.
     */
    public final void startPolling() {
        this.stopPolling();
        this.polling = true;
        this.pollCount = 0;
        if (this.handler == null) {
            this.handler = new PayResultActivity.PollHandler(Looper.myLooper(), this);
        }

        this.handler.sendEmptyMessage(1);
    }

    /**
     * Each query reports its result through onPayResult, which decides whether to poll again.
     */
    public final void queryPayStatus() {
        ++this.pollCount;
        Map params = new HashMap();
        params.put("orderId", this.orderId);
        this.mPresenter.queryPayResult(params);
    }

    @Override
    public void showLoading() {
        NewOrderView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        NewOrderView.super.hideLoading();
    }

    @Override
    public void launchActivity(Intent intent) {
        NewOrderView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        NewOrderView.super.killMyself();
    }

    /**
     * Holds the activity through a WeakReference, so pending delayed messages do not keep it
     * reachable. Messages are ignored once it is gone or finishing.
     */
    public static class PollHandler extends Handler {
        public WeakReference<PayResultActivity> activityRef;

        public PollHandler(@NonNull Looper looper, PayResultActivity activity) {
            super(looper);
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResultActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == 1) {
                    activity.queryPayStatus();
                }

            }
        }
    }
}
