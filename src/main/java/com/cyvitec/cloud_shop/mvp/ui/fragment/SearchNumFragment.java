/*
 * Shows paged product search results in a two-column grid above a staggered grid of recommended
 * products, both inside one pull-to-refresh layout. A "SearchData" event-bus message with id 1
 * sets the keyword and triggers an auto refresh. The refresh and load-more listeners set pageIndex
 * and isLoadingMore, and requestSearchData then sends a query map to the presenter, which answers
 * through showSearchResult or showError. showSearchResult reads isLoadingMore to append to or
 * replace searchInfos, advances pageIndex, and decides whether the recommendations show. The
 * adapters and listeners exist only after initStateLayout's delayed task has run.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import app.util.CartHelper;
import app.util.ScreenUtils2;
import app.util.StringUtils2;
import app.util.NetworkUtils;
import app.util.Listener;
import app.di.component.DaggerSearchNumComponent;
import app.contract.SearchView;
import com.cyvitec.cloud_shop.mvp.model.entity.MessageSearch;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.presenter.SearchNumPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.FlowAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.SearchAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchNumFragment extends BaseStateFragment<SearchNumPresenter> implements SearchView {

    @BindView(R.id.recyclerView_top)
    public AutoLoadRecyclerView mRecyclerViewTop; // 搜索结果列表
    @BindView(R.id.recyclerView_bottom)
    public AutoLoadRecyclerView recyclerViewBottom; // 推荐商品列表
    @BindView(R.id.ll_like)
    public LinearLayout llLike;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout; // 搜索结果与 推荐列表整个布局刷新控制
    @BindView(R.id.mScrollView)
    public RecyclerScrollView mScrollView;
    @BindView(R.id.ll_null)
    public LinearLayout llNull;// 搜索无结果
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    public FlowAdapter flowAdapter = null;
    public SearchAdapter searchAdapter = null;
    public String keyword;
    /**
     * Filled from the app's cloud shop id on each initRecyclerViews call and sent as the "lid"
     * query value.
     */
    public String listId;

    /**
     * Takes no arguments; the keyword arrives later through the "SearchData" event.
     */
    public static SearchNumFragment newInstance() {
        SearchNumFragment fragment = new SearchNumFragment();
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same search_all_fragment layout whose ids the binding class looks up, so
        // every bound view must exist in it.
        return inflater.inflate(R.layout.search_all_fragment, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs inside initStateLayout's delayed task. Both adapters wrap the fragment's own lists, so
     * later updates mutate those lists in place and only notify.
     */
    public void initRecyclerViews() {
        listId = App.getAppInstance().getCloudShopId();
        setupRefreshListeners();
        FullyGridLayoutManager layoutManager0 = new FullyGridLayoutManager(context, 2);
        mRecyclerViewTop.setLayoutManager(layoutManager0);
        // The same spacing, 12 dp between columns and 8 dp between rows, is used for both grids.
        int horizontalSpacing = ScreenUtils2.dp2px(12);
        int verticalSpacing = ScreenUtils2.dp2px(8);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(horizontalSpacing, verticalSpacing, 0));
        // searchAdapter shares the searchInfos list object, which is why setSearchResults clears
        // and refills it rather than replacing it.
        searchAdapter = new SearchAdapter(context, searchInfos);
        mRecyclerViewTop.setAdapter(searchAdapter);

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(horizontalSpacing, verticalSpacing, 0));
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes which column each staggered item sits in whenever scrolling changes
                // state, so items of different heights are laid out again.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        flowAdapter = new FlowAdapter(context, recommendInfos);
        recyclerViewBottom.setAdapter(flowAdapter);
        // Recommendation clicks: the cart icon adds a stocked product to the cart, and ll_right
        // opens the product detail screen.
        flowAdapter.setItemClickListener(new FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_shop_cart:
                        // Only items flagged as in stock reach the cart; otherwise a
                        // stock-shortage toast is shown.
                        if (recommendInfos.get(position).isHasStock()) {
                            final FragmentActivity activity = getActivity();
                            // Inside SearchShopNewActivity the animation starts from the view
                            // stored in the clicked view's tag and flies to that activity's cart
                            // layout. Elsewhere it starts from the clicked view itself with no
                            // cart target.
                            if (activity instanceof SearchShopNewActivity) {
                                CartHelper.addToCartAnimated(SearchNumFragment.this, recommendInfos.get(position), SearchNumFragment.this, (View) view.getTag(), ((SearchShopNewActivity) activity).getCartLayout(), false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_good_original_price), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_shop_cart),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                // Refreshes the search-results grid, not the
                                                // recommendation grid being clicked.
                                                searchAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                // When the add finishes, the item is marked out of
                                                // stock and only its row is redrawn.
                                                recommendInfos.get(position).setHasStock(false);
                                                flowAdapter.notifyItemChanged(position);
                                            }
                                        });
                            } else {
                                CartHelper.addToCartAnimated(SearchNumFragment.this, recommendInfos.get(position), SearchNumFragment.this, view, null, false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_good_original_price), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_shop_cart),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                searchAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                recommendInfos.get(position).setHasStock(false);
                                                flowAdapter.notifyItemChanged(position);
                                            }
                                        });
                            }
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                    case R.id.ll_right:  // 商品详情进入
                        openCommodity(recommendInfos.get(position).getCommodityId(), false);
                        break;

                }

            }
        });

        // Mirrors the recommendation handler for search results: item_search_buy_add adds to the
        // cart and ll_search_container opens details. Here onStart refreshes the recommendation
        // grid instead.
        searchAdapter.setItemClickListener(new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_search_buy_add:
                        if (searchInfos.get(position).isHasStock()) {
                            final FragmentActivity activity = getActivity();
                            if (activity instanceof SearchShopNewActivity) {
                                CartHelper.addToCartAnimated(SearchNumFragment.this, searchInfos.get(position), SearchNumFragment.this, (View) view.getTag(), ((SearchShopNewActivity) activity).getCartLayout(), false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_good_original_price), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_shop_cart),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                flowAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                searchInfos.get(position).setHasStock(false);
                                                searchAdapter.notifyItemChanged(position);
                                            }
                                        });
                            } else {
                                CartHelper.addToCartAnimated(SearchNumFragment.this, searchInfos.get(position), SearchNumFragment.this, view, null, false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_good_original_price), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.iv_shop_cart),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                flowAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                searchInfos.get(position).setHasStock(false);
                                                searchAdapter.notifyItemChanged(position);
                                            }
                                        });
                            }
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                    case R.id.ll_search_container: // 商品详情程序
                        openCommodity(searchInfos.get(position).getCommodityId(), false);
                        break;

                }
            }
        });
    }

    /**
     * Debounces opening details with lastClickTime, which the base class holds. With clicks at
     * 5000 ms and 5600 ms, the second is ignored (600 ≤ 1000); a click at 6100 ms opens, since
     * 1100 > 1000.
     */
    public final void openCommodity(String commodityId, boolean isEndShow) {
        long t = Calendar.getInstance().getTimeInMillis();
        if (t - lastClickTime > 1000) {
            lastClickTime = t;
            CommodityActivity.launchCommodity(getActivity(), commodityId, isEndShow);
        }
    }

    /**
     * Turns off overscroll bounce and turns on both pull-down refresh and pull-up load-more. Each
     * listener queues its request 50 ms later on the layout's message queue instead of running it
     * inside the callback.
     */
    public void setupRefreshListeners() {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.ic_refresh_foot);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(300, 300);
        imageView.setLayoutParams(layoutParams);
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flags must be set before requesting, because showSearchResult
                            // reads isLoadingMore to choose between replacing and appending.
                            isLoadingMore = false;
                            pageIndex = 1;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Load-more keeps pageIndex as showSearchResult last advanced it, so
                            // it requests the next unseen page.
                            isLoadingMore = true;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
        }
    }


    /**
     * Tells showSearchResult whether the response should be appended (true) or replace the list
     * (false).
     */
    public boolean isLoadingMore;
    /**
     * Reset to 1 on refresh and retry. It is raised by one after each response that has search
     * results, and stays at 0 until the first refresh.
     */
    public int pageIndex;
    /**
     * searchInfos backs searchAdapter and recommendInfos backs flowAdapter; both are edited in
     * place.
     */
    public List<SearchInfo> searchInfos = new ArrayList<>();
    public List<SearchInfo> recommendInfos = new ArrayList<>();

    /**
     * Returns silently until Dagger has injected the presenter. autoRefresh then fires the refresh
     * listener, which sets the same flags again and sends the request.
     */
    public void refreshSearch() {
        if (this.presenter == null) return;
        isLoadingMore = false;
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Sent as the "asc" text value; only the event handler sets it, always to 0.
     */
    public int ascending;

    /**
     * Always asks for 10 items sorted by salesVolume. For example, keyword "milk", pageIndex 2 and
     * ascending 0 give kw=milk, p=2, ps=10, asc="0". Refresh, load-more and retry must set
     * pageIndex and isLoadingMore before calling this.
     */
    public void requestSearchData() {
        Map<String, Object> query = new HashMap<>();
        query.put("kw", keyword); // 关键字
        query.put("lid", listId);
        query.put("chanl", "9");
        query.put("p", pageIndex);
        query.put("ps", 10);
        query.put("sort", "salesVolume");
        query.put("asc", ascending + "");

        this.presenter.search(query); // 搜索
    }

    /**
     * A null search list appends nothing, but the grid is still redrawn.
     */
    public void appendSearchResults(SearchBean data) {
        if (data.getFromSearch() != null) {
            searchInfos.addAll(data.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * A null search list from the response leaves the grid empty rather than keeping the old
     * results.
     */
    public void setSearchResults(SearchBean data) {
        if (searchInfos == null) searchInfos = new ArrayList<>();
        searchInfos.clear();
        if (data.getFromSearch() == null) {
            searchInfos.addAll(new ArrayList<>());
        } else {
            searchInfos.addAll(data.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * With hasNextPage set, the recommendations are hidden; otherwise they are replaced, or hidden when
     * empty. Search results then go through the same handling either way.
     */
    @Override
    public void showSearchResult(SearchBean data, boolean hasNextPage) { // 搜索结果
        // Any response, even an empty one, replaces an error or loading state with the content
        // view.
        mStateLayout.showContent(); // 显示当前页面
        // 处理推荐
        if (!hasNextPage) {
            if (StringUtils2.isEmpty(data.getFromRecomm())) // 推荐数据
            {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            } else {
                recommendInfos.clear();
                recommendInfos.addAll(data.getFromRecomm());
                flowAdapter.notifyDataSetChanged();
                recyclerViewBottom.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            }
        } else {
            // While more pages exist, the recommendations stay hidden, so they only show below the
            // last page.
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
        }

        // 处理搜索结果
        if (!StringUtils2.isEmpty(data.getFromSearch())) {
            // Example: a refresh sets page 1, and a non-empty reply makes it 2, so the next
            // load-more asks for p=2. An empty reply leaves the page unchanged.
            pageIndex++;
        }

        if (isLoadingMore) { // 处理加载更多数据
            if (!hasNextPage) {
                // Without a next page, the footer switches to its no-more-data state instead of
                // simply finishing.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            appendSearchResults(data);

        } else { // 处理刷新数据
            // On refresh, an empty result swaps the grid for the llNull placeholder. The refresh
            // indicator then stops and the list is replaced.
            if (StringUtils2.isEmpty(data.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            setSearchResults(data);
        }
    }

    /**
     * Marks both the refresh and the load-more indicators as failed, whichever was running. The
     * error state then shows a load-failure message when a network is connected and a no-signal
     * message otherwise.
     */
    @Override
    public void showError(String err) {
        ToastUtils.show(err);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (NetworkUtils.isNetworkConnected(context)) {
            mStateLayout.showErrorState(R.mipmap.icon_global_error, "矮油，加载失败");
        } else {
            mStateLayout.showErrorState(R.mipmap.ic_great, "矮油，信号木有了");
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover a resume that happens before initRecyclerViews has created the
        // adapters.
        if (flowAdapter != null) flowAdapter.notifyDataSetChanged();
        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. Messages with any id other than 1 are ignored; a matching one
     * resets the sort flag, scrolls near the top and starts a fresh first-page search.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchData")
    public void getEventBusMsg(MessageSearch messageSearch) {
        if (messageSearch.getmId() == 1) {
            keyword = messageSearch.getmSearchKey();
            ascending = 0;
            mScrollView.smoothScrollTo(0, 20);
            refreshSearch();
        }

    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment into event-bus delivery, which getEventBusMsg depends on.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that refreshSearch checks for and requestSearchData calls.
        DaggerSearchNumComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent throws here before anything is shown or launched.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initStateLayout() {

        // The whole setup waits 50 ms on refreshLayout's queue, so the adapters are null until
        // then. The retry action reloads page 1 and replaces the results, while the empty-state
        // action does nothing.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.setEmptyIcon(R.mipmap.icon_no_search);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRetry() {
                        isLoadingMore = false;
                        pageIndex = 1;
                        requestSearchData();
                    }

                    @Override
                    public void onEmptyAction() {

                    }
                });
                initRecyclerViews();
            }
        }, 50);

    }
}
