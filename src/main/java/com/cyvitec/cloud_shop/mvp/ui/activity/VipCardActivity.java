/*
 * Shows a member QR code that the presenter reloads while the screen is in the foreground.
 * onResume starts a java.util.Timer that fires at once and then every timeoutMillis. Each tick
 * posts a message to handler, which calls loadVipCard on the presenter, and the result comes back
 * through showFilterParams, which draws the qrCode entry as a bitmap. onPause stops the timer and
 * onDestroy drops pending messages. The refresh button restarts the schedule, which triggers an
 * immediate reload.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.QrCodeUtils;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.di.component.VipCardComponent;
import app.contract.FilterParamsView;

import com.cyvitec.cloud_shop.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.VipCardPresenter;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：会员码
 */
public class VipCardActivity extends CyvitecBaseActivity<VipCardPresenter> implements FilterParamsView {

    @BindView(R.id.v_back)
    public ImageView v_back;
    @BindView(R.id.ib_refresh)
    public TextView ib_refresh;
    @BindView(R.id.iv_code)
    public ImageView iv_code;
    @BindView(R.id.rl_error)
    public RelativeLayout rl_error;

    public Timer timer;
    /**
     * 180 * 1000 = 180000 ms, so the code is reloaded every three minutes.
     */
    public final long timeoutMillis = 180 * 1000;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vipcard;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarVisibility(this, View.VISIBLE);
    }

    @OnClick({R.id.v_back, R.id.ib_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_back:
                finish();
                break;
            case R.id.ib_refresh:
                // Restarting resets the period: one reload runs now and the next one 180 s later.
                startTimer();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showFilterParams(Map params) {
        // The error layout is hidden whenever a result arrives, even when the result holds no
        // usable qrCode.
        rl_error.setVisibility(View.GONE);
        if(null != params && params.containsKey("qrCode")){
            String value = (String) params.get("qrCode");
            if(!TextUtils.isEmpty(value)){
                // The bitmap is requested at the width and height in the ImageView's layout
                // params; an empty or missing value leaves the previous image in place.
                iv_code.setImageBitmap(QrCodeUtils.createQrCode(value
                        ,iv_code.getLayoutParams().width
                        ,iv_code.getLayoutParams().height));
            }
        }
    }

    //开始计时
    public final void startTimer(){
        // Stopping any existing timer first keeps a single schedule running when refresh is tapped
        // repeatedly.
        if(null != this.timer){
            stopTimer();
        }
        //设置定时检测的定时器
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
               // TimerTask runs on the timer's background thread; sending through handler moves
               // the presenter call onto the thread that created handler.
               handler.sendEmptyMessage(0);
            }
        },0,timeoutMillis);
    }



    /**
     * Created during construction, so it delivers messages on that thread's looper; the message
     * content is ignored and every message triggers one reload.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VipCardActivity.this.presenter.loadVipCard();
        }
    };

    public void stopTimer(){
        if(null != timer){
            timer.cancel();
            timer.purge();
            timer = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any tick the timer has already posted, so loadVipCard is not called on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled when the screen leaves the foreground and rebuilt in onResume.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
        StatusBarUtils.setStatusBarColor(this,
                ResourceUtils.getColor(this,R.color.transparent),0);
        StatusBarUtils.setLightStatusBar(this);
    }
}
