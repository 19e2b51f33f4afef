/*
 * Lists the shop's messages in a paged list with pull-to-refresh and opens whatever each message
 * points to. initData reads the shop id, sets up the adapter over newsList and requests page 1.
 * The refresh and load-more listeners set isLoadMore and currentPage before calling fetchNewsList,
 * and showNewsList uses the same flag to append or replace. An unread message is first marked read
 * through the presenter; showRemoveResult then updates it and calls handleNewsClick, which read
 * messages reach directly. position, targetType and markAllRead carry the tapped item between
 * these calls.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.di.component.DaggerNewsComponent;
import app.contract.NewsOrderView;
import app.util.LoadingManager;
import app.util.ScreenUtils2;
import app.util.StringUtils2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.NewsAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends CyvitecBaseActivity<NewsPresenter> implements NewsOrderView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.recyclerView_sale)
    public RecyclerView recyclerViewSale;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public NewsAdapter adapter;
    public String shopId;
    /**
     * The next page to request. It starts at 1, refresh resets it to 1, and each accepted page
     * raises it by one.
     */
    public int currentPage;
    /**
     * Chooses between append with finishLoadMore and replace with finishRefresh. It is false until
     * the first load-more, so the first page replaces the list.
     */
    public boolean isLoadMore;

    /**
     * The adapter shares this list. It is changed in place and followed by notifyDataSetChanged,
     * so reassigning it would disconnect the adapter.
     */
    public List<NewsEntity> newsList = new ArrayList<>();
    public int position;
    public int targetType;
    /**
     * Set by title bar action 3 and cleared by an item tap. showRemoveResult reads it to decide
     * between updating every message and updating only the one at position.
     */
    public boolean markAllRead;

    @Override
    public void showNewsList(List<NewsEntity> list) {
        // A page counts as loaded when it has items, when nothing is listed yet, or on a refresh.
        // An empty first page therefore still advances currentPage, while an empty load-more page
        // only calls q().
        // Example: a first page of 10 items sets currentPage to 2, which the next load-more
        // requests.
        if (!StringUtils2.isEmpty(list) || newsList.size() <= 0 || !isLoadMore) {
            currentPage++;
            if (isLoadMore) {
                refreshLayout.finishLoadMore();
                appendNews(list);
            } else {
                if (StringUtils2.isEmpty(list)) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
                refreshLayout.finishRefresh();
                // replaceNews clears the list before adding, so a refresh drops all previously
                // loaded pages.
                replaceNews(list);
            }
        } else {
            // An empty load-more page leaves currentPage unchanged and tells the layout that no
            // more data exists.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void appendNews(List<NewsEntity> newsList) {
        this.newsList.addAll(newsList);
        adapter.notifyDataSetChanged();
    }

    public void replaceNews(List<NewsEntity> newsList) {
        this.newsList.clear();
        this.newsList.addAll(newsList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // Ends whichever animation the current mode started, without changing the list or
        // currentPage.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The shop id is read once here, so requests use the value current when the activity was
        // created.
        shopId = App.getAppInstance().getCloudShopId();
        titlebar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        adapter = new NewsAdapter(this, newsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewSale.setLayoutManager(layoutManager);
        int padding = ScreenUtils2.dp2px(15);
        int space = ScreenUtils2.dp2px(10);
        recyclerViewSale.addItemDecoration(new SpacesItemDecoration(padding, space, 0xFFF1F1F1));
        recyclerViewSale.setAdapter(adapter);

        // The first page is requested immediately with isLoadMore still false, so its result
        // replaces the list and ends the refresh state.
        currentPage = 1;
        fetchNewsList();

        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // position is stored on the activity because showRemoveResult reads it later,
                // after the presenter replies.
                NewsActivity.this.position = position;
                markAllRead = false;
                targetType = newsList.get(position).getType();
                // An isRead value of 0 is what showRemoveResult changes to 1, so only those items
                // go through the presenter first.
                if (newsList.get(position).getIsRead() == 0) {
                    presenter.submitNews("" + newsList.get(position).getMsgId());
                } else {
                    handleNewsClick();
                }
            }
        });

        setupRefreshLayout();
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

    private void onTitleBarClick(View v, int action, String extra) {
        switch (action) {
            // Action 2 goes back. Action 3 marks every message read by calling submitNews without
            // a message id.
            case 2:
                onBackPressed();
                break;
            case 3:
                // 全部已读
                markAllRead = true;
                presenter.submitNews("");
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            // The order detail screen opens only for a non-null result, using the order id from
            // that result.
            OrderDetailActivity.start(this, orderDetailBean.getOrderId(), false);
        }
    }

    @Override
    public void showRemoveResult(NullBean bean) {
        if (markAllRead) {
            // Only unread items change, and handleNewsClick is skipped because no single message
            // was tapped.
            for (NewsEntity news : newsList) {
                if (news.getIsRead() == 0) {
                    news.setIsRead(1);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            newsList.get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
            handleNewsClick();
        }
    }

    public final void fetchNewsList() {
        // The page size is fixed at 10 and pageNo counts from 1; for example, currentPage 3 asks
        // for the third block of ten messages.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("pageNo", currentPage);
        params.put("pageSize", 10);
        presenter.loadNews(params);
    }

    public void handleNewsClick() {
        // Type 1 loads the order asynchronously and opens it in showOrderDetail; type 2 opens the
        // refund screen with the target id; type 3 opens the coupon list; type 4 opens a web page.
        // Any other type does nothing.
        switch (targetType) {
            case 1:
                String orderId = newsList.get(position).getTargetId();
                presenter.loadOrderDetail(orderId);
                break;
            case 2: {
                Intent intent = new Intent(this, RefundApplyActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("returnOrderId", newsList.get(position).getTargetId());
                startActivity(intent);
            }
            break;
            case 3:
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
            case 4:
                // Only non-empty http links are opened
                if (!StringUtils2.isEmptyText(newsList.get(position).getTargetUrl())
                        && newsList.get(position).getTargetUrl().contains("http")) {
                    HtmlActivity.startWithButtons(this, newsList.get(position).getTargetUrl(), false, true);
                }
                break;
            default:
                break;
        }
    }

    public void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // isLoadMore and currentPage are set inside the delayed run, so they change
                    // only when the request actually starts, 100 ms after the pull.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = false;
                            currentPage = 1;
                            fetchNewsList();
                        }
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more keeps currentPage, which showNewsList has already advanced past
                    // the last accepted page.
                    refreshLayout.getLayout().postDelayed(() -> {
                        isLoadMore = true;
                        fetchNewsList();
                    }, 100);
                }
            });
        }
    }
}
