/*
 * Launch screen that requires the privacy agreement, then location and shop data, before starting
 * MainActivity. initData hands off to requestStartupPermissions; agreeing initialises analytics
 * and moves on to checkLocationPermission, which leads to continueToMain. continueToMain enters
 * the main screen after 350 ms when App already holds a cloud shop id. Otherwise it asks
 * NearestShopApi, and any failure shows a retry dialog that calls continueToMain again. The
 * MessagePage1990 extra posts a sticky event on the MessagePage tag, both at start and on every
 * new intent.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import net.ellazo.ApiException;
import net.ellazo.NearestShopApi;
import app.coupon.dialog.MessageDialog;
import app.privacy.PrivacyAgreement;
import app.privacy.PermissionUtils;
import app.util.CountDownHelper;
import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.AddressUtils;
import app.util.AddressCallback;
import app.di.component.InitComponentImpl;
import app.contract.CouponView;
import app.event.MessageEvent;

import com.cyvitec.cloud_shop.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.presenter.InitPresenter;

import org.simple.eventbus.EventBus;

/**
 * @Description: 启动页
 */
public class InitActivity extends BaseActivity<InitPresenter> implements CouponView {

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;

    public MessageDialog dialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 防止在后台运行，点击APP的进入的程序入口
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes here, before stateCode,
            // the theme or the message extra are touched.
            finish();
            return;
        }
        App.stateCode = 1;
        // 设置启动页主题
        setTheme(R.style.AppTheme);


        // 处理1990消息中心
        if (getIntent().getBooleanExtra("MessagePage1990", false)) {
            // The event is posted sticky, so a subscriber registered later still receives code
            // 7001.
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }

        // 申请启动权限
        requestStartupPermissions();
    }

    // 控制页面跳转延迟
    public final void enterMainWithDelay() {
        // startDelayed gets 350L and a callback that ignores its argument and starts MainActivity;
        // this activity is not finished here.
        new CountDownHelper().startDelayed(350L, aLong -> ArmsUtils.startActivity(MainActivity.class));
    }

    public final void handleMessageIntent() {
        // Same check as in initData, run after onNewIntent has swapped in the new intent.
        if (getIntent().getBooleanExtra("MessagePage1990", false)) {
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }
    }

    // 同意后初始化应用
    public final void initAppSession() {
        App.getAppInstance().initAnalytics();
    }

    // 启动权限辅助方法
    public final void requestStartupPermissions() {
        PrivacyAgreement.checkPrivacyAgreement(this, new PrivacyAgreement.PrivacyCallback() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onAgree() {
                // Analytics is set up only on agreement and before the location and shop checks,
                // so exiting or browsing only never initialises it.
                initAppSession();
                checkLocationPermission();
            }

            @Override
            public void onBrowseOnly() {
                ArmsUtils.startActivity(VisitActivity.class);
                finish();
            }
        });
    }

    // 判断定位
    public final void checkLocationPermission() {
        // With fine location granted, the shop check waits for the locate callback; AddressLocator
        // keeps the fix as the session's address, which the shop check sends. Without the
        // permission it goes on at once, and no permission is requested.
        if (PermissionUtils.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AddressLocator.locate(this, new AddressCallback<Address>() {
                @Override
                public void onResult(Address addressInfo) {
                    continueToMain();
                }
            });
        } else {
            continueToMain();
        }
    }

    /**
     * 检查门店后进入主页
     */
    public final void continueToMain() {
        // 检查门店
        if (App.getAppInstance().getCloudShopId() == null || App.getAppInstance().getCloudShopId().equals("")) {
            // Runs only when the shop id is null or empty. A non-null result with a shop id saves
            // its address data and enters the main screen. A null result, a missing shop id or an
            // error all end in showRetryDialog.
            NearestShopApi.fetchNearestShop(this, new NearestShopApi.ResultCallback<User>() {
                @Override
                public void onSuccess(User info) {
                    if (info != null && info.getShopId() != null) {
                        AddressUtils.saveAddress(info.getAddressInfo(),
                                info.getRangeFlag(), info.getTips(), info.getAddressInfo(), false);
                        // 直接进入主页
                        enterMainWithDelay();
                    } else {
                        // 数据获取失败，显示错误提示并提供重试按钮
                        showRetryDialog("数据请求失败");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // An ApiException opens the retry dialog, using its message. Other
                    // exceptions open it with a generic message.
                    if (e instanceof ApiException) {
                        showRetryDialog(e.getMessage());
                    } else {
                        showRetryDialog("数据请求失败");
                    }
                }
            });
        } else {
            enterMainWithDelay();
        }
    }

    /**
     * 显示网络请求错误的重试弹窗
     */
    public final void showRetryDialog(String msg) {
        // Any earlier dialog is dismissed and dropped first, so repeated failures leave only one
        // retry dialog showing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setContent(msg)
                .setConfirmText("刷新")
                .setCancelText("退出")
                .setConfirmListener(new MessageDialog.ActionListener() {
                    // Refresh re-runs the whole shop check, which can open this dialog again if it
                    // fails once more.
                    @Override
                    public void onAction() {
                        // 重新尝试请求
                        continueToMain();
                    }
                })
                .setCancelListener(new MessageDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // 退出应用
                        App.getAppInstance().refreshUserData();
                        // Exit refreshes the user data first, then closes every activity held by
                        // AppManager, this one included.
                        AppManager.getAppManager().killAll();
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent must come before handleMessageIntent, which reads getIntent(). Otherwise the
        // extras of the first launch would be checked again.
        super.onNewIntent(intent);
        // 更新Intent
        setIntent(intent);
        // 在onNewIntent中处理传递过来的参数
        this.handleMessageIntent();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws from checkNotNull before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_init;
    }

    /**
     * This screen uses no loading indicator, so both loading methods are empty.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects this
        // activity.
        InitComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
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
}
