/*
 * Shows a two-column grid of cookbook entries, either the user's favourites (mode 4002) or one
 * category (mode 4003), in pages with pull-to-refresh and load-more. A sticky event-bus message
 * tagged for this screen sets mode and, for a category, category. It also sets the title and asks
 * the presenter for the first page. Refresh and load-more go through refreshCollector and
 * requestData, which dispatch on mode again. The presenter answers through showDiscoveryData,
 * which replaces or appends items and sets whether more pages exist. A throttled cart button and a
 * badge that follows ShoppingCart events complete the screen.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ActivityUtils;
import app.util.LoadingManager;
import app.util.RecyclerViewUtils;
import app.util.ScreenUtils2;
import app.di.component.DiscoveryCollectorComponent;
import app.prefs.StringPrefs;
import app.contract.DiscoveryView;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.widget.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * #收藏的菜谱<br/>
 * #分类的菜谱
 */
public class DiscoveryCollectorActivity extends CyvitecBaseActivity<DiscoveryCollectorPresenter>
        implements DiscoveryView {
    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    public DiscoveryFragmentAdapter adapter;
    public TextView cartCountView;
    /**
     * Stays 0 until a message arrives, and requestData does nothing for 0.
     */
    public int mode = 0;

    /**
     * Opens the detail screen, then posts the tapped entry as a sticky event with key 2001. Being
     * sticky, it is kept and delivered once MenuForDetailsActivity subscribes, even though it
     * subscribes after the post.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
            DiscoveryFragmentData cookBook = (DiscoveryFragmentData) adapter.getData().get(position);
            DiscoveryCollectorActivity.this.launchActivity(new Intent(DiscoveryCollectorActivity.this, MenuForDetailsActivity.class));
            EventBus.getDefault().postSticky(new MessageEvent(2001, cookBook), "MenuForDetailsActivity");
        }
    };
    /**
     * Set only by a 4002 message; onResume uses it to reload the favourites.
     */
    public boolean collectMode = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_discovery_collect;
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // 2: 左侧返回按钮
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sticky registration delivers a message that was posted before this screen opened.
        EventBus.getDefault().registerSticky(this);
        titlebar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ImageView shoppingCart = titlebar.findViewById(R.id.iv_shopping);
        // cartCountView stays null until this line, which is why updateCartBadge checks it.
        cartCountView = titlebar.findViewById(R.id.carRequestCount);
        ImageView ivSearch = titlebar.findViewById(R.id.iv_search);
        shoppingCart.setOnClickListener(cartClickListener);
        ivSearch.setVisibility(View.GONE);
        updateCartBadge();
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        int verhor = ScreenUtils2.dp2px(7);
        int top = ScreenUtils2.dp2px(7);
        // 7dp spacing between the two columns; the third argument is passed as 0.
        mPullLoadMoreRecyclerView.addItemDecoration(new SpacesItemDecoration(verhor, top, 0));
        adapter = new DiscoveryFragmentAdapter(this, new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes refresh=false so the next page is appended; pull-to-refresh
                // passes true to reload from the first page.
                refreshCollector(DiscoveryCollectorActivity.this, false);
            }

            @Override
            public void onRefresh() {
                refreshCollector(DiscoveryCollectorActivity.this, true);
            }


        });
        adapter.setOnItemClickListener(itemClickListener);
        RecyclerViewUtils.resetFooter(mPullLoadMoreRecyclerView);
    }

    /**
     * For category mode nothing is requested until a 4003 message has set category. The refresh
     * flag is passed for both boolean arguments.
     */
    public final void requestData(boolean refresh) {
        switch (mode) {
            // 分类的菜谱
            case 4003:
                if (category != null) {
                    presenter.loadFilteredCollect(category.getCategoryId(), null, refresh, refresh);
                }
                break;
            // 收藏的菜谱
            case 4002:
                presenter.loadCollectPage(refresh, refresh);
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection that supplies the presenter used by requestData and the event handlers.
        DiscoveryCollectorComponent.builder().appComponent(appComponent).view(this).build().injectCollector(this);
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
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void onRefreshDone() {
        // Null-checked so a completion callback cannot dereference a view that was never bound.
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "DiscoveryCollectorActivity")
    public void onDiscoveryCollectorMessageEvent(MessageEvent event) {
        // The key is stored first so later refresh and load-more calls follow the same mode.
        mode = event.getKey();
        switch (event.getKey()) {
            // 分类的菜谱
            case 4003:
                category = (DiscoveryFragmentData) event.getBody();
                titlebar.getCenterTextView().setText(category.getCategoryName());
                // The first category load always passes true and false, whatever refresh requests
                // pass later.
                presenter.loadFilteredCollect(category.getCategoryId(), null, true, false);
                // Removing the sticky message stops it being replayed to a later registration.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "DiscoveryCollectorActivity");
                break;
            // 收藏的菜谱
            case 4002:
                collectMode = true;
                titlebar.getCenterTextView().setText("收藏的菜谱");
                // The second argument is true only when the stored preference equals "1"; with the
                // default "0" it is false.
                presenter.loadCollectPage(true, StringPrefs.getString(this, "string.queryCookbookCollectPage", "0").equals("1"));
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "DiscoveryCollectorActivity");
                break;
            default:
                break;
        }
    }

    /**
     * Set only by a 4003 message; read by requestData for the category id.
     */
    public DiscoveryFragmentData category;
    public View.OnClickListener cartClickListener = new View.OnClickListener() {

        //两次点击按钮之间的点击间隔需大于600毫秒
        private final int MIN_CLICK_DELAY_TIME = 600;
        public long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Clicks within 600ms of the last accepted one are dropped. With lastClickTime 1000, a
            // click at 1400 is ignored and one at 1601 passes. The first click always passes
            // because lastClickTime starts at 0.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                int id = v.getId();
                if (id == R.id.iv_shopping) {
                    ActivityUtils.openShoppingCart(DiscoveryCollectorActivity.this, false);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first favourites page each time the screen resumes; before the first 4002
        // message this does nothing.
        if (collectMode) {
            presenter.loadCollectPage(true, StringPrefs.getString(this, "string.queryCookbookCollectPage", "0").equals("1"));
        }
    }

    @Override
    public void showDiscoveryData(boolean refresh, List<DiscoveryFragmentData> subscription, boolean hasNextPage) {
        if (adapter != null) {
            if (refresh) {
                // Refresh replaces the list, and an empty result gets the empty-state view;
                // otherwise the page is appended. In both cases the spinner stops and the
                // hasNextPage flag decides whether load-more stays enabled.
                adapter.setNewData(subscription);
                if (adapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                adapter.addData(subscription);
            }
            onRefreshDone();
            mPullLoadMoreRecyclerView.setHasMore(hasNextPage);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches this activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only key 5001 on the ShoppingCart tag redraws the badge.
        if (event.getKey() == 5001) {
            updateCartBadge();
        }
    }

    public final void updateCartBadge() {
        // The badge is hidden when the app's request code is 0. Otherwise it shows that number,
        // for example 3 shows "3".
        if (App.getAppInstance().getRequestCode() == 0 || cartCountView == null) {
            if (cartCountView != null) {
                cartCountView.setVisibility(View.GONE);
            }
        } else {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText("" + App.getAppInstance().getRequestCode());
        }
    }


    /**
     * Static entry point used by the pull-load listener to reach requestData.
     */
    public static void refreshCollector(DiscoveryCollectorActivity discoveryCollectorActivity, boolean refresh) {
        discoveryCollectorActivity.requestData(refresh);
    }
}
