/*
 * Shows one product's detail page: a header inside a two-column staggered grid holds the banner,
 * flash-sale bar, prices, coupons, tags and info rows, and the grid lists more products loaded
 * page by page. initData reads the commodity id from the intent, builds the header and grid, then
 * asks the presenter for the product. showCommodityDetail receives it, fills the header, requests
 * page 1 and starts the flash-sale logic, which schedules measureSectionHeights 600 ms later. The
 * measured offsets drive the scroll listener that highlights the four title tabs and
 * scrollToSection, which moves the list when a tab is tapped.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ActivityUtils;
import app.util.CTagUtils;
import app.util.CartHelper;
import app.util.CountDownHelper;
import app.util.Listener;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.di.component.DaggerCommodityComponent;
import app.contract.CommodityView;
import app.event.MessageEvent;
import app.coupon.dialog.CommodityDiscountDialog;
import com.shop.app.mvp.ui.widget.ItemClickListener;
import core.shop.app.mvp.ui.helper.PlaybackManager;
import com.store.client.mvp.ui.widget.ShareDialog;
import common.util.PriceFormatter;
import app.util.ScreenUtils2;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.BannerUrl;
import com.cyvitec.cloud_shop.mvp.model.entity.CTag;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Coupon;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashSale;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CTagAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityBannerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.indicator.NumIndicator;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 商品页面
 */
public class CommodityActivity extends CyvitecBaseActivity<CommodityPresenter> implements CommodityView, PlaybackManager.PlaybackListener, View.OnClickListener {

    /**
     * Main add-to-cart button. Its text comes from updateAddCartText or the flash-sale branches,
     * but the appStatus and getSoldOut check at the end of updateFlashSaleView runs last and can
     * override both the text and the enabled state.
     */
    @BindView(R.id.bt_addShoppingCart)
    public Button bt_addShoppingCart;

    /**
     * Title bar. Its height, or 0 when GONE, is stored as titleBarHeight and subtracted from the
     * header's top in every tab scroll calculation.
     */
    @BindView(R.id.cl_title)
    public ConstraintLayout cl_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.ivShoppingCart)
    public ImageView ivShoppingCart;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Overlay behind the title. Only updateTitleBarAlpha sets it, and its alpha follows the
     * header's scroll position.
     */
    @BindView(R.id.rl_title_color)
    public RelativeLayout rl_title_color;
    /**
     * Cart badge. It is refreshed in onResume and on ShoppingCart events, and handed to the cart
     * animation as the count view.
     */
    @BindView(R.id.tv_redPoint)
    public TextView tv_redPoint;
    @BindView(R.id.tv_tab_commodity)
    public TextView tv_tab_commodity;
    @BindView(R.id.tv_tab_cookbook)
    public TextView tv_tab_cookbook;
    @BindView(R.id.tv_tab_details)
    public TextView tv_tab_details;
    @BindView(R.id.tv_tab_recommend)
    public TextView tv_tab_recommend;
    /**
     * The four underline views mark the selected tab. scrollToTab treats a VISIBLE underline as
     * already selected and skips recoloring, so scroll callbacks repaint only on a change.
     */
    @BindView(R.id.v_tab_commodity)
    public View v_tab_commodity;
    @BindView(R.id.v_tab_cookbook)
    public View v_tab_cookbook;
    @BindView(R.id.v_tab_details)
    public View v_tab_details;
    @BindView(R.id.v_tab_recommend)
    public View v_tab_recommend;

    /**
     * Inflated in initHeaderView and set as the grid adapter's header, so it sits at adapter
     * position 0 and every section view below is one of its descendants.
     */
    public View headerView;
    public RelativeLayout headerImageContainer;
    public Banner bannerView;
    public RelativeLayout flashSaleBar;
    public TextView flashSaleLabel;
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public ConstraintLayout couponSection;
    public TagTextView titleTagView;
    public TextView subTitleText;
    public TextView priceText;
    public TextView originalPriceText;
    public ConstraintLayout couponEntryLayout;
    public TextView couponActionText;
    public LinearLayout tagContainer;
    public RecyclerView tagRecycler;
    public LinearLayout couponIntegralLayout;
    public TextView couponHintText;
    public TextView integralHintText;
    public LinearLayout layoutPromoBlock;
    public RecyclerView recommendRecycler;
    public RelativeLayout priceRow;
    /**
     * Grid items on screen. A first page replaces the reference, a load-more page is appended to
     * it, and the result is passed to setNewData.
     */
    public List<CategoryCommodity> categories = new ArrayList<>();
    public RelativeLayout originRow;
    public TextView originText;
    public RelativeLayout weightRow;
    public TextView weightText;
    public RelativeLayout storageTypeRow;
    public TextView storageTypeText;
    public RelativeLayout storageConditionRow;
    public TextView storageConditionText;
    public RelativeLayout qualityDaysRow;
    public TextView qualityDaysText;
    /**
     * Obtained in initPageData. restoreVolume and saveVolume do nothing while it is null.
     */
    public AudioManager audioManager;
    /**
     * Music stream volume read in onResume and written back in onPause, so volume changes made
     * while this screen is in front are undone on leaving.
     */
    public int savedVolume;
    /**
     * Created in initData and registered only between onResume and onPause. Its volume callbacks
     * land in onVolumeChanged.
     */
    public PlaybackManager playbackManager;
    public RecyclerView longPicRecycler;
    public ImageAdapter longPicAdapter;
    public View emptyView;
    public CommodityAdapter commodityAdapter;
    public List<BannerUrl> bannerUrls = new ArrayList<>();
    /**
     * Id from the launch intent extra. It is used for the first load, pull refresh and coupon
     * claims; load-more uses the id of the loaded commodity instead.
     */
    public String commodityId;
    /**
     * Product on display, null until showCommodityDetail first stores one. showCommodity and
     * showErrorMessage update this object in place.
     */
    public Commodity commodity;
    /**
     * At most one dialog is kept: onClick dismisses the previous one before creating another, and
     * onDestroy dismisses it.
     */
    public CommodityDiscountDialog couponDialog;
    public StaggeredGridLayoutManager staggeredLayoutManager ;
    public CommodityBannerAdapter bannerAdapter;
    /**
     * Section heights in pixels, filled by measureSectionHeights. Each is 0 when its view is GONE,
     * and the coupon, integral, promo, price and long picture heights include the view's top
     * margin.
     */
    public int titleBarHeight;
    public int flashSaleHeight;
    public int couponSectionHeight;
    public int integralSectionHeight;
    public int promoHeight;
    public int priceRowHeight;
    public int headerImageHeight;
    public int originRowHeight;
    public int weightRowHeight;
    public int storageTypeRowHeight;
    public int storageConditionRowHeight;
    public int qualityDaysRowHeight;
    public int recommendListHeight;
    /**
     * Distances from the header's top to the start of the cookbook, details and recommend
     * sections. A recommendTabOffset still at 0 means nothing was measured, and the scroll
     * listener checks this before using any of them.
     */
    public int detailsTabOffset;
    public int cookbookTabOffset;
    public int recommendTabOffset;
    /**
     * Item clicks on the grid. A product from commodityAdapter opens another detail screen on top
     * of this one; an item from any other adapter opens the menu details screen with its data.
     */
    public ItemClickListener categoryItemClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
            if(adapter == commodityAdapter){
                CategoryCommodity item = commodityAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                launchCommodity(CommodityActivity.this, item.getCommodityId(), false);
            }else{
                Intent intent = new Intent(CommodityActivity.this, MenuForDetailsActivity.class);
                launchActivity(intent);

                List<DiscoveryFragmentData> data = adapter.getData();
                DiscoveryFragmentData data1 = data.get(position);
                // Posted sticky under key 2001 and tag MenuForDetailsActivity, so a subscriber
                // that registers after the launch above still receives it.
                EventBus.getDefault().postSticky(new MessageEvent(2001, data1),"MenuForDetailsActivity");
            }

        }
    };
    /**
     * Child clicks in a grid item add that product to the cart. The item is converted to a
     * Commodity first so the shared addToCart path can be used.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity item = (CategoryCommodity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            Commodity commodity = CartHelper.commodityFromCategory(item);
            // The animation start view and the count label are looked up among the clicked view's
            // siblings. The clicked view must therefore sit directly in the item layout that holds
            // both ids.
            View view1 = ((ViewGroup) view.getParent()).findViewById(R.id.iv_scanAddShoppingCart);
            TextView tvAddCount = ((ViewGroup) view.getParent()).findViewById(R.id.tv_addCount);
            addToCart(adapter, position, commodity, view1,ivShoppingCart,tv_redPoint,tvAddCount);

        }
    };
    /**
     * Set true by the first showContent and never cleared, so showCoverPlaceholder hides the list
     * only before content first appears.
     */
    public boolean isContentShown;
    /**
     * True while a load-more page is awaited. showCommodityDetail clears it, so a page arriving
     * after a refresh replaces the list instead of extending it.
     */
    public boolean isLoadingMore;
    /**
     * Next page to request. showCommodityDetail resets it to 1, and each non-empty page response
     * adds 1.
     */
    public int pageIndex;
    /**
     * Layout mode written by updateFlashSaleView: 1 for server status 2, 2 for status 4, and 3 for
     * anything else. It stays 0 until the first call, and measureSectionHeights leaves the offsets
     * untouched for 0.
     */
    public int flashSaleStatus;
    /**
     * Set by showCommodityPage from the page size. When true the footer shows and load-more is
     * switched off; when false the footer hides and load-more is on.
     */
    public boolean hasMoreData;
    public LinearLayout loadMoreFooter;
    /**
     * Keeps the title bar alpha and the highlighted tab in step with the scroll position. It also
     * completes tab jumps that first had to scroll back to the header.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            StaggeredGridLayoutManager layoutManager = getLayoutManager();
            // Positions are per span column. Index 1 takes the second column's first visible item,
            // and a value of 0 is treated as the header still being on screen.
            int[] visibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisibleItem = visibleItemPositions[1];
            if (firstVisibleItem == 0) {
                //第一个可见item
                View view = recyclerView.getChildAt(0);
                // Top of the header in list coordinates: 0 at rest and negative as the header
                // scrolls up.
                int rvTopDistance = view.getTop();
                updateTitleBarAlpha(rvTopDistance);
                // No offsets are measured yet, so only the alpha is updated.
                if (recommendTabOffset == 0) {
                    return;
                }
                // Scroll depth below the title bar. For example, with titleBarHeight 150, a header
                // top of -1000 gives y = 1150.
                int y = Math.abs(rvTopDistance - titleBarHeight);
                // Sections are checked from the deepest down, so the last section passed wins.
                // With offsets cookbook 1520, details 1520 and recommend 2600, y 1150 marks the
                // commodity tab, and y 2000 marks details because details is tested before
                // cookbook.
                if (y >= recommendTabOffset) {
                    //推荐
                    scrollToTab(R.id.rl_tab_recommend, false);
                } else if (y >= detailsTabOffset) {
                    //详情
                    scrollToTab(R.id.rl_tab_details, false);
                } else if (y >= cookbookTabOffset) {
                    //食谱
                    scrollToTab(R.id.rl_tab_cookbook, false);
                } else {
                    scrollToTab(R.id.rl_tab_commodity, false);
                    //商品
                }
                // At most one pending jump is finished per callback. smoothScrollBy covers the
                // remaining offset minus y, and the flag is cleared first so this branch does not
                // fire again on the scroll it starts.
                if (scrollToCookbookPending) {
                    scrollToCookbookPending = false;
                    mRecyclerView.smoothScrollBy(0, cookbookTabOffset - y);
                } else if (scrollToDetailsPending) {
                    scrollToDetailsPending = false;
                    mRecyclerView.smoothScrollBy(0, detailsTabOffset - y);
                } else if (scrollToRecommendPending) {
                    scrollToRecommendPending = false;
                    mRecyclerView.smoothScrollBy(0, recommendTabOffset - y);
                }
            } else {
                // The header has scrolled out of view, so the recommend tab is marked.
                scrollToTab(R.id.rl_tab_recommend, false);
            }
        }
    };
    /**
     * Set by scrollToSection when a tab is tapped while the header is off screen. The list then
     * scrolls to position 0, and onScrolled finishes the move once the header is visible again.
     */
    public boolean scrollToDetailsPending = false;
    public boolean scrollToCookbookPending = false;
    public boolean scrollToRecommendPending = false;
    /**
     * Runs the one-shot measurement 600 ms after each updateFlashSaleView. onFlashSaleTick
     * disposes it after measuring, and onDestroy disposes it too.
     */
    public CountDownHelper delayedTaskRunner = new CountDownHelper();
    /**
     * Countdown status seen on the previous tick. The initial -1 makes the first tick differ,
     * which triggers updateFlashSaleView; startCountdown does not reset it.
     */
    public int lastFlashSaleStatus = -1;
    /**
     * The single running countdown. startCountdown cancels any previous one before creating
     * another, and onDestroy cancels it.
     */
    public CountDownTimer flashSaleTimer;

    /**
     * Starts a detail screen for the given id, which initData reads back from the commodityId
     * extra. With isFinish, the calling activity is finished after the start request.
     */
    public static void launchCommodity(Activity activity, String commodityId, boolean isFinish) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        ArmsUtils.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Works like launchCommodity, but uses the activity at the top of the AppManager stack both as
     * the intent context and, with isFinish, as the activity to finish.
     */
    public static void launchCommodityFromTop(String commodityId, boolean isFinish) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        ArmsUtils.startActivity(intent);
        if (isFinish) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    /**
     * Must run after initCommodityList, because commodityAdapter is created there; initData keeps
     * that order.
     */
    public final void bindListeners() {
        mRecyclerView.addOnScrollListener(scrollListener);
        commodityAdapter.setOnItemClickListener(categoryItemClickListener);
        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Adds a product with the fly-to-cart animation from view to endView. With an adapter, the
     * grid row at position is refreshed. With a null adapter, which is the main button's path, the
     * button text is refreshed instead.
     */
    public final void addToCart(BaseQuickAdapter adapter, int position, Commodity commodity, View view, View endView, TextView textView, TextView tvAddCount) {
        // A null product, or one without stock, stops here with a toast before any animation or
        // cart change.
        if (commodity == null || !commodity.isHasStock()) {
            ToastUtils.show("没有库存了哦");
            return;
        }

        CartHelper.addToCartAnimated(this, commodity, this, view, endView, false, textView, tvAddCount, new Listener() {
            @Override
            public void onStart() {
                if(adapter!=null){
                    // Adapter positions include header rows, so the data index is shifted by the
                    // header count; with one header, data item 3 is adapter row 4.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }else{
                    updateAddCartText(commodity);
                }
            }

            @Override
            public void onStop() {
                // When the added product is the one this page shows, the main button is disabled
                // as well, whether the add came from the button or from a grid item with the same
                // id.
                if (CommodityActivity.this.commodity.getCommodityId().equals(commodity.getCommodityId())) {
                    bt_addShoppingCart.setEnabled(false);
                }
                if (adapter != null) {
                    // Grid items are marked out of stock locally so the refreshed row reflects it.
                    // The main-button path does not change the stock flag.
                    commodity.setHasStock(false);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * Styles the status bar, asks the presenter for the product by commodityId, and obtains the
     * AudioManager used by saveVolume and restoreVolume.
     */
    public final void initPageData() {
        initStatusBar();
        mPresenter.loadCommodity(commodityId);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Builds banner entries with the video first, if there is one, followed by the images in
     * order. For a commodity with video a.mp4 and images x and y, the result is a.mp4, x, y; a
     * null commodity gives an empty list.
     */
    public final List<BannerUrl> buildBannerList(Commodity commodity) {
        String[] urls = new String[0];
        if (commodity != null) {
            if (!TextUtils.isEmpty(commodity.getVideoUrl())) {
                // urls is still empty here, so growing it to length 1 puts the video at index 0.
                urls = Arrays.copyOf(urls, 1);
                urls[0] = commodity.getVideoUrl();
            }
            if (commodity.getImageListUrl() != null) {
                // Grows the array by the image count and copies the images to its tail, after any
                // video.
                urls = Arrays.copyOf(urls, urls.length + commodity.getImageListUrl().length);
                System.arraycopy(commodity.getImageListUrl(), 0, urls, urls.length - commodity.getImageListUrl().length, commodity.getImageListUrl().length);
            }
        }
        List<BannerUrl> list = new ArrayList<>();
        for (String url : urls) {
            BannerUrl bannerUrl = new BannerUrl();
            bannerUrl.setUrl(url);
            bannerUrl.setVideoTime(0L);
            // The type is decided from the URL text: any entry containing .mp4 is marked as video
            // (1), whichever field it came from. Its duration starts at 0 until a
            // VideoDurationThread fills it.
            bannerUrl.setType(url.contains(".mp4") ? 1 : 0);
            list.add(bannerUrl);
        }
        return list;
    }

    /**
     * Sends a claim request for one coupon with the shop id, this page's commodity id, and the
     * coupon's publish rule id and coupon id. A null coupon sends nothing.
     */
    public void claimCoupon(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getAppInstance().getCloudShopId());
        params.put("commodityId", commodityId);
        params.put("publishRuleId", coupon.getPublishRuleId());
        params.put("couponId", coupon.getCouponId());
        mPresenter.loadCouponCommodity(params);
    }

    /**
     * Starts one background thread per video entry, and each thread later calls
     * updateBannerVideoTime on the UI thread. Image entries start no thread.
     */
    public final void prefetchVideoDurations(List<BannerUrl> bannerUrls) {
        if (bannerUrls == null || bannerUrls.size() == 0) {
            return;
        }
        for (BannerUrl bannerUrl : bannerUrls) {
            if (bannerUrl.getType() == 1) {
                // 添加新的线程获取视频的时间
                VideoDurationThread thread = new VideoDurationThread(this, bannerUrl);
                thread.start();
            }
        }
    }

    /**
     * 显示商品详情，隐藏加载提示
     */
    public void showContent() {
        // Swaps the cover for the list only the first time; later calls just keep the flag set.
        if (!isContentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.GONE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        isContentShown = true;
    }


    /**
     * Pull-to-refresh reloads the product, and load-more requests the next grid page. Both wait
     * 100 ms before finishing the indicator and starting the request.
     */
    public void initRefreshLayout() {
        if (refreshLayout != null) {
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
                            refresh.finishRefresh();
                            //开始刷新加载数据
                            mPresenter.loadCommodity(commodityId);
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
                            // Load-more needs a loaded product, because the page request uses its
                            // id rather than commodityId.
                            if (commodity == null || TextUtils.isEmpty(commodity.getCommodityId())) {
                                return;
                            }
                            // Marks the response as an append, so showCommodityPage extends
                            // categories instead of replacing them.
                            isLoadingMore = true;
                            //开始加载数据
                            mPresenter.loadCommodityPage(commodity.getCommodityId(), pageIndex);
                        }
                    }, 100);
                }
            });
        }

    }

    /**
     * Inflates the header using the list's parent only for layout params, without attaching it. It
     * then caches every section view that later methods fill or measure.
     */
    public final void initHeaderView() {
        //初始化headerView
        headerView = getLayoutInflater().inflate(R.layout.layout_commodity_header, (ViewGroup) mRecyclerView.getParent(), false);
        headerImageContainer = headerView.findViewById(R.id.layout_commodity_header_image);

        ViewGroup.LayoutParams layoutParams = headerImageContainer.getLayoutParams();
        // Makes the banner area as tall as the screen is wide.
        layoutParams.height = ScreenUtils2.getScreenWidth(this);
        bannerView = headerView.findViewById(R.id.commodity_head_vp);
         /* 限时抢购部分  */
        flashSaleBar = headerView.findViewById(R.id.flashSaleBar);
        flashSaleLabel = headerView.findViewById(R.id.tvFlashSaleLabel);
        hourText = headerView.findViewById(R.id.tvHour);
        minuteText = headerView.findViewById(R.id.tvMinute);
        secondText = headerView.findViewById(R.id.tvSecond);

        couponSection = headerView.findViewById(R.id.cl_commodityInfo);
        /* 标题、价格  */
        titleTagView = headerView.findViewById(R.id.ttvTitle);
        subTitleText = headerView.findViewById(R.id.tvSubTitle);
        priceText = headerView.findViewById(R.id.tvPrice);
        originalPriceText = headerView.findViewById(R.id.tvOriginalPrice);
        /* 可领取优惠券  */
        couponEntryLayout = headerView.findViewById(R.id.cl_couponSection);
        couponActionText = headerView.findViewById(R.id.tvCouponAction);
        /* 标签  */
        tagContainer = headerView.findViewById(R.id.ly_flag);
        tagRecycler = headerView.findViewById(R.id.rvTags);
        /* 优惠券、积分提示文字  */
        couponIntegralLayout = headerView.findViewById(R.id.couponIntegralLayout);
        couponHintText = headerView.findViewById(R.id.couponHintText);
        integralHintText = headerView.findViewById(R.id.integralHintText);

        //促销布局
        layoutPromoBlock = headerView.findViewById(R.id.layout_promo_block);
        recommendRecycler = headerView.findViewById(R.id.recommendRecycler);
        /* 货品基本信息  */
        priceRow = headerView.findViewById(R.id.ly_price);
        originRow = headerView.findViewById(R.id.ly_area);
        weightRow = headerView.findViewById(R.id.ly_size);
        storageTypeRow = headerView.findViewById(R.id.ly_state);
        storageConditionRow = headerView.findViewById(R.id.ly_storage);
        qualityDaysRow = headerView.findViewById(R.id.ly_shareLife);
        originText = headerView.findViewById(R.id.tvOrigin);
        weightText = headerView.findViewById(R.id.tvWeight);
        storageTypeText = headerView.findViewById(R.id.tvStorageType);
        storageConditionText = headerView.findViewById(R.id.tvStorageCondition);
        qualityDaysText = headerView.findViewById(R.id.tvQualityDays);
        //长图模块
        longPicRecycler = headerView.findViewById(R.id.ry_picList);
        emptyView = headerView.findViewById(R.id.nodataLayout);

        // Only the coupon entry routes through onClick; the title bar buttons use the @OnClick
        // handler.
        couponEntryLayout.setOnClickListener(this);
    }

    /**
     * Turns the currently visible header sections into scroll offsets for the tabs. It reads
     * getHeight, which is 0 before layout, and its only caller is the delayed task that
     * updateFlashSaleView schedules.
     */
    public final void measureSectionHeights() {
        // Top margins are read as LinearLayout params, so these views must stay direct children of
        // a LinearLayout in the header layout, or the casts fail.
        int coupon_margin = ((LinearLayout.LayoutParams) couponSection.getLayoutParams()).topMargin;
        //优惠券、积分提示文字
        int coupon_integration_margin = ((LinearLayout.LayoutParams) couponIntegralLayout.getLayoutParams()).topMargin;
        //促销
        int promotion_margin = ((LinearLayout.LayoutParams) layoutPromoBlock.getLayoutParams()).topMargin;
        //货品信息
        int basic_info_margin = ((LinearLayout.LayoutParams) priceRow.getLayoutParams()).topMargin;
        //长图
        int recyclerView_margin = ((LinearLayout.LayoutParams) longPicRecycler.getLayoutParams()).topMargin;

        // Each height is 0 for a GONE view; a view that is INVISIBLE still counts its full height.
        titleBarHeight = (cl_title.getVisibility() == View.GONE) ? 0 : cl_title.getHeight();
        headerImageHeight = (headerImageContainer.getVisibility() == View.GONE) ? 0 : headerImageContainer.getHeight();
        flashSaleHeight = (flashSaleBar.getVisibility() == View.GONE) ? 0 : flashSaleBar.getHeight();
        couponSectionHeight = (couponSection.getVisibility() == View.GONE) ? 0 : (coupon_margin + couponSection.getHeight());
        integralSectionHeight = (couponIntegralLayout.getVisibility() == View.GONE) ? 0 : (coupon_integration_margin + couponIntegralLayout.getHeight());
        promoHeight = (layoutPromoBlock.getVisibility() == View.GONE) ? 0 : (promotion_margin + layoutPromoBlock.getHeight());
        priceRowHeight = (priceRow.getVisibility() == View.GONE) ? 0 : (basic_info_margin + priceRow.getHeight());
        originRowHeight = (originRow.getVisibility() == View.GONE) ? 0 : (originRow.getHeight());
        weightRowHeight = (weightRow.getVisibility() == View.GONE) ? 0 : (weightRow.getHeight());
        storageTypeRowHeight = (storageTypeRow.getVisibility() == View.GONE) ? 0 : (storageTypeRow.getHeight());
        storageConditionRowHeight = (storageConditionRow.getVisibility() == View.GONE) ? 0 : (storageConditionRow.getHeight());
        qualityDaysRowHeight = (qualityDaysRow.getVisibility() == View.GONE) ? 0 : (qualityDaysRow.getHeight());
        recommendListHeight = (longPicRecycler.getVisibility() == View.GONE) ? 0 : (recyclerView_margin + longPicRecycler.getHeight());

        // Only modes 1 to 3 set offsets. Mode 0, before any flash-sale update, keeps the previous
        // values.
        switch (flashSaleStatus) {
            case 1:
            case 2: {
                // Example: image 1080, flash bar 120, coupon section 20 margin + 300, and integral
                // GONE give cookbook 1520. With promo GONE, details is also 1520, and recommend
                // adds the info rows and the long picture list on top.
                cookbookTabOffset = headerImageHeight + flashSaleHeight + couponSectionHeight + integralSectionHeight;
                detailsTabOffset = cookbookTabOffset + promoHeight;
                recommendTabOffset = detailsTabOffset + priceRowHeight + originRowHeight + weightRowHeight +
                        storageTypeRowHeight + storageConditionRowHeight + qualityDaysRowHeight + recommendListHeight;
                break;
            }
            case 3: {
                // Mode 3 hides the flash bar, so its height is left out of the sum.
                cookbookTabOffset = headerImageHeight + couponSectionHeight + integralSectionHeight;
                detailsTabOffset = cookbookTabOffset + promoHeight;
                recommendTabOffset = detailsTabOffset + priceRowHeight + originRowHeight + weightRowHeight +
                        storageTypeRowHeight + storageConditionRowHeight + qualityDaysRowHeight + recommendListHeight;
                break;
            }
            default:
                break;
        }

    }

    /**
     * Sets up a two-column vertical staggered grid with the header and a load-more footer
     * attached. GAP_HANDLING_NONE keeps items from being re-laid out to close column gaps while
     * scrolling.
     */
    public final void initCommodityList() {
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));
        commodityAdapter = new CommodityAdapter(this, new ArrayList<CategoryCommodity>());
        mRecyclerView.setAdapter(commodityAdapter);
        // Requires initHeaderView to have run; otherwise headerView is still null here.
        commodityAdapter.setHeaderView(headerView);
        //添加底部显示加载完成
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_rvfooter_loadmore, mRecyclerView, false);
        //获取loadMoreFooter 控件
        loadMoreFooter = footerView.findViewById(R.id.mLoadMoreFooter);
        commodityAdapter.setFooterView(footerView);
    }

    /**
     * Merges a fresh product result into the one shown by copying only the coupon tag, unreceived
     * and unused lists; everything else stays as loaded. It then redraws an open coupon dialog and
     * the header, and toasts a success message. Nothing happens if either product is null.
     */
    @Override
    public void showCommodity(Commodity commodity) {
        //更新优惠券列表
        if (commodity == null || this.commodity == null) {
            return;
        }
        this.commodity.setCouponTagList(commodity.getCouponTagList());
        this.commodity.setUnreceivedList(commodity.getUnreceivedList());
        this.commodity.setUnusedList(commodity.getUnusedList());
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.showCommodity(this.commodity);
        }
        showCommodityDetail(this.commodity);
        showMessage("领取成功");
    }

    /**
     * Stores the product and redraws the whole header from it, so the same path serves both the
     * first load and later refreshes.
     */
    @Override
    public void showCommodityDetail(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        this.commodity = commodity;
        // Resets paging so the page 1 request below starts a fresh list rather than appending.
        isLoadingMore = false;
        pageIndex = 1;
        mPresenter.loadCommodityPage(this.commodity.getCommodityId(), pageIndex);
        //轮播
        initBanner(this.commodity);
        //标题
        String commodityName = this.commodity.getCommodityName() + " " + this.commodity.getCommoditySpec();
        // The title text is the name and spec joined by a space, drawn together with the display
        // tags.
        titleTagView.setTagText(commodityName, CTagUtils.getDisplayTags(this.commodity));
        subTitleText.setText(this.commodity.getCommoditySubName());
        //显示优惠券领取控件
        updateCouponEntry();
        //货品信息。如，产地、重量等
        originText.setText(this.commodity.getOrigin());
        weightText.setText(this.commodity.getCommodityWeight());
        storageTypeText.setText(this.commodity.getStorageTypeName());
        storageConditionText.setText(this.commodity.getStorageCondition());
        // Each row is filled here and then hidden below when its value is null or empty, so a
        // missing quality-days value is not shown with its 天 suffix.
        qualityDaysText.setText(this.commodity.getQualityDays()+"天");

        if (TextUtils.isEmpty((this.commodity.getOrigin()))) {
            originRow.setVisibility(View.GONE);
        } else {
            originRow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty((this.commodity.getCommodityWeight()))) {
            weightRow.setVisibility(View.GONE);
        } else {
            weightRow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty((this.commodity.getStorageTypeName()))) {
            storageTypeRow.setVisibility(View.GONE);
        } else {
            storageTypeRow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty((this.commodity.getStorageCondition()))) {
            storageConditionRow.setVisibility(View.GONE);
        } else {
            storageConditionRow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty((this.commodity.getQualityDays()))) {
            qualityDaysRow.setVisibility(View.GONE);
        } else {
            qualityDaysRow.setVisibility(View.VISIBLE);
        }

        //标签，支持横向滑动
        List<CTag> ctagList = CTagUtils.buildPromotionTags(this.commodity);
        // An empty tag list hides the whole strip; otherwise a new adapter replaces the old one on
        // every call.
        if (ctagList.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            tagRecycler.setLayoutManager(layoutManager);
            // This method runs on every refresh, so the spacing decoration is added only once to
            // keep gaps from stacking.
            if (tagRecycler.getItemDecorationCount() == 0) {
                tagRecycler.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
            }
            CTagAdapter adapter = new CTagAdapter(ctagList);
            tagRecycler.setAdapter(adapter);
        }
        //限时抢购部分，启动倒计时
        startFlashSaleTimer(this.commodity);
        //优惠券和积分标签
        if (this.commodity.getEnableCoupon() == 1 && this.commodity.getUnableIntegral() == 0) {
            // The block hides only when coupons are enabled (1) and integral is not disabled (0).
            // Otherwise each hint shows for its own flag; for example, coupons 0 and integral 1
            // show both hints.
            couponIntegralLayout.setVisibility(View.GONE);
        } else {
            couponIntegralLayout.setVisibility(View.VISIBLE);
            if (this.commodity.getEnableCoupon() == 0) {
                couponHintText.setVisibility(View.VISIBLE);
            } else {
                couponHintText.setVisibility(View.GONE);
            }
            if (this.commodity.getUnableIntegral() == 1) {
                integralHintText.setVisibility(View.VISIBLE);
            } else {
                integralHintText.setVisibility(View.GONE);
            }
        }
        // The promo block is always hidden here, so promoHeight measures 0 and detailsTabOffset
        // equals cookbookTabOffset.
        layoutPromoBlock.setVisibility(View.GONE);

        //长图
        if (commodity.getLongPicList() != null) {
            // A null long picture list leaves the previous adapter in place.
            longPicAdapter = new ImageAdapter(this, commodity.getLongPicList());
            longPicRecycler.setLayoutManager(new LinearLayoutManager(this));
            longPicRecycler.setAdapter(longPicAdapter);
        }
    }

    /**
     * With isClick, the list scrolls to the tab's section and the highlight then follows from the
     * scroll listener. Without it, only the tab colors and underline change.
     */
    public final void scrollToTab(int id, boolean isClick) {
        switch (id) {
            case R.id.rl_tab_commodity: {
                if (isClick) {
                    scrollToSection(mRecyclerView, 1);
                } else {
                    // Skips the repaint when this tab is already marked, because onScrolled calls
                    // this on every scroll step.
                    if (v_tab_commodity.getVisibility() == View.GONE) {
                        tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.depth_green_color));
                        v_tab_commodity.setVisibility(View.VISIBLE);

                        tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_cookbook.setVisibility(View.GONE);

                        tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_details.setVisibility(View.GONE);

                        tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_recommend.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.rl_tab_cookbook: {
                if (isClick) {
                    scrollToSection(mRecyclerView, 2);
                } else {
                    if (v_tab_cookbook.getVisibility() == View.GONE) {
                        tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_commodity.setVisibility(View.GONE);

                        tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.depth_green_color));
                        v_tab_cookbook.setVisibility(View.VISIBLE);

                        tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_details.setVisibility(View.GONE);

                        tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_recommend.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.rl_tab_details: {
                if (isClick) {
                    scrollToSection(mRecyclerView, 3);
                } else {
                    if (v_tab_details.getVisibility() == View.GONE) {
                        tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_commodity.setVisibility(View.GONE);

                        tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_cookbook.setVisibility(View.GONE);

                        tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.depth_green_color));
                        v_tab_details.setVisibility(View.VISIBLE);

                        tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_recommend.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.rl_tab_recommend: {
                if (isClick) {
                    scrollToSection(mRecyclerView, 4);
                } else {
                    if (v_tab_recommend.getVisibility() == View.GONE) {
                        tv_tab_commodity.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_commodity.setVisibility(View.GONE);

                        tv_tab_cookbook.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_cookbook.setVisibility(View.GONE);

                        tv_tab_details.setTextColor(ResourceUtils.getColor(this, R.color.color_0_20));
                        v_tab_details.setVisibility(View.GONE);

                        tv_tab_recommend.setTextColor(ResourceUtils.getColor(this, R.color.depth_green_color));
                        v_tab_recommend.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the manager created in initCommodityList; it is null before that runs.
     */
    private StaggeredGridLayoutManager getLayoutManager() {
        return staggeredLayoutManager;
    }

    /**
     * 用 VideoDurationThread 线程中赋值的 BannerUrl 去更新 UI
     *
     * @param targetUrl 已获取视频时长的 BannerUrl
     */
    public final void updateBannerVideoTime(BannerUrl targetUrl) {
        if (bannerAdapter == null) {
            return;
        }
        List<BannerUrl> bannerUrls = bannerAdapter.getData();
        if (bannerUrls == null || bannerUrls.size() == 0) {
            return;
        }
        for (BannerUrl bannerUrl : bannerUrls) {
            // Entries are matched by URL text, so every entry with the same URL receives the
            // duration.
            if (bannerUrl.getUrl().equals(targetUrl.getUrl())) {
                bannerUrl.setVideoTime(targetUrl.getVideoTime());
            }
        }
        // Redraws every banner page with the new time.
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化banner
     *
     * @param commodity 商品详情数据
     */
    public final void initBanner(Commodity commodity) {
        // Rebuilds the banner entries from the product, installs a new adapter on the banner, and
        // starts duration lookups for its videos.
        if (commodity == null) {
            return;
        }


        List<BannerUrl> urlList = buildBannerList(commodity);
        // bannerUrls is cleared and refilled rather than replaced, so the field keeps the same
        // list object.
        bannerUrls.clear();
        bannerUrls.addAll(urlList);
        bannerAdapter = new CommodityBannerAdapter(this, bannerUrls, this.commodity);
        bannerView.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Any playing video is released as soon as the user moves between pages or
                        // a page is selected.
                        JZVideoPlayer.releaseAllVideos();
                    }

                    @Override
                    public void onPageSelected(int position) {
                        JZVideoPlayer.releaseAllVideos();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // Duration lookups use urlList, whose entries are the same objects just copied into
        // bannerUrls.
        prefetchVideoDurations(urlList);
    }

    /**
     * 更新优惠券领取入口
     */
    public final void updateCouponEntry() {
        Commodity commodity = this.commodity;
        if (commodity == null) {
            return;
        }
        // Unreceived coupons take priority and show 领券. Otherwise, unused coupons or promotion
        // tips alone show 查看; with none of these, the entry is hidden.
        if (commodity.getUnreceivedList() != null && !commodity.getUnreceivedList().isEmpty()) {
            couponActionText.setText("领券");
            couponEntryLayout.setVisibility(View.VISIBLE);
        } else if (commodity.getUnusedList() != null && !commodity.getUnusedList().isEmpty()) {
            couponActionText.setText("查看");
            couponEntryLayout.setVisibility(View.VISIBLE);
        } else if (!TextViewUtils.hasText(commodity.getPromotionTips()) && !TextViewUtils.hasText(commodity.getPromotionTipsThird())) {
            couponActionText.setText("");
            couponEntryLayout.setVisibility(View.GONE);
        } else {
            couponActionText.setText("查看");
            couponEntryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新加入购物车按钮文字
     */
    public final void updateAddCartText(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        String addCount = null;
        // The app-wide table maps commodity ids to a count string. A missing entry or unparseable
        // text counts as 0.
        Hashtable<String, String> chronSeriesTable = App.getAppInstance().getSecondaryTable();
        if (chronSeriesTable != null && chronSeriesTable.containsKey(commodity.getCommodityId())) {
            addCount = chronSeriesTable.get(commodity.getCommodityId());
        }
        int newAdd = 0;
        if (!TextUtils.isEmpty(addCount)) {
            try {
                newAdd = Integer.parseInt(addCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: a minimum of 3 with a stored count of 1 shows 3件起购, and a count of 3 shows
        // 加入购物车; a minimum of 0 with no count shows 加入购物车.
        if (newAdd < commodity.getMinOrderQuantity()) {
            bt_addShoppingCart.setText(commodity.getMinOrderQuantity() + "件起购");
        } else {
            bt_addShoppingCart.setText("加入购物车");
        }

    }

    /**
     * 限时抢购部分，启动倒计时
     */
    public final void startFlashSaleTimer(Commodity commodity) {
        // A product with isLimitPromotion 1 and promotion info gets a client-side countdown, whose
        // ticks update the view when the status changes. Any other product is drawn once from the
        // server's flash-sale status.
        if (commodity == null) {
            return;
        }

        FlashSale limitPromotionInfo = commodity.getLimitPromotionInfo();
        if (commodity.getIsLimitPromotion() == 1 && limitPromotionInfo != null) {
            startCountdown(limitPromotionInfo.getBeginTime(), limitPromotionInfo.getEndTime(), limitPromotionInfo.getCurrentTime());
        } else {
            updateFlashSaleView(commodity);
        }
    }

    /**
     * 更新限时抢购与价格显示
     */
    public final void updateFlashSaleView(Commodity commodity) {
        // Maps the server status to the layout mode: 2 uses the ending countdown styling, 4 uses
        // the starting countdown styling, and any other value hides the bar. For statuses 2 and 4,
        // getLimitPromotionInfo must be non-null.
        if (commodity.getFlashSaleStatus() == 2) {
            //进行中
            flashSaleStatus = 1;
            flashSaleBar.setVisibility(View.VISIBLE);
            flashSaleBar.setBackgroundResource(R.drawable.bg_commodity_price_promotion);
            flashSaleLabel.setText("距离结束还剩");
            flashSaleLabel.setTextColor(ResourceUtils.getColor(this, R.color.color_1));
            hourText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_promotion);
            minuteText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_promotion);
            secondText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_promotion);

            // The limit price is shown with the regular price struck through only when it is
            // lower. For example, limit 8 and price 10 shows both, while limit 10 and price 10
            // shows just 10.
            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setStrikePriceText(originalPriceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
            } else {
                originalPriceText.setVisibility(View.GONE);
                TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
            }

            updateAddCartText(commodity);
        } else if (commodity.getFlashSaleStatus() == 4) {
            //等待中
            flashSaleStatus = 2;
            flashSaleBar.setVisibility(View.VISIBLE);
            flashSaleBar.setBackgroundResource(R.drawable.bg_commodity_price_waiting);
            flashSaleLabel.setText("距离开始还剩");
            flashSaleLabel.setTextColor(ResourceUtils.getColor(this, R.color.depth_green_color));
            hourText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_waiting);
            minuteText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_waiting);
            secondText.setBackgroundResource(R.drawable.bg_text_commodity_flash_sale_waiting);

            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setStrikePriceText(originalPriceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
            } else {
                originalPriceText.setVisibility(View.GONE);
                TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
            }

            // The waiting state sets a fixed button text instead of the add-to-cart text.
            bt_addShoppingCart.setText("原价买");
        } else {
            // Countdown statuses 1 and 3 also land here, which hides the bar.
            flashSaleStatus = 3;
            flashSaleBar.setVisibility(View.GONE);

            if (commodity.getIsPromotion() == 0) {
                TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
                originalPriceText.setVisibility(View.GONE);
                // A zero price hides the price text entirely.
                if (commodity.getPrice() == 0d) {
                    priceText.setVisibility(View.GONE);
                }
            } else if (commodity.getIsPromotion() == 1) {
                // Promotion types 1 and 2 render the same way: the special price with a struck
                // regular price when it is lower. Any other isPromotion value leaves the price
                // views as they were.
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setStrikePriceText(originalPriceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
                }
            } else if (commodity.getIsPromotion() == 2) {
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setStrikePriceText(originalPriceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    TextViewUtils.setPriceText(priceText, ResourceUtils.getStringSafe(this, R.string.string_price) + PriceFormatter.format(commodity.getPrice(), 2));
                }
            }
            updateAddCartText(commodity);
        }

        // appStatus 该商品app是否显示
        if (commodity.getAppStatus() == 1) {
            // These checks run after every branch above, so an off-shelf or sold-out state
            // replaces the text set there. getSoldOut() equal to 1 is the only value that enables
            // the button.
            bt_addShoppingCart.setEnabled(false);
            bt_addShoppingCart.setText("已下架");
        } else if (commodity.getSoldOut() == 1) {
            //商品可购买
            bt_addShoppingCart.setEnabled(true);
        } else {
            bt_addShoppingCart.setEnabled(false);
            bt_addShoppingCart.setText("已抢光");
        }
        // Measures section heights 600 ms later, which gives the views changed above time to be
        // laid out.
        delayedTaskRunner.startDelayed(600L, this::onFlashSaleTick);
    }

    /**
     * One-shot callback: it measures, then disposes the runner so it does not fire again.
     */
    private void onFlashSaleTick(long millis) {
        measureSectionHeights();
        delayedTaskRunner.dispose();
    }

    /**
     * Counts down from currentTime to endTime in one-second ticks, and on each tick works out
     * whether the sale is running or still waiting to start. All three values are milliseconds
     * from the promotion info.
     */
    public final void startCountdown(long startTime, long endTime, long currentTime) {
        // Cancels a running countdown first, so a refresh never leaves two timers ticking.
        if (flashSaleTimer != null) {
            flashSaleTimer.cancel();
            flashSaleTimer = null;
        }
        // Any non-positive time stops here, after the old timer has already been cancelled, and
        // the flash-sale view is not updated.
        if (startTime <= 0L || endTime <= 0L || currentTime <= 0L) {
            return;
        }
        //获取时分秒
        flashSaleTimer = new CountDownTimer(endTime - currentTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a 2 h sale (7,200,000 ms) seen 3 h before its end has 10,800,000 ms
                // left, which exceeds the sale length. The 3,600,000 ms remainder is within a day,
                // so status 4 counts down to the start. Once 7,200,000 ms or less remain, status 2
                // counts down to the end.
                if (millisUntilFinished <= ((endTime - startTime))) {
                    updateCountdown(2, millisUntilFinished);
                } else if (millisUntilFinished - (endTime - startTime) > 24 * 60 * 60 * 1000) {
                    updateCountdown(3, millisUntilFinished - (endTime - startTime));
                } else if (millisUntilFinished - (endTime - startTime) <= 24 * 60 * 60 * 1000) {
                    updateCountdown(4, millisUntilFinished - (endTime - startTime));
                }
            }

            @Override
            public void onFinish() {
                // Finishing reports status 1 with zero time.
                updateCountdown(1, 0);
            }
        };
        flashSaleTimer.start();
    }

    public final void updateCountdown(int flashSaleStatus, long remainTime) {
        // Splits milliseconds into zero-padded hours, minutes and seconds, with no day field. For
        // example, 3,723,000 ms gives 01, 02, 03, and 30 hours shows as 30.
        long hour = remainTime / (60 * 60 * 1000);
        long minute = (remainTime - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (remainTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        String hourStr = ((hour < 10) ? "0" : "") + hour;
        String minStr = ((minute < 10) ? "0" : "") + minute;
        String secStr = ((second < 10) ? "0" : "") + second;
        // Only statuses 2 and 4 write the digits. Status 1 cancels the timer, and status 3 shows
        // nothing.
        switch (flashSaleStatus) {
            case 2:
            case 4: {
                this.hourText.setText(hourStr);
                this.minuteText.setText(minStr);
                this.secondText.setText(secStr);
                break;
            }
            case 1: {
                if (flashSaleTimer != null) {
                    flashSaleTimer.cancel();
                }
                break;
            }
        }
        // The product's flash-sale status is overwritten, and the whole price and bar view
        // redrawn, only when the status differs from the last tick.
        if (lastFlashSaleStatus != flashSaleStatus) {
            Commodity commodity = this.commodity;
            if (commodity != null) {
                commodity.setFlashSaleStatus(flashSaleStatus);
                updateFlashSaleView(commodity);
            }
        }
        lastFlashSaleStatus = flashSaleStatus;
    }

    /**
     * Scrolls to a tab's section: 1 is the top, 2 cookbook, 3 details, 4 recommend. With the
     * header visible it scrolls by the computed distance. Otherwise it first scrolls back to
     * position 0 and leaves a pending flag for the scroll listener.
     */
    public final void scrollToSection(RecyclerView recyclerView, int section) {
        if (section == 1) {
            StaggeredGridLayoutManager layoutManager = getLayoutManager();
            int[] visibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisibleItem = visibleItemPositions[1];
            if (firstVisibleItem == 0) {
                View view = recyclerView.getChildAt(0);
                // getTop is 0 or negative here, so this scrolls up by exactly the amount the
                // header has moved.
                recyclerView.smoothScrollBy(0, view.getTop());
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (section == 2) {
            StaggeredGridLayoutManager layoutManager = getLayoutManager();
            int[] visibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisibleItem = visibleItemPositions[1];
            if (firstVisibleItem == 0) {
                View view = recyclerView.getChildAt(0);
                int rvTopDistance = view.getTop();
                // Distance to the section: with header top -200, titleBarHeight 150 and
                // cookbookTabOffset 1520, it scrolls 1170. The header top then becomes -1370, so
                // the listener's y equals 1520.
                recyclerView.smoothScrollBy(0, view.getTop() - titleBarHeight + cookbookTabOffset);
            } else {
                // With the header off screen, the scroll listener finishes the jump once position
                // 0 is back in view.
                scrollToCookbookPending = true;
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (section == 3) {
            StaggeredGridLayoutManager layoutManager = getLayoutManager();
            int[] visibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisibleItem = visibleItemPositions[1];
            if (firstVisibleItem == 0) {
                View view = recyclerView.getChildAt(0);
                int rvTopDistance = view.getTop();
                recyclerView.smoothScrollBy(0, view.getTop() - titleBarHeight + detailsTabOffset);
            } else {
                scrollToDetailsPending = true;
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (section == 4) {
            StaggeredGridLayoutManager layoutManager = getLayoutManager();
            int[] visibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisibleItem = visibleItemPositions[1];
            if (firstVisibleItem == 0) {
                View view = recyclerView.getChildAt(0);
                int rvTopDistance = view.getTop();
                recyclerView.smoothScrollBy(0, view.getTop() - titleBarHeight + recommendTabOffset);
            } else {
                scrollToRecommendPending = true;
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    public final void updateTitleBarAlpha(int rvTopDistance) {
        // Alpha grows with scroll depth: a header top of -300 gives 0.5 and -600 gives 1. A top of
        // 0 gives 0, which also hides the overlay.
        float alpha = -rvTopDistance / 600f;
        rl_title_color.setAlpha(alpha);
        rl_title_color.setVisibility(alpha == 0f ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化状态栏
     */
    public final void initStatusBar() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white));
        StatusBarUtils.applyStyle(this);
    }

    /**
     * Puts the music stream back to the level saved in onResume.
     */
    public final void restoreVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public final void saveVolume() {
        if (audioManager != null) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Passes playback volume changes on to the banner adapter's video sound.
     */
    @Override
    public void onVolumeChanged(int volume) {
        //根据视频播放音量自适应调节
        if (bannerAdapter != null) {
            bannerAdapter.setVideoSound(volume);
        }
    }

    /**
     * Ends the pull-refresh indicator and hides emptyView.
     */
    @Override
    public void dismissLoadingDialog() {
        //刷新收尾工作
        refreshLayout.finishRefresh();
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        //结束自定义UI加载方式
        LoadingManager.getInstance().dismiss();
        //显示商品详情的UI
        showContent();
    }

    /**
     * Order matters here. The header must exist before the grid adapter takes it as its header,
     * and the adapter must exist before listeners are bound to it; the first request goes out in
     * initPageData, after the views are built.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commodityId = getIntent().getStringExtra("commodityId");

        playbackManager = new PlaybackManager(this);
        playbackManager.setListener(this);

        initHeaderView();
        initCommodityList();
        bindListeners();
        //开始加载数据
        initPageData();
        initRefreshLayout();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity;
    }

    /**
     * Applies one page of grid items: a first page replaces the list and a load-more page is
     * appended. A null response changes nothing.
     */
    @Override
    public void showCommodityPage(PageInfoObj<List<CategoryCommodity>> commodity) {
        if (commodity == null) {
            return;
        }
        // Empty page: a first page clears the list and hides emptyView, while an empty load-more
        // page keeps the list and sets hasMoreData.
        if (commodity.getList() == null || commodity.getList().size() <= 0) {
            if (!isLoadingMore) {
                categories = new ArrayList<>();
                emptyView.setVisibility(View.GONE);
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
        } else {
            //本次请求到有效数据
            pageIndex++;
            // pageIndex has just advanced, so the next load-more requests the following page. A
            // first page with items makes emptyView visible.
            if (isLoadingMore) {
                categories.addAll(commodity.getList());
            } else {
                categories = commodity.getList();
                emptyView.setVisibility(View.VISIBLE);
            }
            // A page of 50 or more items sets hasMoreData false, and one with fewer sets it true.
            // For example, 50 items hides the footer and enables load-more, while 12 items shows
            // the footer and disables it.
            if (commodity.getList().size() >= 50) {
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
        }
        if (hasMoreData) {
            loadMoreFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            loadMoreFooter.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
        commodityAdapter.setNewData(categories);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 显示等待提示
     */
    public void showCoverPlaceholder() {
        // Shows the cover and hides the list only before content has appeared once; after that, a
        // reload keeps the current content on screen.
        if (!isContentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the coupon entry is handled. Any open dialog is dismissed first, and a new one
        // opens only when the login check passes.
        if (v.getId() == R.id.cl_couponSection) {
            if (couponDialog != null) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            if (App.getAppInstance().checkLoginOrPrompt()) {
                couponDialog = new CommodityDiscountDialog(this, commodity);
                couponDialog.show();
            }
        }
    }

    /**
     * Stops the delayed measurement and the countdown, and closes the coupon dialog, so none of
     * them touches views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayedTaskRunner != null) {
            delayedTaskRunner.dispose();
        }
        if (flashSaleTimer != null) {
            flashSaleTimer.cancel();
            flashSaleTimer = null;
        }
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }
    }

    /**
     * Pauses banner video, stops volume callbacks, and restores the music volume saved on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
        playbackManager.unregister();
        //恢复音量
        restoreVolume();
    }

    /**
     * Refreshes the cart badge, starts volume callbacks, and records the current music volume for
     * onPause to restore.
     */
    @Override
    public void onResume() {
        super.onResume();
        TextViewUtils.setBadgeCount(tv_redPoint, App.getAppInstance().getRequestCode());
        playbackManager.register();
        //保存活动恢复前的音量
        saveVolume();
    }

    /**
     * Handles ShoppingCart-tagged events on the main thread. Key 5001 must carry an Integer body,
     * which becomes the badge count.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event){
        if (event.getKey() == 5001){
            Integer body = (Integer) event.getBody();
            TextViewUtils.setBadgeCount(tv_redPoint,body);
        }
    }

    /**
     * Handles title bar and bottom bar clicks; the four tab ids are forwarded to scrollToTab as
     * clicks.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.bt_addShoppingCart, R.id.ivShoppingCart,
            R.id.rl_tab_commodity, R.id.rl_tab_cookbook, R.id.rl_tab_details, R.id.rl_tab_recommend,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_share:
                //分享
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.share(commodity);
                break;
            case R.id.bt_addShoppingCart:
                // The main button adds this page's product with no adapter, animating from the
                // banner to the cart icon.
                addToCart(null, 0, commodity, bannerView, ivShoppingCart,tv_redPoint, null);
                break;
            case R.id.ivShoppingCart:
                // Opens the cart only after the login check passes.
                if (App.getAppInstance().ensureLoggedIn(this)) {
                    ActivityUtils.openShoppingCart(this, false);
                }
                break;
            case R.id.rl_tab_commodity:
            case R.id.rl_tab_cookbook:
            case R.id.rl_tab_details:
            case R.id.rl_tab_recommend:
                scrollToTab(view.getId(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommodityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        //自定义一个loading动画
        LoadingManager.getInstance().show(this);
        //确保显示商品详情时，有区域显示loading动画
        showCoverPlaceholder();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * Toasts the error. For codes I0002, I0003, I0004 and I0006, it also sets the limit quantity
     * of matching unreceived coupons to 0 and redraws the dialog and header.
     */
    @Override
    public void showErrorMessage(ParseErrorThrowableEntity e, String publishRuleId) {
        showMessage(e.getMsg());
        switch (e.getCode()) {
            case "I0002":
            case "I0003":
            case "I0004":
            case "I0006": {
                Commodity commodity = this.commodity;
                if (commodity != null && commodity.getUnreceivedList() != null && !TextUtils.isEmpty(publishRuleId)) {
                    List<Coupon> unreceivedList = commodity.getUnreceivedList();
                    for (Coupon coupon : unreceivedList) {
                        // Matching compares the passed publishRuleId with each coupon's couponId.
                        if (publishRuleId.equals(coupon.getCouponId())) {
                            coupon.setLimitQuantity(0);
                        }
                    }
                    if (couponDialog != null && couponDialog.isShowing()) {
                        couponDialog.showCommodity(commodity);
                    }
                    // showCommodityDetail also restarts paging and the countdown, not only the
                    // coupon entry.
                    showCommodityDetail(commodity);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void displayLoadingDialog() {
    }
}
