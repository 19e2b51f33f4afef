/*
 * Runs the settings screen: initData reads the installed version and cache size into labels and
 * gives six rows one shared click listener. Logout and clear-cache prompts share the dialog field,
 * so a new prompt is built only when none is showing. The version row asks the presenter to check
 * for updates. showVersion then either reports that the app is current or builds and starts an
 * ApkDownloader. showError ignores its text and ends the session: it clears cached data, opens the
 * login screen and closes the other activities.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.update.config.UpdateConfig;
import app.update.listener.DownloadListener;
import core.shop.common.app.update.manager.ApkDownloader;
import app.util.CacheUtils;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.ToastUtils;
import app.di.component.DaggerSettingActivityComponent;
import app.contract.UpdateView;
import app.event.MessageEvent;
import app.pay.model.LoginType;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import app.listener.OnViewClickListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.app.update.listener.OnButtonClickListener;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;
import com.cyvitec.cloud_shop.mvp.presenter.SettingPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 功能：设置
 */
public class SettingActivity extends CyvitecBaseActivity<SettingPresenter>
        implements UpdateView, DownloadListener, OnButtonClickListener {

    /**
     * SettingActivity_ViewBinding fills these fields from the inflated layout and nulls them on
     * unbind, so initData may use them only after binding.
     */
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;   //标题栏
    @BindView(R.id.accounts_and_security)
    public LinearLayout accountsAndSecurity;      //账户与安全
    @BindView(R.id.ll_cache)
    public LinearLayout llCache;    //清除缓存
    @BindView(R.id.ll_evaluate)
    public LinearLayout llEvaluate;    //评价
    @BindView(R.id.ll_about)
    public LinearLayout llAbout;     //关于
    @BindView(R.id.tv_btn_logout)
    public TextView tvBtnLogout;    //退出登录
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;    //缓存大小

    @BindView(R.id.ll_version)
    public LinearLayout llVersion;     //检查版本
    @BindView(R.id.tv_versionName)
    public TextView tvVersionName;     //版本名

    @BindView(R.id.ll_ping)
    public LinearLayout llPing;       //应用商店评分

    /**
     * Read once in initData and sent as a decimal string when the version row is tapped.
     */
    public int versionCode;     //本版版本号
    public String versionName;  //本版版本名

    /**
     * Each showUpdateDialog call replaces this with a new ApkDownloader.
     */
    public ApkDownloader downloader;


    /**
     * Shared by the logout and clear-cache prompts, whichever was built last; a tap while a prompt
     * is showing builds nothing new.
     */
    public AlertDialogBuilder dialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout, and its ids must match the @BindView fields or
        // binding fails.
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        versionCode = ResourceUtils.getVersionCode(getApplicationContext());   //获取版本号
        versionName = ResourceUtils.getVersionName(getApplicationContext());   //本版版本名
        // For example, a version name of 1.2.0 shows as 当前版本v1.2.0.
        tvVersionName.setText("当前版本v" + versionName);
        titlebar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Reading the cache size can throw; the error is only printed, the label keeps its layout
        // text, and setup continues.
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(this.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All six rows share clickListener, which dispatches on view id. A view registered here
        // needs a case there, or the default branch ignores it.
        tvBtnLogout.setOnClickListener(clickListener);     //退出登录
        llAbout.setOnClickListener(clickListener);     //关于
        accountsAndSecurity.setOnClickListener(clickListener);
        llCache.setOnClickListener(clickListener);     //清除缓存
        llVersion.setOnClickListener(clickListener);   //版本更新
        llPing.setOnClickListener(clickListener);     //应用商店评分

    }

    /**
     * Only the left title-bar button is handled, and it acts like the system back key.
     */
    private void onTitleBarClick(View v, int action, String extra) {
        if (action== CommonTitleBar.ACTION_LEFT_BUTTON){
            onBackPressed();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component needs both the app component and this view before inject can run.
        DaggerSettingActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void start() {

    }

    /**
     * showUpdateDialog registers this activity as download listener, but these callbacks have no
     * body, so the screen does not react to progress, completion or failure.
     */
    @Override
    public void onDownloadProgress(int progress, int totalSize) {

    }

    @Override
    public void onDownloadFinished(File apkFile) {

    }

    @Override
    public void onDownloadFailed(Exception e) {

    }

    @Override
    public void onDownloadStateChanged(int state) {
        String msg = String.valueOf(state);
    }

    @Override
    public void showLoading() {
        // LoadingManager is reached through getInstance; show takes this activity as host while
        // hide takes no argument.
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the application-context toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void showError(String error){
        // The error text is not used. Stored user data is refreshed and the cache cleared before
        // the login screen opens with IsToMain set to true.
        App.getAppInstance().refreshUserData();
         CacheUtils.clearAppCache(this.getApplicationContext());  //清空缓存
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("IsToMain", true);
        ArmsUtils.startActivity(intent);
        // The event is sticky, so a LoginActivity subscriber that registers after this post still
        // receives it; it carries code 1001 and the LOGIN type code.
        EventBus.getDefault().postSticky(
                new MessageEvent(1001, Integer.valueOf(LoginType.LOGIN.getCode())),
                "LoginActivity");
        // killAll is given LoginActivity as the class to keep, so the settings screen and the rest
        // of the stack close.
        AppManager.getAppManager().killAll(LoginActivity.class);
        // Recreates the app's cache directory after the cache was cleared above.
        App.getAppInstance().getAppComponent().cacheFile().mkdirs();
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
    public void cancel() {

    }

    /**
     * The prompt is built on AppManager's top activity, not on this one. Confirming hands off to
     * the presenter and cancelling only dismisses.
     */
    public void showLogoutDialog() {
        if (dialog == null || !dialog.isDialogShowing()) {
            dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("确定要退出登录吗?")
                    .setPositiveButton("确定", this::onLogoutConfirm)
                    .setNegativeButton("取消", this::onLogoutCancel)
                    .setType(1)
                    .build()
                    .showDialog();
        }
    }

    /*退出登录提示框*/
    private void onLogoutConfirm(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Confirming logout only calls the presenter; this activity does no local cleanup.
        mPresenter.loadSettingValue();
    }

    private void onLogoutCancel(View v) {
        dismissDialog(v);
    }

    /**
     * dialog is set only from what showDialog returns, so it can be null here.
     */
    private void dismissDialog(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same guard as the logout prompt, because both prompts share one dialog field.
     */
    public final void showClearCacheDialog() {
        if (dialog == null || !dialog.isDialogShowing()) {
            dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否清除缓存")
                    .setPositiveButton("确定", this::onClearCacheConfirm)
                    .setNegativeButton("取消", this::onClearCacheCancel)
                    .setType(1)
                    .build()
                    .showDialog();
        }
    }

    private void onClearCacheConfirm(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CacheUtils.clearAppCache(this.getApplicationContext());  //清空缓存
        // The label is set to a fixed 0.00M rather than recomputed through getTotalCacheSize.
        tvCacheSize.setText("0.00M");
    }

    private void onClearCacheCancel(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }



    /**
     * isLatest is compared as a string: "1" opens the update flow, any other non-null value shows
     * an up-to-date toast, and a null entity or flag does nothing.
     */
    @Override
    public void showVersion(VersionBean entity) {
        if (entity == null) {
            return;
        }
        if (entity.getIsLatest()==null) {
            return;
        }

        if ("1".equals(entity.getIsLatest())) { //有新版本
            showUpdateDialog(entity);
        } else {
            ToastUtils.show("当前已经是最新版本");
        }
    }

    public final void showUpdateDialog(VersionBean entity) {
        // An isMustUpdate of "1" turns on background download in the config. This activity is
        // passed as both button-click and download listener.
        boolean isForceUpdate = entity.getIsMustUpdate().equals("1");
        UpdateConfig updateConfig = new UpdateConfig()
                .setShowDialog(true)
                .setShowToast(true)
                .setContentResId(-1)
                .setCancelable(true)
                .setShowNotification(true)
                .setDownloadInBackground(isForceUpdate)
                .setButtonClickListener(this)
                .addDownloadListener(this);

        downloader = ApkDownloader.with(this);
        // The version code string is parsed before start, so "25" becomes 25, while a non-numeric
        // value throws NumberFormatException and nothing starts.
        downloader.setFileName("Cloud.apk")
                .setUrl(entity.getUrl())
                .setIconResId(R.mipmap.cloud_logo_1024)
                .setNotify(true)
                .setUpdateConfig(updateConfig)
                .setVersionCode(Integer.parseInt(entity.getVersionCode()))
                .setVersionName(entity.getVersionCode())
                .setApkSpace(entity.getApkSpace())
                .setPackageName(getPackageName())
                .setLogMsg(entity.getLogMsg())
                .start();
    }

    public final void openAppMarket(String appPackageName) {
        try {
            String marketUrl = "market://details?id=" + appPackageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("打开应用商店失败");
            openUrl("http://app.mi.com/detail/163525?ref=search");
        }
    }

    /**
     * Nothing is caught here, so a failure to start the viewer reaches the caller, including from
     * openAppMarket's catch block.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 点击统一处理点击事件
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // Ids not listed here fall through to default and are ignored.
            switch (view.getId()) {
                case R.id.tv_btn_logout:
                    showLogoutDialog();  //退出登录
                    break;
                case R.id.ll_about: {
                    startActivity(new Intent(SettingActivity.this, SettingAboutActivity.class)); //关于
                    break;
                }
                case R.id.ll_cache:
                    showClearCacheDialog();
                    break;
                case R.id.ll_version:
                    //检查更新
                    mPresenter.checkVersion(versionCode + "");
                    break;

                case R.id.ll_ping:
                    //评分
                    openAppMarket("com.cyvitec.cloud_shop");
                    break;
                case R.id.accounts_and_security:
                    startActivity(new Intent(SettingActivity.this, AccountsAndSecurity.class)); //账户与安全
                    break;
                default:
                    break;
            }
        }
    };
}
