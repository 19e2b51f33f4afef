/*
 * Builds the shop home screen for a visitor who is not logged in: content taps open a login dialog
 * instead of navigating. On resume, or on a pull or retry refresh, it asks HomePresenter for home
 * and shop data. The presenter answers through the HomeView2 callbacks, and showHome then rebuilds
 * the ll_home column from the header view plus one view per module, chosen by each module's item
 * type. The last usable Home is kept in the static cachedHome, which later resumes check so they
 * can skip reloading. An app bar offset listener swaps the header search bar for a floating one
 * once the bar scrolls, and on resume the status bar style follows that floating bar.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.HomeView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.view.ResultView;
import com.cyvitec.cloud_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import app.util.CountDownHelper;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.Model;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;
import com.cyvitec.cloud_shop.mvp.presenter.HomePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityColumnAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityRecommendAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeMenuAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.event.ApiConstants;
import app.event.MessageEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.image.ImageLoader2;

import dialog.LoginDialogHelper;

import app.util.AddressUtils;
import app.util.NetworkUtils;
import app.util.ScreenUtils2;
import app.util.StatusBarUtils;

import app.di.component.HomeComponentImpl;

/**
 * BindView fields come from the layout returned by initView. The header is a separate layout, so
 * its views are looked up by hand in initHeaderView and kept in the plain fields below.
 */
public class IndependentHomeActivity extends CyvitecBaseActivity<HomePresenter> implements HomeView2 {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_address_frg)
    public TextView tvAddressFrg;

    @BindView(R.id.ll_home)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_tab)
    public HomeTabView mTabView;
    @BindView(R.id.scroll_view)
    public LazyViewPager mViewPager;

    @BindView(R.id.v_full)
    public TextView vFull;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    /**
     * Container that showHome clears and refills: headerView first, then one view per module in
     * Home item order.
     */
    @BindView(R.id.iv_topImage_2)
    public LinearLayout ll_home;
    @BindView(R.id.iv_topImage)
    public ImageView iv_topImage;
    @BindView(R.id.rl_root_2)
    public ImageView iv_floatLocation;
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    /**
     * Floating search bar shown while the app bar is collapsed; its visibility also picks the
     * status bar style in updateStatusBarStyle.
     */
    @BindView(R.id.rl_floatSearch)
    public RelativeLayout rl_floatSearch;
    @BindView(R.id.rl_floatSearch_2)
    public RelativeLayout rl_Search;
    @BindView(R.id.tv_search_title)
    public TextView tv_search_title;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    public StateLayout mStateLayout;

    public Context context;
    /**
     * Offset seen by the previous callback. Starting at -1 lets a first callback with offset 0
     * through, while a first offset of -1 is skipped.
     */
    public int lastOffset = -1;
    public int scrollOffset;           //手指上滑的距离
    public int totalScrollRange;       //可滑动的距离
    /**
     * Inflated once in initHeaderView and re-added as the first child of ll_home on each usable
     * showHome.
     */
    public View headerView;
    /**
     * Set by showErrorMessage so that only the first failure switches the state layout to an error
     * page.
     */
    public boolean loadFailed;

    public ConstraintLayout headerLayout;
    public ImageView ivHeaderIcon;
    public TextView tvHeaderTitle;
    public TextView tvHeaderSearch;
    public TextView tvHeaderSubtitle;
    public TextView tvHeaderHint;
    public TextView tvLocation;
    public Banner banner;
    public RelativeLayout rlSearchBar;
    public TextView tvAddress;

    /**
     * Read in initData before setupHeader, because the header padding and the banner size are
     * computed from them.
     */
    public int statusBarHeight;
    public int screenWidth;
    /**
     * Total horizontal margin in pixels, 10dp per side, subtracted from screenWidth when sizing
     * module images.
     */
    public int sideMargin;

    public ResultView resultView;

    /**
     * Each holds the adapter of the most recently built module of its kind, so a new showHome or a
     * second module of the same kind replaces it.
     */
    public CommodityRecommendAdapter recommendAdapter;
    public CommodityColumnAdapter columnAdapter;
    public HomeMenuAdapter menuAdapter;
    /**
     * Static, so every instance of this activity shares it and it outlives the activity. While it
     * is set, refreshOnResume skips loading, and applyTopBackground falls back to its head
     * picture.
     */
    public static Home cachedHome;

    /**
     * Requests home data first, then shop data. The shop request carries the session address's
     * Baidu latitude and longitude, or empty strings when no address is set. Nothing happens
     * before a presenter is injected.
     */
    public final void refreshHome() {
        if (presenter != null) {
            ((HomePresenter) presenter).loadHomeData();
            Map<String, Object> map = new HashMap<>();
            map.put("needGrouponShop", false);

            if (App.getAppInstance().getSessionManager().getAddress() != null) {
                map.put("latitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLatitude());
                map.put("longitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLongitude());
            } else {
                map.put("latitude", "");
                map.put("longitude", "");
            }
            presenter.loadShopData(map);

        }
    }

    /**
     * verticalOffset is 0 with the app bar fully expanded and grows more negative as it collapses.
     * Scroll position and range are stored before the duplicate check, so they stay current even
     * when the rest is skipped.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            IndependentHomeActivity.this.scrollOffset = verticalOffset;
            IndependentHomeActivity.this.totalScrollRange = appBarLayout.getTotalScrollRange();
            // An offset equal to the previous one changes nothing, so visibility and layout params
            // are not reset on every repeated callback.
            if (IndependentHomeActivity.this.lastOffset == verticalOffset)
                return;

            // Example: offsets 0 and -1 keep the header search bar; -2 or lower shows the floating
            // bar and the toolbar.
            if (verticalOffset < -1) {
                rl_floatSearch.setVisibility(View.VISIBLE);
                IndependentHomeActivity.this.setTitleBarTransparent(false);
                toolbar.setVisibility(View.VISIBLE);
                rlSearchBar.setVisibility(View.INVISIBLE);
                // The toolbar takes the floating bar's current height, so the pinned area matches
                // the bar it shows.
                toolbar.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                        rl_floatSearch.getHeight()));

            } else {
                rl_floatSearch.setVisibility(View.GONE);
                IndependentHomeActivity.this.setTitleBarTransparent(true);
                toolbar.setVisibility(View.GONE);
                rlSearchBar.setVisibility(View.VISIBLE);
            }
            IndependentHomeActivity.this.lastOffset = verticalOffset;
        }
    };

    public final void setTitleBarTransparent(boolean isTransparent) {
    }

    /**
     * Called from onResume after refreshOnResume; the offset listener does not call it, so the
     * style reflects the floating bar as it is at resume time. The white bar pairs with light mode
     * and the transparent bar with dark mode.
     */
    public final void updateStatusBarStyle() {
        // 浮动搜索框可见时，状态栏设为白色
        if (rl_floatSearch != null && rl_floatSearch.getVisibility() == View.VISIBLE) {
            StatusBarUtils.setColor(
                    this,
                    ResourceUtils.getColor(context, R.color.white),
                    0);
            StatusBarUtils.setLightMode(this);
        } else {
            // 浮动搜索框不可见时，状态栏透明
            int color = ResourceUtils.getColor(context, R.color.transparent);
            StatusBarUtils.setColor(this, color, 0);
            StatusBarUtils.setDarkMode(this);
        }
    }


    /**
     * Added as an item touch listener to the recommend and column lists, so a tap on any of their
     * items opens the login dialog.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // 游客模式：所有点击反馈为登录
            requireLogin();
        }
    };

    /**
     * One timestamp for every view using doubleClickListener, so an accepted click on one view
     * also blocks a quick click on another.
     */
    public long lastClickTime = 0;
    public View.OnClickListener doubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Calendar cal = Calendar.getInstance();
            long now = cal.getTimeInMillis();
            // Only clicks more than 1000 ms after the last accepted one pass. Example: one
            // accepted at 5000 ms blocks a click at 5800 ms, and one at 6001 ms passes. Starting
            // from 0, the first click passes.
            if (now - lastClickTime > 1000) {
                lastClickTime = now;
                IndependentHomeActivity.this.onNoDoubleClick(v);
            }
        }
    };

    /**
     * Routes clicks that passed the time filter by view id; the listed ids open the login dialog
     * and any other id is ignored.
     */
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // 游客模式：所有点击反馈为登录
            case R.id.NestedScrollView:
            case R.id.rl_root_2:
            case R.id.rl_floatSearch_2:
            case R.id.image2_3:
            case R.id.image1_4:
            case R.id.image2_4:
            case R.id.ll_five_image:
            case R.id.tv_address_frg:
            case R.id.tv_header_more:
                requireLogin();
                break;
            default:
                break;
        }
    }
    /**
     * The listener touches rlSearchBar, which initHeaderView sets, so initData calls setupHeader
     * before this.
     */
    public final void addOffsetListener() {
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * Cancelling or dismissing the dialog does nothing and leaves the visitor on this screen.
     */
    public void requireLogin() {
        LoginDialogHelper.showLoginDialog(this, new LoginDialogHelper.Callback() {
            @Override
            public void onConfirm() {
                // 发送初始化事件后关闭当前页面
                EventBus.getDefault().post(new MessageEvent(9001, Integer.valueOf(1)), "init_activity");
                finish();
            }
            @Override public void onCancel() {}
            @Override public void onDismiss() {}
        });
    }



    @Override
    public void killMyself() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of this page to Umeng analytics under the class's simple name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads data only while cachedHome is empty, then sets the status bar from the floating
        // bar's current visibility.
        refreshOnResume();
        updateStatusBarStyle();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout whose views fill the BindView fields; the header comes from its own layout in
        // initHeaderView.
        return R.layout.activity_independent_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set first, because later steps such as updateStatusBarStyle and the image loaders take
        // this context.
        context = this;
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        screenWidth = ScreenUtils2.getScreenWidth(this);
        // Must precede initSideMargin and addOffsetListener: both reach header views (tvAddress
        // and rlSearchBar) that only exist after it.
        setupHeader();
        initRefreshLayout();
        addOffsetListener();
        initSideMargin();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Builds the DI component from the app component and this view, then injects this
        // activity.
        HomeComponentImpl.builder().appComponent(component).view(this).build().inject(this);
    }

    public final void initSideMargin() {
        // Example: at 3x density dp2px(10) is 30, giving 60 px, so a 1080 px screen leaves 1020 px
        // for module content.
        sideMargin = ScreenUtils2.dp2px(10) * 2;
        updateAddress();
    }
    /**
     * Writes one text to both the header address label and tvAddressFrg. An empty or null title
     * becomes the no-location placeholder.
     */
    public final void updateAddress() {
        String address = AddressUtils.getAddressTitle();
        if (TextUtils.isEmpty(address)) {
            address = "暂无定位信息";
        }
        tvAddress.setText(address);
        tvAddressFrg.setText(address);
    }

    public void initRefreshLayout() {
        // The state layout shows loading over the home background until showHome or
        // showErrorMessage replaces it. Its retry callback runs refreshHome.
        mStateLayout.showLoading(R.drawable.home_bg);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                IndependentHomeActivity.this.refreshHome();
            }

            @Override
            public void onAction() {
            }
        });
        // Pull to refresh only, with load-more and overscroll bounce off. The reload is posted 100
        // ms later on the refresh layout's view, and showHome or showErrorMessage ends the refresh
        // animation.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // 延迟后刷新首页
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IndependentHomeActivity.this.refreshHome();
                        }
                    }, 100);
                }
            });
        }
    }

    public final void setupHeader() {
        initHeaderView();
    }

    /**
     * The header is inflated against ll_home's parent only for layout params, and is not attached
     * here. showHome attaches it to ll_home on each load.
     */
    public final void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.header_independent_home, (ViewGroup) ll_home.getParent(), false);
        headerLayout = headerView.findViewById(R.id.header_layout_2);
        ivHeaderIcon = headerView.findViewById(R.id.iv_header_icon);
        tvHeaderTitle = headerView.findViewById(R.id.header_layout);
        ImageView ivHeaderLeft = headerView.findViewById(R.id.iv_header_left);
        tvHeaderSearch = headerView.findViewById(R.id.tv_header_search);
        ImageView ivHeaderRight = headerView.findViewById(R.id.iv_header_right);
        rlSearchBar = headerView.findViewById(R.id.rl_header_search_2);
        // tvLocation and tvAddress are one TextView: updateAddress sets its text and
        // applyTopBackground its background.
        tvLocation = tvAddress = headerView.findViewById(R.id.tv_header_address);
        tvHeaderSubtitle = headerView.findViewById(R.id.iv_location);
        tvHeaderHint = headerView.findViewById(R.id.iv_address_arrow);
        banner = headerView.findViewById(R.id.image1_3);

        // 隐藏头部图标和标题
        ivHeaderIcon.setVisibility(View.GONE);
        tvHeaderTitle.setVisibility(View.GONE);
        
        // When baseUrl equals the fixed address, both search labels show the search hint in hint
        // colour. Any other base URL shows a red test-environment label in both.
        if ("http://shop.example".equals(ApiConstants.baseUrl)) {
            tvHeaderSubtitle.setText("搜索云超商品");
            tvHeaderSubtitle.setTextColor(getResources().getColor(R.color.search_hint_text));
            tv_search_title.setText("搜索云超商品");
            tv_search_title.setTextColor(getResources().getColor(R.color.search_hint_text));
        } else {
            tvHeaderSubtitle.setText("这是测试环境包");
            tvHeaderSubtitle.setTextColor(getResources().getColor(R.color.price_red));
            tv_search_title.setText("这是测试环境包");
            tv_search_title.setTextColor(getResources().getColor(R.color.price_red));
        }
        layoutBanner();
        // Top padding equal to the status bar height keeps header content below the status bar;
        // the bottom gets 10dp.
        headerLayout.setPadding(0, statusBarHeight, 0, ScreenUtils2.dp2px(10));
    }

    /**
     * Sizes the banner in proportion to screen width and leaves it hidden. Example: screenWidth
     * 1080 gives scale about 1.3846, width round(1024.6) = 1025 px and height round(332.3) = 332
     * px. The top margin is round(382.2) = 382 px minus the status bar height and 15dp.
     */
    public final void layoutBanner() {
        if (banner == null) {
            return;
        }
        float scale = screenWidth / 780f;
        ConstraintLayout.LayoutParams bannerTopParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
        bannerTopParams.topMargin = Math.round(scale * 276f) - ScreenUtils2.getStatusBarHeight(this) - ScreenUtils2.dp2px(15);
        banner.getLayoutParams().width = Math.round(scale * 740f);
        banner.getLayoutParams().height = Math.round(scale * 240f);
        banner.setVisibility(View.GONE);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the precondition check instead of reaching startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // LoadingManager is reached through getInstance, so showLoading and hideLoading act on the
        // same shared indicator.
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Empty messages are dropped. Exceptions from showing the toast are caught and ignored, so
        // the calling view callback goes on.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            ArmsUtils.makeText(App.getAppInstance(), message);
        }catch (Exception e){

        }
    }

    @Override
    public void showResponse(ResponseInfo info) {
        // A null info is ignored. Otherwise its message goes through showMessage, so an empty
        // message shows nothing.
        if (info != null) {
            showMessage(info.getMessage());
        }
    }

    @Override
    public void showYcShop(YcShopEntity entity) {
        // Stores the returned cloud shop id on the App instance.
        App.getAppInstance().setCloudShopId(entity.getCloudShopId());
    }

    @Override
    public void showHome(Home home) {
        // A colour string that Color.parseColor rejects is logged and leaves the previous
        // background. A null or empty string sets a fixed int colour instead.
        if (!TextUtils.isEmpty(home.getBackGroundColor())){
            try {
                rlBg.setBackgroundColor(Color.parseColor(home.getBackGroundColor()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            rlBg.setBackgroundColor(16711680);
        }

        // The loading or error state and the refresh animation end whether or not the data turns
        // out usable.
        mStateLayout.showContent();
        refreshLayout.finishRefresh();

        // A Home without items counts as failed: the page is cleared and the error view shown.
        // cachedHome is not updated, so if nothing was cached before, the next resume reloads.
        if (home.getItems() == null) {
            showLoadError();
            return;
        }

        hideErrorView();
        // Once this is set, refreshOnResume stops reloading on later resumes, in this and any
        // later instance.
        cachedHome = home;
        home.getCommodityBottomPIc();
        // The secondary table is rebuilt from scratch as commodity id to cart count from this
        // load. Ids missing from the new list lose their old counts, and a duplicate id keeps its
        // last count.
        App.getAppInstance().getSecondaryTable().clear();
        List<ShoppingCartNumBean> list = home.getShoppingCartCommodityNum();
        if (list != null && list.size() > 0) {
            for (ShoppingCartNumBean scn : list) {
                App.getAppInstance().getSecondaryTable().put(scn.getCommodityId(), scn.getNum());
            }
        }
        // Checked before removeAllViews, so the scroll view background is cleared only when
        // nothing was shown yet.
        if (ll_home.getChildCount() == 0) {
            mNestedScrollView.setBackgroundResource(0);
        }
        // Removing all views also detaches headerView, so it can be added again as the first child
        // without already having a parent.
        ll_home.removeAllViews();
        ll_home.addView(headerView);
        iv_topImage.getLayoutParams().width = screenWidth;
        // The top image is as wide as the screen, with its height scaled by 720/780. Example: a
        // 1080 px screen gives round(996.9) = 997 px.
        int height = Math.round(screenWidth / 780f * 720f);
        iv_topImage.getLayoutParams().height = height;
        for (Model model : home.getItems()) {
            addModelView(model);
        }
        iv_topImage.setVisibility(View.VISIBLE);
        // When a menu adapter exists, it is notified again through CountDownHelper after a 500 ms
        // delay.
        if (menuAdapter != null) {
            new CountDownHelper().startDelayed(500, tick -> refreshMenuAdapter(tick));
        }
    }

    private void refreshMenuAdapter(long time) {
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Picks a builder by item type. Type 101 fills the header banner and 901 goes to
     * processSpecialModel, neither adding a child. Unknown types, null models and builders that
     * return null add nothing.
     */
    public final void addModelView(Model model) {
        if (model == null) {
            return;
        }
        View child = null;
        switch (model.getItemType()) {
            case 901:
                processSpecialModel(model);
                break;
            case 101:
                bindBanner(model);
                break;
            case 301:
            case 601:
            case 602:
                child = createSingleImageView(model);
                break;
            case 302:
                child = createThreeImageView(model);
                break;
            case 303:
                child = createFiveImageView(model);
                break;
            case 501:
                child = createColumnView(model);
                break;
            case 401:
                child = createRecommendView(model);
                break;
            default:
                break;
        }
        if (child != null) {
            ll_home.addView(child);
        }
    }
    /**
     * With null or empty items the banner and the top background are left as they were.
     */
    public final void bindBanner(Model model) {
        List<ModelItem> listData = model.getItems();
        if (listData == null || listData.size() == 0)
            return;

        List<String> slides = new ArrayList<>();
        for (ModelItem item : listData)
            slides.add(item.getPicUrl());
        banner.setBannerRound(ScreenUtils2.dp2px(10));

        IndependentHomeActivity act = this;
        // The adapter works on the list of picture URLs, each loaded through ImageLoader2. The top
        // background uses the original items, matched by position.
        banner.setAdapter(new BannerImageAdapter<String>(slides) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                ImageLoader2.loadImage(context, holder.imageView, url);
            }
        }).addBannerLifecycleObserver(this)
          .setIndicator(new CircleIndicator(this))
          .setOnBannerListener((data, position) -> {
              act.onBannerTap(data, position);
          });
        // Each newly selected slide updates the top image and the location label colour from its
        // own item.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {
                applyTopBackground(listData, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Position 0 is applied at once, so the top matches the first slide before any page
        // change; the list is known to be non-empty here.
        applyTopBackground(listData, 0);
    }


    private void onBannerTap(Object data, int position) {
        // 游客模式：所有点击反馈为登录
        requireLogin();
    }

    /**
     * Returns null, adding no module, when the commodity list is null or empty. The title comes
     * from the model label.
     */
    public final View createRecommendView(Model model) {
        if (model == null || model.getList() == null || model.getList().size() == 0)
            return null;

        View reView = getLayoutInflater().inflate(R.layout.home_module_scroll_menu, (ViewGroup) ll_home.getParent(), false);
        TextView tvTitle = reView.findViewById(R.id.tv_title);
        tvTitle.setText(model.getLabel());
        RecyclerView dataView = reView.findViewById(R.id.data_view_2);

        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(this);
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataView.setLayoutManager(recommendLayoutManager);
        dataView.addItemDecoration(new ListSpacesItemDecoration(0));

        // Replaces recommendAdapter, so with several such modules only the last one stays in the
        // field.
        recommendAdapter = new CommodityRecommendAdapter(this,
                model.getList());
        dataView.addOnItemTouchListener(itemClickListener);
        // Child-view taps go through onCommodityClick with type 3. Together with
        // itemClickListener, every tap in this list opens the login dialog.
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                IndependentHomeActivity.this.onCommodityClick(commodity, view,
                        3, position);
            }
        });
        dataView.setAdapter(recommendAdapter);
        return reView;
    }

    /**
     * type tells the callers apart (2 from column lists, 3 from recommend lists), but every case
     * opens the login dialog.
     */
    public final void onCommodityClick(Commodity commodity, View view,
                                  int type, int position) {
        // 游客模式：所有点击反馈为登录
        requireLogin();
    }

    /**
     * Header image sizing comes from the first item of getItems, while the horizontal commodities
     * come from getList. With no items the image is neither sized nor loaded but stays clickable.
     */
    public final View createColumnView(Model model) {
        View cmView = getLayoutInflater().inflate(R.layout.home_module_three_image_style2, (ViewGroup) ll_home.getParent(), false);
        ImageView iv_thumb = cmView.findViewById(R.id.image2_3);
        if (model.getItems() != null && model.getItems().size() > 0) {
            int realWidth = model.getItems().get(0).getRealWidth();
            int realHeight = model.getItems().get(0).getRealHeight();
            int containerWith = screenWidth - sideMargin;
            int divisor = realWidth == 0 ? containerWith : realWidth;
            // Height keeps the picture's aspect ratio at content width. Example: 1020 px content
            // and a 750 x 300 picture give 300 * 1020 / 750 = 408 px. With realWidth 0 the divisor
            // is the content width, so the height is realHeight.
            int height = realHeight * containerWith / divisor;
            ViewGroup.LayoutParams lp = iv_thumb.getLayoutParams();
            lp.height = height;
            ImageLoader2.loadImageWithPlaceholder(this, iv_thumb, model.getItems().get(0).getPicUrl(), R.drawable.img);
        }
        RecyclerView dataView = cmView.findViewById(R.id.data_view);

        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(this);
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataView.setLayoutManager(recommendLayoutManager);
        dataView.addItemDecoration(new ListSpacesItemDecoration(0));

        if (model.getItems() != null && model.getItems().size() > 0)
            iv_thumb.setTag(model.getItems().get(0));
        // Clicks pass the 1000 ms filter and reach onNoDoubleClick, whose image2_3 case opens the
        // login dialog.
        iv_thumb.setOnClickListener(doubleClickListener);

        columnAdapter = new CommodityColumnAdapter(this, model.getList());
        dataView.addOnItemTouchListener(itemClickListener);

        // A transparent divider of size 10 spaces the items.
        dataView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setOrientation(2)
                .setColor(getResources().getColor(R.color.transparent))
                .setStyle(0).setSize(10.0F).build());

        dataView.setAdapter(columnAdapter);
        // Child-view taps go through onCommodityClick with type 2.
        columnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                IndependentHomeActivity.this.onCommodityClick(commodity, view,
                        2, position);
            }
        });

        return cmView;
    }

    public final View createFiveImageView(Model model) {
        View block5 = getLayoutInflater().inflate(R.layout.home_module_column, (ViewGroup) ll_home.getParent(), false);
        int realWidth = screenWidth - sideMargin;
        LinearLayout llb5 = block5.findViewById(R.id.ll_block5);
        ViewGroup.LayoutParams lp = llb5.getLayoutParams();
        lp.width = realWidth;
        // Example: 1020 px content width gives (int)(1020 / 1.5681819) = 650 px height.
        lp.height = (int)(realWidth / 1.5681819f);

        ImageView iv1 = (ImageView) block5.findViewById(R.id.banner);
        ImageView iv2 = (ImageView) block5.findViewById(R.id.image_view_2);
        ImageView iv3 = (ImageView) block5.findViewById(R.id.iv3_2);
        ImageView iv4 = (ImageView) block5.findViewById(R.id.rv_column);
        ImageView iv5 = (ImageView) block5.findViewById(R.id.iv5);

        // Items load in order into the five images. Items past the fifth are skipped, and a null
        // or short list leaves the rest unloaded but still clickable.
        for (int i = 0; model.getItems() != null && i < model.getItems().size(); i++) {
            ModelItem pic5 = model.getItems().get(i);
            switch (i) {
                case 0:
                    ImageLoader2.loadImageWithPlaceholder(this, iv1, pic5.getPicUrl(), R.drawable.img_default_3);
                    break;
                case 1:
                    ImageLoader2.loadImageWithPlaceholder(this, iv2, pic5.getPicUrl(), R.drawable.img_default_3);
                    break;
                case 2:
                    ImageLoader2.loadImageWithPlaceholder(this, iv3, pic5.getPicUrl(), R.drawable.img_default_3);
                    break;
                case 3:
                    ImageLoader2.loadImageWithPlaceholder(this, iv4, pic5.getPicUrl(), R.drawable.img_default_3);
                    break;
                case 4:
                    ImageLoader2.loadImageWithPlaceholder(this, iv5, pic5.getPicUrl(), R.drawable.img_default_3);
                    break;
            }
        }

        // 游客模式：所有点击反馈为登录
        View.OnClickListener listener5 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireLogin();
            }
        };

        iv1.setOnClickListener(listener5);
        iv2.setOnClickListener(listener5);
        iv3.setOnClickListener(listener5);
        iv4.setOnClickListener(listener5);
        iv5.setOnClickListener(listener5);
        return block5;
    }

    /**
     * Returns null, adding no module, when there are no items; only the first item is shown.
     */
    public final View createSingleImageView(Model model) {
        List<ModelItem> image_list = model.getItems();
        if (image_list == null || image_list.size() == 0)
            return null;

        View s_view = getLayoutInflater().inflate(R.layout.home_module_search, (ViewGroup) ll_home.getParent(), false);
        ImageView iv_thumb = s_view.findViewById(R.id.iv_thumb);
        // 游客模式：所有点击反馈为登录
        iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireLogin();
            }
        });

        int realWidth = image_list.get(0).getRealWidth();
        int realHeight = image_list.get(0).getRealHeight();
        int containerWith = screenWidth - sideMargin;
        int divisor = realWidth == 0 ? containerWith : realWidth;
        // Same aspect-ratio rule as createColumnView. Example: 1020 px content and a 1020 x 400
        // picture give a height of 400 px.
        int height = realHeight * containerWith / divisor;

        ViewGroup.LayoutParams p = iv_thumb.getLayoutParams();
        // The width is 1dp narrower than the content width.
        p.width = containerWith - ScreenUtils2.dp2px(1);
        p.height = height;

        ImageLoader2.loadImageWithPlaceholder(this, iv_thumb, image_list.get(0).getPicUrl(), R.drawable.img);
        return s_view;
    }

    public final View createThreeImageView(Model model) {
        View block3 = getLayoutInflater().inflate(R.layout.home_module_block3, (ViewGroup) ll_home.getParent(), false);
        // The layout is inflated first, but a null model or empty items still return null and add
        // nothing.
        if (model == null || model.getItems() == null || model.getItems().size() == 0)
            return null;

        int realWidth = screenWidth - sideMargin;
        LinearLayout llb3 = (LinearLayout) block3.findViewById(R.id.ll_block3);

        ViewGroup.LayoutParams lp = llb3.getLayoutParams();
        lp.width = realWidth;
        // Example: 1020 px content width gives (int)(1020 / 1.9166666) = 532 px height.
        lp.height = (int)(realWidth / 1.9166666f);
        llb3.setLayoutParams(lp);

        ImageView iv1 = (ImageView) block3.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) block3.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) block3.findViewById(R.id.iv3);

        View.OnClickListener listener3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // 游客模式：所有点击反馈为登录
                    case R.id.iv1:
                    case R.id.iv2:
                    case R.id.iv3:
                        requireLogin();
                        break;
                    default:
                        break;
                }
            }
        };
        iv1.setOnClickListener(listener3);
        iv2.setOnClickListener(listener3);
        iv3.setOnClickListener(listener3);
        // The first item always loads, with the img_default_3 placeholder. The second and third
        // load only if present, with img_default_1; further items are ignored.
        ImageLoader2.loadImageWithPlaceholder(this, iv1, model.getItems().get(0).getPicUrl(), R.drawable.img_default_3);
        if (model.getItems().size() > 1)
            ImageLoader2.loadImageWithPlaceholder(this, iv2, model.getItems().get(1).getPicUrl(), R.drawable.img_default_1);
        if (model.getItems().size() > 2)
            ImageLoader2.loadImageWithPlaceholder(this, iv3, model.getItems().get(2).getPicUrl(), R.drawable.img_default_1);
        return block3;
    }
    public final void processSpecialModel(Model model) {
        List<ModelItem> items = model.getItems();
        if (items != null && items.size() > 0) {
            ModelItem item = items.get(0);
        }
    }

    /**
     * With a cached Home, only menuAdapter is notified when it exists. Otherwise shop and then
     * home data are requested with the same parameters refreshHome builds.
     */
    public final void refreshOnResume() {
        if (cachedHome != null){
            if (menuAdapter != null){
                menuAdapter.notifyDataSetChanged();
            }
        }else {
            // 直接加载首页数据
            Map<String, Object> map = new HashMap<>();
            map.put("needGrouponShop", false);
            if (App.getAppInstance().getSessionManager().getAddress() != null) {
                map.put("latitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLatitude());
                map.put("longitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLongitude());
            } else {
                map.put("latitude", "");
                map.put("longitude", "");
            }
            // The call order is the reverse of refreshHome, and presenter is used here without a
            // null check.
            presenter.loadShopData(map);
            presenter.loadHomeData();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_HOME_TOP_ADDRESS")
    public void onUserSelectHomeTopAddressEvent(MessageEvent event) {
        // The body is unboxed as a Boolean, so a null body or any other type throws here.
        boolean isTopOne = (boolean) event.getBody();
        if (isTopOne) {
            // Only for the top address does it also post the home tab change, and the labels are
            // refreshed in every case.
            app.util.CityResultPublisher.postHomeTabChange("home");
        }
        updateAddress();
    }

    @Override
    public void showErrorMessage(String message) {
        // Always ends the refresh animation. Only the first failure changes the state layout,
        // choosing the no-signal page when offline and the load-failure page otherwise.
        refreshLayout.finishRefresh();
        if (!loadFailed) {
            if (!NetworkUtils.isNetworkAvailable(this)){
                mStateLayout.showError(R.drawable.ic_icon_loading,"矮油，信号木有了");
            }else {
                mStateLayout.showError(R.drawable.icon_data_error, "矮油，加载失败");
            }
            loadFailed = true;
        }
    }

    public final void showLoadError() {
        // Clears the module views and hidden parts first, then shows one ResultView, created on
        // first use, over rl_root.
        clearHomeViews();
        if (resultView == null) {
            resultView = new ResultView(this);
        }
        resultView.show(rl_root,R.drawable.icon_data_error,"获取数据失败，请下拉刷新重试。");
    }
    public final void hideErrorView() {
        // Also hides the floating search bar, which the offset listener shows again once the app
        // bar collapses.
        rl_floatSearch.setVisibility(View.GONE);
        if (resultView != null) {
            resultView.hide(rl_root);
        }
    }
    public final void clearHomeViews() {
        // The background is cleared only if ll_home was already empty, before the views are
        // removed.
        if (ll_home.getChildCount() == 0) {
            mNestedScrollView.setBackgroundResource(0);
        }
        ll_home.removeAllViews();
        iv_topImage.setVisibility(View.GONE);
        mTabView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        rl_floatSearch.setVisibility(View.GONE);
    }
    /**
     * Uses the slide's own background picture, or else the home head picture. If neither exists,
     * the previous top image stays. Without a colour that Color.parseColor accepts, the location
     * label keeps its background.
     */
    public final void applyTopBackground(List<ModelItem> listData, int pos) {
        // pos must index listData: callers pass 0 after a non-empty check, or the banner's
        // selected page.
        if (listData.get(pos).getVisitBackGroundPicUrl() != null){
            ImageLoader2.loadBackground(this,iv_topImage, listData.get(pos).getVisitBackGroundPicUrl());
        }else {
            if (cachedHome != null && cachedHome.getHomeBgHeadPic() != null) {
                ImageLoader2.loadBackground(this,iv_topImage, cachedHome.getHomeBgHeadPic());
            }
        }
        // The label gets a rectangle with a 50 px corner radius, applied only after the colour
        // parses.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        try {
            drawable.setColor(Color.parseColor(listData.get(pos).getIconColor()));
        } catch (Exception e) {
            return;
        }
        drawable.setCornerRadius(50);
        tvLocation.setBackground(drawable);
    }
}
