/*
 * Shows the detail page of a group-buy (presale) commodity and lets the user add it to the cart or
 * place a group order. On each resume the presenter loads the detail for grouponCommodityId, and
 * showBuyDetail fills the header and footer views that initHeaderAndFooter created earlier. It
 * builds the banner (video first, then images), the long-picture list, the bottom bar state, a
 * paged carousel of group members that a worker thread scrolls every 3 s, and a countdown. Video
 * durations are read on worker threads and pushed back to the banner on the UI thread. Buying goes
 * through a bottom dialog whose order map goes to the presenter, with onOrderCreated or
 * showCreateOrderFailed handling the answer.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.util.PriceFormatter;
import app.util.ScreenUtils2;
import app.util.ShareBitmapUtils;
import app.util.CartHelper;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.CommodityActionCallback;
import app.util.ResourceUtils;
import app.util.ActivityUtils;
import app.util.MediaUtils;
import app.di.component.DaggerBuyShopDetailComponent;
import app.contract.CreateOrderView;
import app.image.ImageLoader2;
import core.shop.app.mvp.ui.helper.PlaybackManager;

import cn.jzvd.JZVideoPlayer;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.BannerUrl;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.LongPngWH;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;
import com.cyvitec.cloud_shop.mvp.presenter.BuyShopDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AutoPollAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityBannerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ImageBuyAdapter;
import com.cyvitec.cloud_shop.mvp.ui.indicator.NumIndicator;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;
import com.cyvitec.cloud_shop.mvp.ui.widget.RushDownTimer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团（预售）商品详情页 activity
 */
public class BuyShopDetailActivity extends CyvitecBaseActivity<BuyShopDetailPresenter> implements CreateOrderView, PlaybackManager.PlaybackListener {
    /**
     * Launches this page with only the grouponCommodityId extra, so imgDetailUrl read in initData
     * is null for this path until showBuyDetail sets it. When finishCurrent is true the calling
     * activity is finished right after the start request, so back navigation skips it.
     */
    public static void start(Activity activity, String grouponCommodityId, boolean finishCurrent) {
        Intent intent = new Intent(activity, BuyShopDetailActivity.class);
        intent.putExtra("grouponCommodityId", grouponCommodityId);
        ArmsUtils.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }


    /**
     * Created anew by every setupBanner call; null until the first detail arrives, which is why
     * updateVideoTime and onVolumeChanged check it before use.
     */
    public CommodityBannerAdapter bannerAdapter;

    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel instead of
     * truncating; for example 70 dp at density 3.0 gives 210.5, which becomes 210, and at density
     * 2.625 gives 184.25, which becomes 184.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Initial data for imageAdapter; showBuyDetail later hands the detail's own long-picture list
     * to the adapter through setNewData.
     */
    public List<LongPngWH> longPicList = new ArrayList<>();
    /**
     * Backing list for the banner adapter; setupBanner clears and refills it, so it holds only the
     * latest detail's entries.
     */
    public List<BannerUrl> bannerUrls = new ArrayList<>();

    /**
     * Builds banner entries with the video (type 1) always ahead of the images (type 2), so a
     * detail with a video and 3 images yields 4 entries with the video at index 0. A null detail
     * or one with neither video nor images returns an empty list, never null.
     */
    public final List<BannerUrl> buildBannerList(BuyDetailBean detail) {
        List<BannerUrl> list = new ArrayList<>();
        if (detail == null) return list;

        // 1. 优先视频
        if (!TextUtils.isEmpty(detail.getVideoUrl())) {
            BannerUrl videoUrl = new BannerUrl();
            videoUrl.setUrl(detail.getVideoUrl());
            videoUrl.setVideoTime(0L); // 先设占位，后续在线程里读取后更新
            videoUrl.setType(1);
            list.add(videoUrl);
        }

        // 2. 后续图片
        if (detail.getImageListUrl() != null && !detail.getImageListUrl().isEmpty()) {
            // Each image gets duration 0 as well; only type 1 entries are later given a real
            // duration by loadVideoDurations.
            for (String imgUrl : detail.getImageListUrl()) {
                BannerUrl url = new BannerUrl();
                url.setUrl(imgUrl);
                url.setVideoTime(0L);
                url.setType(2);
                list.add(url);
            }
        }

        return list;
    }

    /**
     * Starts one background thread per video entry because reading a duration can be slow and must
     * stay off the UI thread; image entries are skipped. Each thread writes into the same
     * BannerUrl object it was given and then posts updateVideoTime to the main thread.
     */
    public final void loadVideoDurations(List<BannerUrl> list) {
        if (list == null || list.isEmpty()) return;

        for (BannerUrl item : list) {
            if (item.getType() == 1) {
                new VideoDurationThread(this, item).start();
            }
        }
    }


    /**
     * Must run before showBuyDetail, since it assigns every header and footer view that
     * showBuyDetail writes into. The header is inflated against the RecyclerView's parent only to
     * get matching layout params; it is not attached there but handed to imageAdapter as its
     * header.
     */
    public final void initHeaderAndFooter() {

        //添加头部
        headerView = getLayoutInflater().inflate(R.layout.cloudgroup_header_buy, (ViewGroup) mRecyclerView.getParent(), false);
        couponContainer = headerView.findViewById(R.id.couponContainer);
        couponTag = headerView.findViewById(R.id.couponTag);
        integralTag = headerView.findViewById(R.id.integralTag);
        longPicContainer = headerView.findViewById(R.id.longPicContainer);
        noGroupContainer = headerView.findViewById(R.id.noGroupContainer);
        pollRecyclerView = headerView.findViewById(R.id.pollRecyclerView);
        markPicView = headerView.findViewById(R.id.markPicView);

        limitLabel = headerView.findViewById(R.id.limitLabel);


        countDownTimer = headerView.findViewById(R.id.countDownTimer);
        priceView = headerView.findViewById(R.id.priceView);
        originalPriceView = headerView.findViewById(R.id.originalPriceView);
        saleMultipleView = headerView.findViewById(R.id.saleMultipleView);
        nameView = headerView.findViewById(R.id.nameView);
        typeView = headerView.findViewById(R.id.typeView);
        arrivalView = headerView.findViewById(R.id.arrivalView);
        headerBannerLayout = headerView.findViewById(R.id.headerBannerLayout);
        // Fixes the banner area's height from ScreenUtils2.getBannerHeight before any content is
        // loaded, so the header does not resize when images arrive.
        headerBannerLayout.getLayoutParams().height = ScreenUtils2.getBannerHeight(this);
        banner = headerView.findViewById(R.id.banner);
        //配置完成

        //配置 recycleview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new ImageBuyAdapter(this, longPicList);
        mRecyclerView.setAdapter(imageAdapter);


        // banner
        imageAdapter.setHeaderView(headerView);
        //底部
        View footerView = LayoutInflater.from(this).inflate(R.layout.cloudgroup_footer_buy, mRecyclerView, false);
        cloudPicView = footerView.findViewById(R.id.cloudPicView);
        imageAdapter.setFooterView(footerView);

    }

    /**
     * Runs on the UI thread, posted by BannerUpdateRunnable. Matches entries by URL string rather
     * than by object, so every banner entry sharing that URL receives the duration, and then
     * refreshes the whole adapter so the duration appears. Returns quietly when the banner has not
     * been set up or has no entries.
     */
    public final void updateVideoTime(BannerUrl ayurl) {

        if (bannerAdapter == null) {
            return;
        }

        List<BannerUrl> list = bannerAdapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (BannerUrl item : list) {
            if (item.getUrl().equals(ayurl.getUrl())) {
                item.setVideoTime(ayurl.getVideoTime());
            }
        }
        // 通知 Adapter 刷新数据
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Attached to pollRecyclerView in showBuyDetail so scrolling settles on whole pages of the
     * member carousel.
     */
    public PagerSnapHelper snapHelper;
    public String grouponCommodityId;
    public String imgDetailUrl;


    /**
     * Quantity chosen in the buy dialog, stored before the order request so onOrderCreated can
     * pass it on to CreateOrderActivity.
     */
    public String number;
    /**
     * Last detail received by showBuyDetail; showBuyDialog and addToCart read it, so those must
     * only run after a non-null detail has arrived.
     */
    public BuyDetailBean detailBean;
    public View headerView;
    public LinearLayout couponContainer;
    public TextView couponTag, integralTag;
    public LinearLayout longPicContainer;
    public RecyclerView pollRecyclerView;
    public MultiImageView markPicView;
    public TextView limitLabel;

    //配置recycleview 和 banner
    public ImageBuyAdapter imageAdapter;
    public Banner banner;

    /**
     * Current auto-scroll worker; startAutoScroll and onDestroy interrupt it so that at most one
     * keeps scrolling the carousel.
     */
    public Thread scrollThread;
    public AutoPollAdapter pollAdapter;
    public LinearLayout noGroupContainer;
    public TextView priceView, originalPriceView, saleMultipleView, nameView, typeView, arrivalView;
    public RushDownTimer countDownTimer;
    public RelativeLayout headerBannerLayout;
    public ImageView cloudPicView;
    /**
     * Reports volume changes through onVolumeChanged while registered, which is only between
     * onResume and onPause.
     */
    public PlaybackManager lifecycleHelper;


    /**
     * Puts the music stream back to the level captured by saveVolume; called from onPause so
     * volume changes made on this page do not persist after leaving it. FLAG_PLAY_SOUND makes the
     * system play its feedback sound on the change.
     */
    public final void restoreVolume() {

        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * Captures the current music-stream volume on each resume. It does nothing while audioManager
     * is null, so initData must have set audioManager first.
     */
    public final void saveVolume() {
        if (audioManager != null) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Music-stream level captured on resume; it stays 0 until saveVolume first runs.
     */
    public int savedVolume;
    public AudioManager audioManager;

    /**
     * Copies the entries into bannerUrls, replaces the adapter and binds it to the banner with the
     * activity as lifecycle owner. Duration threads start only after the adapter exists, so a
     * thread that finishes early still finds bannerAdapter set. A null list leaves the current
     * banner unchanged.
     */
    public final void setupBanner(List<BannerUrl> list) {
        if (list == null) return;

        bannerUrls.clear();
        bannerUrls.addAll(list);

        bannerAdapter = new CommodityBannerAdapter(this, bannerUrls, null);
        banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Any video started in the banner is released as soon as the user swipes
                        // or a page is selected, so playback never continues off-screen.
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
        loadVideoDurations(list);
    }

    /**
     * Shared by every auto-scroll step so each page move slows down as it ends.
     */
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public View dialogView;
    public Dialog buyDialog;
    public TextView quantityView;
    public ImageView dialogCloseButton;

    /**
     * 展示购买弹框
     */
    public void showBuyDialog(int type) {


        //检查登录
        if (!App.getAppInstance().checkLoginOrPrompt()) {
            return;
        }

        // Closes any earlier dialog before creating a new one, so only one buy sheet is on screen
        // and buyDialog always refers to the visible one.
        if (buyDialog != null) buyDialog.dismiss();
        buyDialog = new Dialog(this, R.style.Dialog_Fullscreen_Buy);

        dialogView = LayoutInflater.from(this).inflate(R.layout.cloudgroup_dialog_buy_shop_now, null);

        // 获取布局中的视图
        MultiImageView productImage = dialogView.findViewById(R.id.productImage);
        TextView productName = dialogView.findViewById(R.id.nameView); // 商品名称
        TextView productPrice = dialogView.findViewById(R.id.priceView); // 商品价格
        TextView saleMultipleView = dialogView.findViewById(R.id.saleMultipleView);
        quantityView = dialogView.findViewById(R.id.quantityView);
        ImageView plusButton = dialogView.findViewById(R.id.plusButton);
        ImageView minusButton = dialogView.findViewById(R.id.minusButton);
        dialogCloseButton = dialogView.findViewById(R.id.closeButton);
        TextView tvBtn = dialogView.findViewById(R.id.tvBtn);
        if (type == 1) {
            tvBtn.setText("跟团购买");
            tvBtn.setBackgroundResource(R.drawable.cloudgroup_buy_shop_now_bg);
        } else {
            tvBtn.setText("加入购物车");
            tvBtn.setBackgroundResource(R.drawable.cloudgroup_btn_green02);
        }

        buyDialog.setContentView(dialogView);

// 设置窗口的显示位置和宽度
        Window dialogWindow = buyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is applied to the window after setContentView, and then the dialog is shown,
        // so the sheet spans the full display width.
        layoutParams.width = display.getWidth(); // 宽度填充屏幕
        dialogWindow.setAttributes(layoutParams);
        buyDialog.show();

        productName.setText(detailBean.getCommodityName() + "  " + detailBean.getCommoditySpec());
        productPrice.setText(detailBean.getUserPrice() + "");

        if (detailBean.getSaleMultiple() > 1) {
            saleMultipleView.setText(detailBean.getSaleMultiple() + "份起售");
            saleMultipleView.setVisibility(View.VISIBLE);
        } else {
            saleMultipleView.setVisibility(View.GONE);
        }


        ImageLoader2.loadImage(this, productImage, detailBean.getImageUrl());

        // The quantity starts at the minimum sale multiple, and the plus and minus buttons move it
        // in steps of that multiple.
        quantityView.setText("" + detailBean.getSaleMultiple());
        // 加号 按钮点击事件
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 增加数量
                int currentQuantity = Integer.parseInt(quantityView.getText().toString());
                currentQuantity = currentQuantity + detailBean.getSaleMultiple();
                quantityView.setText(currentQuantity + "");
            }
        });

        // 减号 按钮点击事件
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 减少数量
                int currentQuantity = Integer.parseInt(quantityView.getText().toString());
                // Subtracts only while the count is above the multiple, so it never falls below
                // one multiple; with a multiple of 2 the value goes 6, 4, 2 and then stays at 2,
                // and with a multiple of 1 it goes down to 1.
                if (currentQuantity > 1) {
                    if (currentQuantity > detailBean.getSaleMultiple()) {
                        currentQuantity = currentQuantity - detailBean.getSaleMultiple();
                        quantityView.setText(currentQuantity + "");

                    }
                }
            }
        });

        // 关闭按钮
        dialogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the order is sent, so failures come back through
                // showCreateOrderFailed instead of the dialog.
                buyDialog.dismiss();//关闭对话框
                if (type == 1) {
                    if (StringUtils2.isEmpty(quantityView.getText().toString())) {
                        return;
                    }
                    // Saved here because onOrderCreated runs later and reads number rather than
                    // the dialog's text.
                    BuyShopDetailActivity.this.number = quantityView.getText().toString();
                    Map map = new HashMap();

                    // receiveId is the user's default address id, or an empty string when no
                    // default address is set.
                    if (App.getAppInstance().getSessionManager().getUser().getDefaultAddress() != null) {
                        map.put("receiveId", App.getAppInstance().getSessionManager().getUser().getDefaultAddress().getId());
                    } else {
                        map.put("receiveId", "");
                    }

                    map.put("deliveryMode", "");
                    map.put("shopId", App.getAppInstance().getCloudShopId());
                    if (App.getAppInstance().getSessionManager().getUser().getDefaultAddress() != null) {
                        map.put("receiveId", App.getAppInstance().getSessionManager().getUser().getDefaultAddress().getId());
                    } else {
                        map.put("receiveId", "");
                    }


                    map.put("latitude", "");
                    map.put("longitude", "");
                    map.put("orderSourceType", "9");
                    map.put("grouponCommodityId", grouponCommodityId);
                    map.put("number", quantityView.getText().toString());
                    map.put("shoppingCartId", "");
                    map.put("userId", "");
                    // The presenter answers through onOrderCreated on success or
                    // showCreateOrderFailed on failure.
                    presenter.createOrder(map);

                }
            }
        });
    }


    /**
     * Empty hook that showBuyDetail calls after the member carousel is set up and before the
     * countdown starts.
     */
    public final void afterDataLoaded() {
    }

    /**
     * itemHeightDp must match the carousel height set in showBuyDetail, so that each step moves
     * exactly one page; for 3 or more members that is 210 dp per step.
     */
    public final void startAutoScroll(int itemHeightDp) {

        // The worker sleeps 3 s, scrolls one page by itemHeightDp converted to pixels, and
        // repeats. It only stops once it is interrupted; a newer worker interrupts the previous one.
        if (scrollThread != null) {
            scrollThread.interrupt();
        }
        scrollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // 每3秒滚动一次
                    SystemClock.sleep(3000);


                    // 检查线程是否已被中断，确保线程能正常停止
                    if (!Thread.currentThread().isInterrupted()) {
                        // The scroll is posted to the main thread because RecyclerView may only be
                        // changed from the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pollRecyclerView.smoothScrollBy(0, dpToPx(BuyShopDetailActivity.this, itemHeightDp), decelerateInterpolator);
                            }
                        });
                    }
                    // 继续执行下一次滚动
                }
            }
        });

        // 启动并开始执行线程
        scrollThread.start();
    }

    //构建用于轮播拼团用户展示的数据结构。
    public final List<List<WithGroupNoInfo>> splitIntoGroups(List<WithGroupNoInfo> originalList, int groupSize) {
        List<List<WithGroupNoInfo>> groupedList = new ArrayList<>();

        // 计算需要的组数
        int totalGroups = originalList.size() / groupSize;
        if (originalList.size() % groupSize != 0) {
            totalGroups++;
        }

        for (int i = 0; i < totalGroups; i++) {
            List<WithGroupNoInfo> group = new ArrayList<>();
            for (int j = 0; j < groupSize; j++) {
                int index = i * groupSize + j;
                // Guards the last, partial group so indexes past the end of the list are skipped
                // instead of throwing.
                if (originalList.size() > index) {
                    group.add(originalList.get(index));
                }
            }
            groupedList.add(group);
        }

        return groupedList;
    }


    @BindView(R.id.tvBtnRight)
    public TextView tvBtnRight;
    @BindView(R.id.tvBtnLeft)
    public TextView tvBtnLeft;
    @BindView(R.id.tvBtnNo)
    public TextView tvBtnNo;
    @BindView(R.id.mRecyclerView)
    public AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.rlTitle)
    public RelativeLayout rlTitle;


    /**
     * Called by PlaybackManager while it is registered; passes the new volume to the banner's
     * video views so their sound follows the device volume.
     */
    @Override
    public void onVolumeChanged(
            int volume) {
        if (bannerAdapter != null) {
            bannerAdapter.setVideoSound(volume);
        }
    }


    /**
     * Posted to the UI thread by VideoDurationThread so that updateVideoTime touches the adapter
     * only from the main thread.
     */
    static class BannerUpdateRunnable implements Runnable {
        private final VideoDurationThread videoThread;

        BannerUpdateRunnable(VideoDurationThread videoThread) {
            this.videoThread = videoThread;
        }

        @Override
        public void run() {
            // 在主线程刷新视频时长
            videoThread.activity.updateVideoTime(videoThread.url);
        }
    }

    /**
     * Reads one video's duration off the main thread, writes it into the given BannerUrl, and then
     * hands that entry to updateVideoTime on the UI thread.
     */
    static class VideoDurationThread extends Thread {
        private final BuyShopDetailActivity activity;
        private final BannerUrl url;

        VideoDurationThread(BuyShopDetailActivity activity, BannerUrl url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void run() {
            long duration = MediaUtils.getDuration(url.getUrl());
            url.setVideoTime(duration);

            activity.runOnUiThread(new BannerUpdateRunnable(this));
        }
    }

    /**
     * Reads the launch extras, makes the status bar transparent and pushes the title bar down by
     * the status bar height so it is not hidden under it. It creates the playback listener and the
     * snap helper, builds the header and footer, and obtains the AudioManager that the volume
     * methods need. Loading the detail itself is left to onResume.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        grouponCommodityId = getIntent().getStringExtra("grouponCommodityId");
        imgDetailUrl = getIntent().getStringExtra("imgDetailUrl");

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white), 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);


        lifecycleHelper = new PlaybackManager(this);
        lifecycleHelper.setListener(this);


        snapHelper = new PagerSnapHelper();
        initHeaderAndFooter();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Brings the buy buttons back and opens the order confirmation page with the created order,
     * the commodity id and the quantity saved from the dialog.
     */
    @Override
    public void onOrderCreated(CreateOrderEntity info) {
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.VISIBLE);
        tvBtnNo.setVisibility(View.GONE);


        Intent intent = new Intent(this, CreateOrderActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("grouponCommodityId", grouponCommodityId);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    /**
     * Fills the page from a freshly loaded detail; because onResume reloads every time, this runs
     * again whenever the page comes back and rebuilds the banner, carousel and countdown. A null
     * detail is stored but leaves all views as they were.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showBuyDetail(BuyDetailBean detailBean) {
        this.detailBean = detailBean;
        if (this.detailBean == null) {
            return;
        }
        /*
         * 填充 头部信息
         */
        // 商品名称
        nameView.setText(this.detailBean.getCommodityName() + "  " + this.detailBean.getCommoditySpec());
        priceView.setText(this.detailBean.getUserPrice() + "");


        // The struck-through original price appears only when the user price is lower than the
        // commodity price; otherwise only the user price is shown.
        if (this.detailBean.getUserPrice() < this.detailBean.getCommodityPrice()) {
            originalPriceView.setVisibility(View.VISIBLE);
            TextViewUtils.setPrice(priceView, PriceFormatter.format(this.detailBean.getUserPrice(), 2));
            TextViewUtils.setStrikePrice(originalPriceView, ResourceUtils.getStringSafe(this, R.string.text_americ) + PriceFormatter.format(this.detailBean.getCommodityPrice(), 2));
        } else {
            TextViewUtils.setPrice(priceView, PriceFormatter.format(this.detailBean.getUserPrice(), 2));
            originalPriceView.setVisibility(View.GONE);
        }


        //售卖份数
        if (this.detailBean.getSaleMultiple() > 1) {
            saleMultipleView.setText(this.detailBean.getSaleMultiple() + "份起售");
            saleMultipleView.setVisibility(View.VISIBLE);
        } else {
            saleMultipleView.setVisibility(View.GONE);
        }


        switch (this.detailBean.getType()) {
            case 1:
                typeView.setText("超值预售");
                break;
            case 2:
                typeView.setText("次日团");
                break;
            default:
                typeView.setText("未知");
                break;


        }


        //属性标签
        if (this.detailBean.getEnableCoupon() == 1 && this.detailBean.getUnableIntegral() == 0) {
            couponContainer.setVisibility(View.GONE);
        } else {
            couponContainer.setVisibility(View.VISIBLE);

            // 显示/隐藏优惠券不可用提示
            if (this.detailBean.getEnableCoupon() == 0) {
                couponTag.setVisibility(View.VISIBLE);
            } else {
                couponTag.setVisibility(View.GONE);
            }

            // 显示/隐藏积分不可用提示
            if (this.detailBean.getUnableIntegral() == 1) {
                integralTag.setVisibility(View.VISIBLE);

            } else {
                integralTag.setVisibility(View.GONE);

            }
        }

        ImageLoader2.loadImage(this, markPicView, this.detailBean.getSettingODTO().getMarkPicUrl());
        //展示限购标签
        if (this.detailBean.getLimitNumber() > 0) {
            limitLabel.setVisibility(View.VISIBLE);
            if (StringUtils2.isEmpty(this.detailBean.getSettingODTO().getLimitBottomPicUrl())) {
                limitLabel.setBackgroundResource(R.drawable.cloudgroup_limit_bg);
            } else {

                int width = this.detailBean.getSettingODTO().getRealWidth();
                int height = this.detailBean.getSettingODTO().getRealHeight();

                int screenWidth = ScreenUtils.getScreenWidth(BuyShopDetailActivity.this);
                ViewGroup.LayoutParams lp = limitLabel.getLayoutParams();
                lp.width = screenWidth;

                if (width > 0 && height > 0) {
                    // 按图片宽高比计算高度
                    lp.width = screenWidth - ScreenUtils2.dp2px(BuyShopDetailActivity.this, 70);
                    lp.height = lp.width * height / width;
                    limitLabel.setLayoutParams(lp);
                    ImageLoader2.loadBackground(this, limitLabel, this.detailBean.getSettingODTO().getLimitBottomPicUrl());
                } else {

                    limitLabel.setBackgroundResource(R.drawable.cloudgroup_limit_bg);
                }
            }

            if (StringUtils2.isEmpty(this.detailBean.getSettingODTO().getLimitFrontColor())) {
                limitLabel.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else {
                limitLabel.setTextColor(Color.parseColor(this.detailBean.getSettingODTO().getLimitFrontColor()));
            }

            limitLabel.setText(this.detailBean.getSettingODTO().getLimitLabel() + this.detailBean.getLimitNumber() + this.detailBean.getCommodityUnitName() + this.detailBean.getSettingODTO().getLimitUnit());
        } else {
            limitLabel.setVisibility(View.GONE);
        }


        // The picture from the detail, when present, replaces any URL passed in the intent.
        if (this.detailBean.getCloudGrouponPicODTO() != null) {
            imgDetailUrl = this.detailBean.getCloudGrouponPicODTO().getPicUrl();
        }
        // 展示云仓图
        if (imgDetailUrl == null) {
            cloudPicView.setVisibility(View.GONE);
        } else {
            cloudPicView.setVisibility(View.VISIBLE);
            int screenWidth = ScreenUtils.getScreenWidth(BuyShopDetailActivity.this);
            ViewGroup.LayoutParams lp = cloudPicView.getLayoutParams();
            int height = this.detailBean.getCloudGrouponPicODTO().getRealHeight();
            int width = this.detailBean.getCloudGrouponPicODTO().getRealWidth();
            // With known dimensions the picture fills the screen width at its own aspect ratio;
            // without them it is loaded through loadScaledImage with the size arguments 390 and
            // 195.
            if (height != 0 && width != 0) {
                lp.width = screenWidth;
                lp.height = lp.width * height / width;
                cloudPicView.setLayoutParams(lp);
                ImageLoader2.loadImageDefault(this, cloudPicView, imgDetailUrl);
            } else {
                ImageLoader2.loadScaledImage(this, cloudPicView, imgDetailUrl, 390, 195);
            }
        }


        arrivalView.setText("现在下单, " + this.detailBean.getArrivalTimeStr() + "到货");


        /*
         * 配置 图片列表 信息
         */
        List<BannerUrl> bannerUrlList = buildBannerList(this.detailBean);

        // Also starts the video duration threads, so this runs on every detail load.
        setupBanner(bannerUrlList);


        /*
         * 配置 长图片列表 信息
         */
        if (this.detailBean.getLongPicList() == null || this.detailBean.getLongPicList().size() == 0) {
            longPicContainer.setVisibility(View.GONE);
        } else {
            longPicContainer.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(this.detailBean.getLongPicList());

        }

        /*
         * 配置底部 工具栏
         */
        if (this.detailBean.getExpireStatus() == 1 || !this.detailBean.isHasStock() || this.detailBean.getShowStatus() == 0) {
            if (this.detailBean.getExpireStatus() == 1) {
                tvBtnNo.setText("已失效");
            }
            if (!this.detailBean.isHasStock()) {
                tvBtnNo.setText("已抢光");
            }
            if (this.detailBean.getShowStatus() == 0) {
                tvBtnNo.setText("已失效");
            }
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
            tvBtnNo.setVisibility(View.VISIBLE);
        } else {
            tvBtnLeft.setVisibility(View.VISIBLE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnNo.setVisibility(View.GONE);
        }

        /*
         * 配置 拼团信息
         */
        List<List<WithGroupNoInfo>> infoList = new ArrayList<>();


        List<WithGroupNoInfo> info = this.detailBean.getWithGroupNoList();
        if (info == null || info.size() == 0) {
            noGroupContainer.setVisibility(View.VISIBLE);
            pollRecyclerView.setVisibility(View.GONE);
        } else {
            noGroupContainer.setVisibility(View.GONE);
            pollRecyclerView.setVisibility(View.VISIBLE);


            // 使用splitIntoGroups函数进行拆分
            if (info.size() > 3) {
                int groupSize = 3;
                infoList = splitIntoGroups(info, groupSize);
            } else {
                infoList.add(info);
            }


            // The carousel height follows the member count, 70 dp per row up to 3 rows, and
            // onePack tells the adapter whether all members fit on one page, which is true only
            // for 1 or 2 members.
            boolean onePack;
            int itemHeightDp = 70;
            switch (info.size()) {
                case 1:
                    onePack = true;
                    itemHeightDp = 70;
                    break;
                case 2:
                    itemHeightDp = 70 * 2;
                    onePack = true;
                    break;
                default:
                    itemHeightDp = 70 * 3;
                    onePack = false;
                    break;
            }


            pollRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Attaching the same snap helper again on a reload is allowed when the RecyclerView is
            // the same one.
            snapHelper.attachToRecyclerView(pollRecyclerView);  // 设置每页滚动一个 View
            pollAdapter = new AutoPollAdapter(this, infoList, onePack, this.detailBean.getCommodityName() + "  " + this.detailBean.getCommoditySpec());
            pollRecyclerView.setAdapter(pollAdapter);
            ViewGroup.LayoutParams params = pollRecyclerView.getLayoutParams();
            params.height = ScreenUtils2.dp2px(this, itemHeightDp); // 设置需要的高度
            pollRecyclerView.setLayoutParams(params);
            // Restarting here interrupts the worker from any previous load, so repeated resumes do
            // not stack scrolling threads.
            startAutoScroll(itemHeightDp);  // 滚动距离与上面的高度一致
        }

        afterDataLoaded();


        // 获取当前的时间
        long currentTime = System.currentTimeMillis();
        // 计算时间差
        long timeDifference = this.detailBean.getEndTime() - this.detailBean.getCountDownTimestamp();
        // 检查时间差是否大于1秒，只有当时间差大于1秒时才启动倒计时器
        if (timeDifference > 1000) {
            // 设置倒计时的剩余秒数
            countDownTimer.setSeconds(timeDifference / 1000);
            countDownTimer.start();
        } else {
            // 如果时间差小于或等于1秒，则不启动倒计时器
            countDownTimer.reset();
            countDownTimer.stop();
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.cloudgroup_activity_buyshop_detail;
    }

    /**
     * Interrupts the carousel worker so it stops scrolling once the page is gone; the worker exits
     * after its current sleep.
     */
    @Override
    public void onDestroy() {
        super.onDestroy(); // 调用父类的onDestroy方法

        // 确保线程被中断
        if (scrollThread != null) {
            scrollThread.interrupt();  // 停止线程
        }
    }

    /**
     * Pauses video playback, stops volume callbacks and puts back the volume saved in onResume, in
     * that order.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
        lifecycleHelper.unregister();
        restoreVolume();


    }

    /**
     * Registers for volume changes, refreshes the cart badge and saves the current volume before
     * asking the presenter for fresh detail data; the badge shows the count from
     * App.getRequestCode(), so 5 shows "5" and 150 shows "99+".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.register();


        if (App.getAppInstance().getRequestCode() > 0) {
            if (App.getAppInstance().getRequestCode() > 99) {
                tvRedPoint.setText("99+");
            } else {
                tvRedPoint.setText(App.getAppInstance().getRequestCode() + "");
            }

            tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
        saveVolume();
        presenter.loadBuyDetail(grouponCommodityId);
    }

    /**
     * Dagger builds the page's component from the app-wide component and this view, then injects
     * this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBuyShopDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the message in a snackbar; a null message fails the precondition check first.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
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


    /**
     * Single click handler for the toolbar and bottom bar views listed in the annotation, choosing
     * the action by view id. Cart and purchase actions first pass a login check.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.tvBtnLeft, R.id.tvBtnRight, R.id.flCart, R.id.iv_share})
    public void shopClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_more:
                killMyself();
                break;
            case R.id.fl_shopping_cart:
                if (App.getAppInstance().ensureLoggedIn(BuyShopDetailActivity.this)) {
                    ActivityUtils.openShoppingCart(BuyShopDetailActivity.this, false);
                }
                break;
            case R.id.tv_btn_left:
                if (App.getAppInstance().checkLoginOrPrompt()) {
                    addToCart(detailBean, headerBannerLayout, flCart, null, tvAddShoppingCartButton);
                }
                break;
            case R.id.tv_btn_right:
                if (App.getAppInstance().checkLoginOrPrompt()) {
                    showBuyDialog(1);
                }
                break;
            case R.id.iv_share:
                // Shares using the current detailBean, which is null until the first detail has
                // loaded.
                ShareBitmapUtils.shareGroupBuy(BuyShopDetailActivity.this, detailBean);
                break;
        }
    }

    /**
     * The W0022 code switches the bottom bar to the 已抢光 state and W0023 to the 已失效 state; any
     * other code leaves the buttons alone. The server message is shown as a toast in every case.
     */
    @Override
    public void showCreateOrderFailed(String message, String ret) {
        if (ret.equals("W0022")) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
            tvBtnNo.setVisibility(View.VISIBLE);
            tvBtnNo.setText("已抢光");
        }
        if (ret.equals("W0023")) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
            tvBtnNo.setVisibility(View.VISIBLE);
            tvBtnNo.setText("已失效");
        }
        ToastUtils.show(message);
    }

    @BindView(R.id.tvRedPoint)
    public TextView tvRedPoint;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tvAddShoppingCartButton)
    public TextView tvAddShoppingCartButton;
    @BindView(R.id.flCart)
    public FrameLayout flCart;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    /**
     * Adds one sale multiple to the cart, or 1 when the multiple is 0 or less, with a fly-to-cart
     * animation from backGroundView to targetView. The quantity comes from the detailBean field
     * while the item passed on is detail, so both refer to the same loaded detail in the only call
     * here. The callbacks update the bottom bar and badge according to the result.
     */
    public final void addToCart(BuyDetailBean detail, View backGroundView, View targetView, final TextView tvNum, final TextView buttonView) {
        int number1 = detailBean.getSaleMultiple();
        CartHelper.addGrouponToCartAnimated(number1 > 0 ? number1 : 1, this, detail, this, backGroundView, targetView, false, tvNum, buttonView, new CommodityActionCallback() {
            @Override
            public void onStart() {
                // Refreshes the cart badge with the same rule as onResume, capping display at
                // "99+".
                if (App.getAppInstance().getRequestCode() > 0) {
                    if (App.getAppInstance().getRequestCode() > 99) {
                        tvRedPoint.setText("99+");
                    } else {
                        tvRedPoint.setText(App.getAppInstance().getRequestCode() + "");
                    }

                    tvRedPoint.setVisibility(View.VISIBLE);
                } else {
                    tvRedPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStop() {
                // A stop result shows the 已抢光 state and hides both buy buttons.
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.GONE);
                tvBtnNo.setVisibility(View.VISIBLE);
                tvBtnNo.setText("已抢光");
            }

            @Override
            public void onCodeW0023() {
                // Codes W0023 and W0026 both show the 已失效 state.
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.GONE);
                tvBtnNo.setVisibility(View.VISIBLE);
                tvBtnNo.setText("已失效");
            }

            @Override
            public void onCodeW0026() {
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.GONE);
                tvBtnNo.setVisibility(View.VISIBLE);
                tvBtnNo.setText("已失效");
            }


        });
    }
}
