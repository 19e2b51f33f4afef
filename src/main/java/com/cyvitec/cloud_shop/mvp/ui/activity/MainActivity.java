/*
 * Runs the shop's main screen around a bottom menu. Menu clicks go through selectTab, which
 * requires login for the cart and user tabs, and then to switchTab. switchTab highlights the item,
 * hides every fragment and shows or creates the fragment tagged with the tab name. initData starts
 * things in order: event-bus registration, the home tab, a local broadcast receiver, a delayed
 * version check that feeds showVersion and may start an APK download, and a delayed location
 * lookup that updates the presenter. Event-bus subscribers update the cart badge, switch tabs and
 * open the message page, and onDestroy undoes the registrations.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.update.config.UpdateConfig;
import app.update.listener.DownloadListener;
import core.shop.common.app.update.manager.ApkDownloader;
import app.util.DateUtils;
import app.util.CityResultPublisher;
import app.util.CountDownHelper;
import app.util.LoadingManager;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;
import app.util.AddressCallback;
import app.util.StringUtils2;
import app.di.component.MainComponent;
import app.prefs.BoolPrefs;
import app.prefs.PrefsStore;
import app.prefs.StringPrefs;
import app.contract.VersionView;
import app.event.MessageEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.app.update.listener.OnButtonClickListener;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;
import com.cyvitec.cloud_shop.mvp.presenter.MainPresenter;
import com.cyvitec.cloud_shop.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.cloud_shop.mvp.ui.fragment.DiscoveryFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.NewCategoryFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 首页与菜单
 */
public class MainActivity extends CyvitecBaseActivity<MainPresenter> implements VersionView, DownloadListener, OnButtonClickListener {

    @BindView(R.id.fl_content)
    public FrameLayout fl_content;

    @BindView(R.id.ll_menu)
    public LinearLayout ll_menu;
    //首页
    @BindView(R.id.rl_home)
    public RelativeLayout rl_home;
    @BindView(R.id.iv_home)
    public ImageView iv_home;
    @BindView(R.id.tv_home)
    public TextView tv_home;
    //分类
    @BindView(R.id.rl_category)
    public RelativeLayout rl_category;
    @BindView(R.id.iv_category)
    public ImageView iv_category;
    @BindView(R.id.tv_category)
    public TextView tv_category;
    //VIP
    @BindView(R.id.rl_eating)
    public RelativeLayout rl_eating;
    @BindView(R.id.iv_eating)
    public ImageView iv_eating;
    @BindView(R.id.tv_eating)
    public TextView tv_eating;
    //购物车
    @BindView(R.id.rl_shoppingcart)
    public RelativeLayout rl_shoppingcart;
    @BindView(R.id.iv_shoppingcart)
    public ImageView iv_shoppingcart;
    @BindView(R.id.tv_shoppingcart)
    public TextView tv_shoppingcart;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    //我的信息
    @BindView(R.id.rl_my)
    public RelativeLayout rl_my;
    @BindView(R.id.iv_my)
    public ImageView iv_my;
    @BindView(R.id.tv_my)
    public TextView tv_my;

    //press back twice to quit
    public static Boolean exitPending = false;

    /**
     * This value is static, so it outlives any one activity. initData resets it to null before
     * selecting home; otherwise a new instance that inherited "home" would return early in
     * switchTab and show no fragment.
     */
    public static String currentTabName;
    /** Tag of the home tab's fragment (each tab's fragment is tagged with the tab name). */
    public static final String FRAGMENT_TAG_HOME = "home";
    /**
     * The fragment last shown by switchTab. switchTab calls its onPause by hand when a different
     * tab's fragment takes over.
     */
    public Fragment currentFragment;

    //版本检查结果已返回
    public boolean versionChecked = false;
    public int statusHeight;
    /**
     * Created in initData only when no version result is recorded yet. It is disposed after its
     * first tick and again in onDestroy.
     */
    public CountDownHelper countdownTimer;
    /**
     * showVersion must set this before it calls showUpdateDialog, because the update config reads
     * it for background downloading.
     */
    public boolean forceUpdate;

    public ApkDownloader apkDownloader;



    /**
     * -----------------------------打开分类界面-------------------------------------
     */
    public static void openCategory(Activity activity, boolean isFromHome, String otherId, String keywordId) {
        // Forwards the flag and both ids to CategoryActivity.launch, and always passes true as the
        // last argument.
        CategoryActivity.launch(activity, isFromHome, otherId, keywordId, true);
    }

    public static void notifyReceivedMessage(MainActivity activity, String showMessage) {
        activity.handleReceivedMessage(showMessage);
    }

    public final void handleReceivedMessage(String showMessage) {
    }

    public static Boolean setExitPending(Boolean exitPending) {
        MainActivity.exitPending = exitPending;
        return exitPending;
    }

    /**
     * Posts the given string through CityResultPublisher, finishes the calling activity only when
     * it comes from the picker, then asks AppManager to close all its tracked activities except
     * MainActivity.
     */
    public static void finishAndKillAll(Activity context, String showMessage, boolean isFromPicker) {
        CityResultPublisher.postHomeTabChange(showMessage);
        if (isFromPicker) {
            context.finish();
        }
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * Same as finishAndKillAll, except that no calling activity is finished.
     */
    public static void killAllWithToast(String showMessage) {
        CityResultPublisher.postHomeTabChange(showMessage);
        AppManager.getAppManager().killAll(MainActivity.class);
    }


    /**
     * ---------------------------------版本检查-----------------------------------
     */
    private void onCountdownTick(long milliseconds) {
        // Sends the installed version code as a string, then disposes the timer so the check is
        // made only once.
        presenter.checkVersion("" + ResourceUtils.getVersionCode(getApplicationContext()));
        countdownTimer.dispose();
    }


    @Override
    public void showVersion(VersionBean versionBean) {
        // Marked as checked for any result, including a null bean.
        versionChecked = true;
        // Nothing happens unless isLatest equals "1"; a null bean or any other value skips both
        // the dialog and the timestamp.
        if (versionBean != null && versionBean.getIsLatest() != null && "1".equals(versionBean.getIsLatest())) {
            if ("1".equals(versionBean.getIsMustUpdate())) {
                //强制更新
                forceUpdate = true;
                showUpdateDialog(versionBean);
            } else {
                forceUpdate = false;
                // "isShow" holds the time in milliseconds of the last qualifying result. For an
                // optional update the dialog shows if no time is stored or if that time is not
                // today. Example: a time stored at 09:00 suppresses a 15:00 result on the same
                // day, but the next day the dialog appears again.
                String isShow = PrefsStore.getString(getApplicationContext(), "isShow", null);
                if (StringUtils2.isEmpty(isShow)) {
                    showUpdateDialog(versionBean);
                } else {
                    if (!DateUtils.isToday(Long.parseLong(isShow))) {
                        showUpdateDialog(versionBean);
                    }
                }
            }
            // Refreshed for every qualifying result, forced or not, even when the dialog was
            // suppressed.
            PrefsStore.putString(getApplicationContext(), "isShow", "" + System.currentTimeMillis());
        }
    }

    public final void showUpdateDialog(VersionBean versionBean) {
        int apkIcon = R.drawable.ic_app_logo;
        String fileName = "Cloud.apk";

        // The user can dismiss the dialog, and a notification is shown. Background download
        // follows forceUpdate. This activity receives both button clicks and download callbacks
        // through its listener methods.
        UpdateConfig updateConfig = new UpdateConfig()
                .setShowDialog(true)
                .setShowToast(true)
                .setContentResId(-1)
                .setCancelable(true)
                .setShowNotification(true)
                .setDownloadInBackground(forceUpdate)
                .setButtonClickListener(this)
                .addDownloadListener(this);

        // The downloader is configured through chained setters and started at once. The bean's
        // version code must parse as an int, or a NumberFormatException is thrown before start.
        apkDownloader = ApkDownloader.getInstance(this);
        apkDownloader
                .setFileName(fileName)
                .setUrl(versionBean.getUrl())
                .setNotificationIcon(apkIcon)
                .setSilent(false)
                .setUpdateConfig(updateConfig)
                .setVersionCode(Integer.parseInt(versionBean.getVersionCode()))
                .setVersionName(versionBean.getVersionCode())
                .setApkSpace(versionBean.getApkSpace())
                .setPackageName(getPackageName())
                .setDescription(versionBean.getLogMsg())
                .start();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, and injects the
        // presenter into this activity.
        MainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        statusHeight = StatusBarUtils.getStatusBarHeight(getApplicationContext());
        // Registration comes before selectTab and the message-page check, so events posted during
        // start-up reach the subscribers below.
        EventBus.getDefault().register(this);
        // Cleared so that switchTab does not treat "home" as already shown by an earlier instance.
        currentTabName = null;
        selectTab("home");
        //---start  ----接收极光推送
        registerMessageReceiver();
        // Sticky registration also delivers sticky events that were posted before this activity
        // existed, such as a pending "MessagePage" event.
        EventBus.getDefault().registerSticky(this);
        //handle MessagePage intent
        handleMessagePageIntent();
        //--- end ----接收极光推送

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //版本检查定时器
        if (!versionChecked) {
            // The first version check runs 1000 ms after start-up, through onCountdownTick.
            countdownTimer = new CountDownHelper();
            countdownTimer.startDelayed(1000L, this::onCountdownTick);
        }
        //请求定位
        new Handler().postDelayed(() -> retryLocation(), 700);
    }

    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private void retryLocation() {
        checkFirstLocation();
    }


    @Override
    public void onDestroy() {
        // Undoes the receiver, event-bus and timer set-up. countdownTimer is null when initData
        // skipped the version check.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPercentChanged(int progress) {
    }

    @Override
    public void onDownloadFailed(Exception ex) {
    }

    @Override
    public void onDownloadProgress(int totalSize, int downloadedSize) {
    }

    @Override
    public void onDownloadFinished(File downloadFile) {
    }

    @Override
    public void cancel() {

    }

    @Override
    public void start() {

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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers the two-press exit logic. The method returns false for every
        // key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
        }
        return false;
    }

    @OnClick({R.id.rl_home, R.id.rl_category, R.id.rl_shoppingcart, R.id.rl_my, R.id.rl_eating})
    public void onViewClicked(View view) {
        // Four menu items map to tab names for selectTab. The VIP item opens VipCardActivity
        // instead of a tab, and only when ensureLoggedIn returns true.
        switch (view.getId()) {
            case R.id.rl_home:   //首页
                selectTab("home");
                break;
            case R.id.rl_category:   //分类
                selectTab("category");
                break;
            case R.id.rl_shoppingcart: //购物车
                selectTab("shoppingcart");
                break;
            case R.id.rl_my://我的
                selectTab("user");
                break;
            case R.id.rl_eating: //新增VIP模块
                if (App.getAppInstance().ensureLoggedIn(MainActivity.this)) {
                    startActivity(new Intent(MainActivity.this, VipCardActivity.class));
                }
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_HOME_TAB_CHANGE")
    public void postChangeMainTab(MessageEvent messageEvent) {
        // The event body is taken as a tab name and goes through selectTab, so the login check
        // still applies to the cart and user tabs.
        String tabName = (String) messageEvent.getBody();
        selectTab(tabName);
    }

    //----------------------------------接收极光推送 start-------------------------------------
    public static boolean isForeground = false;//在前台
    public MessageReceiver messageReceiver;

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app's process with
     * this action reach the receiver. onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Builds a text from the message and extras strings. For example, message "hi" with empty
     * extras gives "message : hi\n". Extras are added as a second line only when they are not
     * empty. The text is passed to notifyReceivedMessage.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");

                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!StringUtils2.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    notifyReceivedMessage(MainActivity.this, showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        // isForeground is true only between onResume and onPause of this activity.
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "deregister" tag sends the user back to the home tab.
        String tag = intent.getStringExtra("tag");
        if ("deregister".equals(tag)) {
            //选择首页 页面
            selectTab("home");
        }
        // Must come before handleMessagePageIntent, which reads getIntent(); otherwise the old
        // intent would be checked.
        setIntent(intent);
        handleMessagePageIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only the first grant result is checked. On denial,
        // "no" is stored under the coarse-location permission name.
        if (requestCode == 100) {
            PermissionsAdvertDialog.dismissCurrent();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateUserAddress();
            } else {
                StringPrefs.putString(this, Manifest.permission.ACCESS_COARSE_LOCATION, "no");
            }
        }
    }

    /**
     * 检查第一次地址定位
     */
    public final void checkFirstLocation() {
        // Defaults to false, so nothing is located until this preference has been set to true.
        // Then a true result from checkAndLocate leads to updateUserAddress.
        boolean notFirstLocation = BoolPrefs.getBoolean(this, "boolean.not_first_location", false);
        if (notFirstLocation) {
            AddressLocator.checkAndLocate(this, new AddressCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        updateUserAddress();
                    }
                }
            });
        }
    }

    /**
     * 获取地址并更新
     */
    public void updateUserAddress() {
        AddressLocator.locate(this, new AddressCallback<Address>() {
            @Override
            public void onResult(Address result) {
                // The located address is dropped if no presenter was injected. Otherwise it is
                // sent with the flag true.
                if (presenter != null) presenter.updateLocation(result, true);
            }
        });
    }

    //---------------------------------- 接收极光推送 end--------------------------------------

    /**
     * ---------------------------购物车数量更新--------------------------------
     */
    @Subscriber(tag = "ShoppingCart", mode = ThreadMode.MAIN)
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        String sourceName = "" + messageEvent.getKey();
        // Only key 5001 updates the badge. The body must be an Integer, or the cast throws.
        if (messageEvent.getKey() == 5001) {
            int count = (int) messageEvent.getBody();
            TextViewUtils.setCount(tv_total, count);
        }
    }

    /**
     * ---------------------------购物车刷新--------------------------------
     */
    @Subscriber(tag = "TAG_SHOPPING_CART_COUNT_REFRESH", mode = ThreadMode.MAIN)
    public void onShoppingCartCountRefreshEvent(MessageEvent messageEvent) {
        // Unlike the "ShoppingCart" subscriber, this one updates the badge for any key.
        int count = (int) messageEvent.getBody();
        TextViewUtils.setCount(tv_total, count);
    }

    public ImageView getShoppingCartIcon() {
        return iv_shoppingcart;
    }


    @Subscriber(tag = "MessagePage", mode = ThreadMode.MAIN)
    public void onMessagePageMessageEvent(MessageEvent messageEvent) {
        // Only key 7001 is handled, and NewsActivity opens only if the login check passes. The
        // sticky event is removed either way, so sticky registration will not deliver it again.
        if (messageEvent.getKey() == 7001) {
            if (App.getAppInstance().checkLoginOrPrompt()) {
                ArmsUtils.startActivity(NewsActivity.class);
            }
            EventBus.getDefault().removeStickyEvent(MessageEvent.class, "MessagePage");
        }
    }


    /**
     * Sets all five menu items, VIP included, to their off icon and text colour.
     */
    public final void resetTabIcons() {
        iv_home.setImageResource(R.drawable.menu_home_off);
        tv_home.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_off));

        iv_category.setImageResource(R.drawable.menu_goods_off);
        tv_category.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_off));

        iv_eating.setImageResource(R.drawable.menu_activity_off);
        tv_eating.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_off));

        iv_shoppingcart.setImageResource(R.drawable.menu_shopping_off);
        tv_shoppingcart.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_off));

        iv_my.setImageResource(R.drawable.menu_mine_off);
        tv_my.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_off));
    }

    /**
     * 点击按钮时改变导航项的图标选中状态
     */
    public final void highlightTab(String tabName) {
        // Resetting first leaves at most one item highlighted. The VIP item has no branch, and a
        // name that matches no branch leaves every item off.
        resetTabIcons();
        // 修改图标
        if ("home".equals(tabName)) {
            iv_home.setImageResource(R.drawable.menu_home_on);
            tv_home.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_on));
        } else if ("category".equals(tabName)) {
            iv_category.setImageResource(R.drawable.menu_goods_on);
            tv_category.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_on));
        } else if ("shoppingcart".equals(tabName)) {
            iv_shoppingcart.setImageResource(R.drawable.menu_shopping_on);
            tv_shoppingcart.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_on));
        } else if ("user".equals(tabName)) {
            iv_my.setImageResource(R.drawable.menu_mine_on);
            tv_my.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_color_on));
        }
    }

    public final void selectTab(String tabName) {
        // Cart and user need a successful login check. Home and category switch directly. Any
        // other name, "discovery" included, is ignored.
        switch (tabName) {
            case "shoppingcart":
            case "user":
                if (App.getAppInstance().ensureLoggedIn(MainActivity.this)) {
                    switchTab(tabName);
                }
                break;
            case "home":
            case "category":
                switchTab(tabName);
        }
    }

    public final void switchTab(String tabName) {
        //是相同的fragment时统一处理
        if (tabName.equals(currentTabName)) {
            return;
        }
        // The window title becomes the raw tab name, for example "home".
        setTitle(tabName);
        currentTabName = tabName;
        //改变导航项的选择状态
        highlightTab(tabName);

        //隐藏所有fragment
        hideAllFragments();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //查找fragment
        Fragment fragmentToShow = fragmentManager.findFragmentByTag(tabName);
        //不存在时创建并添加，存在时显示
        if (fragmentToShow == null) {
            // A new fragment is added with the tab name as its tag, so that later
            // findFragmentByTag calls return it. Committing with state loss allowed avoids an
            // exception after the state has been saved.
            fragmentToShow = createTabFragment(tabName);
            transaction.add(R.id.fl_content, fragmentToShow, tabName);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(fragmentToShow);
            transaction.commitAllowingStateLoss();
            // show() changes only visibility, so onResume is called by hand to tell an already
            // existing fragment that it is visible again.
            fragmentToShow.onResume();
        }
        // The fragment that was shown before gets onPause after the new one is shown. It is
        // skipped on the first switch, when currentFragment is null.
        if (currentFragment != null) {
            currentFragment.onPause();
        }
        currentFragment = fragmentToShow;
    }

    /**
     * hide all fragment
     */
    public final void hideAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> supportFragmentList = fragmentManager.getFragments();
        // Every fragment the manager holds is hidden, each in its own transaction, before
        // switchTab shows one.
        if (supportFragmentList == null || supportFragmentList.isEmpty()) {
            return;
        }
        FragmentTransaction fragmentTransaction;
        for (Fragment fragment : supportFragmentList) {
            if (fragment != null) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Returns null for a name that matches no branch. "discovery" has a fragment here but is never
     * passed in by selectTab.
     */
    public final Fragment createTabFragment(String tabName) {
        if (tabName.equals("home")) {
            return new HomeFragment();
        } else if (tabName.equals("category")) {
            return NewCategoryFragment.newInstance("", "", false, true);
        } else if (tabName.equals("discovery")) {
            return new DiscoveryFragment();
        } else if (tabName.equals("shoppingcart")) {
            return new ShopCartFragment();
        } else if (tabName.equals("user")) {
            return new UserFragment();
        }
        return null;
    }

    public final void handleBackPress() {
        // Example: the first press sets the flag and shows the toast, and a Timer clears the flag
        // 2000 ms later. A second press within that time calls appExit; a press after it starts
        // the cycle again.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show("再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    setExitPending(false);
                    timer.cancel();
                }
            }, 2000);
        } else {
            AppManager.getAppManager().appExit();
        }
    }

    public final void handleMessagePageIntent() {
        // When the intent carries this flag, a 7001 event is posted under "MessagePage".
        // onMessagePageMessageEvent receives it and opens the message screen if the user is logged
        // in.
        boolean isMessagePage = getIntent().getBooleanExtra("MessagePage1990", false);
        if (isMessagePage) {
            EventBus.getDefault().post(new MessageEvent(7001, null), "MessagePage");
        }
    }


}
