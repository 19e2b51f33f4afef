/*
 * Shows one recipe's detail page: a header with a banner ViewPager, group rows and step picture
 * rows in a single RecyclerView, and a tab bar whose two tabs jump to and track those sections. A
 * sticky MessageEvent supplies the DiscoveryFragmentData, queryVideoDetail asks the presenter for
 * the recipe, and showCookbookDetail stores the returned entry and hands it to loadVideoPath.
 * loadVideoPath probes the video URL on a worker thread, leaves its result in videoPath and
 * curCategoryEntry, and posts message 98 to MenuForDetailsHandler. On the main thread, the handler
 * builds the header, fills the list and reveals the content. Scroll events then drive
 * updateViewVisibility, which switches the title bar between transparent and white and picks the
 * highlighted tab.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.ResourceUtils;
import app.util.LoadingManager;
import app.util.MediaUtils;
import app.util.ActivityUtils;
import app.di.component.MenuForDetailsComponent;
import app.contract.CookbookView;
import app.event.MessageEvent;
import core.shop.app.mvp.ui.helper.PlaybackManager;
import com.store.client.mvp.ui.widget.ShareDialog;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.cyvitec.cloud_shop.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.model.entity.MenuForDetailsSuper;
import com.cyvitec.cloud_shop.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.MenuForDetailsAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.MenuForDetailsHeaderAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.OffsetLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MenuForDetailsActivity extends CyvitecBaseActivity<MenuForDetailsPresenter> implements CookbookView, View.OnClickListener, PlaybackManager.PlaybackListener {
    public MenuForDetailsAdapter adapter;

    @BindView(R.id.jz_video_play_player)
    public JZVideoPlayerStandard jzVideoPlayerStandard;
    /**
     * The number of group rows at the start of the adapter data. Step rows begin at this index
     * plus the header count.
     */
    public int categoryCount;
    /**
     * Assigned from the inflated header in addHeaderView. populateData dereferences it, so the
     * header must be added before the data.
     */
    public TextView cnameTextView;
    public CookbookInfoEntry cookbookEntry;

    @BindView(R.id.tv_food_line_menuDetails)
    public View food_line;

    @BindView(R.id.iv_collector_menuDetails)
    public ImageView iv_collector;

    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;

    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    public PlaybackManager mediaHelper;
    /**
     * Created in initData on the main thread, so the messages it receives are handled on that
     * thread.
     */
    public MenuForDetailsHandler menuHandler;

    @BindView(R.id.rl_food)
    public RelativeLayout rl_food;

    @BindView(R.id.rl_step)
    public RelativeLayout rl_step;

    @BindView(R.id.tv_step_line_menuDetails)
    public View step_line;
    public ConstraintLayout titlebarLayout;

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    @BindView(R.id.tv_food_menuDetails)
    public TextView tv_food;

    @BindView(R.id.tv_step_menuDetails)
    public TextView tv_step;
    public ImageView backIcon;
    public TextView cartCountView;
    /**
     * Written by the worker thread in loadVideoPath. It holds a formatted duration when the URL
     * answers 200 and the not-found text for any other response code. It stays unchanged (null at
     * first) when the request throws. It is passed to the header adapter.
     */
    public String videoPath;
    /**
     * The entry that the worker thread's message refers to. The handler reads it back, so it must
     * be set before the thread starts.
     */
    public CookbookInfoEntry curCategoryEntry;
    public DiscoveryFragmentData discoveryFragmentData;
    /**
     * The first banner's picture URL, used as the share image. It stays null when there are no
     * banners.
     */
    public String picUrl;
    /**
     * The recipe name, used as the share title.
     */
    public String categoryName;

    @Subscriber(mode = ThreadMode.MAIN, tag = "MenuForDetailsActivity")
    public void onMenuForDetailsMessageEvent(MessageEvent messageEvent) {
        // A page that already shows a recipe (one opened before, still registered) leaves the
        // event to the page started for it.
        if (messageEvent.getKey() == 2001 && this.discoveryFragmentData == null) {
            this.discoveryFragmentData = (DiscoveryFragmentData) messageEvent.getBody();
            queryVideoDetail(false);
            // Removing the sticky event stops it from being delivered again to a page that
            // registers later.
            EventBus.getDefault().removeStickyEvent(MessageEvent.class, "MenuForDetailsActivity");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        // Keeps the title bar's cart badge in step with cart changes posted under the ShoppingCart
        // tag.
        if (messageEvent.getKey() == 5001) {
            refreshCartBadge();
        }
    }

    private void handleStateRetry(View view) {
        queryVideoDetail(false);
    }

    /**
     * Only action code 2 from the title bar goes back. Every other action is ignored.
     */
    private void handleTitleBarAction(View view, int i, String str) {
        if (i == 2) {
            onBackPressed();
        }
    }

    /**
     * Called through the player's callback. It hides the player and recomputes the bars with
     * z=false. The bar stays transparent while the player is visible, so this lets it turn white
     * again without touching the tab highlight.
     */
    private void handleVideoStateChanged(Object obj) {
        this.jzVideoPlayerStandard.setVisibility(8);
        updateViewVisibility(false, 0);
    }

    /**
     * true gives the step tab the selected color and its underline. false does the same for the
     * food tab. The other tab turns gray and its underline goes GONE.
     */
    public final void handleVisibility(boolean z) {
        if (z) {
            this.tv_step.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
            this.tv_food.setTextColor(ResourceUtils.getColor(this, R.color.gray));
            this.step_line.setVisibility(0);
            this.food_line.setVisibility(8);
            return;
        }
        this.tv_food.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        this.tv_step.setTextColor(ResourceUtils.getColor(this, R.color.gray));
        this.food_line.setVisibility(0);
        this.step_line.setVisibility(8);
    }

    /**
     * Builds the adapter list as all group rows followed by all picture rows. Example: 3 groups
     * and 5 pictures give 8 rows and a categoryCount of 3, and only the first picture carries the
     * step-title flag.
     */
    @RequiresApi(api = 23)
    public void populateData(CookbookInfoEntry cookbookInfoEntry) {
        List<MenuForDetailsSuper> arrayList = new ArrayList<>();
        if (cookbookInfoEntry.getGroupList() != null && cookbookInfoEntry.getGroupList().size() > 0) {
            this.cnameTextView.setVisibility(0);
            // Both branches register the scroll listener, passing 0 groups when the list is null,
            // so the tab logic runs even for recipes without groups.
            handleHeader(cookbookInfoEntry.getGroupList().size());
            for (int i = 0; i < cookbookInfoEntry.getGroupList().size(); i++) {
                CookbookGroupEntry cookbookGroupEntry = cookbookInfoEntry.getGroupList().get(i);
                cookbookGroupEntry.setType(1001);
                arrayList.add(cookbookGroupEntry);
            }
        } else {
            // INVISIBLE keeps the label's space in the header when there are no groups.
            this.cnameTextView.setVisibility(4);
            handleHeader(cookbookInfoEntry.getGroupList() == null ? 0 : cookbookInfoEntry.getGroupList().size());
        }
        this.categoryCount = arrayList.size();
        if (cookbookInfoEntry.getLongPicList() != null) {
            for (int i2 = 0; i2 < cookbookInfoEntry.getLongPicList().size(); i2++) {
                CookbookPicEntry cookbookPicEntry = cookbookInfoEntry.getLongPicList().get(i2);
                if (i2 == 0) {
                    cookbookPicEntry.setSetpTitleEnable(true);
                }
                cookbookPicEntry.setType(1002);
                arrayList.add(cookbookPicEntry);
            }
        }
        showCookbookInfo(cookbookInfoEntry);
        this.adapter.setNewData(arrayList);
    }

    /**
     * Hides the badge when App's getRequestCode() is 0 and otherwise shows that number. Does
     * nothing before initData has found the badge view.
     */
    public final void refreshCartBadge() {
        if (this.cartCountView == null) {
            return;
        }
        if (App.getAppInstance().getRequestCode() == 0) {
            this.cartCountView.setVisibility(8);
            return;
        }
        this.cartCountView.setVisibility(0);
        this.cartCountView.setText("" + App.getAppInstance().getRequestCode());
    }

    /**
     * -1 means there is no target. The offset places the row just under the title bar and tab bar:
     * with a 150 px title bar and a 100 px tab bar, the row's top lands 250 px below the
     * RecyclerView's top.
     */
    public final void scrollToCategoryPosition(int i) {
        if (i != -1) {
            this.mRecyclerView.scrollToPosition(i);
            ((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, this.titlebar.getHeight() + this.ll_tab.getHeight());
        }
    }

    // Shows the tab bar and an opaque title bar once half of the header has scrolled away,
    // and highlights the step tab once the list is past the ingredient rows.
    public final void updateViewVisibility(boolean z, int i) {
        boolean z2 = true;
        // Position 0 is the header view, so the partial-scroll test applies only while the header
        // is the top row. Once the header has left, the tab bar is always shown.
        if (((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
            View findViewByPosition = ((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findViewByPosition(((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            int height = findViewByPosition.getHeight();
            int i2 = height / 2;
            // Example: a 600 px header gives a half of 300 and a threshold of 250. Scrolled 200 px
            // (top -200), the tab bar is hidden and the bars are transparent. Scrolled 260 px, the
            // tab bar is shown.
            if (-findViewByPosition.getTop() <= i2 - 50) {
                this.ll_tab.setVisibility(8);
                this.titlebar.setBackgroundColor(0);
                this.titlebarLayout.setBackgroundColor(0);
            } else {
                this.ll_tab.setVisibility(0);
                // While the video player is visible, the bars keep their current background
                // instead of turning white.
                if (this.jzVideoPlayerStandard.getVisibility() != 0) {
                    this.titlebar.setBackgroundColor(-1);
                    this.titlebarLayout.setBackgroundColor(-1);
                }
            }
        } else {
            this.ll_tab.setVisibility(0);
            if (this.jzVideoPlayerStandard.getVisibility() != 0) {
                this.titlebar.setBackgroundColor(-1);
                this.titlebarLayout.setBackgroundColor(-1);
            }
        }
        if (z) {
            // The step tab is highlighted unless the top row is still an ingredient row. The one
            // exception is the end of the list: if the last visible position equals the data size
            // and is past the ingredient rows, step wins. Example: i=3 and 8 rows; at the bottom
            // the last visible position is 8, so step is highlighted.
            int firstStepPosition = i + this.adapter.getHeaderLayoutCount();
            if (((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() < firstStepPosition && (((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() != this.adapter.getData().size() || ((LinearLayoutManager) this.mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() < firstStepPosition)) {
                z2 = false;
            }
            handleVisibility(z2);
        }
    }

    public final void addHeaderView(final CookbookInfoEntry cookbookInfoEntry, String str) {
        // Inflated with the list's parent for layout params but not attached. The adapter takes it
        // as a header.
        View inflate = getLayoutInflater().inflate(R.layout.header_menu_for_details, (ViewGroup) this.mRecyclerView.getParent(), false);
        TextView textView = (TextView) inflate.findViewById(R.id.text_view_2);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.relative_layout);
        TextView textView2 = (TextView) inflate.findViewById(R.id.text_view2);
        final TextView textView3 = (TextView) inflate.findViewById(R.id.text_view3);
        final ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.view_pager_2);
        this.cnameTextView = (TextView) inflate.findViewById(R.id.cname_text_view);
        this.cnameTextView.setVisibility(0);
        // With no banner list, the page counter is hidden and the header adapter gets null instead
        // of the entry.
        if (cookbookInfoEntry.getBannerList() == null) {
            textView3.setVisibility(8);
            viewPager.setAdapter(new MenuForDetailsHeaderAdapter(this, null, this.jzVideoPlayerStandard, cookbookInfoEntry.getVideoFilePath(), str));
        } else {
            // With several banners the counter starts at 1/N. With one banner or none it is
            // hidden. picUrl takes the first banner whenever there is one.
            if (cookbookInfoEntry.getBannerList().size() > 1) {
                textView3.setText("1/" + cookbookInfoEntry.getBannerList().size());
                this.picUrl = cookbookInfoEntry.getBannerList().get(0).getPicUrl();
            } else {
                if (cookbookInfoEntry.getBannerList().size() > 0) {
                    this.picUrl = cookbookInfoEntry.getBannerList().get(0).getPicUrl();
                }
                textView3.setVisibility(8);
            }
            viewPager.setAdapter(new MenuForDetailsHeaderAdapter(this, cookbookInfoEntry, this.jzVideoPlayerStandard, cookbookInfoEntry.getVideoFilePath(), str));
        }
        this.categoryName = cookbookInfoEntry.getCookbookName();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes are zero-based, so selecting index 2 of 5 banners shows 3/5.
                textView3.setText(i + 1 + "/" + cookbookInfoEntry.getBannerList().size());
            }
        });
        textView.setText(cookbookInfoEntry.getCookbookName());
        textView2.setText(cookbookInfoEntry.getCategoryName());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted as sticky under the collector page's tag, so the event is kept for a
                // subscriber that registers after that activity starts.
                EventBus.getDefault().postSticky(new MessageEvent(4003, MenuForDetailsActivity.this.discoveryFragmentData), "DiscoveryCollectorActivity");
                ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
            }
        });
        this.adapter.addHeaderView(inflate);
        // Each header build points the player's callback at handleVideoStateChanged.
        this.jzVideoPlayerStandard.setCallback(obj -> handleVideoStateChanged(obj));
    }

    @Override
    public void onVolumeChanged(int i) {
        // The volume level reported by PlaybackManager is passed to the player's sound button.
        this.jzVideoPlayerStandard.setSoundBtn(i);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_menu_for_details;
    }

    @Override
    @RequiresApi(api = 23)
    public void initData(@Nullable Bundle bundle) {
        // The handler and playback manager are created first. The manager reports to this activity
        // through the PlaybackListener callbacks.
        this.menuHandler = new MenuForDetailsHandler(this);
        this.mediaHelper = new PlaybackManager(this);
        this.mediaHelper.setListener(this);
        this.mediaHelper.start();
        ImageView backView = (ImageView) this.titlebar.findViewById(R.id.back_view);
        this.cartCountView = (TextView) this.titlebar.findViewById(R.id.cart_num_view);
        this.backIcon = (ImageView) this.titlebar.findViewById(R.id.back_view);
        ImageView shareview = (ImageView) this.titlebar.findViewById(R.id.shareview);
        // The badge is set as soon as its view is found, before any cart event arrives.
        refreshCartBadge();
        backView.setOnClickListener(this);
        shareview.setOnClickListener(this);
        this.iv_collector.setOnClickListener(this);
        this.titlebar.setListener((view, i, str) -> handleTitleBarAction(view, i, str));
        // Style 1 is bold.
        this.titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(1));
        this.mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
        this.mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0, 0, 0, 30));
        // The adapter starts empty. Rows arrive later in populateData and the header in
        // addHeaderView.
        this.adapter = new MenuForDetailsAdapter(this, new ArrayList<>());
        this.mRecyclerView.setAdapter(this.adapter);
        this.titlebarLayout = (ConstraintLayout) this.titlebar.findViewById(R.id.titlebar_layout);
        // Registered after the views and adapter are set up, because a stored sticky event can be
        // delivered during registration and start the recipe query right away.
        EventBus.getDefault().registerSticky(this);
        // The player starts hidden, so scrolling can turn the title bar white.
        this.jzVideoPlayerStandard.setVisibility(8);
        this.titlebar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: the listener removes itself on the first layout, when the title bar's
                // height is known. It then gives the tab bar a top margin of that height (full
                // width, wrap-content height) so the tabs sit below the bar.
                MenuForDetailsActivity.this.titlebar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = MenuForDetailsActivity.this.titlebar.getHeight();
                MenuForDetailsActivity.this.ll_tab.setLayoutParams(layoutParams);
            }
        });
        this.rl_food.setOnClickListener(this);
        this.rl_step.setOnClickListener(this);
    }

    // Checks the video URL on a background thread and hands the result to the handler.
    public void loadVideoPath(final CookbookInfoEntry cookbookInfoEntry) {
        this.curCategoryEntry = cookbookInfoEntry;
        new Thread(new Runnable() {
            @Override
            @RequiresApi(api = 23)
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    // getVideoFilePath() is used directly as the URL. Connect and read timeouts of
                    // 5 seconds each bound the wait for a response.
                    httpURLConnection = (HttpURLConnection) new URL(cookbookInfoEntry.getVideoFilePath()).openConnection();
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setRequestProperty("Charset", "UTF-8");
                    httpURLConnection.setRequestMethod("GET");
                    // Only a 200 response leads to reading the duration. Any other code stores the
                    // not-found text, and an exception leaves videoPath unchanged.
                    if (httpURLConnection.getResponseCode() == 200) {
                        MenuForDetailsActivity.this.videoPath = MediaUtils.formatDuration(MediaUtils.getDuration(cookbookInfoEntry.getVideoFilePath()));
                    } else {
                        MenuForDetailsActivity.this.videoPath = "找不到视频资源";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // A recipe without a video (no URL to check) still gets its page built.
                Message obtainMessage = MenuForDetailsActivity.this.menuHandler.obtainMessage();
                obtainMessage.what = 98;
                MenuForDetailsActivity.this.menuHandler.sendMessage(obtainMessage);
            }
        }).start();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String str) {
        Preconditions.checkNotNull(str);
        ArmsUtils.makeText(this, str);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MenuForDetailsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoadingPlaceholder() {
        // While loading, shows the empty view with the recipe placeholder image.
        StateLayout stateLayout = this.mStateLayout;
        if (stateLayout != null) {
            stateLayout.showEmptyView(R.drawable.ic_recipe_details_init);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                if (App.getAppInstance().checkLoginOrPrompt()) {
                    ActivityUtils.openShoppingCart(this, false);
                    return;
                }
                return;
            case R.id.iv_collector_menuDetails:
                // Passes the stored entry to the presenter only after the login check succeeds.
                // cookbookEntry is null until showCookbookDetail has run.
                if (App.getAppInstance().checkLoginOrPrompt()) {
                    ((MenuForDetailsPresenter) this.mPresenter).toggleCollect(this.cookbookEntry);
                    return;
                }
                return;
            case R.id.shareview: {
                // The share path carries the cookbook id as its query parameter.
                String path = "/pages/menuDetails/index?id=" + this.discoveryFragmentData.getCookbookId();
                new ShareDialog(this).share(this.categoryName, "", this.picUrl, path);
                return;
            }
            case R.id.rl_food:
                // Food rows start right after the header views, which is position 1 when there is
                // one header.
                scrollToCategoryPosition(this.adapter.getHeaderLayoutCount());
                return;
            case R.id.rl_step:
                // Step rows follow the groups: with 3 groups and one header, the target is
                // position 4.
                scrollToCategoryPosition(this.categoryCount + this.adapter.getHeaderLayoutCount());
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the EventBus stops delivering events to a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the JZ video player and the playback manager together. onResume resumes only the
        // manager.
        JZVideoPlayer.goOnPlayOnPause();
        this.mediaHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mediaHelper.resume();
    }

    /**
     * A null entry shows the error view through showCount(0). Otherwise the page is built only
     * after loadVideoPath's thread reports back.
     */
    @Override
    @RequiresApi(api = 23)
    public void showCookbookDetail(CookbookInfoEntry cookbookInfoEntry) {
        if (cookbookInfoEntry != null) {
            this.cookbookEntry = cookbookInfoEntry;
            loadVideoPath(cookbookInfoEntry);
            return;
        }
        showCount(0);
    }

    /**
     * The collect icon follows getIsCollect(): 1 shows the collected drawable, and any other value
     * shows the uncollected one.
     */
    @Override
    public void showCookbookInfo(CookbookInfoEntry cookbookInfoEntry) {
        if (cookbookInfoEntry != null) {
            this.iv_collector.setVisibility(0);
            this.iv_collector.setImageDrawable(ArmsUtils.getDrawablebyResource(this, cookbookInfoEntry.getIsCollect() == 1 ? R.drawable.ic_enshrine : R.drawable.ic_enshrine_no));
        }
    }

    /**
     * 0 shows the error view. 1 adds a retry view whose click queries the recipe again. Any other
     * value does nothing.
     */
    @Override
    public void showCount(int i) {
        if (i == 0) {
            this.mStateLayout.showErrorView();
        } else if (i != 1) {
        } else {
            View retryView = getLayoutInflater().inflate(R.layout.layout_menu_retry, (ViewGroup) this.mRecyclerView.getParent(), false);
            ((LinearLayout) retryView.findViewById(R.id.ll_retry)).setOnClickListener(view -> handleStateRetry(view));
            this.mStateLayout.addView(retryView);
        }
    }

    /**
     * The scroll listener captures the group count i and recomputes the bars and the tab highlight
     * on every scroll.
     */
    @RequiresApi(api = 23)
    public final void handleHeader(int i) {
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
                MenuForDetailsActivity.this.updateViewVisibility(true, i);
            }
        });
    }

    /**
     * Does nothing until the recipe event has supplied discoveryFragmentData. z is passed through,
     * and true is always given as the last argument.
     */
    public void queryVideoDetail(boolean z) {
        if (this.discoveryFragmentData == null) {
            return;
        }
        ((MenuForDetailsPresenter) this.mPresenter).queryCookbookInfo(this.discoveryFragmentData.getCookbookId(), z, true);
    }

    /**
     * Static, with a weak reference, so a queued message does not keep a closed activity alive.
     */
    public static class MenuForDetailsHandler extends Handler {
        public WeakReference<MenuForDetailsActivity> activityReference;

        public MenuForDetailsHandler(MenuForDetailsActivity menuForDetailsActivity) {
            this.activityReference = new WeakReference<>(menuForDetailsActivity);
        }

        @Override
        @RequiresApi(api = 23)
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MenuForDetailsActivity menuForDetailsActivity = this.activityReference.get();
            // Ignores the message when the activity is gone or finishing. addHeaderView must run
            // before populateData, which uses the cnameTextView the header sets. The content view
            // is shown last.
            if (menuForDetailsActivity != null && !menuForDetailsActivity.isFinishing() && message.what == 98) {
                menuForDetailsActivity.addHeaderView(menuForDetailsActivity.curCategoryEntry, menuForDetailsActivity.videoPath);
                menuForDetailsActivity.populateData(menuForDetailsActivity.curCategoryEntry);
                menuForDetailsActivity.mStateLayout.showContentView();
            }
        }
    }
}
