/*
 * Builds and runs the shop home screen. It asks the presenter for shop and home data, then
 * rebuilds a vertical list of floors from the returned Home model: banner, menus, image grids,
 * commodity carousels, a flash-sale entry and channel tabs. showHome stores the model in the
 * static homeData field, and later builders, click handlers and popups all read it, so it must be
 * set before any floor is built. Scrolling the AppBar swaps the in-header search for a floating
 * one, restyles the status bar and can open a channel picker. After each load, popups run in a
 * chain: message, then coupon, then ad, each started from the dismiss listener of the one before.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.math.utils.ArithUtils;
import app.privacy.PermissionUtils;
import app.util.Listener;
import app.util.ScreenUtils2;
import app.util.ItemJumpUtils;
import app.util.LoadingManager;
import app.util.AddressUtils;
import app.util.NetworkUtils;
import app.util.HomeTimeUtils;
import app.util.ResourceUtils;
import app.util.CartHelper;
import app.util.CityResultPublisher;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import app.di.component.HomeComponentImpl;
import app.privacy.PreferenceUtils;
import app.contract.HomeView2;
import app.event.MessageEvent;
import app.event.ApiConstants;
import app.coupon.dialog.HomeCouponDialog;
import app.coupon.dialog.ImagePopupDialog;
import app.coupon.dialog.MessageDialog;
import app.image.ImageLoader2;
import com.cyvitec.cloud_shop.mvp.ui.view.RoundedCornersTransform;
import app.listener.OnViewClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions3.Permission;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTab;
import com.cyvitec.cloud_shop.mvp.model.entity.ImageViewTag;
import com.cyvitec.cloud_shop.mvp.model.entity.Model;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SelectItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;
import com.cyvitec.cloud_shop.mvp.presenter.HomePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.FlashSaleActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityColumnAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityRecommendAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeMenuAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeMenuFreeAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeSmallMenuAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PopHomeTabAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.yuruiyin.appbarlayoutbehavior.AppBarLayoutBehavior;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description：<首页><br>
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView2 {

    /**
     * 首页数据
     */
    public static Home homeData;

    /**
     * Copied from every loaded Home in showHome. Because the field is static, other classes can
     * read it without holding this fragment.
     */
    public static ImageViewTag commodityBottomPic;

    /**
     * 上次点击商品的时间，防止快速点击
     */
    public static long lastItemClickTime;

    /**
     * Shown only after the AppBar has moved more than 100 px up. The offset listener then resizes
     * it to the floating search bar's height.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    /**
     * Status-bar spacer. initStatusBarPlaceholder sets its height to statusBarHeight, so that
     * value must be measured first.
     */
    @BindView(R.id.v_full_2)
    public TextView vFull;

    /**
     * Pull to refresh forces a reload through loadData(true). Load-more is switched off in
     * initViews, so its callback is left empty.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * initTopImageSize sizes this view on each load. updateTopBackground chooses its picture, or
     * hides it when there is no URL.
     */
    @BindView(R.id.iv_topImage_2)
    public ImageView iv_topImage;

    @BindView(R.id.rl_Search)
    public RelativeLayout rl_Search;

    /**
     * Its visibility is also the switch updateStatusBar uses to choose a light or dark status bar.
     */
    @BindView(R.id.rl_floatSearch_2)
    public RelativeLayout rl_floatSearch;

    /**
     * Holds the same address text as the header label. Both are written together in updateAddress.
     */
    @BindView(R.id.tv_Address)
    public TextView tv_Address;

    @BindView(R.id.tv_search_title_2)
    public TextView tv_search_title;

    @BindView(R.id.iv_floatLocation)
    public ImageView iv_floatLocation;

    /**
     * showHome sets its colour from the Home background colour string. If that string fails to
     * parse, the previous colour stays.
     */
    @BindView(R.id.rl_bg_2)
    public RelativeLayout rlBg;

    /**
     * Emptied and refilled on every showHome. The header view is always added first, and each
     * floor is appended after it in server order.
     */
    @BindView(R.id.ll_home)
    public LinearLayout ll_home;

    @BindView(R.id.rl_root_2)
    public RelativeLayout rl_root;

    @BindView(R.id.NestedScrollView)
    public NestedScrollView mNestedScrollView;

    /**
     * Switches between loading, content, empty and error states. Its reload button forces a fresh
     * load.
     */
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    /**
     * Invitation floating picture plus its close button. It is shown only when there is no
     * floating-window config and both the invitation image and URL are non-empty.
     */
    @BindView(R.id.gp_floating_group_1)
    public Group gpFloatingGroup1;

    @BindView(R.id.iv_floating_close_1)
    public ImageView ivFloatingClose1;

    @BindView(R.id.iv_floating_image_1)
    public ImageView ivFloatingImage1;

    /**
     * Floating-window picture. It slides partly aside while the AppBar moves and slides back one
     * second after movement stops.
     */
    @BindView(R.id.iv_floating_image_2)
    public ImageView ivFloatingImage2;

    /**
     * 频道viewPager
     */
    @BindView(R.id.view_pager)
    public LazyViewPager mViewPager;

    /**
     * 频道 TAB View
     */
    @BindView(R.id.tab_view)
    public HomeTabView mTabView;

    /**
     * Visible only when there are more than four tabs. Tapping it opens the full tab picker.
     */
    @BindView(R.id.tab_view_arrow)
    public ImageView mTabViewArrow;

    /**
     * Its width sets the width of the tab picker popup. Its visibility gates onTabArrowClick.
     */
    @BindView(R.id.tab_view_layout)
    public ConstraintLayout mTabViewLayout;

    /**
     * Time of the last accepted onVisible run. It is used to drop calls that come within 300 ms of
     * each other.
     */
    public long lastResumeTime;
    public CountDownTimer countDownTimer;
    /**
     * The four popup dialogs are kept in fields so dismissDialogs can close them. Each one clears
     * its own field from its dismiss listener.
     */
    public ImagePopupDialog adDialog;
    public ImagePopupDialog msgImageDialog;
    public MessageDialog msgTextDialog;
    public HomeCouponDialog couponDialog;

    /**
     * 头部 View
     */
    public View headerView;
    /**
     * Views inside headerView, found once in initHeaderView. They stay valid because the same
     * headerView is added back on each rebuild.
     */
    public ConstraintLayout headerLayout;
    public ImageView ivNews;
    public TextView tvNews;
    public ImageView ivLocation;
    public TextView tvHeaderAddress;
    public ImageView ivAddressArrow;
    public RelativeLayout rlHeaderSearch;
    public TextView tvHeaderSearchTitle;
    /**
     * Its rounded background colour follows the current banner page or the home icon colour.
     */
    public TextView tvSearchBox;

    /**
     * 轮播图
     */
    public Banner banner;

    /**
     * Fragment 列表
     **/
    public List<Fragment> fragments;

    /**
     * Measured in initData before any view setup. It is used for the spacer height and the
     * header's top padding.
     */
    public int statusBarHeight;
    /**
     * Updated on every AppBar offset callback and 0 until the first one. isAppBarCollapsed treats
     * 0 as not collapsed, and resetAppBar falls back to the AppBar height.
     */
    public int totalScrollRange;
    /**
     * 0 when the AppBar is fully expanded, growing more negative as it scrolls up, down to
     * -totalScrollRange.
     */
    public int verticalOffset;
    /**
     * Starts at -1 so that a first callback at offset 0 is not skipped as a repeat.
     */
    public int lastVerticalOffset = -1;
    public HomeViewPagerAdapter viewPagerAdapter;
    /**
     * Set on the first error and not cleared in this class. After that, errors only end the
     * refresh animation.
     */
    public boolean errorShown;
    /**
     * Twice dp2px(10), subtracted from the screen width for floor sizes. If dp2px(10) returns 30,
     * this is 60, and floors are 1020 px wide on a 1080 px screen.
     */
    public int horizontalPadding;
    public int screenWidth;

    /**
     * 分栏
     */
    public CommodityColumnAdapter columnAdapter;

    /**
     * 为您推荐
     */
    public CommodityRecommendAdapter recommendAdapter;

    /**
     * AppBar 收起后再弹出 TAB 选择框
     */
    public boolean showTabPopupAfterCollapse = false;

    /**
     * A tab tap goes through selectTab, which moves the pager and refreshes the chosen page.
     */
    public HomeTabView.OnTabSelectListener onTabSelectListener = new HomeTabView.OnTabSelectListener() {
        @Override
        public void onTabSelect(HomeTabView.TabView view, int position) {
            selectTab(position);
        }
    };

    /**
     * Keeps the tab strip in step with swipes. Tapped pages are scrolled back to the top first,
     * then the new page's onResume is called by hand so it refreshes.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            scrollTabPagesToTop();
            mTabView.setCurrentItem(position);
            if (fragments != null && fragments.size() > 0) {
                fragments.get(position).onResume();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Opens commodity details for the recommend and column carousels. The 1000 ms guard uses the
     * static lastItemClickTime, so it is shared by every list. Taps at t and t+800 ms open one
     * page; t and t+1200 ms open two.
     */
    public OnItemClickListener onCommodityItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            long now = Calendar.getInstance().getTimeInMillis();
            // Strictly greater than 1000 ms, so a second tap exactly one second later is still
            // ignored.
            if (now - lastItemClickTime > 1000L) {
                lastItemClickTime = now;
                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) {
                    return;
                }
                CommodityActivity.launchCommodity(getActivity(), commodity.getCommodityId(), false);
            }
        }
    };

    public int tabIndex = -1;

    /**
     * One listener shared by many views, dispatched by view id. Floor views built at runtime carry
     * their ModelItem in the view tag.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                // Every address and location control leads to the same permission check before the
                // address picker opens.
                case R.id.rl_root:
                case R.id.iv_floatLocation:
                case R.id.tv_Address:
                case R.id.iv_address_arrow:
                case R.id.iv_location:
                case R.id.tv_header_address:
                    requestLocation();
                    break;
                case R.id.rl_Search:
                case R.id.rl_header_search:
                    startActivity(new Intent(mContext, ScreenSearchActivity.class));
                    break;
                case R.id.iv_floating_close_1:
                    gpFloatingGroup1.setVisibility(View.GONE);
                    break;
                case R.id.iv_floating_image_1:
                    // Both floating pictures read homeData at click time. They receive this
                    // listener only in showHome, after homeData is set.
                    HtmlActivity.start(getActivity(), homeData.getInvitationUrl());
                    break;
                case R.id.iv_floating_image_2:
                    onModelItemClick(homeData.getFloatingWindowODTO());
                    break;
                case R.id.iv_background:
                case R.id.image_view_2:
                case R.id.iv5:
                case R.id.ll_block5:
                    // These views were tagged with a ModelItem when built, for example the menu
                    // background and the column header picture.
                    onModelItemClick((ModelItem) view.getTag());
                    break;
                // createFlashSaleView gives its root this id, so a tap on the flash-sale floor
                // opens the flash-sale screen.
                case R.id.data_view_2:
                    ArmsUtils.startActivity(FlashSaleActivity.class);
                    break;
                case R.id.tab_view_arrow:
                    onTabArrowClick();
                    break;
                case R.id.iv_news:
                case R.id.tv_news:
                    // News opens only when ensureLoggedIn returns true for the current activity.
                    if (App.getAppInstance().ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(mContext, NewsActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 延时将悬浮图片移回原位
     */
    @SuppressLint("HandlerLeak")
    public Handler floatingHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showFloatingImage();
        }
    };

    /**
     * True while the floating picture is slid aside. It stops the slide animations from restarting
     * on every offset callback.
     */
    public boolean floatingImageHidden = false;

    /**
     * Dropping the static cache makes the next loadData(false) call fetch again instead of
     * treating the data as already loaded.
     */
    public static void clearHomeData() {
        homeData = null;
    }

    /**
     * Fades from the view's current alpha to the target over 300 ms, with the target clamped to
     * 0..1: 1.5 becomes 1.0 and -0.2 becomes 0. A null view is ignored.
     */
    private void animateAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        if (alpha > 1.0F) {
            alpha = 1.0F;
        }
        float target = alpha < 0.0F ? 0.0F : alpha;
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * 根据当前轮播图或首页配置设置顶部背景图和搜索框背景
     */
    private void updateTopBackground(List<ModelItem> items, int position) {
        // A banner item's background picture wins when present. Its icon colour becomes a rounded
        // search-box fill, and a colour that fails to parse leaves the default drawable. Otherwise
        // the home head picture and home icon colour are used. showHome passes (null, -1), so only
        // the home branch runs there.
        GradientDrawable drawable = null;
        String picUrl = null;
        // When items are given, position must be a valid index. The banner passes its selected
        // page, and initBanner passes 0.
        if (items != null && items.get(position).getVisitBackGroundPicUrl() != null) {
            picUrl = items.get(position).getVisitBackGroundPicUrl();
            try {
                drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(items.get(position).getIconColor()));
                drawable.setCornerRadius(50.0F);
            } catch (Exception e) {
                drawable = null;
            }
        } else if (homeData != null && homeData.getHomeBgHeadPic() != null) {
            picUrl = homeData.getHomeBgHeadPic();
            if (StringUtils2.isNotEmpty(homeData.getIconColor())) {
                drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(homeData.getIconColor()));
                drawable.setCornerRadius(50.0F);
            }
        }
        // No picture URL in either branch hides the top image entirely rather than leaving an
        // empty frame.
        if (TextUtils.isEmpty(picUrl)) {
            iv_topImage.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImageNoPlaceholder(mContext, iv_topImage, picUrl);
            iv_topImage.setVisibility(View.VISIBLE);
        }
        if (drawable != null) {
            tvSearchBox.setBackground(drawable);
        } else {
            tvSearchBox.setBackgroundResource(R.drawable.bg_co_50_so_green_st_green);
        }
    }

    /**
     * Requires statusBarHeight to be measured already, which initData does just before calling
     * this.
     */
    private void initStatusBarPlaceholder() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vFull.setLayoutParams(layoutParams);
    }

    /**
     * Moving the pager also fires onPageChangeListener, which syncs the tab strip. The page's
     * onResume is then called here so it refreshes even if it was already selected.
     */
    private void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        if (fragments != null && !fragments.isEmpty()) {
            fragments.get(position).onResume();
        }
    }

    /**
     * 广告弹窗
     */
    private void showAdDialog() {
        // Last of the popup chain: message, then coupon, then ad. The ad appears only if
        // HomeTimeUtils allows this ad id at its configured rate.
        if (homeData.getPopupAdAppODTO() != null
                && HomeTimeUtils.shouldShowAd(mContext, homeData.getPopupAdAppODTO().getAdId(),
                homeData.getPopupAdAppODTO().getAdPopupRate())) {
            // A tap copies the ad's target fields into a new ModelItem, so the ad uses the same
            // jump routing as floor items.
            adDialog = new ImagePopupDialog.ImagePopupBuilder(getActivity())
                    .setImageUrl(homeData.getPopupAdAppODTO().getAdPicUrl())
                    .setListener(new ImagePopupDialog.OnPopupClickListener() {
                        @Override
                        public void onClick(View view) {
                            ModelItem item = new ModelItem();
                            item.setTargetType(homeData.getPopupAdAppODTO().getAdTargetType());
                            item.setPicUrl(homeData.getPopupAdAppODTO().getAdPicUrl());
                            item.setTargetUrl(homeData.getPopupAdAppODTO().getAdTargetTypeUrl());
                            item.setLabel(null);
                            item.setTargetTypeId(homeData.getPopupAdAppODTO().getAdTargetTypeId());
                            item.setFirstLevel(homeData.getPopupAdAppODTO().getAdFirstLevel());
                            item.setSecondLevel(homeData.getPopupAdAppODTO().getAdSecondLevel());
                            onModelItemClick(item);
                        }
                    }).build();
            // Clearing the field lets dismissDialogs skip an ad that is already gone.
            adDialog.setOnDismissListener(dialog -> adDialog = null);
            adDialog.show();
        }
    }

    /**
     * 优惠券弹窗，关闭后再弹广告
     */
    private void showCouponDialog() {
        // Shown only with a non-empty coupon list. Without one, the chain goes straight on to the
        // ad.
        if (homeData.getXsCouponNotifyODTO() != null && homeData.getXsCouponNotifyODTO().getItemList() != null
                && homeData.getXsCouponNotifyODTO().getItemList().size() > 0) {
            couponDialog = new HomeCouponDialog.HomeCouponBuilder(getActivity())
                    .setCoupon(homeData.getXsCouponNotifyODTO())
                    .setListener(new HomeCouponDialog.CouponClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only this button id requests the coupons. showResponse then
                            // dismisses the dialog, and its dismiss listener continues the chain
                            // to the ad.
                            if (view.getId() == R.id.tv_action) {
                                mPresenter.receiveCoupons(homeData.getXsCouponNotifyODTO());
                            }
                        }
                    }).build();
            // The chain continues on any dismissal, whether by close, back press or showResponse
            // after claiming, so the ad check always follows the coupon.
            couponDialog.setOnDismissListener(dialog -> {
                couponDialog = null;
                showAdDialog();
            });
            couponDialog.show();
        } else {
            showAdDialog();
        }
    }

    /**
     * Only the bound views are wired here. Header views get their listeners in initHeaderView, and
     * floating pictures get theirs in showHome.
     */
    private void initListeners() {
        tv_Address.setOnClickListener(clickListener);
        rl_Search.setOnClickListener(clickListener);
        iv_floatLocation.setOnClickListener(clickListener);
        mTabViewArrow.setOnClickListener(clickListener);
        // Retry from the empty or error state forces a fetch even when homeData is cached.
        mStateLayout.setRefreshListener(new StateLayout.OnRefreshListener() {
            @Override
            public void onReload() {
                loadData(true);
            }

            @Override
            public void onExtraClick() {
            }
        });
        // Pull to refresh also forces a fetch. Only onRefresh matters because load-more is
        // disabled.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            }
        });
        // The offset and range are stored before the repeat check so isAppBarCollapsed and
        // onTabArrowClick see current values even on repeated callbacks.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                verticalOffset = offset;
                totalScrollRange = layout.getTotalScrollRange();
                if (lastVerticalOffset == offset) {
                    return;
                }
                // Past 100 px up, the header search is hidden (INVISIBLE, so layout height is
                // kept) and the toolbar takes the floating bar's height, with -1 meaning match
                // parent width.
                if (verticalOffset < -100) {
                    rl_floatSearch.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.INVISIBLE);
                    toolbar.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(-1,
                            rl_floatSearch.getHeight()));
                } else {
                    rl_floatSearch.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.VISIBLE);
                }
                // At rest or in mid-scroll the floating picture slides aside. At full collapse a
                // pending tab popup opens instead. With range 400, offset -400 reaches the
                // collapsed branch, and -150 slides the picture.
                if (verticalOffset == 0) {
                    hideFloatingImage();
                } else if (Math.abs(verticalOffset) >= totalScrollRange) {
                    if (showTabPopupAfterCollapse) {
                        showTabPopup();
                    }
                } else {
                    hideFloatingImage();
                }
                // Runs after the header swap so the status bar matches whichever search bar is now
                // visible.
                updateStatusBar();
                lastVerticalOffset = verticalOffset;
            }
        });
    }

    /**
     * Does nothing unless the floating picture is visible and currently slid aside. It then
     * animates translationX back to 0 over 300 ms.
     */
    private void showFloatingImage() {
        if (ivFloatingImage2.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!floatingImageHidden) {
            return;
        }
        floatingImageHidden = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivFloatingImage2, "translationX", new float[]{0.0F});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Marks the commodity as promotional (1) unless its price is below the special price: price 5
     * with special price 8 gives 0. The animation starts at the view's tag view and ends at the
     * main cart icon. The counters are found among the tapped view's siblings.
     */
    private void addToShoppingCart(Commodity commodity, View view, int type, int position) {
        if (commodity == null) {
            return;
        }
        commodity.setIsPromotion(commodity.getPrice() < commodity.getSpecialPrice() ? 0 : 1);
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity mainActivity = activity != null ? (MainActivity) activity : null;
        CartHelper.addToCartAnimated(this, commodity, this, (View) view.getTag(), mainActivity.getShoppingCartIcon(), true,
                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_product_num),
                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_anim_target), new Listener() {
                    @Override
                    public void onStart() {
                        // When the animation starts, the whole list of that type is redrawn. Type
                        // 2 is the column list and type 3 is the recommend list.
                        refreshCommodityState(type);
                    }

                    @Override
                    public void onStop() {
                        // When it stops, the sold-out flag is cleared and only the tapped row is
                        // redrawn in its own adapter.
                        commodity.setSoldOut(0);
                        if (3 == type) {
                            recommendAdapter.notifyItemChanged(position);
                        } else if (2 == type) {
                            columnAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * 消息弹窗，关闭后再弹优惠券
     */
    private void showMsgDialog() {
        // Runs only when the message config exists and HomeTimeUtils allows this message id at its
        // configured rate. Otherwise the chain skips to the coupon.
        if (homeData.getPopupMsgAppODTO() != null
                && HomeTimeUtils.shouldShowMsg(mContext, homeData.getPopupMsgAppODTO().getMsgId(),
                homeData.getPopupMsgAppODTO().getMsgPopupRate())) {
            // A message way of 2 shows a picture that opens its target page. Any other value shows
            // a title-and-text dialog. Both continue to the coupon when dismissed.
            if (homeData.getPopupMsgAppODTO().getMsgWay() == 2) {
                msgImageDialog = new ImagePopupDialog.ImagePopupBuilder(getActivity())
                        .setImageUrl(homeData.getPopupMsgAppODTO().getMsgPicUrl())
                        .setListener(new ImagePopupDialog.OnPopupClickListener() {
                            @Override
                            public void onClick(View view) {
                                HtmlActivity.startWithButtons(getActivity(),
                                        homeData.getPopupMsgAppODTO().getMsgTargetTypeUrl(), false, true);
                            }
                        }).build();
                msgImageDialog.setOnDismissListener(dialog -> {
                    msgImageDialog = null;
                    showCouponDialog();
                });
                msgImageDialog.show();
            } else {
                msgTextDialog = new MessageDialog.Builder(getActivity())
                        .setTitle(homeData.getPopupMsgAppODTO().getMsgTitle())
                        .setContent(homeData.getPopupMsgAppODTO().getMsgDetails()).build();
                msgTextDialog.setOnDismissListener(dialog -> {
                    msgTextDialog = null;
                    showCouponDialog();
                });
                msgTextDialog.show();
            }
        } else {
            showCouponDialog();
        }
    }

    /**
     * 根据楼层类型添加对应布局
     */
    private void addModelView(Model model) {
        // Maps floor type codes to builders. The banner (101) lives in the header, and the tab
        // floor (1001) fills the pager outside the list, so neither returns a view. Unknown codes,
        // including 901, which findMenuBackgroundItem reads, add nothing.
        if (model == null) {
            return;
        }
        View view = null;
        switch (model.getItemType()) {
            case 101:
                initBanner(model);
                break;
            case 201:
                view = createMenuView(model, ll_home);
                break;
            case 301:
            case 601:
            case 602:
                view = createSingleImageView(model);
                break;
            case 302:
                view = createThreeImageView(model);
                break;
            case 303:
                view = createFiveImageView(model);
                break;
            case 306:
                view = createTwoImageView(model);
                break;
            case 307:
                view = createThreeImageViewStyle2(model);
                break;
            case 308:
                view = createThreeImageViewStyle3(model);
                break;
            case 401:
                view = createRecommendView(model);
                break;
            case 701:
                view = createFlashSaleView(model);
                break;
            case 501:
                view = createColumnView(model);
                break;
            case 1001:
                view = createTabView(model);
                break;
            default:
                break;
        }
        if (view != null) {
            ll_home.addView(view);
        }
    }

    /**
     * Runs only when this fragment carries the home tag and data is loaded. Open popups are closed
     * first so a reload does not stack a second chain on top.
     */
    private void showPopups() {
        if (!MainActivity.FRAGMENT_TAG_HOME.equals(getTag())) {
            return;
        }
        if (homeData == null) {
            return;
        }
        dismissDialogs();
        showMsgDialog();
    }

    @Override
    public void showResponse(ResponseInfo info) {
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        if (info != null) {
            showMessage(info.getMessage());
        }
    }

    /**
     * Clears any pending message first, so the picture returns one second after the last scroll
     * event rather than the first.
     */
    private void scheduleShowFloatingImage() {
        if (floatingHandler != null) {
            floatingHandler.removeCallbacksAndMessages(null);
        }
        if (floatingHandler != null) {
            floatingHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * PopupWindow 选择列表
     */
    private void showTabPopup() {
        // The flag is cleared before anything else so a later collapse does not reopen the picker
        // on its own.
        showTabPopupAfterCollapse = false;
        List<SelectItem> items = mTabView.getItems();
        if (items != null && !items.isEmpty()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_home_tab, null);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_4);
            // Four-column grid with 30 px spacing, the same layout for any number of tabs.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
            BaseQuickAdapter<SelectItem, BaseViewHolder> adapter = new PopHomeTabAdapter(mContext, items);
            recyclerView.setAdapter(adapter);
            // As wide as the tab bar, wrap-content height (-2), and focusable so outside touches
            // and back dismiss it.
            PopupWindow popupWindow = new PopupWindow(view, mTabViewLayout.getWidth(), -2, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    animateAlpha(mViewPager, 1.0F);
                }
            });
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // The negative y offset places the popup over the tab strip instead of below it.
            popupWindow.showAsDropDown(mTabView, 0, -mTabView.getHeight());
            // The pager dims to 0.1 while the picker is open. The dismiss listener fades it back
            // to 1.
            animateAlpha(mViewPager, 0.1F);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter popAdapter, View v, int position) {
                    // The popup is dismissed first. The tapped position is then used as the page
                    // index, since the picker shows the tab strip's own items in the same order.
                    popupWindow.dismiss();
                    if ((SelectItem) popAdapter.getItem(position) == null) {
                        return;
                    }
                    selectTab(position);
                }
            });
        }
    }

    /**
     * Asks for fine location. Once granted, it opens the address picker in mode 2 and records that
     * location has been asked before.
     */
    private void requestLocation() {
        PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onAllGranted() {
                LocationAddressActivity.start(getActivity(), 2, false);
                PreferenceUtils.putBoolean(mContext, "boolean.not_first_location", true);
            }

            @Override
            public void onPermissionsDenied(List<Permission> permissions) {
                // The settings dialog appears only when the first denied permission reports no
                // rationale, which Android does once the user has chosen not to be asked again.
                if (permissions != null && permissions.size() > 0
                        && !permissions.get(0).shouldShowRequestPermissionRationale) {
                    PermissionUtils.showSettingsDialog(getActivity(), permissions.get(0), false, false);
                }
            }
        }, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * An empty address title falls back to a fixed label. The header and floating address views
     * always show the same text.
     */
    private void updateAddress() {
        String address = AddressUtils.getAddressTitle();
        if (TextUtils.isEmpty(address)) {
            address = "\u6682\u65e0\u5b9a\u4f4d\u4fe1\u606f";
        }
        tvHeaderAddress.setText(address);
        tv_Address.setText(address);
    }

    /**
     * Exceptions from dismissing are swallowed. The finally block always nulls all four fields, so
     * the next chain starts with none recorded.
     */
    private void dismissDialogs() {
        try {
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
            if (msgImageDialog != null && msgImageDialog.isShowing()) {
                msgImageDialog.dismiss();
            }
            if (msgTextDialog != null && msgTextDialog.isShowing()) {
                msgTextDialog.dismiss();
            }
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            adDialog = null;
            msgImageDialog = null;
            msgTextDialog = null;
            couponDialog = null;
        }
    }

    /**
     * Moves the AppBar instantly by setting its behaviour offset: 0 to expand, -totalScrollRange
     * to collapse. If no range is known yet, the AppBar height is used. Nothing happens when the
     * behaviour is not an AppBarLayout.Behavior, for example after createTabView removes it.
     */
    public void resetAppBar(boolean expand) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams())
                .getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
            if (expand && topAndBottomOffset != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            } else if (!expand) {
                if (totalScrollRange == 0) {
                    totalScrollRange = appBarLayout.getHeight();
                }
                appBarBehavior.setTopAndBottomOffset(-totalScrollRange);
            }
        }
    }

    /**
     * Works out the padding used by floor sizes and fills in the address labels before any data
     * arrives.
     */
    private void initSize() {
        horizontalPadding = ScreenUtils2.dp2px(10) * 2;
        updateAddress();
    }

    /**
     * 1：频道列表，2：分栏，3：为您推荐，其他：全部刷新
     */
    public void refreshCommodityState(int type) {
        // Type 0 from onVisible reaches the default branch and refreshes all three lists.
        switch (type) {
            case 1:
                // Guards against an empty or shorter page list, so the index read is always in
                // bounds.
                if (fragments != null && mViewPager != null && fragments.size() > mViewPager.getCurrentItem()) {
                    fragments.get(mViewPager.getCurrentItem()).onResume();
                }
                break;
            case 2:
                if (columnAdapter != null) {
                    columnAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            default:
                if (fragments != null && mViewPager != null && fragments.size() > mViewPager.getCurrentItem()) {
                    fragments.get(mViewPager.getCurrentItem()).onResume();
                }
                if (columnAdapter != null) {
                    columnAdapter.notifyDataSetChanged();
                }
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Stops whichever indicator is running. It is called on both success and error so the spinner
     * never stays.
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * True only when the full range is known and reached. Range 400 with offset -400 gives true;
     * range 0 gives false whatever the offset.
     */
    public boolean isAppBarCollapsed() {
        int offset = Math.abs(verticalOffset);
        return offset >= totalScrollRange && totalScrollRange != 0;
    }

    /**
     * Collects picture URLs in floor order, so a banner position indexes straight back into
     * model.getItems() for clicks and into items for the top background.
     */
    private void initBanner(Model model) {
        List<ModelItem> items = model.getItems();
        if (items != null && items.size() != 0) {
            List<String> urls = new ArrayList<>();
            for (ModelItem item : items) {
                urls.add(item.getPicUrl());
            }
            banner.setVisibility(View.VISIBLE);
            banner.setBannerRound(ScreenUtils2.dp2px(10));
            banner.setAdapter(new BannerImageAdapter<String>(urls) {
                @Override
                public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                    // Each banner page loads its picture through ImageLoader2 without a fallback
                    // image.
                    ImageLoader2.loadImageNoFallback(getContext(), holder.imageView, url);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
                    .setOnBannerListener((data, position) -> onModelItemClick(model.getItems().get(position)));
            // Each page change restyles the top picture and search box from that banner item.
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateTopBackground(items, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
            // Applies the first page's look at once instead of waiting for the first page change.
            updateTopBackground(items, 0);
        }
    }

    /**
     * The header picture keeps its aspect ratio: 750×300 at width 1020 gives 408. A real width of
     * 0 divides by the width itself, so the height equals the real height.
     */
    private View createColumnView(Model model) {
        View view = getLayoutInflater().inflate(R.layout.home_module_column, (ViewGroup) ll_home.getParent(), false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view_2);
        if (model.getItems() != null && model.getItems().size() > 0) {
            int realWidth = model.getItems().get(0).getRealWidth();
            int realHeight = model.getItems().get(0).getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height = realHeight * width / (realWidth == 0 ? width : realWidth);
            imageView.getLayoutParams().height = height;
            ImageLoader2.loadImageWithPlaceholder(mContext, imageView, model.getItems().get(0).getPicUrl(), R.drawable.img_default_1);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_column);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ListSpacesItemDecoration(0));
        if (model.getItems() != null && model.getItems().size() > 0) {
            imageView.setTag(model.getItems().get(0));
        }
        imageView.setOnClickListener(clickListener);
        // The adapter is kept in a field so cart animations and refreshCommodityState can redraw
        // it later. A later column floor replaces it.
        columnAdapter = new CommodityColumnAdapter(mContext, model.getList());
        recyclerView.addOnItemTouchListener(onCommodityItemClickListener);
        recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(getContext()).setOrientation(3)
                .setColor(getResources().getColor(R.color.transparent)).setMargin(0)
                .setDividerWidth(6.0F).build());
        // A child tap adds that commodity to the cart as type 2, and the type-2 cart callbacks
        // redraw this adapter.
        columnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                addToShoppingCart(commodity, v, 2, position);
            }
        });
        recyclerView.setAdapter(columnAdapter);
        return view;
    }

    @Override
    public void showYcShop(YcShopEntity entity) {
        // Stores the returned cloud shop id on the application object for later use.
        App.getAppInstance().setCloudShopId(entity.getCloudShopId());
    }

    private View createFiveImageView(Model model) {
        // The frame keeps a fixed aspect ratio: width 1020 / 1.5681819 gives 650 px high. Up to
        // five items fill the slots in order, and any extras are ignored.
        View view = getLayoutInflater().inflate(R.layout.home_module_five_image, (ViewGroup) ll_home.getParent(), false);
        int width = screenWidth - horizontalPadding;
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) view.findViewById(R.id.ll_five_image)).getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width / 1.5681819F);
        ImageView image1 = (ImageView) view.findViewById(R.id.image1_5);
        ImageView image2 = (ImageView) view.findViewById(R.id.image2_5);
        ImageView image3 = (ImageView) view.findViewById(R.id.image3_4);
        ImageView image4 = (ImageView) view.findViewById(R.id.image4);
        ImageView image5 = (ImageView) view.findViewById(R.id.image5);
        for (int i = 0; model.getItems() != null && i < model.getItems().size(); i++) {
            ModelItem item = model.getItems().get(i);
            switch (i) {
                case 0:
                    ImageLoader2.loadImageWithPlaceholder(mContext, image1, item.getPicUrl(), R.drawable.img_default_4);
                    break;
                case 1:
                    ImageLoader2.loadImageWithPlaceholder(mContext, image2, item.getPicUrl(), R.drawable.img_default_4);
                    break;
                case 2:
                    ImageLoader2.loadImageWithPlaceholder(mContext, image3, item.getPicUrl(), R.drawable.img_default_4);
                    break;
                case 3:
                    ImageLoader2.loadImageWithPlaceholder(mContext, image4, item.getPicUrl(), R.drawable.img_default_4);
                    break;
                case 4:
                    ImageLoader2.loadImageWithPlaceholder(mContext, image5, item.getPicUrl(), R.drawable.img_default_4);
                    break;
                default:
                    break;
            }
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the model has fewer items than the tapped slot needs, item stays null and is
                // passed on to onModelItemClick as it is.
                ModelItem item = null;
                switch (v.getId()) {
                    case R.id.image1_5:
                        if (model.getItems().size() > 0) {
                            item = model.getItems().get(0);
                        }
                        break;
                    case R.id.image2_5:
                        if (model.getItems().size() > 1) {
                            item = model.getItems().get(1);
                        }
                        break;
                    case R.id.image3_4:
                        if (model.getItems().size() > 2) {
                            item = model.getItems().get(2);
                        }
                        break;
                    case R.id.image4:
                        if (model.getItems().size() > 3) {
                            item = model.getItems().get(3);
                        }
                        break;
                    case R.id.image5:
                        if (model.getItems().size() > 4) {
                            item = model.getItems().get(4);
                        }
                        break;
                    default:
                        break;
                }
                onModelItemClick(item);
            }
        };
        image1.setOnClickListener(listener);
        image2.setOnClickListener(listener);
        image3.setOnClickListener(listener);
        image4.setOnClickListener(listener);
        image5.setOnClickListener(listener);
        return view;
    }

    /**
     * Icon pattern 1 chooses the paged layout, with big icons plus a small strip. Any other value
     * chooses the scrolling grid.
     */
    private View createMenuView(Model model, ViewGroup parent) {
        if (model.getIconPattern() == 1) {
            return createPagedMenuView(model, parent);
        }
        return createScrollMenuView(model, parent);
    }

    /**
     * Both grid and background start hidden and are shown only when there is data for them.
     */
    private View createScrollMenuView(Model model, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.home_module_scroll_menu, parent, false);
        ImageView ivBackground = (ImageView) view.findViewById(R.id.iv_background);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_7);
        ivBackground.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The background comes from the first 901 floor, not from this model, so it reads
        // homeData.
        ModelItem backgroundItem = findMenuBackgroundItem();
        if (backgroundItem != null) {
            ivBackground.setVisibility(View.VISIBLE);
            int realWidth = backgroundItem.getRealWidth();
            int realHeight = backgroundItem.getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height = realHeight * width / (realWidth == 0 ? width : realWidth);
            ivBackground.getLayoutParams().width = width;
            ivBackground.getLayoutParams().height = height;
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext,
                    ScreenUtils2.dp2px(mContext, 10));
            transform.setCorners(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.loading).transform(transform);
            Glide.with(mContext).asBitmap().load(backgroundItem.getPicUrl()).apply(options).into(ivBackground);
            ivBackground.setTag(backgroundItem);
            ivBackground.setOnClickListener(clickListener);
        }
        // More than 10 items use a two-row horizontal grid, after ItemJumpUtils.interleaveItems
        // reorders them for it. 1 to 10 items use a five-column grid, and an empty list leaves the
        // grid hidden.
        if (model.getItems().size() > 10) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
            List<ModelItem> items = ItemJumpUtils.interleaveItems(model.getItems());
            BaseQuickAdapter<ModelItem, BaseViewHolder> adapter = new HomeMenuFreeAdapter(items);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter menuAdapter, View v, int position) {
                    ModelItem item = (ModelItem) menuAdapter.getItem(position);
                    onModelItemClick(item);
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (model.getItems().size() > 0 && model.getItems().size() <= 10) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            recyclerView.addItemDecoration(new StaggeredGridItemDecoration(5, 30, false, false, false, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> adapter = new HomeMenuAdapter(model.getItems());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter menuAdapter, View v, int position) {
                    ModelItem item = (ModelItem) menuAdapter.getItem(position);
                    onModelItemClick(item);
                }
            });
            recyclerView.setAdapter(adapter);
        }
        View scrollTrack = view.findViewById(R.id.scroll_track);
        View scrollThumb = view.findViewById(R.id.scroll_thumb);
        scrollTrack.setVisibility(View.GONE);
        scrollThumb.setVisibility(View.GONE);
        if (model.getItems().size() > 10) {
            scrollTrack.setVisibility(View.VISIBLE);
            scrollThumb.setVisibility(View.VISIBLE);
            // 横向滚动时同步移动指示条
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                }

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    int width = rv.getWidth();
                    // The thumb position is offset ÷ (range − extent). With range 2000, extent
                    // 1000 and offset 500, the ratio is 0.5, and the thumb moves half the track
                    // minus its own width. The range is never taken as less than the view width.
                    int scrollRange = rv.computeHorizontalScrollRange();
                    int range = scrollRange > width ? scrollRange : width;
                    float ratio = (float) (rv.computeHorizontalScrollOffset() * 1.0
                            / (range - rv.computeHorizontalScrollExtent()));
                    float distance = scrollTrack.getWidth() - scrollThumb.getWidth();
                    scrollThumb.setTranslationX(distance * ratio);
                }
            });
        }
        return view;
    }

    /**
     * Same background handling as the scrolling menu. The scroll thumb here follows only the
     * small-icon strip.
     */
    private View createPagedMenuView(Model model, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.home_module_paged_menu, parent, false);
        ImageView ivBackground = (ImageView) view.findViewById(R.id.iv_background);
        RecyclerView rvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
        RecyclerView rvSmallMenu = (RecyclerView) view.findViewById(R.id.rv_small_menu);
        ivBackground.setVisibility(View.GONE);
        rvMenu.setVisibility(View.GONE);
        rvSmallMenu.setVisibility(View.GONE);
        ModelItem backgroundItem = findMenuBackgroundItem();
        if (backgroundItem != null) {
            ivBackground.setVisibility(View.VISIBLE);
            int realWidth = backgroundItem.getRealWidth();
            int realHeight = backgroundItem.getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height = realHeight * width / (realWidth == 0 ? width : realWidth);
            ivBackground.getLayoutParams().width = width;
            ivBackground.getLayoutParams().height = height;
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext,
                    ScreenUtils2.dp2px(mContext, 10));
            transform.setCorners(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.loading).transform(transform);
            Glide.with(mContext).asBitmap().load(backgroundItem.getPicUrl()).apply(options).into(ivBackground);
            ivBackground.setTag(backgroundItem);
            ivBackground.setOnClickListener(clickListener);
        }
        // 前 10 个为大图标，其余为小图标
        List<ModelItem> menuItems = new ArrayList<>();
        // Any list of up to ten items fills only the grid. With 13 items the grid gets the first
        // 10 and the strip gets the last 3.
        List<ModelItem> smallMenuItems = new ArrayList<>();
        for (int i = 0; i < model.getItems().size(); i++) {
            if (menuItems.size() < 10) {
                menuItems.add(model.getItems().get(i));
            } else {
                smallMenuItems.add(model.getItems().get(i));
            }
        }
        if (menuItems.size() > 0) {
            rvMenu.setVisibility(View.VISIBLE);
            rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            rvMenu.addItemDecoration(new StaggeredGridItemDecoration(5, 30, false, false, false, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> adapter = new HomeMenuAdapter(menuItems);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter menuAdapter, View v, int position) {
                    ModelItem item = (ModelItem) menuAdapter.getItem(position);
                    onModelItemClick(item);
                }
            });
            rvMenu.setAdapter(adapter);
        }
        if (smallMenuItems.size() > 0) {
            rvSmallMenu.setVisibility(View.VISIBLE);
            rvSmallMenu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> adapter = new HomeSmallMenuAdapter(smallMenuItems);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter menuAdapter, View v, int position) {
                    ModelItem item = (ModelItem) menuAdapter.getItem(position);
                    onModelItemClick(item);
                }
            });
            rvSmallMenu.setAdapter(adapter);
        }
        View scrollTrack = view.findViewById(R.id.scroll_track);
        View scrollThumb = view.findViewById(R.id.scroll_thumb);
        scrollTrack.setVisibility(View.GONE);
        scrollThumb.setVisibility(View.GONE);
        // The indicator appears only when some items spill into the small strip, which means more
        // than ten items.
        if (model.getItems().size() > 10) {
            scrollTrack.setVisibility(View.VISIBLE);
            scrollThumb.setVisibility(View.VISIBLE);
            // 横向滚动时同步移动指示条
            rvSmallMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                }

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    int width = rv.getWidth();
                    int scrollRange = rv.computeHorizontalScrollRange();
                    int range = scrollRange > width ? scrollRange : width;
                    float ratio = (float) (rv.computeHorizontalScrollOffset() * 1.0
                            / (range - rv.computeHorizontalScrollExtent()));
                    float distance = scrollTrack.getWidth() - scrollThumb.getWidth();
                    scrollThumb.setTranslationX(distance * ratio);
                }
            });
        }
        return view;
    }

    /**
     * Returns null with no items, so addModelView adds nothing. The width is reduced by one dp. A
     * computed height of 0 leaves the layout's own height in place.
     */
    private View createSingleImageView(Model model) {
        List<ModelItem> items = model.getItems();
        if (items != null && items.size() != 0) {
            View view = getLayoutInflater().inflate(R.layout.home_module_single_image, (ViewGroup) ll_home.getParent(), false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onModelItemClick(items.get(0));
                }
            });
            int realWidth = items.get(0).getRealWidth();
            int realHeight = items.get(0).getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height = realHeight * width / (realWidth == 0 ? width : realWidth);
            imageView.getLayoutParams().width = width - ScreenUtils2.dp2px(1);
            if (height > 0) {
                imageView.getLayoutParams().height = height;
            }
            ImageLoader2.loadImageWithPlaceholder(mContext, imageView, items.get(0).getPicUrl(), R.drawable.img_default_1);
            return view;
        }
        return null;
    }

    /**
     * The frame keeps a fixed aspect ratio: width 1020 / 1.9166666 gives 532 px high. With fewer
     * than three items, the inflated view is dropped and null returned.
     */
    private View createThreeImageView(Model model) {
        View view = getLayoutInflater().inflate(R.layout.home_module_three_image, (ViewGroup) ll_home.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() >= 3) {
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_three_image);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            int width = screenWidth - horizontalPadding;
            layoutParams.width = width;
            layoutParams.height = (int) (width / 1.9166666F);
            layout.setLayoutParams(layoutParams);
            ImageView image1 = (ImageView) view.findViewById(R.id.image1);
            ImageView image2 = (ImageView) view.findViewById(R.id.image2);
            ImageView image3 = (ImageView) view.findViewById(R.id.image3);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.image1:
                            onModelItemClick(model.getItems().get(0));
                            break;
                        case R.id.image2:
                            onModelItemClick(model.getItems().get(1));
                            break;
                        case R.id.image3:
                            onModelItemClick(model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };
            image1.setOnClickListener(listener);
            image2.setOnClickListener(listener);
            image3.setOnClickListener(listener);
            // Indexes 0 to 2 are read directly, so the check above requires at least three
            // items. The two-picture floor below needs two.
            ImageLoader2.loadImageWithPlaceholder(mContext, image1, model.getItems().get(0).getPicUrl(), R.drawable.img_default_4);
            ImageLoader2.loadImageWithPlaceholder(mContext, image2, model.getItems().get(1).getPicUrl(), R.drawable.img_default_2);
            ImageLoader2.loadImageWithPlaceholder(mContext, image3, model.getItems().get(2).getPicUrl(), R.drawable.img_default_2);
            return view;
        }
        return null;
    }

    /**
     * Needs at least two items because both indexes are read directly. Otherwise it returns null
     * and nothing is added.
     */
    private View createTwoImageView(Model model) {
        View view = getLayoutInflater().inflate(R.layout.home_module_two_image, (ViewGroup) ll_home.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() >= 2) {
            ImageView image1 = (ImageView) view.findViewById(R.id.image1_2);
            ImageView image2 = (ImageView) view.findViewById(R.id.image2_2);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.image1_2:
                            onModelItemClick(model.getItems().get(0));
                            break;
                        case R.id.image2_2:
                            onModelItemClick(model.getItems().get(1));
                            break;
                        default:
                            break;
                    }
                }
            };
            image1.setOnClickListener(listener);
            image2.setOnClickListener(listener);
            ImageLoader2.loadImageWithPlaceholder(mContext, image1, model.getItems().get(0).getPicUrl(), R.drawable.img_default_horizontal_01);
            ImageLoader2.loadImageWithPlaceholder(mContext, image2, model.getItems().get(1).getPicUrl(), R.drawable.img_default_horizontal_01);
            return view;
        }
        return null;
    }

    /**
     * Same three-slot pattern as createThreeImageView, but with layout-defined sizes and
     * horizontal/vertical placeholders.
     */
    private View createThreeImageViewStyle2(Model model) {
        View view = getLayoutInflater().inflate(R.layout.home_module_three_image_style2, (ViewGroup) ll_home.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() >= 3) {
            ImageView image1 = (ImageView) view.findViewById(R.id.image1_3);
            ImageView image2 = (ImageView) view.findViewById(R.id.image2_3);
            ImageView image3 = (ImageView) view.findViewById(R.id.image3_2);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.image1_3:
                            onModelItemClick(model.getItems().get(0));
                            break;
                        case R.id.image2_3:
                            onModelItemClick(model.getItems().get(1));
                            break;
                        case R.id.image3_2:
                            onModelItemClick(model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };
            image1.setOnClickListener(listener);
            image2.setOnClickListener(listener);
            image3.setOnClickListener(listener);
            ImageLoader2.loadImageWithPlaceholder(mContext, image1, model.getItems().get(0).getPicUrl(), R.drawable.img_default_horizontal_01);
            ImageLoader2.loadImageWithPlaceholder(mContext, image2, model.getItems().get(1).getPicUrl(), R.drawable.img_default_vertical_01);
            ImageLoader2.loadImageWithPlaceholder(mContext, image3, model.getItems().get(2).getPicUrl(), R.drawable.img_default_vertical_01);
            return view;
        }
        return null;
    }

    @Override
    public void showHome(Home data) {
        // The refresh spinner stops first for every result. Null data or a null floor list leads
        // to the empty state.
        finishRefresh();
        if (data != null && data.getItems() != null) {
            mStateLayout.showContent();
            // Stored before the floors are built because findMenuBackgroundItem,
            // updateTopBackground and click handlers read the static field.
            homeData = data;
            updateAddress();
            if (!TextUtils.isEmpty(data.getBackGroundColor())) {
                try {
                    rlBg.setBackgroundColor(Color.parseColor(data.getBackGroundColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                rlBg.setBackgroundColor(16711680);
            }
            commodityBottomPic = data.getCommodityBottomPIc();
            // The invitation picture appears only without a floating-window config. The two
            // floating pictures are never shown together.
            if (homeData.getFloatingWindowODTO() == null && !TextUtils.isEmpty(homeData.getInvitationImage())
                    && !TextUtils.isEmpty(homeData.getInvitationUrl())) {
                gpFloatingGroup1.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithPlaceholder(getContext(), ivFloatingImage1, homeData.getInvitationImage(), R.drawable.img_default_4);
                ivFloatingImage1.setOnClickListener(clickListener);
                ivFloatingClose1.setOnClickListener(clickListener);
            } else {
                gpFloatingGroup1.setVisibility(View.GONE);
            }
            if (homeData.getFloatingWindowODTO() != null) {
                ivFloatingImage2.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithPlaceholder(getContext(), ivFloatingImage2,
                        homeData.getFloatingWindowODTO().getPicUrl(), R.drawable.img_default_4);
                ivFloatingImage2.setOnClickListener(clickListener);
            } else {
                ivFloatingImage2.setVisibility(View.GONE);
            }
            // Rebuilds the per-commodity cart count table from scratch, mapping commodity id to
            // quantity, so removed items do not linger.
            App.getAppInstance().getSecondaryTable().clear();
            List<ShoppingCartNumBean> cartNums = data.getShoppingCartCommodityNum();
            if (cartNums != null && cartNums.size() > 0) {
                for (ShoppingCartNumBean bean : cartNums) {
                    App.getAppInstance().getSecondaryTable().put(bean.getCommodityId(), bean.getNum());
                }
            }
            // Publishes the cart total so other screens can update their badges.
            CityResultPublisher.postCartCountRefresh(homeData.getShoppingCartCount());
            // On the first load the list is still empty, and the scroll view's background is
            // removed before content is added.
            if (ll_home.getChildCount() == 0) {
                mNestedScrollView.setBackgroundResource(0);
            }
            // Full rebuild: the old floors are dropped and the header goes back on top before the
            // floors are appended.
            ll_home.removeAllViews();
            ll_home.addView(headerView);
            initTopImageSize(homeData);
            // Resets the top to the home picture. A banner floor built next overrides it with its
            // first page.
            updateTopBackground(null, -1);
            // The banner stays hidden unless a 101 floor reaches initBanner in the loop below.
            banner.setVisibility(View.GONE);
            banner.addOnPageChangeListener(null);
            for (Model model : data.getItems()) {
                addModelView(model);
            }
            // Popups start only after the floors exist, then the AppBar snaps fully open.
            showPopups();
            resetAppBar(true);
            return;
        }
        mStateLayout.showEmpty();
    }

    /**
     * Same three-slot pattern again, with vertical placeholders for all three pictures.
     */
    private View createThreeImageViewStyle3(Model model) {
        View view = getLayoutInflater().inflate(R.layout.home_module_three_image_style3, (ViewGroup) ll_home.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() >= 3) {
            ImageView image1 = (ImageView) view.findViewById(R.id.image1_4);
            ImageView image2 = (ImageView) view.findViewById(R.id.image2_4);
            ImageView image3 = (ImageView) view.findViewById(R.id.image3_3);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.image1_4:
                            onModelItemClick(model.getItems().get(0));
                            break;
                        case R.id.image2_4:
                            onModelItemClick(model.getItems().get(1));
                            break;
                        case R.id.image3_3:
                            onModelItemClick(model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };
            image1.setOnClickListener(listener);
            image2.setOnClickListener(listener);
            image3.setOnClickListener(listener);
            ImageLoader2.loadImageWithPlaceholder(mContext, image1, model.getItems().get(0).getPicUrl(), R.drawable.img_default_vertical_01);
            ImageLoader2.loadImageWithPlaceholder(mContext, image2, model.getItems().get(1).getPicUrl(), R.drawable.img_default_vertical_01);
            ImageLoader2.loadImageWithPlaceholder(mContext, image3, model.getItems().get(2).getPicUrl(), R.drawable.img_default_vertical_01);
            return view;
        }
        return null;
    }

    /**
     * Uses the floor's commodity list, not its picture items. Without commodities the floor is
     * skipped.
     */
    private View createRecommendView(Model model) {
        if (model != null && model.getList() != null && model.getList().size() != 0) {
            View view = getLayoutInflater().inflate(R.layout.home_module_recommend, (ViewGroup) ll_home.getParent(), false);
            ((TextView) view.findViewById(R.id.tv_module_label)).setText(model.getLabel());
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_3);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(mContext).setOrientation(3)
                    .setColorRes(R.color.transparent).setMargin(0).setDividerWidth(5.0F).build());
            // Kept in a field so type-3 cart callbacks and refreshCommodityState can redraw it. A
            // later recommend floor replaces it.
            recommendAdapter = new CommodityRecommendAdapter(mContext, model.getList());
            recyclerView.addOnItemTouchListener(onCommodityItemClickListener);
            recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                    Commodity commodity = (Commodity) adapter.getItem(position);
                    addToShoppingCart(commodity, v, 3, position);
                }
            });
            recyclerView.setAdapter(recommendAdapter);
            return view;
        }
        return null;
    }

    /**
     * 限时抢购楼层：标题，点击进入限时抢购（clickListener 的 R.id.data_view_2）
     */
    private View createFlashSaleView(Model model) {
        // Reuses the recommend layout for its title only. Giving the root that id is what routes
        // taps to the flash-sale screen.
        View view = getLayoutInflater().inflate(R.layout.home_module_recommend, (ViewGroup) ll_home.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_module_label)).setText(model.getLabel());
        view.setId(R.id.data_view_2);
        view.setOnClickListener(clickListener);
        return view;
    }

    /**
     * 查找类型为 901 的楼层的第一项，作为菜单背景图
     */
    private ModelItem findMenuBackgroundItem() {
        if (homeData == null) {
            return null;
        }
        for (Model model : homeData.getItems()) {
            if (901 == model.getItemType()) {
                List<ModelItem> items = model.getItems();
                if (items != null && items.size() > 0) {
                    return items.get(0);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Clears each tab's subtitle in place. An empty input yields one default tab with a fixed
     * title, so the result is never empty, and its first entry is marked selected.
     */
    private List<SelectItem> toSelectItems(List<HomeTab> tabs) {
        List<SelectItem> selectItems = new ArrayList<>();
        for (HomeTab tab : tabs) {
            tab.setSubTitle(null);
            selectItems.add(new SelectItem(tab.getId(), tab.getTitle(), tab, false));
        }
        if (selectItems.size() == 0) {
            HomeTab tab = new HomeTab();
            tab.setTitle("\u5168\u90e8");
            selectItems.add(new SelectItem(tab.getId(), tab.getTitle(), tab, false));
        }
        if (selectItems.size() > 0) {
            selectItems.get(0).setSelected(true);
        }
        return selectItems;
    }

    /**
     * 频道 TAB 及商品列表
     */
    private View createTabView(Model model) {
        // Any tab list, even an empty one, enables the custom AppBar behaviour and fills the
        // pager. A null list hides the tab area and removes the behaviour, which makes resetAppBar
        // do nothing.
        if (model != null && model.getFavorXPositionList() != null) {
            mTabViewLayout.setVisibility(View.VISIBLE);
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams())
                    .setBehavior(new AppBarLayoutBehavior(getContext(), null));
            List<SelectItem> selectItems = toSelectItems(model.getFavorXPositionList());
            boolean showTab = true;
            // A single tab hides the strip, and showTab = false is passed to the page fragment.
            if (selectItems.size() > 1) {
                mTabView.setItems(selectItems);
                mTabViewLayout.setVisibility(View.VISIBLE);
            } else {
                mTabViewLayout.setVisibility(View.GONE);
                showTab = false;
            }
            if (selectItems.size() > 4) {
                mTabViewArrow.setVisibility(View.VISIBLE);
            } else {
                mTabViewArrow.setVisibility(View.GONE);
            }
            // The same list object is reused and cleared, so the adapter and scrollTabPagesToTop
            // always see the current pages.
            if (fragments == null) {
                fragments = new ArrayList<>();
            } else {
                fragments.clear();
            }
            for (SelectItem item : selectItems) {
                HomeTab tab = (HomeTab) item.getObject();
                // Each page gets its tab both through setData and as a serialized argument under
                // the same key.
                HomeCommodityFragment fragment = HomeCommodityFragment.newInstance(this, showTab);
                fragment.setData(tab);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean_HomeTab", tab);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
            mViewPager.setAdapter(viewPagerAdapter);
            mTabView.setOnTabSelectListener(onTabSelectListener);
            mViewPager.addOnPageChangeListener(onPageChangeListener);
            // Keeps at most eight pages alive: 3 tabs keep 3 and 12 tabs keep 8.
            mViewPager.setOffscreenPageLimit(selectItems.size() <= 8 ? selectItems.size() : 8);
            mViewPager.setVisibility(View.VISIBLE);
            return null;
        }
        mTabViewLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(null);
        return null;
    }

    /**
     * 滚动时将悬浮图片移到屏幕边缘，停止后再移回
     */
    public void hideFloatingImage() {
        if (ivFloatingImage2.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!floatingImageHidden) {
            floatingImageHidden = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivFloatingImage2, "translationX",
                    new float[]{ivFloatingImage2.getWidth() - 30});
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(300L);
            animator.start();
        }
        scheduleShowFloatingImage();
    }

    /**
     * Sizes the banner on a 780-unit design width. With a 1080 px screen the scale is about 1.385,
     * giving width 1025, height 332, and a top margin of 382 minus the status bar height and 15
     * dp.
     */
    private void initBannerSize() {
        if (banner == null) {
            return;
        }
        float scale = screenWidth / 780.0F;
        int margin = ScreenUtils2.dp2px(15);
        ((ConstraintLayout.LayoutParams) banner.getLayoutParams()).topMargin = Math.round(276.0F * scale)
                - ScreenUtils2.getStatusBarHeight(getContext()) - margin;
        banner.getLayoutParams().width = Math.round(scale * 740.0F);
        banner.getLayoutParams().height = Math.round(240.0F * scale);
        banner.setVisibility(View.GONE);
    }

    /**
     * The empty-data icon is chosen when the network is up, and the no-signal icon when it is
     * down.
     */
    @Override
    public void showErrorMessage(String message) {
        finishRefresh();
        if (!errorShown) {
            if (NetworkUtils.isConnected(mContext)) {
                mStateLayout.showError(R.drawable.icon_data_null, "\u77ee\u6cb9\uff0c\u52a0\u8f7d\u5931\u8d25");
            } else {
                mStateLayout.showError(R.drawable.ic_icon_net_null, "\u77ee\u6cb9\uff0c\u4fe1\u53f7\u6728\u6709\u4e86");
            }
            errorShown = true;
        }
    }

    /**
     * The picture is always full screen width, with a negative top margin of 15 dp pulling it
     * upward.
     */
    private void initTopImageSize(Home home) {
        if (iv_topImage == null) {
            return;
        }
        int width = screenWidth;
        int height = 0;
        if (!ItemJumpUtils.isEmpty(home)) {
            if (home.getRealWidth() > 0 && home.getRealHeight() > 0) {
                // Height keeps the configured aspect: width 1080 with a 750×500 picture gives 720.
                // When home passes the ItemJumpUtils.isEmpty check but has no usable size, the height
                // stays 0.
                height = (int) (width * ArithUtils.divide(home.getRealHeight(), home.getRealWidth()));
            }
        } else {
            // With no home config, a 780:720 design ratio is used, so a 1080 px width gives 997
            // px.
            height = Math.round(width / 780.0F * 720.0F);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = -ScreenUtils2.dp2px(15);
        iv_topImage.setLayoutParams(params);
    }

    /**
     * Inflated without attaching. showHome adds it to ll_home on each rebuild. The news entry
     * starts hidden even though its listeners are set.
     */
    private void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.header_home, (ViewGroup) ll_home.getParent(), false);
        headerLayout = (ConstraintLayout) headerView.findViewById(R.id.header_layout);
        ivNews = (ImageView) headerView.findViewById(R.id.iv_news);
        tvNews = (TextView) headerView.findViewById(R.id.tv_news);
        ivLocation = (ImageView) headerView.findViewById(R.id.iv_location);
        tvHeaderAddress = (TextView) headerView.findViewById(R.id.tv_header_address);
        ivAddressArrow = (ImageView) headerView.findViewById(R.id.iv_address_arrow);
        rlHeaderSearch = (RelativeLayout) headerView.findViewById(R.id.rl_header_search);
        tvHeaderSearchTitle = (TextView) headerView.findViewById(R.id.tv_header_search_title);
        tvSearchBox = (TextView) headerView.findViewById(R.id.tv_search_box);
        banner = (Banner) headerView.findViewById(R.id.banner);
        ivNews.setVisibility(View.GONE);
        tvNews.setVisibility(View.GONE);
        ivNews.setOnClickListener(clickListener);
        tvNews.setOnClickListener(clickListener);
        ivLocation.setOnClickListener(clickListener);
        tvHeaderAddress.setOnClickListener(clickListener);
        ivAddressArrow.setOnClickListener(clickListener);
        rlHeaderSearch.setOnClickListener(clickListener);
        // 非正式环境时提示测试包
        if ("http://shop.example".equals(ApiConstants.baseUrl)) {
            tvHeaderSearchTitle.setText("\u641c\u7d22\u4e91\u8d85\u5546\u54c1");
            tvHeaderSearchTitle.setTextColor(getResources().getColor(R.color.search_hint_text));
            tv_search_title.setText("\u641c\u7d22\u4e91\u8d85\u5546\u54c1");
            tv_search_title.setTextColor(getResources().getColor(R.color.search_hint_text));
        } else {
            tvHeaderSearchTitle.setText("\u8fd9\u662f\u6d4b\u8bd5\u73af\u5883\u5305");
            tvHeaderSearchTitle.setTextColor(getResources().getColor(R.color.price_red));
            tv_search_title.setText("\u8fd9\u662f\u6d4b\u8bd5\u73af\u5883\u5305");
            tv_search_title.setTextColor(getResources().getColor(R.color.price_red));
        }
        initBannerSize();
        // Top padding equal to the status bar keeps the header content below it.
        headerLayout.setPadding(0, statusBarHeight, 0, ScreenUtils2.dp2px(10));
    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog opened by showLoading.
        LoadingManager.getInstance().dismiss();
    }

    /**
     * The header is built first because the banner and search box it holds are used by later setup
     * and loads.
     */
    private void initViews() {
        initHeaderView();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mStateLayout.showLoading(R.drawable.home_bg);
        ivFloatingImage2.setVisibility(View.GONE);
    }

    /**
     * Measurements come first because the spacer, header padding, banner size and floor widths all
     * depend on them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        statusBarHeight = StatusBarUtils.getHeight(mContext);
        screenWidth = ScreenUtils2.getScreenWidth(mContext);
        initStatusBarPlaceholder();
        initViews();
        initListeners();
        initSize();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The handler is nulled after its messages are cleared, so scheduleShowFloatingImage sends
     * nothing more.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (floatingHandler != null) {
            floatingHandler.removeCallbacksAndMessages(null);
            floatingHandler = null;
        }
    }

    /**
     * Becoming visible through show or hide, as well as resume, leads to onVisible, which drops
     * repeats within 300 ms.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session started in onVisible.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    /**
     * A true body asks the main screen to switch to the home tab. The address labels are refreshed
     * either way.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_HOME_TOP_ADDRESS")
    public void onUserSelectHomeTopAddressEvent(MessageEvent event) {
        if ((Boolean) event.getBody()) {
            CityResultPublisher.postHomeTabChange("home");
        }
        updateAddress();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter. It must happen before loadData or the coupon dialog uses
        // the presenter.
        HomeComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws, an empty one is ignored, and any failure while showing the toast
        // is swallowed.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            ArmsUtils.makeText(App.getAppInstance(), message);
        } catch (Exception e) {
        }
    }

    /**
     * 点击 TAB 箭头：已收起则直接弹出选择框，否则先收起 AppBar
     */
    private void onTabArrowClick() {
        // Does nothing while the tab bar is hidden or has no items. When not yet collapsed, it
        // sets the flag and lets the offset listener open the picker once collapse completes.
        if (mTabView != null && mTabView.getItems() != null && mTabViewLayout.getVisibility() == View.VISIBLE) {
            if (Math.abs(verticalOffset) >= totalScrollRange) {
                showTabPopup();
            } else {
                showTabPopupAfterCollapse = true;
                appBarLayout.setExpanded(false);
            }
        }
    }

    /**
     * 通过传入的楼层项跳转
     */
    public void onModelItemClick(ModelItem item) {
        // All floor, banner, ad and menu clicks go through ItemJumpUtils, which receives the item
        // as given, null included.
        ItemJumpUtils.handleItemClick(getActivity(), item);
    }

    /**
     * Skips calls within 300 ms of the last accepted one. A resume at t followed by a show at
     * t+100 ms runs the refresh only once.
     */
    private void onVisible() {
        long now = System.currentTimeMillis();
        if (now - lastResumeTime > 300L) {
            if (MainActivity.FRAGMENT_TAG_HOME.equals(getTag())) {
                updateStatusBar();
            }
            MobclickAgent.onPageStart(getClass().getSimpleName());
            // Redraws every commodity list so cart state changed elsewhere shows up here.
            refreshCommodityState(0);
            // Fetches only when nothing is cached. Forced reloads come from pull-to-refresh and
            // retry.
            loadData(false);
            lastResumeTime = now;
        }
    }

    /**
     * Sends the saved address coordinates, or empty strings when there is no address, with
     * needGrouponShop false. Shop data is requested before home data.
     */
    private void loadData(boolean force) {
        if (homeData == null || force) {
            Map<String, Object> params = new HashMap<>();
            params.put("needGrouponShop", Boolean.FALSE);
            if (App.getAppInstance().getSessionManager().getAddress() != null) {
                params.put("latitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLatitude());
                params.put("longitude", App.getAppInstance().getSessionManager().getAddress().getBaiduLongitude());
            } else {
                params.put("latitude", "");
                params.put("longitude", "");
            }
            mPresenter.loadShopData(params);
            mPresenter.loadHomeData();
        }
    }

    /**
     * 首页状态栏适配
     */
    private void updateStatusBar() {
        // White background with light mode while the floating search is shown. Otherwise the
        // status bar is transparent with dark mode over the header picture.
        if (rl_floatSearch != null && rl_floatSearch.getVisibility() == View.VISIBLE) {
            StatusBarUtils.setColor(getActivity(), ResourceUtils.getColor(mContext, R.color.white), 0);
            StatusBarUtils.setLightMode(getActivity());
        } else {
            StatusBarUtils.setColor(getActivity(), ResourceUtils.getColor(mContext, R.color.transparent), 0);
            StatusBarUtils.setDarkMode(getActivity());
        }
    }

    private void scrollTabPagesToTop() {
        // Acts only on tab taps, not swipes. Every page scrolled down is reset to position 0 and
        // its recorded distance set to 0. The cast holds because createTabView fills the list only
        // with HomeCommodityFragment pages.
        if (mTabView.isTabClicked()) {
            for (Fragment fragment : fragments) {
                HomeCommodityFragment commodityFragment = (HomeCommodityFragment) fragment;
                if (commodityFragment.getScrollDistance() > 0) {
                    commodityFragment.setScrollDistance(0);
                    commodityFragment.mRecyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
