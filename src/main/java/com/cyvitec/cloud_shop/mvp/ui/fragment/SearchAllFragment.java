/*
 * Shows the "all" tab of a search screen: a two-column grid of search results on top and a
 * staggered grid of recommendations below, with pull-to-refresh and load-more. A search starts
 * from a "SearchData" event bus message with id 0, which stores the keyword, resets paging and
 * calls autoRefresh. The refresh listener then calls requestSearchData, which sends the page query
 * to the presenter. Results come back in showSearchResult and failures in showError; the
 * loadingMore flag decides between replacing and appending. Item taps either open the commodity
 * page, throttled to one per second, or add the item to the cart with an animation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.CartHelper;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.util.ScreenUtils2;
import app.util.Listener;
import app.di.component.DaggerSearchAllComponent;
import app.contract.SearchView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.MessageSearch;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TabSearchBean;
import com.cyvitec.cloud_shop.mvp.presenter.SearchAllPresenter;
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

/**
 * ================================================
 * 搜索页，综合
 * ================================================
 */
public class SearchAllFragment extends BaseStateFragment<SearchAllPresenter>
        implements SearchView {
    /**
     * Takes no arguments; the keyword and tabs arrive later through the event bus.
     */
    public static SearchAllFragment newInstance() {
        SearchAllFragment fragment = new SearchAllFragment();
        return fragment;
    }

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerViewTop)
    public AutoLoadRecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerViewBottom)
    public AutoLoadRecyclerView recyclerViewBottom;

    @BindView(R.id.mScrollView)
    public RecyclerScrollView mScrollView;
     @BindView(R.id.llLike)
    public LinearLayout llLike;
     @BindView(R.id.tvMessage)
     public TextView tvMessage;
     @BindView(R.id.llNull)
    public LinearLayout llNull;
     /**
      * Tabs from the latest search message.
      */
     public TabSearchBean tabSearchBean;
     public String searchKey;
     /**
      * Sent as "asc" in the query, and reset to 0 on every new search.
      */
     public int tabIndex;
     /**
      * Read from App when the lists are set up, and sent as "lid".
      */
     public String locationId;
     /**
      * The 1-based page to request next. It is reset to 1 on refresh and raised after each
      * response that contains results.
      */
     public int pageNumber;
     /**
      * Set before each request. It decides whether showSearchResult appends or replaces, and which
      * finish call showError makes.
      */
     public boolean loadingMore;
    public FlowAdapter recommendAdapter = null;
    public SearchAdapter searchAdapter = null;
    /**
     * These lists are shared by reference with the adapters, so they are changed in place with
     * clear and addAll rather than reassigned.
     */
    public List<SearchInfo> searchList = new ArrayList<>();
    public List<SearchInfo> recommendList = new ArrayList<>();

    @Override
    public void initStateLayout() {
        // Runs on the main thread 50 ms later. Until a search returns, the empty state stays up,
        // and its retry restarts from page 1.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showEmpty(R.drawable.ic_goods_no);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadingMore = false;
                        pageNumber = 1;
                        requestSearchData();
                    }

                    @Override
                    public void onEmpty() {

                    }
                });
                // Adapters are created only inside this delayed runnable, so they are null before
                // it runs; onResume checks for this.
                initRecyclerViews();
            }
        }, 50);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_sub_search, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void initRecyclerViews() {
        locationId = App.getAppInstance().getCloudShopId();

        initRefreshLayout();
        // h and v are 12 dp and 8 dp spacings, and both lists use the same decoration.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(mContext, 2);
        mRecyclerViewTop.setLayoutManager(mLayoutManager);

        int h = ScreenUtils2.dp2px(12);
        int v = ScreenUtils2.dp2px(8);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(h, v, 0));
        searchAdapter = new SearchAdapter(mContext, searchList);
        mRecyclerViewTop.setAdapter(searchAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(layoutManager);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(h, v, 0));
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Invalidating span assignments whenever scrolling changes state lets the
                // staggered items rebalance between the two columns.
                layoutManager.invalidateSpanAssignments();
            }
        });
        recommendAdapter = new FlowAdapter(mContext, recommendList);

        recyclerViewBottom.setAdapter(recommendAdapter);
        // A tap on the picture opens the commodity page; a tap on the cart button adds the item
        // only when isHasStock is true and otherwise shows a stock toast.
        recommendAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ivGoodsPic:
                        jumpToCommodity(recommendList.get(position).getCommodityId(), false);
                        break;
                    case R.id.ivCartAdd:
                        // Inside SearchShopNewActivity, the animation starts from the view stored
                        // in the button's tag and flies to the activity's cart layout; otherwise
                        // it starts from the button with no target. onStop sets hasStock to false
                        // and redraws only that card.
                        if(recommendList.get(position).isHasStock())
                            if(getActivity() instanceof SearchShopNewActivity)
                                CartHelper.addToCartAnimated(SearchAllFragment.this, recommendList.get(position), SearchAllFragment.this, (View) view.getTag(), ((SearchShopNewActivity)getActivity()).getCartLayout(), false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tvGoodsName), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.ivCartAdd), new Listener() {
                            @Override
                            public void onStart() {
                                searchAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onStop() {
                                recommendList.get(position).setHasStock(false);
                                recommendAdapter.notifyItemChanged(position);
                            }
                        });
                        else
                                CartHelper.addToCartAnimated(SearchAllFragment.this, recommendList.get(position), SearchAllFragment.this, view, null, false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tvGoodsName), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.ivCartAdd), new Listener() {
                                    @Override
                                    public void onStart() {
                                        searchAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onStop() {
                                        recommendList.get(position).setHasStock(false);
                                        recommendAdapter.notifyItemChanged(position);
                                    }
                                });
                        else
                            ToastUtils.show("商品库存不足");
                        break;

                }
            }
        });

        // A tap on the container opens the commodity page; the add button works like the
        // recommendation handler, but its onStart refreshes the recommendation list instead.
        searchAdapter.setOnItemClickListener(new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_search_container:
                        jumpToCommodity(searchList.get(position).getCommodityId(), false);
                        break;
                    case R.id.item_search_buy_add:
                        if(searchList.get(position).isHasStock()) {
                            if(getActivity() instanceof SearchShopNewActivity)
                                CartHelper.addToCartAnimated(SearchAllFragment.this, searchList.get(position), SearchAllFragment.this, (View) view.getTag(), ((SearchShopNewActivity)getActivity()).getCartLayout(), false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tvGoodsName), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.ivCartAdd), new Listener() {
                                    @Override
                                    public void onStart() {
                                        recommendAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onStop() {
                                        searchList.get(position).setHasStock(false);
                                        searchAdapter.notifyItemChanged(position);
                                    }
                                });
                            else
                                CartHelper.addToCartAnimated(SearchAllFragment.this, searchList.get(position), SearchAllFragment.this, view, null, false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tvGoodsName), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.ivCartAdd), new Listener() {
                                    @Override
                                    public void onStart() {
                                        recommendAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onStop() {
                                        searchList.get(position).setHasStock(false);
                                        searchAdapter.notifyItemChanged(position);
                                    }
                                });
                        }else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;

                }
            }
        });

    }

    //一秒内只响应一次跳转
    public final void jumpToCommodity(String commodityId, boolean needJuan) {
        // Only a launch updates lastClickTime. For example, taps at 0 ms and 800 ms launch once,
        // and a tap at 1200 ms launches again because 1200 − 0 > 1000.
        Calendar calendar = Calendar.getInstance();

        if (calendar.getTimeInMillis() - lastClickTime > 1000) {
            lastClickTime = calendar.getTimeInMillis();
            CommodityActivity.launchCommodity(getActivity(), commodityId, needJuan);
        }
    }

    public void initRefreshLayout() {
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.drawable.ic_loading);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        // Skipped when the view is not bound, leaving both listeners unset.
        if (null != refreshLayout) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Waits 50 ms, then restarts at page 1 in replace mode.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNumber = 1;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                    // Keeps pageNumber as it is, since showSearchResult has already advanced it
                    // past the last page that returned results.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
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
        // Throws on a null intent before the framework starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showMessage(@NonNull String message) {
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
     * Closes whichever indicator is running, chosen by loadingMore, with a failure flag, then
     * picks the error picture by network state.
     */
    @Override
    public void showError(String error) {
        ToastUtils.show(error);
        if (loadingMore) refreshLayout.finishLoadMore(false);
        else refreshLayout.finishRefresh(false);
        if(NetworkUtils.isConnected(mContext))
            mStateLayout.showError(R.drawable.ic_api_error, "矮油，加载失败");
        else
            mStateLayout.showError(R.drawable.ic_no_network, "矮油，信号木有了");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this fragment and injects it, which supplies mPresenter.
        DaggerSearchAllComponent
                .builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        // Turns on event bus registration so getEventBusMsg can receive "SearchData" messages.
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchData")
    public void getEventBusMsg(MessageSearch messageSearch) {
        // Handles only messages with id 0, on the main thread; it scrolls near the top, then
        // starts a fresh search.
        if (messageSearch.getmId() == 0) {
            this.tabSearchBean = messageSearch.getmTabs();
            this.searchKey = messageSearch.getmSearchKey();
            this.tabIndex = 0;

            mScrollView.smoothScrollTo(0, 20);
            resetSearch();
        }
    }

    @Override
    public void showSearchResult(SearchBean searchBean, boolean hasNextPage) {
        // Any result, even an empty one, replaces the empty or error state.
        mStateLayout.showContent();

        // On the last page recommendations are replaced, or hidden when empty. While pages remain
        // they are hidden.
        if (!hasNextPage) {
            // On the last page the recommendations are replaced with the new ones, or hidden when
            // there are none; while more pages remain, they stay hidden.
            if(StringUtils2.isEmpty(searchBean.getFromRecomm())) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }else{
                recommendList.clear();
                recommendList.addAll(searchBean.getFromRecomm());
                recommendAdapter.notifyDataSetChanged();
                recyclerViewBottom.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
        }

        // For example, a first page with results moves pageNumber from 1 to 2, so the next
        // load-more asks for p=2; an empty page leaves it unchanged.
        if(!StringUtils2.isEmpty(searchBean.getFromSearch())) pageNumber++;

        // When hasNextPage is false, the footer is closed in its "no more data" state, so it stops
        // offering further loads.
        if (loadingMore) {
            if (!hasNextPage)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
            appendSearchResults(searchBean);
        } else {
            // On refresh, an empty result hides the grid and shows llNull instead.
            if (StringUtils2.isEmpty(searchBean.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            setSearchResults(searchBean);
        }
    }
 
    /**
     * Returns early until injection has supplied the presenter. autoRefresh fires the refresh
     * listener, which calls requestSearchData after its 50 ms delay.
     */
    public void resetSearch() {
        if (null == this.mPresenter) return;
        this.loadingMore = false;
        this.pageNumber = 1;
        refreshLayout.autoRefresh();
    }


    public void requestSearchData() {
        // Builds the query: fixed channel "9", page size 10, empty sort, and tabIndex sent as
        // "asc".
        Map<String, Object> map = new HashMap<>();
        map.put("kw", searchKey);
        map.put("lid", locationId);   //位置编号
        map.put("chanl", "9");  //渠道号
        map.put("p", pageNumber);
        map.put("ps", 10);
        map.put("sort", "");
        map.put("asc", tabIndex);
        mPresenter.search(map);
    }

    public void appendSearchResults(SearchBean searchBean) {
        // A null page leaves the list unchanged, but the adapter is still notified.
        if (searchBean.getFromSearch() != null) searchList.addAll(searchBean.getFromSearch());
        searchAdapter.notifyDataSetChanged();
    }

    public void setSearchResults(SearchBean searchBean) {
        // Refills the same list instance so the adapter keeps its reference; a null page leaves it
        // empty.
        if (null == searchList) searchList = new ArrayList<>();
        searchList.clear();
        if (searchBean.getFromSearch() == null) {
            searchList.addAll(new ArrayList<>());
        } else {
            searchList.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws both lists on every resume; the null checks cover a resume that happens before
        // the delayed setup has run.
        if(null != recommendAdapter)
            recommendAdapter.notifyDataSetChanged();
        if(null != searchAdapter)
            searchAdapter.notifyDataSetChanged();
    }
}
