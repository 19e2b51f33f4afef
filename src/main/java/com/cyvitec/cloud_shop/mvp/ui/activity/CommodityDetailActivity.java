/*
 * Shows one commodity's detail page and keeps it in sync with timers, scrolling and cart events.
 * The commodity id from the launching intent goes to the presenter, and showCommodityDetail fills
 * a header view that sits at position 0 of a two-column RecyclerView of related commodities. That
 * list is paged through showCommodityPage, driven by pull-to-refresh and load-more. A flash-sale
 * CountDownTimer feeds updateCountdown, which redraws prices through updatePriceDisplay whenever
 * the sale status changes. Each redraw schedules calculateTabOffsets; the scroll listener and
 * scrollToTab read the offsets it stores to highlight or jump to the four section tabs. Sharing
 * builds a detached layout, fills it with the same price rules, loads the image with Glide,
 * measures and captures it, and hands the bitmap to ShareDialog.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import common.util.PriceFormatter;
import app.util.ScreenUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ActivityUtils;
import app.util.CartHelper;
import app.util.CountDownHelper;
import app.util.Listener;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import com.store.client.app.utils.TagDisplayConfig;
import app.util.TextViewUtils;
import app.di.component.DaggerCommodityDetailComponent;
import app.contract.CommodityListView;
import app.event.MessageEvent;
import com.store.client.mvp.ui.widget.BannerConfig;
import com.shop.app.mvp.ui.widget.ItemClickListener;
import core.shop.app.mvp.ui.helper.PlaybackManager;
import com.store.client.mvp.ui.widget.ShareDialog;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashSale;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.VideoImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.BannerLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.BannerPageSnapHelper;
import com.cyvitec.cloud_shop.mvp.ui.widget.BannerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.TagTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Activity that receives the presenter's callbacks (detail, page of related items, loading state)
 * through CommodityListView, and volume changes from PlaybackManager through PlaybackListener. Its
 * presenter comes from the Dagger component built in setupActivityComponent.
 */
public class CommodityDetailActivity extends BaseActivity<CommodityDetailPresenter> implements CommodityListView, PlaybackManager.PlaybackListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ivCover)
    public ImageView iv_cover;
    @BindView(R.id.clTitle)
    public ConstraintLayout cl_title;
    @BindView(R.id.rvAccount)
    public RecyclerView mRecyclerView;
    @BindView(R.id.bt_addShoppingCart)
    public Button bt_addShoppingCart;
    @BindView(R.id.iv_shopping_cart)
    public ImageView ivShoppingCart;
    @BindView(R.id.tvRedPoint)
    public TextView tv_redPoint;
    @BindView(R.id.rlTitleColor)
    public RelativeLayout rl_title_color;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    //分享
    @BindView(R.id.iv_share)
    public ImageView iv_share;

    //分类导航
    @BindView(R.id.tvCommodityTab)
    public TextView tv_tab_commodity;
    @BindView(R.id.tvCookbookTab)
    public TextView tv_tab_cookbook;
    @BindView(R.id.tvDetailsTab)
    public TextView tv_tab_details;
    @BindView(R.id.tvRecommendTab)
    public TextView tv_tab_recommend;
    @BindView(R.id.vTabCommodity)
    public View v_tab_commodity;
    @BindView(R.id.vTabCookbook)
    public View v_tab_cookbook;
    @BindView(R.id.vTabDetails)
    public View v_tab_details;
    @BindView(R.id.vTabRecommend)
    public View v_tab_recommend;
    /**
     * Inflated in initHeaderView and installed as the adapter header, so it is adapter position 0.
     * The scroll code treats recyclerView.getChildAt(0) as this view while position 0 is visible.
     */
    public View headerView;
    /**
     * Static, so every instance of this activity shares it. The latest loaded detail replaces it,
     * and each page puts its own detail back when it resumes.
     */
    public static Commodity currentCommodity = null;
    /**
     * Null until the first non-null detail reaches showCommodityDetail, so an onResume before that
     * leaves the static field untouched.
     */
    private Commodity shownCommodity;
    /**
     * Read once from the "commodityId" intent extra and reused for the refresh reload and every
     * load-more request; it is null if the extra is absent.
     */
    public String commodityId;
    //分类列表
    public CommodityAdapter commodityAdapter;
    //当前页数
    public int pageNumber;
    //是否正在加载中
    public boolean loadingMore;
    /**
     * The same list object goes to commodityAdapter.setNewData. A first page replaces the
     * reference, while later pages are appended to it.
     */
    public List<CategoryCommodity> categoryList = new ArrayList<>();

    /**
     * Two spans, vertical; the header spans both columns, which is why the scroll code checks span
     * index 1 for position 0.
     */
    public StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * All the heights and offsets below are pixel values written only by calculateTabOffsets; they
     * stay 0 until that delayed call runs, so early tab taps and scrolls see every offset as 0.
     */
    public int titleBarHeight;
    public int headerTitleHeight;
    public int flashSaleHeight;
    public int priceHeight;
    public int couponHeight;
    public int promotionHeight;
    public int commodityInfoHeight;
    public int weightHeight;
    public int storageHeight;
    public int qualityDaysHeight;
    public int longPicHeight;
    /**
     * Distances from the top of the header at which the cookbook, details and recommend sections
     * begin, each built by adding section heights onto the previous one.
     */
    public int cookbookTabOffset;
    public int detailsTabOffset;
    public int recommendTabOffset;

    //限时抢购时钟
    public CountDownTimer flashSaleTimer;
    /**
     * Last status passed to updateCountdown. Starting at -1 makes the first tick always count as a
     * change, so the price area is drawn at least once per timer.
     */
    public int flashSaleStatus = -1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing; nothing here checks for that.
        commodityId = getIntent().getStringExtra("commodityId");
        // The manager reports volume changes back through onVolumeChanged, which passes them on to
        // the banner adapter.
        playbackManager = new PlaybackManager(this);
        playbackManager.setListener(this);

        // Order matters: the header must be inflated before initRecyclerView hands it to the
        // adapter. initPageListeners needs commodityAdapter, and initCartAndAudio starts the first
        // detail request after the views exist.
        initHeaderView();
        initRecyclerView();
        initPageListeners();
        initCartAndAudio();
        setupRefresh();
    }

    public final void initHeaderView() {
        // The RecyclerView's parent is passed so the root's layout params resolve, but
        // attachToRoot is false because the adapter attaches the view as its header.
        headerView = getLayoutInflater().inflate(R.layout.layout_header_commodity_detail, (ViewGroup) mRecyclerView.getParent(), false);
        headerTitleBar = (RelativeLayout) headerView.findViewById(R.id.rlTitle);
        bannerView = headerView.findViewById(R.id.bannerView);
        // Setting the banner height to the screen width makes the banner square on any device.
        bannerView.getLayoutParams().height = ScreenUtils2.getScreenWidth(this);
        bannerIndicator = headerView.findViewById(R.id.tvBannerIndicator);

        //初始化banner
        BannerLayoutManager layoutManager = new BannerLayoutManager();

        // The adapter is built over the bannerUrls list itself; setBannerUrls later clears and
        // refills that list and also calls setUrls.
        bannerAdapter = new VideoImageAdapter(this, bannerUrls);
        // Starts on item 0 with looping and an indicator but no auto-advance, so video items are
        // not scrolled away on their own.
        BannerConfig bannerConfig = new BannerConfig()
                .setCurrentItem(0)
                .setAutoPlay(false)
                .setLoop(true)
                .setShowIndicator(true);

        bannerView.setLayoutManager(layoutManager);
        bannerView.setSnapHelper(new BannerPageSnapHelper());
        bannerView.setup(bannerConfig, bannerAdapter);

        //限时抢购
        flashSaleLayout = headerView.findViewById(R.id.llFlashSale);
        flashSaleHint = headerView.findViewById(R.id.tvFlashSaleTip);
        flashHourText = headerView.findViewById(R.id.tvHourTime);
        flashMinuteText = headerView.findViewById(R.id.tvMinuteTime);
        flashSecondText = headerView.findViewById(R.id.tvSecondTime);

        priceLayout = headerView.findViewById(R.id.llCommodityPrice);
        commodityTagView = headerView.findViewById(R.id.tvCommodityName);
        subNameText = headerView.findViewById(R.id.tvSubName);
        priceText = headerView.findViewById(R.id.tvCommodityPrice);
        originalPriceText = headerView.findViewById(R.id.tvCommodityOriginalPrice);
        promotionLayout = headerView.findViewById(R.id.llPromotion);
        limitTimeTag = headerView.findViewById(R.id.tvLimitTimeTag);
        specialPriceTag = headerView.findViewById(R.id.tvSpecialTag);
        specialTagLabel = headerView.findViewById(R.id.tvSpecialPriceLabel);
        promotionTipsText = headerView.findViewById(R.id.tvPromotionTips);
        promotionTipsThirdText = headerView.findViewById(R.id.tvPromotionTipsThird);
        couponLayout = headerView.findViewById(R.id.llCoupon);
        couponTagText = headerView.findViewById(R.id.tvCouponTag);
        integralTagText = headerView.findViewById(R.id.tvIntegralTag);

        extraInfoLayout = headerView.findViewById(R.id.llExtraInfo);
        horizontalRecycler = headerView.findViewById(R.id.rvHorizontalGoodList);
        commodityInfoLayout = headerView.findViewById(R.id.cvCommodityParameter);
        weightLayout = headerView.findViewById(R.id.rlSpecificationItem);
        storageLayout = headerView.findViewById(R.id.rlStorageConditionItem);
        qualityDaysLayout = headerView.findViewById(R.id.rlQualityDaysItem);
        weightText = headerView.findViewById(R.id.tvSpecificationValue);
        storageText = headerView.findViewById(R.id.tvStorageConditionValue);
        qualityDaysText = headerView.findViewById(R.id.tvQualityDaysValue);
        longPicRecycler = headerView.findViewById(R.id.rvLongPicture);
        // This view lives inside the header. showCommodityPage shows it when a first page has
        // items and hides it when the first page is empty, and dismissLoadingDialog hides it too.
        emptyView = headerView.findViewById(R.id.footview_loadmore);
    }

    public final void initRecyclerView() {
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns after
        // scrolling, so cards keep the column they were first laid out in.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        // The span count of 2 here matches the layout manager's span count.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));
        // Starts empty; showCommodityPage supplies the data through setNewData.
        commodityAdapter = new CommodityAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(commodityAdapter);
        // From here on, data index i sits at adapter position i + getHeaderLayoutCount();
        // addToCart relies on that when it refreshes a single row.
        commodityAdapter.setHeaderView(headerView);
        //设置底部加载更多Item
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_load_more, mRecyclerView, false);
        footerLoadMoreLayout = footerView.findViewById(R.id.ll_root_load_complete);
        commodityAdapter.setFooterView(footerView);

    }

    public final void initPageListeners() {
        // The scroll listener drives title fading and tab highlighting; both click listeners are
        // fields defined further down.
        mRecyclerView.addOnScrollListener(scrollListener);
        commodityAdapter.setOnItemClickListener(commodityClickListener);
        commodityAdapter.setOnItemChildClickListener(childClickListener);
    }

    public final void initCartAndAudio() {
        setStatusBarStyle();
        // The cart badge starts from the app-wide getRequestCode value. Afterwards it changes only
        // through "ShoppingCart" events with key 5001.
        TextViewUtils.setRedPoint(tv_redPoint, App.getAppInstance().getRequestCode());
        // The first detail request; pull-to-refresh repeats this same call with the same id.
        mPresenter.loadCommodity(commodityId);
        // saveVolume and restoreVolume do nothing while this is null. It is set here during
        // initData, before the first onResume.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Keeps the banner's video items at the volume reported by the playback manager.
        bannerAdapter.setVolume(volume);
    }

    public final void setStatusBarStyle() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white));
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any JZVideoPlayer video in the banner when the page leaves the foreground.
        JZVideoPlayer.goOnPlayOnPause();
        playbackManager.pause();
        // Writes back the music-stream volume recorded in onResume, so a volume change made while
        // this page was showing is undone when it pauses.
        restoreVolume();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shownCommodity != null) {
            // When another detail page has replaced the static commodity while this one was
            // hidden, it is put back here before any click handler reads it.
            currentCommodity = shownCommodity;
        }
        playbackManager.resume();
        // Records the music-stream volume at each resume; onPause restores this value.
        saveVolume();
    }

    /**
     * The four tab containers all go through selectTab with shouldScroll true, whereas the scroll
     * listener only re-highlights tabs with shouldScroll false.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.bt_addShoppingCart, R.id.iv_shopping_cart, R.id.ll_tab_commodity, R.id.ll_tab_cookbook, R.id.ll_tab_details, R.id.ll_tab_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_share:
                shareCommodity();
                break;
            case R.id.bt_addShoppingCart:
                // With a null adapter, addToCart refreshes the button label through
                // updateAddCartText rather than a list row. The banner is the animation start and
                // the cart icon the end.
                addToCart(null, 0, currentCommodity, bannerView, ivShoppingCart, tv_redPoint, null);
                break;
            case R.id.iv_shopping_cart:
                // The cart screen opens only when ensureLoggedIn returns true for this activity.
                if (App.getAppInstance().ensureLoggedIn(this)) {
                    ActivityUtils.openShoppingCart(this, false);
                }
                break;
            case R.id.ll_tab_commodity:
            case R.id.ll_tab_cookbook:
            case R.id.ll_tab_details:
            case R.id.ll_tab_recommend:
                selectTab(view.getId(), true);
                break;
        }
    }

    /**
     * Delivered on the main thread for events tagged "ShoppingCart". Only key 5001 is handled, and
     * its body is cast to Integer for the badge count; every other key is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getKey() == 5001) {
            TextViewUtils.setRedPoint(tv_redPoint, (Integer) messageEvent.getBody());
        }
    }

    /**
     * Called for the header button (adapter null) and for list rows (adapter set). A null or
     * out-of-stock commodity only shows a toast and starts no animation. Otherwise CartHelper runs
     * the animated add and calls back onStart and onStop.
     */
    public final void addToCart(BaseQuickAdapter adapter, int position, Commodity commodity, View startView, View endView, TextView priceView, TextView originalPriceView) {
        if (commodity == null || !commodity.isHasStock()) {
            ResourceUtils.showToast("没有库存了哦");
        } else {
            CartHelper.addToCartAnimated(this, commodity, this, startView, endView, false, priceView, originalPriceView, new Listener() {
                @Override
                public void onStart() {
                    if (adapter != null) {
                        // Converts the data position to an adapter position: data position 3 with
                        // one header refreshes adapter row 4.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    } else {
                        updateAddCartText(commodity);
                    }
                }

                @Override
                public void onStop() {
                    // Compares by id against the static current commodity, so the header button is
                    // disabled when the added item is the one shown, even if it was added from a
                    // list row.
                    if (currentCommodity.getCommodityId().equals(commodity.getCommodityId())) {
                        bt_addShoppingCart.setEnabled(false);
                    }
                    if (adapter != null) {
                        // List items are marked out of stock locally and redrawn so the row
                        // reflects the change without reloading the page.
                        commodity.setHasStock(false);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            });

        }
    }

    @Override
    public void showCommodityDetail(Commodity commodity) {
        // A null detail is ignored, leaving the previous content and paging state in place.
        if (commodity == null) return;
        currentCommodity = commodity;
        shownCommodity = commodity;
        // Paging is reset before the request so the incoming page replaces categoryList instead of
        // being appended to it.
        loadingMore = false;
        pageNumber = 1;
        mPresenter.loadCommodityPage(commodity.getCommodityId(), pageNumber);
        // The banner gets the video first and then the images, and the indicator visibility is set
        // as part of building that array.
        setBannerUrls(collectMediaUrls(currentCommodity));

        // The name and spec are joined by one space, for example "Milk" and "1L" give "Milk 1L".
        String fullTitle =
                currentCommodity.getCommodityName()
                        + " "
                        + currentCommodity.getCommoditySpec();

        // Tags come from collectTags, which reads the static current commodity just assigned
        // above.
        commodityTagView.setTagText(
                fullTitle,
                collectTags()
        );

        subNameText.setText(currentCommodity.getCommoditySubName());
        weightText.setText(currentCommodity.getCommodityWeight());
        storageText.setText(currentCommodity.getStorageCondition());
        // The text gets a "天" suffix, but the row's visibility below is decided from the raw
        // value, so an empty value still hides the row.
        qualityDaysText.setText(currentCommodity.getQualityDays() + "天");

        // Each parameter row is hidden when its value is null or empty and shown otherwise, so
        // rows reappear after a refresh that fills them.
        if (TextUtils.isEmpty(currentCommodity.getCommodityWeight())) {
            weightLayout.setVisibility(View.GONE);
        } else {
            weightLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(currentCommodity.getStorageCondition())) {
            storageLayout.setVisibility(View.GONE);
        } else {
            storageLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(currentCommodity.getQualityDays())) {
            qualityDaysLayout.setVisibility(View.GONE);
        } else {
            qualityDaysLayout.setVisibility(View.VISIBLE);
        }
        // Either starts the countdown, whose first tick draws the prices, or draws the prices at
        // once when there is no flash sale.
        initFlashSale(currentCommodity);

        // The coupon row is hidden only when coupons are allowed (1) and points are not disabled
        // (0). For example, enableCoupon 1 with unableIntegral 1 shows the row with just the
        // integral tag, and enableCoupon 0 with unableIntegral 0 shows just the coupon tag.
        if (currentCommodity.getEnableCoupon() == 1 && currentCommodity.getUnableIntegral() == 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            if (currentCommodity.getEnableCoupon() == 0) {
                couponTagText.setVisibility(View.VISIBLE);
            } else {
                couponTagText.setVisibility(View.GONE);
            }

            if (currentCommodity.getUnableIntegral() == 1) {
                integralTagText.setVisibility(View.VISIBLE);
            } else {
                integralTagText.setVisibility(View.GONE);
            }
        }

        // With this layout hidden, calculateTabOffsets counts promotionHeight as 0, so the details
        // offset equals the cookbook offset.
        extraInfoLayout.setVisibility(View.GONE);

        // A new adapter is built on each load. When the list is null, the previous adapter and its
        // pictures stay in place.
        if (currentCommodity.getLongPicList() != null) {
            longPicAdapter = new ImageAdapter(this, currentCommodity.getLongPicList());
            longPicRecycler.setLayoutManager(new LinearLayoutManager(this));
            longPicRecycler.setAdapter(longPicAdapter);
        }
    }

    /**
     * Both callbacks wait 100 ms before acting. Load-more reads this page's commodityId.
     */
    public void setupRefresh() {
        if (refreshLayout != null) {
            // Overscroll bounce is off and auto load-more is on, so load-more also fires when the
            // list is scrolled to its end, not only on a drag.
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refresh) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is finished before the reload is sent, so it stops right
                            // away whatever the request returns.
                            refresh.finishRefresh();
                            mPresenter.loadCommodity(CommodityDetailActivity.this.commodityId);
                        }
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refresh) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadMore();
                            // loadingMore is set before the request so that the resulting page is
                            // appended. pageNumber already points at the next page because
                            // showCommodityPage raised it after the last non-empty page.
                            CommodityDetailActivity.this.loadingMore = true;
                            mPresenter.loadCommodityPage(CommodityDetailActivity.this.commodityId, CommodityDetailActivity.this.pageNumber);
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * One-way latch: after the first hideLoading, showPlaceholder no longer hides the list, so
     * later reloads keep the content visible.
     */
    public boolean contentShown;

    /**
     * The first call swaps the cover image for the list; later calls only keep the latch set.
     */
    public void showContent() {
        if (!contentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.GONE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        contentShown = true;
    }

    /**
     * Shows the cover instead of the list, but only before content has been shown once.
     */
    public void showPlaceholder() {
        if (!contentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        // The app-wide LoadingManager dialog is shown for every load, while the cover placeholder
        // appears only before the first content.
        LoadingManager.getInstance().show(this);
        showPlaceholder();
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
        showContent();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ResourceUtils.showToast(message);
    }

    /**
     * Lays out a view that was never attached to a window. The width is forced to exactly the
     * given width, and the height may grow up to a cap of 10000 px. The height argument is used
     * only in the first provisional layout: for a width of 1080 and content 1500 px tall, the
     * final bounds are 0,0,1080,1500.
     */
    public final void measureAndLayout(View headerView, int width, int height) {
        //整个View的大小 参数是左上角 和右下角的坐标
        headerView.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        //关键是要测量，这样才能viewView的宽高 如果不capture不会显示
        headerView.measure(measuredWidth, measuredHeight);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    /**
     * Draws the view's current laid-out size into an ARGB_8888 bitmap over a white fill, so
     * transparent parts come out white. The view must already have a non-zero size, because
     * createBitmap throws for zero width or height.
     */
    public final Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Without a URL the capture starts at once with whatever image the layout already holds. With
     * a URL, Glide loads the bitmap (disk cache ALL), puts it into the share image view and only
     * then starts the capture. The capture starts only from onResourceReady.
     */
    public void loadShareImage(ImageView iv_share, String imageUrl, View headerView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_share_top);
        if (imageUrl == null) {
            getViewImg(headerView);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions)
                    .into(
                            new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    iv_share.setImageBitmap(resource);
                                    getViewImg(headerView);
                                }
                            });
        }
    }

    /**
     * Fills a detached share layout with the same price and tag rules that updatePriceDisplay
     * applies to the header, but on its own views, then hands it to loadShareImage for capture.
     * Nothing happens while no commodity has been loaded.
     */
    public void shareCommodity() {
        if (currentCommodity == null) return;
        View shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_commodity, null, false);
        ImageView ivShare = shareView.findViewById(R.id.ivShareImage);
        TextView tvLimitTimeTag = shareView.findViewById(R.id.tvLimitTimeTag);
        TextView tvSpecialTag = shareView.findViewById(R.id.tvSpecialPriceLabel);
        TextView tvPromotionTips = shareView.findViewById(R.id.tvPromotionTips);
        TextView tvPromotionTipsThird = shareView.findViewById(R.id.tvPromotionTipsThird);
        LinearLayout specialPriceLayout = shareView.findViewById(R.id.llSpecialPrice);
        TextView specialPriceTv = shareView.findViewById(R.id.tvSpecialPrice);

        TextView tvCommodityPrice = shareView.findViewById(R.id.tvPrice);
        TextView tvOriginalPrice = shareView.findViewById(R.id.tvOriginalPrice);
        // setFlags replaces all of the paint's flags, leaving only strike-through and
        // anti-aliasing on the original-price text.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (TextUtils.isEmpty(currentCommodity.getPromotionTips())) {
            tvPromotionTips.setVisibility(View.GONE);
        } else {
            tvPromotionTips.setVisibility(View.VISIBLE);
            tvPromotionTips.setText(currentCommodity.getPromotionTips());
        }

        if (TextUtils.isEmpty(currentCommodity.getPromotionTipsThird())) {
            tvPromotionTipsThird.setVisibility(View.GONE);
        } else {
            tvPromotionTipsThird.setVisibility(View.VISIBLE);
            tvPromotionTipsThird.setText(currentCommodity.getPromotionTipsThird());
        }

        // Sale running (2) and sale upcoming (4) are drawn the same way here. The limit price is
        // shown with the regular price struck through only when it is lower: limit 8 against price
        // 10 shows 8 with 10 struck, while limit 10 against price 10 shows just 10. Both branches
        // need getLimitPromotionInfo to be non-null.
        if (currentCommodity.getFlashSaleStatus() == 2) {
            if (currentCommodity.getLimitPromotionInfo().getLimitPromotionPrice() < currentCommodity.getPrice()) {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setOriginalPrice(tvOriginalPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                tvSpecialTag.setVisibility(View.GONE);
                tvLimitTimeTag.setVisibility(View.VISIBLE);
                tvLimitTimeTag.setText("限时");
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
                TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                tvSpecialTag.setVisibility(View.GONE);
                tvLimitTimeTag.setVisibility(View.GONE);
            }
            specialPriceLayout.setVisibility(View.GONE);
        } else if (currentCommodity.getFlashSaleStatus() == 4) {
            if (currentCommodity.getLimitPromotionInfo().getLimitPromotionPrice() < currentCommodity.getPrice()) {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setOriginalPrice(tvOriginalPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                tvSpecialTag.setVisibility(View.GONE);
                tvLimitTimeTag.setVisibility(View.VISIBLE);
                tvLimitTimeTag.setText("限时");
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
                TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                tvSpecialTag.setVisibility(View.GONE);
                tvLimitTimeTag.setVisibility(View.GONE);
            }
            specialPriceLayout.setVisibility(View.GONE);
        } else {

            // With no flash sale, isPromotion picks the layout: 0 means the plain price, 1 and 2 a
            // special price. Any other value leaves these views as they were inflated.
            if (currentCommodity.getIsPromotion() == 0) {
                TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                tvOriginalPrice.setVisibility(View.GONE);
                tvLimitTimeTag.setVisibility(View.GONE);
                tvSpecialTag.setVisibility(View.GONE);
                specialPriceLayout.setVisibility(View.GONE);
                // A price of exactly 0 hides the price text entirely.
                if (currentCommodity.getPrice() == 0) {
                    tvCommodityPrice.setVisibility(View.GONE);
                }

            } else if (currentCommodity.getIsPromotion() == 1) {
                //特价
                if (currentCommodity.getSpecialPrice() < currentCommodity.getPrice()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getSpecialPrice(), 2));
                    TextViewUtils.setOriginalPrice(tvOriginalPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                    tvSpecialTag.setVisibility(View.VISIBLE);
                    tvLimitTimeTag.setVisibility(View.GONE);
                    tvSpecialTag.setText("特价");
                } else {
                    tvOriginalPrice.setVisibility(View.GONE);
                    TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                    tvLimitTimeTag.setVisibility(View.GONE);
                    tvSpecialTag.setVisibility(View.GONE);
                }
                specialPriceLayout.setVisibility(View.GONE);

            } else if (currentCommodity.getIsPromotion() == 2) {
                if (currentCommodity.getSpecialPrice() < currentCommodity.getPrice()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getSpecialPrice(), 2));
                    TextViewUtils.setOriginalPrice(tvOriginalPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                    if (StringUtils2.isEmpty(currentCommodity.getSpecialPriceTips())) {
                        tvLimitTimeTag.setVisibility(View.GONE);
                        tvSpecialTag.setVisibility(View.VISIBLE);
                        specialPriceLayout.setVisibility(View.GONE);
                    } else {
                        tvSpecialTag.setVisibility(View.GONE);
                        specialPriceLayout.setVisibility(View.VISIBLE);
                        specialPriceTv.setText(currentCommodity.getSpecialPriceTips());
                        tvLimitTimeTag.setVisibility(View.GONE);
                    }
                    tvSpecialTag.setText("特价");
                } else {
                    tvOriginalPrice.setVisibility(View.GONE);
                    TextViewUtils.setPrice(tvCommodityPrice, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(currentCommodity.getPrice(), 2));
                    tvLimitTimeTag.setVisibility(View.GONE);
                    tvSpecialTag.setVisibility(View.GONE);
                    specialPriceLayout.setVisibility(View.GONE);
                }
            }
        }
        // The commodity's main image URL becomes the share picture; a null URL captures the layout
        // as inflated.
        loadShareImage(ivShare, currentCommodity.getImageUrl(), shareView);
    }

    /**
     * Sizes the share layout to the screen, then posts the capture to a Handler on the calling
     * thread's looper so it runs after the current message. The capture targets the inner
     * share_layout rather than the whole inflated view.
     */
    public void getViewImg(View headerView) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        measureAndLayout(headerView, screenWidth, screenHeight);
        RelativeLayout shareLayout = headerView.findViewById(R.id.share_layout);
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                viewSaveToImage(shareLayout);
            }
        });
    }

    /**
     * Captures the share layout and opens ShareDialog with the bitmap and the static current
     * commodity.
     */
    public void viewSaveToImage(View view) {
        Bitmap bitmap = captureView(view);
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.share(currentCommodity, bitmap);

    }

    /**
     * Worked trace with pages of 50. The first load returns 50 items, so pageNumber goes 1→2, the
     * list is replaced, emptyView is shown, noMoreData is false and the footer is hidden. A
     * load-more then returns 12: pageNumber goes 2→3, the list grows to 62, and 12 < 50 sets
     * noMoreData, which shows the footer. An empty load-more keeps pageNumber and sets noMoreData.
     * An empty first load replaces the list with the returned list and hides emptyView.
     */
    @Override
    public void showCommodityPage(PageInfoObj<List<CategoryCommodity>> data) {
        if (data == null) return;
        if (data.getList() != null && data.getList().size() > 0) {
            //加载更多
            pageNumber++;
            if (loadingMore) {
                categoryList.addAll(data.getList());
            } else {
                categoryList = data.getList();
                emptyView.setVisibility(View.VISIBLE);
            }
            // A page shorter than 50 items is taken as the last one.
            if (data.getList().size() < 50) {
                noMoreData = true;
            } else {
                noMoreData = false;
            }
        } else {
            if (loadingMore) {
                noMoreData = true;

            } else {
                noMoreData = false;
                categoryList = data.getList();
                emptyView.setVisibility(View.GONE);
            }
        }
        if (noMoreData) {
            footerLoadMoreLayout.setVisibility(View.VISIBLE);
        } else {
            footerLoadMoreLayout.setVisibility(View.GONE);
        }
        commodityAdapter.setNewData(categoryList);
    }

    /**
     * Ends the refresh animation and hides the header's emptyView; it does not touch the
     * LoadingManager dialog.
     */
    @Override
    public void dismissLoadingDialog() {
        refreshLayout.finishRefresh();
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void displayLoadingDialog() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the delay keeps a pending calculateTabOffsets from running after the views are
        // gone.
        if (delayHandler != null) {
            delayHandler.dispose();
        }
        // Cancelling the timer stops ticks from writing to the views of a destroyed page.
        if (flashSaleTimer != null) {
            flashSaleTimer.cancel();
            flashSaleTimer = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects the presenter into this activity.
        DaggerCommodityDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }

    /**
     * Clicks on commodityAdapter rows open the tapped commodity. Any other adapter's items are
     * treated as DiscoveryFragmentData and routed to MenuForDetailsActivity.
     */
    public ItemClickListener commodityClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
            if (adapter == commodityAdapter) {
                CategoryCommodity category = commodityAdapter.getItem(position);
                // A null item, such as a position outside the data, is ignored.
                if (category == null) return;
                CommodityActivity.launchCommodity(CommodityDetailActivity.this, category.getCommodityId(), false);

            }
            else {
                launchActivity(new Intent(CommodityDetailActivity.this, MenuForDetailsActivity.class));
                DiscoveryFragmentData data = (DiscoveryFragmentData) adapter.getData().get(position);
                // The event is sticky, so it is still delivered even though it is posted after
                // startActivity and the new screen subscribes later.
                EventBus.getDefault().postSticky(new MessageEvent(2001, data), "MenuForDetailsActivity");
            }
        }
    };


    /**
     * Any child click in a row adds that row's commodity to the cart. The row's image view, found
     * through the clicked view's parent, is the animation start, and the cart icon is the end.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity category = (CategoryCommodity) adapter.getItem(position);
            if (category == null) return;
            // The list item type is turned into a Commodity so that addToCart and CartHelper can
            // work on it.
            Commodity commodity = CartHelper.commodityFromCategory(category);
            View startView = ((ViewGroup) view.getParent()).findViewById(R.id.ivCommodityImage);
            TextView priceView = (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tvCommodityNum);
            addToCart(adapter, position, commodity, startView, ivShoppingCart, tv_redPoint, priceView);
        }
    };

    /**
     * Screen scrolling listener
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Span index 1 of the first visible positions is 0 only while the full-span header is
            // on screen. Once the header has scrolled away, nothing in this block runs.
            if (staggeredLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                View topView = recyclerView.getChildAt(0);
                int top = topView.getTop();
                // Example: titleBarHeight 150 and header top -500 give topOffset 650. With the
                // cookbook offset at 400, details at 400 and recommend at 1200, the details tab is
                // selected.
                int topOffset = Math.abs(top - titleBarHeight);
                // The raw header top is used, so the title bar fades in as the header moves up.
                applyTitleAlpha(top);
                if (topOffset >= recommendTabOffset) {
                    selectTab(R.id.ll_tab_recommend, false);
                } else if (topOffset >= detailsTabOffset) {
                    selectTab(R.id.ll_tab_details, false);
                } else if (topOffset >= cookbookTabOffset) {
                    selectTab(R.id.ll_tab_cookbook, false);
                } else {
                    selectTab(R.id.ll_tab_commodity, false);
                }

                // A flag set by scrollToTab while the header was off-screen. The first pass with
                // the header back in view performs the second scroll by the remaining distance,
                // and only one flag is used per pass.
                if (scrollToCookbookPending) {
                    scrollToCookbookPending = false;
                    mRecyclerView.smoothScrollBy(0, cookbookTabOffset - topOffset);
                } else if (scrollToDetailsPending) {
                    scrollToDetailsPending = false;
                    mRecyclerView.smoothScrollBy(0, detailsTabOffset - topOffset);
                } else if (scrollToRecommendPending) {
                    scrollToRecommendPending = false;
                    mRecyclerView.smoothScrollBy(0, recommendTabOffset - topOffset);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Returns every tab to the grey text colour with its underline hidden, so exactly one tab is
     * highlighted after selectTab. An unknown id leaves none highlighted.
     */
    public final void resetTabColors() {
        tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.color_515151));
        v_tab_commodity.setVisibility(View.GONE);
        tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.color_515151));
        v_tab_cookbook.setVisibility(View.GONE);
        tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.color_515151));
        v_tab_details.setVisibility(View.GONE);
        tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.color_515151));
        v_tab_recommend.setVisibility(View.GONE);
    }

    /**
     * tab is a container view id. shouldScroll separates a user tap (jump to the section) from a
     * scroll update (highlight only, which prevents the listener from starting new scrolls).
     */
    public final void selectTab(int tab, boolean shouldScroll) {
        resetTabColors();
        switch (tab) {
            case R.id.ll_tab_commodity:
                tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.blue));
                v_tab_commodity.setVisibility(View.VISIBLE);
                if (shouldScroll) {
                    scrollToTab(mRecyclerView, 1);
                }
                break;
            case R.id.ll_tab_cookbook:
                tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.blue));
                v_tab_cookbook.setVisibility(View.VISIBLE);
                if (shouldScroll) {
                    scrollToTab(mRecyclerView, 2);
                }
                break;
            case R.id.ll_tab_details:
                tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.blue));
                v_tab_details.setVisibility(View.VISIBLE);
                if (shouldScroll) {
                    scrollToTab(mRecyclerView, 3);
                }
                break;
            case R.id.ll_tab_recommend:
                tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.blue));
                v_tab_recommend.setVisibility(View.VISIBLE);
                if (shouldScroll) {
                    scrollToTab(mRecyclerView, 4);
                }
                break;
        }
    }

    /**
     * Each flag marks a jump to that section that waits for the header to come back on screen; the
     * scroll listener clears it once used.
     */
    public boolean scrollToDetailsPending = false;
    public boolean scrollToCookbookPending = false;
    public boolean scrollToRecommendPending = false;

    //滑动到指定Tab位置
    public final void scrollToTab(RecyclerView recyclerView, int pos) {
        switch (pos) {
            case 1:
                if (staggeredLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                    View topView = recyclerView.getChildAt(0);
                    // The header top is at or below 0, so scrolling by it returns the header to
                    // the top.
                    recyclerView.smoothScrollBy(0, topView.getTop());
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
            case 2:
                if (staggeredLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                    View topView = recyclerView.getChildAt(0);
                    int top = topView.getTop();
                    // Example: top -200, titleBarHeight 150 and cookbook offset 400 scroll by 50.
                    // The new top of -250 then gives topOffset |−250−150| = 400, which the
                    // listener maps to the cookbook tab.
                    recyclerView.smoothScrollBy(0, topView.getTop() - titleBarHeight + cookbookTabOffset);
                } else {
                    scrollToCookbookPending = true;
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
            case 3:
                if (staggeredLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                    View topView = recyclerView.getChildAt(0);
                    int top = topView.getTop();
                    recyclerView.smoothScrollBy(0, topView.getTop() - titleBarHeight + detailsTabOffset);
                } else {
                    scrollToDetailsPending = true;
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
            case 4:
                if (staggeredLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                    View topView = recyclerView.getChildAt(0);
                    int top = topView.getTop();
                    recyclerView.smoothScrollBy(0, topView.getTop() - titleBarHeight + recommendTabOffset);
                } else {
                    scrollToRecommendPending = true;
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /**
     * A countdown starts only when isLimitPromotion is 1 and the promotion info exists; in every
     * other case the prices are drawn directly from isPromotion.
     */
    public final void initFlashSale(Commodity commodity) {
        if (commodity == null) return;
        FlashSale flashSale = commodity.getLimitPromotionInfo();
        if (commodity.getIsLimitPromotion() == 1 && flashSale != null) {
            startCountdown(flashSale.getBeginTime(), flashSale.getEndTime(), flashSale.getCurrentTime());
        } else {
            updatePriceDisplay(commodity);
        }
    }


    /**
     * Shared with bannerAdapter from construction; setBannerUrls refills it in place.
     */
    public List<String> bannerUrls = new ArrayList<>();


    public RelativeLayout headerTitleBar;
    public BannerView bannerView;
    public TextView bannerIndicator;
    public VideoImageAdapter bannerAdapter;
    /**
     * Set by updateCurrentMedia to the banner entry at the given index.
     */
    public String currentMediaUrl;
    public PlaybackManager playbackManager;

    public RelativeLayout flashSaleLayout;
    public TextView flashSaleHint;
    public TextView flashHourText;
    public TextView flashMinuteText;
    public TextView flashSecondText;
    public LinearLayout priceLayout;
    public TagTextView commodityTagView;
    public TextView subNameText;
    public TextView priceText;
    public TextView originalPriceText;
    public LinearLayout promotionLayout;
    public TextView limitTimeTag;
    public TextView specialPriceTag;
    public TextView specialTagLabel;
    public TextView promotionTipsText;
    public TextView promotionTipsThirdText;
    public LinearLayout couponLayout;
    public TextView couponTagText;
    public TextView integralTagText;

    public LinearLayout extraInfoLayout;
    public RecyclerView horizontalRecycler;

    public RelativeLayout commodityInfoLayout;
    public RelativeLayout weightLayout;
    public RelativeLayout storageLayout;
    public RelativeLayout qualityDaysLayout;
    public TextView weightText;
    public TextView storageText;
    public TextView qualityDaysText;
    public RecyclerView longPicRecycler;
    public ImageAdapter longPicAdapter;
    //加载更多
    public LinearLayout footerLoadMoreLayout;
    public View emptyView;
    //是否加载结束
    public boolean noMoreData;

    /**
     * Looks up the count stored for this commodity id in the app's getSecondaryTable. A missing,
     * empty or unparsable value counts as 0. Below the minimum order quantity the label names the
     * minimum, for example minimum 3 with count 1 gives "3件起购"; otherwise it shows the plain add
     * label.
     */
    public final void updateAddCartText(Commodity commodity) {
        if (commodity == null) return;
        String s = null;
        Hashtable<String, String> table = App.getAppInstance().getSecondaryTable();
        if (null != table && table.containsKey(commodity.getCommodityId())) {
            s = table.get(commodity.getCommodityId());
        }
        int count = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                count = Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (count < commodity.getMinOrderQuantity()) {
            this.bt_addShoppingCart.setText(commodity.getMinOrderQuantity() + "件起购");
        } else {
            this.bt_addShoppingCart.setText("加入购物车");
        }
    }

    /**
     * One-shot delay used by updatePriceDisplay before measuring; it is disposed after firing and
     * again in onDestroy.
     */
    public CountDownHelper delayHandler = new CountDownHelper();

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000 ms
     * gives "01", "02" and "05". Hours are not folded into days, so 30 hours shows "30".
     */
    public final void updateCountdown(int status, long remainingMillis) {
        long hours = remainingMillis / (1000 * 60 * 60);
        long minutes = (remainingMillis - hours * 1000 * 60 * 60) / (1000 * 60);
        long seconds = (remainingMillis - minutes * 1000 * 60 - hours * 1000 * 60 * 60) / 1000;
        String hourStr = (hours < 10 ? "0" : "") + hours;
        String minuteStr = (minutes < 10 ? "0" : "") + minutes;
        String secondStr = (seconds < 10 ? "0" : "") + seconds;

        switch (status) {
            // Status 1 only stops the timer. Status 3 (start more than a day away) writes no
            // digits but still counts as a status change below.
            case 1:
                // 活动已结束
                if (this.flashSaleTimer != null) {
                    this.flashSaleTimer.cancel();
                }
                break;
            case 2:
                // 活动进行中
            case 4:
                // 活动即将开始
                flashHourText.setText(hourStr);
                flashMinuteText.setText(minuteStr);
                flashSecondText.setText(secondStr);
                break;
        }
        // Only a change of status writes it into the static commodity and redraws the prices, so
        // ticks with the same status update just the digits.
        if (flashSaleStatus != status) {
            if (currentCommodity != null) {
                currentCommodity.setFlashSaleStatus(status);
                updatePriceDisplay(currentCommodity);
            }
        }
        flashSaleStatus = status;
    }

    /**
     * Draws the header's price, tags, flash-sale strip and button from the commodity. It records
     * flashSaleState (1 running, 2 upcoming, 3 none) for calculateTabOffsets, and the status 2 and
     * 4 branches need getLimitPromotionInfo to be non-null.
     */
    public final void updatePriceDisplay(Commodity commodity) {
        if (TextUtils.isEmpty(commodity.getPromotionTips())) {
            promotionTipsText.setVisibility(View.GONE);
        } else {
            promotionTipsText.setVisibility(View.VISIBLE);
            promotionTipsText.setText(commodity.getPromotionTips());
        }
        if (TextUtils.isEmpty(commodity.getPromotionTipsThird())) {
            promotionTipsThirdText.setVisibility(View.GONE);
        } else {
            promotionTipsThirdText.setVisibility(View.VISIBLE);
            promotionTipsThirdText.setText(commodity.getPromotionTipsThird());
        }

        // A running sale uses the red strip and digit backgrounds with the "ends in" hint.
        if (commodity.getFlashSaleStatus() == 2) {
            // 活动进行中
            flashSaleState = 1;
            flashSaleLayout.setVisibility(View.VISIBLE);
            flashSaleLayout.setBackgroundResource(R.drawable.ic_flash_sale_open);
            flashSaleHint.setText("距离结束还剩");
            flashSaleHint.setTextColor(ResourceUtils.getColor(this, R.color.color_FF4A33));
            flashHourText.setBackgroundResource(R.drawable.bg_rect_125_ff4a33);
            flashMinuteText.setBackgroundResource(R.drawable.bg_rect_125_ff4a33);
            flashSecondText.setBackgroundResource(R.drawable.bg_rect_125_ff4a33);

            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setOriginalPrice(originalPriceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                specialPriceTag.setVisibility(View.GONE);
                specialTagLabel.setVisibility(View.GONE);
                limitTimeTag.setVisibility(View.VISIBLE);
                limitTimeTag.setText("限时");
            } else {
                originalPriceText.setVisibility(View.GONE);
                TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                specialPriceTag.setVisibility(View.GONE);
                specialTagLabel.setVisibility(View.GONE);
                limitTimeTag.setVisibility(View.GONE);
            }
            // While the sale runs, the button label follows the cart count against the minimum
            // order quantity.
            updateAddCartText(commodity);
        } else if (commodity.getFlashSaleStatus() == 4) {
            //活动还未开始
            flashSaleState = 2;
            // An upcoming sale uses the blue strip and digits, and the button gets a fixed label
            // instead of the quantity-based one.
            flashSaleLayout.setVisibility(View.VISIBLE);
            flashSaleLayout.setBackgroundResource(R.drawable.ic_flash_sale_ready);
            flashSaleHint.setText("距离开始还剩");
            flashSaleHint.setTextColor(ResourceUtils.getColor(this, R.color.blue));
            flashHourText.setBackgroundResource(R.drawable.bg_rect_125_blue);
            flashMinuteText.setBackgroundResource(R.drawable.bg_rect_125_blue);
            flashSecondText.setBackgroundResource(R.drawable.bg_rect_125_blue);

            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setOriginalPrice(originalPriceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                specialPriceTag.setVisibility(View.GONE);
                specialTagLabel.setVisibility(View.GONE);
                limitTimeTag.setVisibility(View.VISIBLE);
                limitTimeTag.setText("限时");
            } else {
                originalPriceText.setVisibility(View.GONE);
                TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                specialPriceTag.setVisibility(View.GONE);
                specialTagLabel.setVisibility(View.GONE);
                limitTimeTag.setVisibility(View.GONE);
            }
            bt_addShoppingCart.setText("原价买");
        } else {
            //不存在限时抢购
            flashSaleState = 3;
            flashSaleLayout.setVisibility(View.GONE);

            // With no sale the strip is hidden, so calculateTabOffsets measures it as 0 as well.
            if (commodity.getIsPromotion() == 0) {
                TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                originalPriceText.setVisibility(View.GONE);
                limitTimeTag.setVisibility(View.GONE);
                specialPriceTag.setVisibility(View.GONE);
                specialTagLabel.setVisibility(View.GONE);
                if (commodity.getPrice() == 0) {
                    priceText.setVisibility(View.GONE);
                }

            } else if (commodity.getIsPromotion() == 1) {
                //特价
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setOriginalPrice(originalPriceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                    limitTimeTag.setVisibility(View.VISIBLE);
                    specialPriceTag.setVisibility(View.GONE);
                    specialTagLabel.setVisibility(View.GONE);
                    limitTimeTag.setText("特价");
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                    limitTimeTag.setVisibility(View.GONE);
                    specialPriceTag.setVisibility(View.GONE);
                    specialTagLabel.setVisibility(View.GONE);
                }
            } else if (commodity.getIsPromotion() == 2) {
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setOriginalPrice(originalPriceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                    // For type 2, empty tips put "特价" in limitTimeTag; otherwise the tips text
                    // fills specialPriceTag, shown together with its label.
                    if (TextUtils.isEmpty(commodity.getSpecialPriceTips())) {
                        limitTimeTag.setVisibility(View.VISIBLE);
                        specialPriceTag.setVisibility(View.GONE);
                        specialTagLabel.setVisibility(View.GONE);
                        limitTimeTag.setText("特价");
                    } else {
                        limitTimeTag.setVisibility(View.GONE);
                        specialPriceTag.setVisibility(View.VISIBLE);
                        specialTagLabel.setVisibility(View.VISIBLE);
                        specialPriceTag.setText(commodity.getSpecialPriceTips());
                    }

                } else {
                    originalPriceText.setVisibility(View.GONE);
                    TextViewUtils.setPrice(priceText, ResourceUtils.getStringSafe(this, R.string._prefix) + PriceFormatter.format(commodity.getPrice(), 2));
                    limitTimeTag.setVisibility(View.GONE);
                    specialPriceTag.setVisibility(View.GONE);
                    specialTagLabel.setVisibility(View.GONE);
                }
            }
            updateAddCartText(commodity);
        }
        // The promotion row is shown when any of its four parts is visible and collapses when none
        // is.
        if (limitTimeTag.getVisibility() == View.VISIBLE || specialPriceTag.getVisibility() == View.VISIBLE || promotionTipsText.getVisibility() == View.VISIBLE || promotionTipsThirdText.getVisibility() == View.VISIBLE) {
            promotionLayout.setVisibility(View.VISIBLE);
        } else {
            promotionLayout.setVisibility(View.GONE);
        }

        // Applied last, so it overrides any label set above. appStatus 1 disables the button with
        // a fixed label, soldOut 1 enables it and keeps the label, and any other soldOut value
        // disables it with a fixed label.
        if (commodity.getAppStatus() == 1) {
            bt_addShoppingCart.setEnabled(false);
            bt_addShoppingCart.setText("已下架");
        } else if (commodity.getSoldOut() == 1) {
            bt_addShoppingCart.setEnabled(true);
        } else {
            bt_addShoppingCart.setEnabled(false);
            bt_addShoppingCart.setText("已抢光");
        }
        //延时计算各Tab的滚动位置
        delayHandler.startDelayed(600L, time -> {
            calculateTabOffsets();
            delayHandler.dispose();
        });
    }

    //计算头部各区域高度及各Tab对应的滚动偏移
    public final void calculateTabOffsets() {
        // Each of these views must have LinearLayout params, or the casts throw
        // ClassCastException.
        int priceMargin = ((LinearLayout.LayoutParams) priceLayout.getLayoutParams()).topMargin;
        int couponMargin = ((LinearLayout.LayoutParams) couponLayout.getLayoutParams()).topMargin;
        int extraInfoMargin = ((LinearLayout.LayoutParams) extraInfoLayout.getLayoutParams()).topMargin;
        int commodityInfoMargin = ((LinearLayout.LayoutParams) commodityInfoLayout.getLayoutParams()).topMargin;
        int longPicMargin = ((LinearLayout.LayoutParams) longPicRecycler.getLayoutParams()).topMargin;
        // The activity's own title bar, not the header's, sets the base that the scroll code
        // subtracts from the header top.
        titleBarHeight = cl_title.getVisibility() == View.GONE ? 0 : cl_title.getHeight();
        headerTitleHeight = headerTitleBar.getVisibility() == View.GONE ? 0 : headerTitleBar.getHeight();
        flashSaleHeight = flashSaleLayout.getVisibility() == View.GONE ? 0 : flashSaleLayout.getHeight();
        priceHeight = priceLayout.getVisibility() == View.GONE ? 0 : priceLayout.getHeight() + priceMargin;
        couponHeight = couponLayout.getVisibility() == View.GONE ? 0 : couponLayout.getHeight() + couponMargin;
        promotionHeight = extraInfoLayout.getVisibility() == View.GONE ? 0 : extraInfoLayout.getHeight() + extraInfoMargin;
        commodityInfoHeight = commodityInfoLayout.getVisibility() == View.GONE ? 0 : commodityInfoLayout.getHeight() + commodityInfoMargin;
        weightHeight = weightLayout.getVisibility() == View.GONE ? 0 : weightLayout.getHeight();
        storageHeight = storageLayout.getVisibility() == View.GONE ? 0 : storageLayout.getHeight();
        qualityDaysHeight = qualityDaysLayout.getVisibility() == View.GONE ? 0 : qualityDaysLayout.getHeight();
        longPicHeight = longPicRecycler.getVisibility() == View.GONE ? 0 : longPicRecycler.getHeight() + longPicMargin;
        // Example for a running or upcoming sale: header title 1200, flash strip 120, price 200
        // and coupon 80 give a cookbook offset of 1600. Details is also 1600 because the promotion
        // height is 0. Adding info 300, three rows of 100 and long pictures 2000 puts recommend at
        // 4200. State 3 uses the same sums without the strip.
        if (flashSaleState == 1 || flashSaleState == 2) {
            cookbookTabOffset = headerTitleHeight + flashSaleHeight + priceHeight + couponHeight;
            detailsTabOffset = cookbookTabOffset + promotionHeight;
            recommendTabOffset = detailsTabOffset + commodityInfoHeight + weightHeight + storageHeight + qualityDaysHeight + longPicHeight;
        } else if (flashSaleState == 3) {
            cookbookTabOffset = headerTitleHeight + priceHeight + couponHeight;
            detailsTabOffset = cookbookTabOffset + promotionHeight;
            recommendTabOffset = detailsTabOffset + commodityInfoHeight + weightHeight + storageHeight + qualityDaysHeight + longPicHeight;
        }
    }

    public final void startCountdown(long startTime, long endTime, long currentTime) {
        // If any time is 0 or negative, no timer is created.
        if (startTime <= 0 || endTime <= 0 || currentTime <= 0) return;
        // Example with epoch milliseconds: a sale from 10:00 to 12:00 checked at 09:30 gives a
        // total of 2.5 h against a sale length of 2 h. The first ticks report status 4 with 30 min
        // left to start, and from 2 h remaining they report status 2. If the current time is
        // already past the end, CountDownTimer calls onFinish at once.
        long totalDuration = endTime - currentTime;
        // The previous timer is cancelled first so a refresh never leaves two timers writing to
        // the same digits.
        if (this.flashSaleTimer != null) {
            this.flashSaleTimer.cancel();
        }
        this.flashSaleTimer = new CountDownTimer(totalDuration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= endTime - startTime) {
                    // 活动进行中
                    updateCountdown(2, millisUntilFinished);
                } else if (millisUntilFinished - (endTime - startTime) > DateUtils.DAY_IN_MILLIS) {
                    updateCountdown(3, millisUntilFinished - (endTime - startTime));
                } else if (millisUntilFinished - (endTime - startTime) <= DateUtils.DAY_IN_MILLIS) {
                    //活动即将开始
                    updateCountdown(4, millisUntilFinished - (endTime - startTime));
                }
            }

            @Override
            public void onFinish() {
                updateCountdown(1, 0);
            }
        };
        this.flashSaleTimer.start();
    }

    public final void setBannerUrls(String[] imageUrls) {
        // A null array is ignored, while an empty array clears the banner.
        if (imageUrls == null) return;
        bannerUrls.clear();
        for (int i = 0; i < imageUrls.length; i++) {
            bannerUrls.add(imageUrls[i]);
        }
        String bannerLog = "banner==" + bannerUrls.size() + "==" + new Gson().toJson(bannerUrls);
        bannerAdapter.setUrls(bannerUrls);
        // The indicator is bound to the new count, and the first item becomes the current media.
        bannerView.bindIndicator(bannerIndicator, bannerUrls.size());
        updateCurrentMedia(0);
    }

    public final void updateCurrentMedia(int index) {
        // The index must lie inside bannerUrls; an empty list returns before any lookup.
        if (bannerUrls.size() == 0) {
            return;
        }
        currentMediaUrl = bannerUrls.get(index);
        // Landing on a non-video item releases every JZVideoPlayer video so no sound keeps playing
        // behind an image.
        if (!isVideoUrl(currentMediaUrl)) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Sets the indicator visible only when there are images. Returns the video first and the
     * images after it: video v with images a and b gives [v, a, b]; no video gives [a, b]; a null
     * commodity gives an empty array.
     */
    public final String[] collectMediaUrls(Commodity commodity) {
        // 创建一个空的 数组对象 来存储图片链接
        String[] imageUrls = new String[0];
        if (commodity != null) {
            if (commodity.getImageListUrl() != null && commodity.getImageListUrl().length > 0) {
                bannerIndicator.setVisibility(View.VISIBLE);
            } else {
                bannerIndicator.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(commodity.getVideoUrl())) {
                // Grows the empty array to length 1 so the video lands at index 0.
                imageUrls = Arrays.copyOf(imageUrls, 1);
                imageUrls[imageUrls.length - 1] = commodity.getVideoUrl();
            }
            if (commodity.getImageListUrl() != null) {
                // Grows the array by the image count and copies the images into its tail, after
                // any video.
                imageUrls = Arrays.copyOf(imageUrls, imageUrls.length + commodity.getImageListUrl().length);
                System.arraycopy(commodity.getImageListUrl(), 0, imageUrls, imageUrls.length - commodity.getImageListUrl().length, commodity.getImageListUrl().length);
            }
        }

        return imageUrls;
    }

    //合并前置标签与普通标签，单标签模式下只保留第一个
    public final List<CommodityTag> collectTags() {
        List<CommodityTag> tags = new ArrayList<>();
        // Front tags are added only in single-tag mode. Example: front [F1] with tags [T1, T2]
        // gives [F1] in single-tag mode and [T1, T2] otherwise. The static current commodity must
        // be non-null.
        if (TagDisplayConfig.isSingleTagMode() && currentCommodity.getFrontTagList() != null) {
            for (CommodityTag tag : currentCommodity.getFrontTagList()) {
                tags.add(tag);
            }
        }
        if (currentCommodity.getTagList() != null) {
            for (CommodityTag tag : currentCommodity.getTagList()) {
                tags.add(tag);
            }
        }
        if (TagDisplayConfig.isSingleTagMode() && tags.size() > 0) {
            CommodityTag first = tags.get(0);
            tags.clear();
            tags.add(first);
        }
        return tags;
    }

    public final boolean isVideoUrl(String url) {
        if (!TextUtils.isEmpty(url))
            if (url.contains(".mp4")) {
                return true;
            } else {
                return false;
            }
        else {
            return false;
        }
    }

    public AudioManager audioManager;
    /**
     * Music-stream volume captured in onResume; it is 0 until the first resume.
     */
    public int savedVolume;

    public final void saveVolume() {
        if (audioManager != null) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    public final void restoreVolume() {
        if (audioManager != null) {
            // FLAG_PLAY_SOUND makes the system play its feedback sound as the volume is set back.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public final void applyTitleAlpha(int dy) {
        // The header top is turned into title alpha over 600 px: top 0 gives 0, -300 gives 0.5 and
        // -600 gives 1.0.
        rl_title_color.setAlpha(-dy / 600.0F);
    }

    /**
     * 1 means sale running, 2 sale upcoming and 3 no sale, as set by updatePriceDisplay; it stays
     * 0 until the first call, and calculateTabOffsets leaves the offsets unchanged for any other
     * value.
     */
    public int flashSaleState;
}
