/*
 * Runs a price-sorted product search and shows the matches in a two-column grid, with a staggered
 * grid of recommended items below them. A search starts when an event-bus message tagged
 * "SearchData" with id 2 arrives: it stores the keyword and tab, turns the tab status into a sort
 * direction and triggers a refresh. The refresh and load-more listeners call requestSearchData,
 * which sends the keyword, location, page and tabIndex to the presenter. The presenter replies
 * through showSearchResult or showError, and the loadingMore flag decides whether results replace
 * searchList or are appended to it. Adapters, click handlers, refresh listeners and locationId are
 * set only in initRecyclerViews, which runs 50 ms after initStateLayout, so the other handlers
 * depend on it having run first.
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
import app.util.CartHelper;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.util.ScreenUtils2;
import app.util.Listener;
import app.di.component.DaggerSearchPriceComponent;
import app.contract.SearchView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.MessageSearch;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TabSearchBean;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPricePresenter;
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

public class SearchPriceFragment
        extends BaseStateFragment<SearchPricePresenter> implements SearchView {

    //刷新控件
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Header of the recommendation block; it is always shown and hidden together with
     * recyclerViewBottom.
     */
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    //相关商品
    @BindView(R.id.recycler_view_top)
    public AutoLoadRecyclerView mRecyclerViewTop;
    //底部推荐
    @BindView(R.id.recycler_view_bottom)
    public AutoLoadRecyclerView recyclerViewBottom;
    //搜索
    @BindView(R.id.scroll_view)
    public RecyclerScrollView mScrollView;
    //无搜索商品
    @BindView(R.id.ll_null)
    public LinearLayout llNull;
    //空布局
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    /**
     * Switches between the empty view shown at start, the error views from showError and the
     * content view shown on any successful result.
     */
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    /**
     * Both adapters stay null until the delayed initRecyclerViews runs, which is why onResume
     * checks them for null.
     */
    public FlowAdapter flowAdapter = null;
    public SearchAdapter searchAdapter = null;

    /**
     * Changed in place with clear and addAll, then searchAdapter is notified; the click handlers
     * index this list with the adapter position.
     */
    public List<SearchInfo> searchList = new ArrayList<>();
    public List<SearchInfo> recommendList = new ArrayList<>();

    //是否为加载更多
    public boolean loadingMore;
    //当前需要加载数据的页
    public int page;

    public TabSearchBean tabs;
    /**
     * Sent as "kw" in every request; it stays null until a SearchData message arrives.
     */
    public String searchKey;
    /**
     * Read from the App instance in initRecyclerViews and sent as "lid".
     */
    public String locationId;

    /**
     * Takes no arguments; the keyword and tab arrive later through the event bus.
     */
    public static SearchPriceFragment newInstance() {
        SearchPriceFragment fragment = new SearchPriceFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useStateLayout() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void initStateLayout() {
        // Delayed by 50 ms on the refresh layout's queue, so the empty view, the retry handler and
        // every adapter are set up only after this post runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showEmptyView(R.drawable.ic_image_no_data);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Retry from the state layout restarts at page 1 and requests directly,
                        // without the refresh animation.
                        loadingMore = false;
                        page = 1;
                        requestSearchData();
                    }

                    @Override
                    public void onRetry() {

                    }
                });
                initRecyclerViews();
            }
        }, 50);
    }

    /**
     * Shows the message as a toast, ends the pending refresh or load-more as failed, then chooses
     * the error view by connectivity: a working network gets the load-failed text, no network gets
     * the no-signal text.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        if (loadingMore) {
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mStateLayout.showErrorView(R.drawable.ic_image_no_network, "矮油，加载失败");
        } else {
            mStateLayout.showErrorView(R.drawable.ic_image_no_net, "矮油，信号木有了");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    @Override
    public void killMyself() {

    }

    /**
     * 事件总线
     * @param message
     */
    @Subscriber(mode = ThreadMode.MAIN,tag="SearchData")
    public void getEventBusMsg(MessageSearch message){
        // Messages with any other id are ignored.
        if (message.getmId() == 2){
            tabs = message.getmTabs();
            searchKey = message.getmSearchKey();
            // Tab status is shifted to start at zero and sent as "asc": status 1 gives 0, status 2
            // gives 1.
            int index = tabs.getStatus() - 1;
            tabIndex = index;
            // Scrolls back near the top before the list is reloaded.
            mScrollView.smoothScrollTo(0,20);
            resetAndRefresh();

        }

    }


    @Override
    public void showSearchResult(SearchBean bean, boolean hasNextPage) {
        // The content view is shown even when the response holds no search items; the empty case
        // is handled below with llNull.
        mStateLayout.showContentView();
        // The last page replaces the recommendations, or hides them when none came back. While
        // more pages remain they are hidden.
        if (!hasNextPage){
            //将推荐商品清空并添加
            if (!StringUtils2.isEmpty(bean.getFromRecomm())){
                recommendList.clear();
                recommendList.addAll(bean.getFromRecomm());
                flowAdapter.notifyDataSetChanged();
                recyclerViewBottom.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);

            }else{
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
        }else{
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
        }
        // Page advances only when this response carried search items, so load-more asks for the
        // next page only after a non-empty one.
        if (!StringUtils2.isEmpty(bean.getFromSearch())){
            page ++;
        }

        if (loadingMore) {
            // On the last page the layout is told there is no more data, so the load-more gesture
            // stops asking for further pages.
            if (!hasNextPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            appendSearchResults(bean);
        } else {
            // On a fresh search with no matches, the grid is hidden and the no-results block is
            // shown instead.
            if (StringUtils2.isEmpty(bean.getFromSearch())){
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }else{
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            setSearchResults(bean);
        }

    }

    /**
     * Does nothing until Dagger has injected the presenter. autoRefresh fires the
     * OnRefreshListener set in initRefreshLayout, which posts requestSearchData after 50 ms.
     */
    public void resetAndRefresh() {
        if (mPresenter == null) return;
        loadingMore = false;
        page = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the query from the current fields; for example, tab status 2, keyword "milk" and page
     * 1 give kw=milk, p=1, ps=10, sort=price, asc=1, with chanl fixed at "9". The reply comes back
     * through showSearchResult or showError.
     */
    public void requestSearchData() {

        Map<String, Object> config = new HashMap<>();
        config.put("kw", searchKey);
        config.put("lid", locationId);
        config.put("chanl", "9");
        config.put("p", page);
        config.put("ps", 10);
        config.put("sort",  "price");
        config.put("asc", tabIndex);
        mPresenter.search(config);
    }


    /**
     * Used for load-more pages; a null item list adds nothing, but the adapter is still notified.
     */
    public void appendSearchResults(SearchBean bean) {
        if (bean.getFromSearch() != null) {
            searchList.addAll(bean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Used for a fresh search; the list is emptied first, so a null item list leaves the grid
     * empty.
     */
    public void setSearchResults(SearchBean bean) {
        if (searchList==null){
            searchList = new ArrayList<>();
        }
        searchList.clear();
        if (bean.getFromSearch() == null){
            searchList.addAll(new ArrayList<SearchInfo>());
        }else {
            searchList.addAll(bean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    public void initRecyclerViews() {
        // Every later request sends this location as "lid", so it must be read before any search
        // is sent.
        locationId = App.getAppInstance().getCloudShopId();
        initRefreshLayout();

        final FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2);
        mRecyclerViewTop.setLayoutManager(layoutManager);

        // Both grids use the same spacing of 12 dp horizontally and 8 dp vertically, converted to
        // pixels.
        int horizontal = ScreenUtils2.dp2px(12);
        int vertical = ScreenUtils2.dp2px(8);

        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(horizontal, vertical, 0));
        searchAdapter = new SearchAdapter(mContext, searchList);
        mRecyclerViewTop.setAdapter(searchAdapter);

        final StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(layoutManager2);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(horizontal, vertical, 0));
        // On each scroll-state change the staggered layout is asked to recompute its column
        // assignments, so items can shift to even out columns of uneven height.
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager2.invalidateSpanAssignments();

            }
        });
        flowAdapter = new FlowAdapter(mContext, recommendList);
        recyclerViewBottom.setAdapter(flowAdapter);

        // A tap on the card opens the product page; a tap on the cart button adds the item only
        // while it is in stock, otherwise it shows an out-of-stock toast.
        flowAdapter.setItemClickListener(new FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.root_item:
                        jumpToCommodity(recommendList.get(position).getCommodityId(), false);
                        break;
                    case R.id.iv_add_to_cart:
                        if (recommendList.get(position).isHasStock()) {
                            FragmentActivity activity = getActivity();
                            // Inside SearchShopNewActivity the animation starts from the view
                            // stored in the button's tag and ends at the activity's cart layout;
                            // elsewhere it starts from the button and has no target layout.
                            if (activity instanceof SearchShopNewActivity) {
                                CartHelper.addToCartAnimated(SearchPriceFragment.this,
                                        recommendList.get(position),
                                        SearchPriceFragment.this,
                                        (View) view.getTag(),
                                        ((SearchShopNewActivity) activity).getCartLayout(),
                                        false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_inventory),
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_price),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                // When the animation starts, the search grid is
                                                // redrawn as well.
                                                searchAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                // When the animation ends, the recommended item is
                                                // marked out of stock and only that row is redrawn.
                                                recommendList.get(position).setHasStock(false);
                                                flowAdapter.notifyItemChanged(position);
                                            }
                                        }
                                );
                            } else {
                                CartHelper.addToCartAnimated(SearchPriceFragment.this,
                                        recommendList.get(position),
                                        SearchPriceFragment.this,
                                        view,
                                        null,
                                        false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_inventory),
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_price),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                searchAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                recommendList.get(position).setHasStock(false);
                                                flowAdapter.notifyItemChanged(position);
                                            }
                                        }
                                );
                            }
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                }
            }
        });

        // Mirrors the recommendation handler for the search grid: the cart callbacks update
        // searchList and searchAdapter, and redraw the recommendation grid on start.
        searchAdapter.setItemClickListener(new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_search_container:
                        jumpToCommodity(searchList.get(position).getCommodityId(), false);
                        break;
                    case R.id.item_search_buy_add:
                        if (searchList.get(position).isHasStock()) {
                            FragmentActivity activity = getActivity();
                            // The inventory and price labels are found in the button's parent row
                            // and passed in so the cart helper can update them.
                            if (activity instanceof SearchShopNewActivity) {
                                CartHelper.addToCartAnimated(SearchPriceFragment.this,
                                        searchList.get(position),
                                        SearchPriceFragment.this,
                                        (View) view.getTag(),
                                        ((SearchShopNewActivity) activity).getCartLayout(),
                                        false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_inventory),
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_price),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                flowAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                searchList.get(position).setHasStock(false);
                                                searchAdapter.notifyItemChanged(position);
                                            }
                                        }
                                );
                            } else {
                                CartHelper.addToCartAnimated(SearchPriceFragment.this,
                                        searchList.get(position),
                                        SearchPriceFragment.this,
                                        view,
                                        null,
                                        false,
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_inventory),
                                        (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_price),
                                        new Listener() {
                                            @Override
                                            public void onStart() {
                                                flowAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onStop() {
                                                searchList.get(position).setHasStock(false);
                                                searchAdapter.notifyItemChanged(position);
                                            }
                                        }
                                );
                            }
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Ignores repeat taps within one second of the last accepted tap. For example, a tap at 5000
     * ms is accepted, one at 5800 ms is dropped (800 is not over 1000), and one at 6100 ms is
     * accepted.
     */
    public final void jumpToCommodity(String commodityId, boolean global) {
        long clickTime = Calendar.getInstance().getTimeInMillis();
        if (clickTime - lastClickTime > 1000) {
            lastClickTime = clickTime;
            CommodityActivity.launchCommodity(getActivity(), commodityId, global);
        }
    }

    /**
     * Set from the tab status minus one and sent as "asc" in each request.
     */
    public int tabIndex;
    public void initRefreshLayout() {
        ImageView head = new ImageView(mContext);
        head.setBackgroundResource(R.drawable.ic_snake_head_fixed);
        head.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        if (refreshLayout != null) {
            // Bounce is turned off, and both pull-to-refresh and load-more are switched on.
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    // The refresh resets to page 1 and requests after a 50 ms delay on the
                    // layout's queue.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            page = 1;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    // Load-more keeps the current page, which the last non-empty response has
                    // already advanced.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = true;
                            requestSearchData();
                        }
                    }, 50);
                }

            });
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    //显示信息
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws; otherwise the text is shown in a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Redraws both grids on return, for example after visiting a product page; the null checks
     * cover a resume that happens before the delayed setup has created the adapters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (flowAdapter !=null){
            flowAdapter.notifyDataSetChanged();
        }
        if (searchAdapter != null){
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Injection supplies mPresenter; until it has run, resetAndRefresh returns without requesting.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchPriceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
