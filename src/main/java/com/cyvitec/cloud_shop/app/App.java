/*
 * Application subclass that keeps app-wide state in the static instance field and boots the app's
 * services. onCreate stores itself, hooks activity resumes and screen-off broadcasts, then runs
 * initApp to set server URLs, refresh-layout defaults, analytics pre-init, the session and an
 * event-bus subscriber. Token and user are restored from StringPrefs and UserCache into a
 * UserSession, and most accessors dereference sessionManager, so initSession must have run first.
 * The needsLocationCheck flag is raised by screen-off or memory trimming and consumed by the next
 * resumed activity, which posts a location event. Result status, code and message fields are
 * written by the payment callback activity.
 */
package com.cyvitec.cloud_shop.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import app.util.ToastUtils;
import app.event.ApiConstants;
import app.event.MessageEvent;
import app.pay.model.LoginType;
import app.prefs.StringPrefs;
import app.prefs.UserCache;
import app.prefs.UserSession;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import com.shop.app.mvp.ui.widget.AppEventSubscriber;
import com.shop.lib.ChannelInit;
import com.shop.lib.env.AppInfoInit;
import com.shop.lib.env.BaseUrlReader;
import com.shop.lib.env.UploadUrlReader;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.SmartRefreshFooter;
import com.cyvitec.cloud_shop.mvp.ui.widget.SmartRefreshHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Hashtable;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class App extends BaseApplication {

    /**
     * Set in onCreate and returned by getAppInstance, so other classes reach this object without a
     * Context.
     */
    public static App instance;
    public static int stateCode = -1;
    public UserSession sessionManager = null;
    public long lastSeenTime;
    public String selectedAddress;
    public int requestCode;
    public String cloudShopId;
    /**
     * Written by the payment callback: "1" success, "2" failure, "3" cancelled. resultCode and
     * resultMessage are set alongside it.
     */
    public String resultStatus;
    public String resultCode;
    public String resultMessage;
    public AlertDialogBuilder loginDialog;
    /**
     * Starts true, so the first activity resumed after launch posts a location event.
     */
    public boolean needsLocationCheck = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialisation so that code reached during startup through
        // getAppInstance sees this object.
        instance = this;
        registerActivityCallbacks();
        registerScreenOffReceiver();
        initApp();
        configureWebViewDataDirectory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // These levels arrive when the app's UI is hidden or memory is at its lowest, so returning
        // to the foreground triggers a fresh location check.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE) {
            needsLocationCheck = true;
        }
    }

    /**
     * Returns the instance stored by onCreate. If called earlier, it constructs a bare App whose
     * sessionManager is null and which has not gone through onCreate.
     */
    public static synchronized App getAppInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    /**
     * Order matters: server URLs are set before anything that may use them, and initSession
     * creates sessionManager before the event subscriber is registered. initAnalytics, which also
     * starts the map SDK, is not called from here.
     */
    public final void initApp() {
        MultiDex.install(this);
        initServerUrls();
        initThirdPartyLibs();
        initRefreshLayout();
        preInitAnalytics();
        initSession();
        EventBus.getDefault().register(new AppEventSubscriber());
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    public void initAnalytics() {
        initMapSdk();
        // The channel string is "Test" for debuggable builds and "official" otherwise, the same
        // choice preInitAnalytics makes.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", isDebug() ? "Test" : "official", 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void initMapSdk() {
        // Privacy consent is set on both map components before SDKInitializer.initialize runs.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        // A failure in initialize is printed and swallowed, and in that case the coordinate type
        // is not set either.
        try {
            SDKInitializer.initialize(getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initSession() {
        // Created before restoreToken and restoreLoginUser because both dereference
        // sessionManager.
        sessionManager = new UserSession();
        restoreToken();
        restoreLoginUser();
    }

    public final void restoreToken() {
        String token = StringPrefs.getString(this, "string.token", null);
        // A missing preference becomes "", so the restored token is never null.
        sessionManager.setToken(token == null ? "" : token);
    }

    public final void preInitAnalytics() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", isDebug() ? "Test" : "official");
    }

    public final void initServerUrls() {
        ChannelInit.init(this, "80002");
        String baseUrl = BaseUrlReader.read(this);
        String uploadUrl = UploadUrlReader.read(this);
        AppInfoInit.init(this);
        if (!TextUtils.isEmpty(baseUrl)) {
            ApiConstants.baseUrl = (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) ? baseUrl : ("http://" + baseUrl);
        }
        if (!TextUtils.isEmpty(uploadUrl)) {
            // The fixed upload path is appended in both branches, after the same scheme rule as
            // baseUrl.
            ApiConstants.uploadUrl = (uploadUrl.startsWith("http://") || uploadUrl.startsWith("https://")) ? (uploadUrl + "/gateXdApi/xdUpload/restUpload") : ("http://" + uploadUrl + "/gateXdApi/xdUpload/restUpload");
        }
        // The "search" domain in RetrofitUrlManager follows the normalised base URL, and is
        // removed when no base URL was read.
        if (!TextUtils.isEmpty(baseUrl)) {
            setSearchDomain(ApiConstants.baseUrl);
        } else {
            clearSearchDomain();
        }
    }

    public final void initRefreshLayout() {
        // Every SmartRefreshLayout without its own header or footer gets the project's
        // SmartRefreshHeader and SmartRefreshFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @NotNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull @NotNull Context context, @NonNull @NotNull RefreshLayout layout) {
                return new SmartRefreshHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @NotNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull @NotNull Context context, @NonNull @NotNull RefreshLayout layout) {
                return new SmartRefreshFooter(context);
            }
        });
    }

    public final void initThirdPartyLibs() {
        ToastUtils.init(this);
    }

    public boolean isDebug() {
        try {
            // Tests the FLAG_DEBUGGABLE bit of the installed application info. Any exception
            // counts as a release build.
            return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLoggedIn() {
        // The user counts as logged in when the session user has a non-null loginId.
        return sessionManager.getUser().getLoginId() != null;
    }

    /**
     * Same test as isLoggedIn. On failure it shows the login prompt and returns false, so callers
     * can stop their action.
     */
    public boolean checkLoginOrPrompt() {
        if (sessionManager.getUser().getLoginId() == null) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    public final void restoreLoginUser() {
        List<User> users = UserCache.getUsers(getApplicationContext());
        if (users != null && users.size() > 0) {
            // The last entry of the cached user list is taken as the current user. A null or empty
            // list sets the session user to null.
            sessionManager.setUser(users.get(users.size() - 1));
        } else {
            sessionManager.setUser(null);
        }
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The flag is cleared before dispatching, so only the first resumed activity after
                // a trigger posts the location event.
                if (isLocationCheckPending(App.this)) {
                    setLocationCheckPending(App.this, false);
                    dispatchLocationAddressEvent(App.this, activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public final void registerScreenOffReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Marks the flag only; the location event itself waits for the next activity
                // resume.
                setLocationCheckPending(App.this, true);
            }
        }, filter);
    }

    /**
     * clearSession wipes the user, both parameter tables and the cached users. The token key in
     * StringPrefs is left alone, so restoreToken brings the token back, while restoreLoginUser
     * reads the just-cleared cache.
     */
    public void refreshUserData() {
        clearSession();
        restoreToken();
        restoreLoginUser();
        HomeFragment.clearHomeData();
        CategoryFragment.clearCachedData();
    }

    public void showLoginDialog() {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated calls don't stack prompts.
        if (loginDialog == null || !loginDialog.isDialogShowing()) {
            loginDialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否去登录")
                    .setPositiveButton("确定", view -> goToLogin(view))
                    .setNegativeButton("取消", view -> dismissLoginPrompt(view))
                    .setStyle(1)
                    .build()
                    .showDialog();
        }
    }

    private void goToLogin(View view) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        // Posted as sticky with tag "LoginActivity" before the activity starts, so the login
        // screen can still receive it once it registers.
        EventBus.getDefault().postSticky(new MessageEvent(1001, Integer.valueOf(LoginType.LOGIN.getCode())), "LoginActivity");
        ArmsUtils.startActivity(LoginActivity.class);
    }

    private void dismissLoginPrompt(View view) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    public static boolean isLocationCheckPending(App app) {
        return app.needsLocationCheck;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setLocationCheckPending(App app, boolean value) {
        app.needsLocationCheck = value;
        return value;
    }

    public static void dispatchLocationAddressEvent(App app, Activity activity) {
        app.postLocationAddressEvent(activity);
    }

    public UserSession getSessionManager() {
        return sessionManager;
    }

    /**
     * The primary table is the session's temp params and the secondary table is its params. Both
     * getters share the App monitor.
     */
    public synchronized Hashtable<String, String> getPrimaryTable() {
        return sessionManager.getTempParams();
    }

    public synchronized Hashtable<String, String> getSecondaryTable() {
        return sessionManager.getParams();
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCloudShopId(String cloudShopId) {
        this.cloudShopId = cloudShopId;
        // Kept in memory and persisted under the same key that getCloudShopId reads.
        StringPrefs.putString(this, "string.cloudShopId", cloudShopId);
    }

    public String getCloudShopId() {
        if (cloudShopId == null) {
            // Loaded lazily from preferences with "" as the default, then cached in the field, so
            // later preference changes made elsewhere are not re-read.
            cloudShopId = StringPrefs.getString(this, "string.cloudShopId", "");
        }
        return cloudShopId;
    }

    public synchronized String getSecondaryValue(String key) {
        // Returns null both for a missing key and when the session or its table is absent.
        if (sessionManager != null && sessionManager.getParams() != null && sessionManager.getParams().containsKey(key)) {
            return sessionManager.getParams().get(key);
        }
        return null;
    }

    public synchronized String getPrimaryValue(String key) {
        if (sessionManager != null && sessionManager.getTempParams() != null && sessionManager.getTempParams().containsKey(key)) {
            return sessionManager.getTempParams().get(key);
        }
        return null;
    }

    public synchronized String getAccessToken() {
        return sessionManager.getToken();
    }

    public synchronized void setUserToken(String token) {
        sessionManager.setToken(token);
        // Persisted under "string.token", the key restoreToken reads at startup.
        StringPrefs.putString(this, "string.token", token);
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void updateSession(String value) {
        sessionManager.setPhone(value);
    }

    public String getCurrentCity() {
        // Returns the session's phone field when it is non-empty, otherwise "上海市". updateSession
        // is the setter for that same field.
        if (!TextUtils.isEmpty(sessionManager.getPhone())) {
            return sessionManager.getPhone();
        }
        return "上海市";
    }

    public void configureWebViewDataDirectory(Context context) {
        // From API 28, WebView data directories cannot be shared between processes. Every process
        // except the one named "com.cyvitec.cloud_shop" gets its process name as a suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String procName = getProcessName(context);
            if (!"com.cyvitec.cloud_shop".equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
    }

    public void setSearchDomain(String domainUrl) {
        RetrofitUrlManager.getInstance().putDomain("search", domainUrl);
    }

    public void clearSearchDomain() {
        RetrofitUrlManager.getInstance().removeDomain("search");
    }

    public final void postLocationAddressEvent(Activity activity) {
        // A plain, non-sticky post, so only subscribers registered under this tag at that moment
        // receive it.
        EventBus.getDefault().post(new MessageEvent(6007, Integer.valueOf(7)), "LOCATION_ADDRESS_ACTIVITY");
    }

    public boolean ensureLoggedIn(Activity activity) {
        // Unlike checkLoginOrPrompt, this shows no dialog and starts LoginActivity directly from
        // the given activity.
        if (isLoggedIn()) {
            return true;
        }
        EventBus.getDefault().postSticky(new MessageEvent(1001, Integer.valueOf(LoginType.LOGIN.getCode())), "LoginActivity");
        activity.startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    public final void clearSession() {
        // The null guard lets this run before initSession. The cached user list is cleared either
        // way.
        if (sessionManager != null) {
            sessionManager.setUser(null);
            sessionManager.clearParams();
            sessionManager.clearTempParams();
        }
        UserCache.clearUsers(this);
    }

    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Looks through the running processes for the current pid and returns null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
