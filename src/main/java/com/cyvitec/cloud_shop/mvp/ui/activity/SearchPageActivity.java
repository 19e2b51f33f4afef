/*
 * Shows keyword search results in a two-column product grid. The keyword comes from the launching
 * intent, and the screen asks the presenter for filter rules and for the first page of results.
 * Sort tabs change sortType and sortAsc, and rule tabs change filterId and filterType; both then
 * call refreshSearch, which resets paging. Pull-to-refresh, load-more, the error-view retry and
 * refreshSearch all end in requestSearchPage, which builds the request from these shared fields.
 * The presenter answers through showSearchResult, showSearchRules or showError, and the
 * loadingMore flag set before each request decides whether results replace or extend the list.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.cloud_shop.R;
import app.util.ScreenUtils2;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.util.NetworkUtils;
import app.util.ActivityUtils;
import app.util.StringUtils2;
import app.di.component.SearchPageComponent;
import app.contract.SearchView;
import app.event.MessageEvent;
import app.tablayout.CircleBorderTransformation;
import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabLayoutBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabSearchBean;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.SearchPageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.TabAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.FragmentTab;
import com.cyvitec.cloud_shop.mvp.ui.tablayout.FragPageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabLayoutScroll;
import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabViewHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索结果页面
 */
public class SearchPageActivity extends CyvitecBaseActivity<SearchPagePresenter> implements SearchView {

    @BindView(R.id.tabLayoutScroll)
    public TabLayoutScroll tabLayoutScroll;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.imgTop)
    public ImageView imgTop;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerViewTop)
    public RecyclerView mRecyclerViewTop;
    @BindView(R.id.flCart)
    public FrameLayout flCart;
    @BindView(R.id.tvCartNum)
    public TextView tvCartNum;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.llRuleTab)
    public LinearLayout llRuleTab;
    @BindView(R.id.tvLine)
    public View tvLine;

    /**
     * True only for a load-more request; showSearchResult and showError read it to choose between
     * appending and replacing, and which refresh indicator to finish.
     */
    public boolean loadingMore;
    /**
     * Sent as "asc". It is 0 for the comprehensive and sales sorts, while repeated taps on the
     * price tab give 0, then 1, then -1, 1, -1 and so on.
     */
    public int sortAsc;
    public List<TabSearchBean> tabList = new ArrayList<>();
    public TabAdapter tabAdapter;
    /**
     * filterId and filterType are set by rule-tab clicks and sent as a single space when empty;
     * sortType is "", "salesVolume" or "price".
     */
    public String searchKey, filterId, filterType, sortType;
    public String filterLocation;
    /**
     * Page number sent as "p". It is reset to 1 before a fresh request and incremented after every
     * result, so it already holds the next page when load-more fires.
     */
    public int pageIndex;
    /**
     * searchAdapter drives the main grid; recommendAdapter drives the grid inside the
     * recommendation footer.
     */
    public SearchPageAdapter searchAdapter = null, recommendAdapter = null;
    public List<SearchInfo> searchList = new ArrayList<>();
    public List<SearchInfo> recommendList = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Item spacing in pixels; it must be set before initRecommendView and initTopRecycler build
     * their SpacesItemDecoration from it.
     */
    public int spaceSize;
    /**
     * Running sum of vertical scroll deltas on the result grid; it drives the back-to-top button
     * and is zeroed in scrollToTop.
     */
    public int scrollOffset = 0;
    public List<View> extraViews = new ArrayList<>();
    /**
     * headerView is shown when the search finds nothing; the three footers are attached only on
     * the last page when recommendations exist.
     */
    public View headerView, footerRecommendView, footerBanner, footerNoMore;
    public RecyclerView recommendRecyclerView;
    /**
     * Overwritten on every tab bind, so it holds the image of the most recently bound rule tab.
     */
    public ImageView ruleImage;
    public boolean hasFooter = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cloud shop id is read once here and sent as "lid" with every page request.
        filterLocation = App.getAppInstance().getCloudShopId();
        searchKey = getIntent().getStringExtra("searchKey");
        tvSearch.setText(searchKey + "");

        StatusBarUtils.setStatusBarColor(Color.WHITE, this);

        // Builds the sort tabs and creates tabAdapter, which the next line needs.
        initTabs();
        tabAdapter.setItems(tabList);
        // Starts on the comprehensive sort (empty sort code) with asc 0, matching the tab checked
        // in initTabs.
        sortType = "";
        sortAsc = 0;


        // Computed before the two init calls below because both use it for item spacing.
        spaceSize = ScreenUtils2.dpToPx(10);
        initRecommendView();
        initTopRecycler();

        // Runs last because it reaches refreshSearch, which uses searchAdapter, refreshLayout and
        // mStateLayout set up above.
        requestKeywordSearch();

    }

    public void initTopRecycler() {
        // The loading animation stays until showSearchResult or showError swaps it for content or
        // an error view.
        mStateLayout.showLoadingView(R.drawable.anim_search);
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            // Retry from the error view reloads page 1 with the current filters and sort but,
            // unlike refreshSearch, does not scroll to the top.
            @Override
            public void refreshClick() {
                loadingMore = false;
                pageIndex = 1;
                requestSearchPage();
            }

            @Override
            public void loginClick() {

            }
        });

        initRefreshLayout();

        // Two columns; searchAdapter is shared with the cart view so its items can work with
        // flCart.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(spaceSize, spaceSize, 0);
        mRecyclerViewTop.addItemDecoration(itemDecoration);
        mRecyclerViewTop.setLayoutManager(layoutManager);
        searchAdapter = new SearchPageAdapter(this, searchList, flCart);
        mRecyclerViewTop.setAdapter(searchAdapter);

        mRecyclerViewTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                if (scrollOffset >= ScreenUtils2.dpToPx(900)) {
                    imgTop.setVisibility(View.VISIBLE);
                } else {
                    imgTop.setVisibility(View.GONE);
                }
            }
        });

        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
    }

    /**
     * Builds the three sort tabs: comprehensive (code ""), sales ("salesVolume") and price
     * ("price"), with only the first checked and every status 0.
     */
    public void initTabs() {

        String[] arr = {"综合", "销量", "价格"};
        String[] codeArr = {"", "salesVolume", "price"};

        for (int i = 0; i < 3; i++) {
            TabSearchBean bean = new TabSearchBean();
            if (i == 0) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
            bean.setSearchType(codeArr[i]);
            bean.setStatus(0);
            bean.setName(arr[i]);
            tabList.add(bean);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        tabAdapter = new TabAdapter(this, tabList);
        mRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new TabAdapter.OnItemClickListener2() {
            // Re-tapping a checked comprehensive or sales tab does nothing, but the price tab
            // always passes so each tap can flip its direction.
            @Override
            public void onItemClick(View view, int position) {
                if (tabList.get(position).isCheck() && position < 2) {
                    return;
                }
                for (TabSearchBean bean : tabList) {
                    bean.setCheck(false);
                }
                tabList.get(position).setCheck(true);
                int curStatus = tabList.get(position).getStatus();

                // Price-tab trace: status 0 gives asc 0 and status 1; status 1 gives asc 1 and
                // status 2; status 2 gives asc -1 and goes back to status 1, so later taps
                // alternate between 1 and -1.
                if (position == 2) {
                    if (curStatus == 0) {
                        sortAsc = 0;
                        tabList.get(position).setStatus(1);
                    } else if (curStatus == 1) {
                        sortAsc = 1;
                        tabList.get(position).setStatus(2);
                    } else {
                        sortAsc = -1;
                        tabList.get(position).setStatus(1);
                    }
                    sortType = "price";
                } else {
                    // Leaving price resets its status to 0, so the next tap on price starts again
                    // at asc 0.
                    if (position == 1) {
                        sortType = "salesVolume";
                    } else {
                        sortType = "";
                    }
                    sortAsc = 0;

                    // 将第三个按钮的状态重置
                    if (tabList.size() > 2) {
                        tabList.get(2).setStatus(0);
                    }
                }

                // Rebinds the tabs so the check marks and price arrow reflect the new state before
                // the reload.
                tabAdapter.setItems(tabList);

                refreshSearch();
            }
        });
    }

    /**
     * Returns the screen to its top state: zeroes the scroll sum, hides the button, scrolls the
     * grid and re-expands the app bar.
     */
    public void scrollToTop() {
        scrollOffset = 0;
        imgTop.setVisibility(View.GONE);
        // Posted so the scroll runs after any pending layout, such as the list being replaced by a
        // fresh result.
        mRecyclerViewTop.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerViewTop.scrollToPosition(0);
            }
        });
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior1 = layoutParams.getBehavior();
        // Setting the behavior offset to 0 puts a collapsed AppBarLayout back at its fully
        // expanded position; other behaviors are left alone.
        if (behavior1 instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) behavior1;
            //标记AppBarLayout的位置
            int topAndBottomOffset = behavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                behavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * 展示搜索结果
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showSearchResult(SearchBean searchBean, boolean hasNextPage) {
        // A fresh load clears header and footers and replaces the data, showing the empty header
        // when nothing matched; a load-more only appends non-empty pages.
        mStateLayout.showContentView();
        if (!loadingMore) {
            refreshLayout.finishRefresh(true);
            searchAdapter.removeAllHeaderView();
            searchAdapter.removeAllFooterView();
            if (StringUtils2.isEmpty(searchBean.getFromSearch())) {
                // 没有查询到搜索结果
                searchAdapter.addHeaderView(headerView);
                searchAdapter.setNewData(new ArrayList<>());
            } else {
                searchAdapter.removeHeaderView(headerView);
                searchAdapter.setNewData(searchBean.getFromSearch());
            }

            updateFooters(hasNextPage, searchBean);

        } else {
            refreshLayout.finishLoadMore(true);
            if (!StringUtils2.isEmpty(searchBean.getFromSearch())) {
                searchAdapter.addData(searchBean.getFromSearch());
            }

            updateFooters(hasNextPage, searchBean);

        }
        // Advanced after every response, whatever the branch; for example, after page 1 is shown
        // it is 2, which the next load-more then requests.
        pageIndex++;
    }

    public void updateFooters(boolean hasNextPage, SearchBean searchBean) {
        // On the last page, the footers are rebuilt only if recommendations came back, and
        // load-more is turned off. Otherwise they stay as they were. While more pages remain,
        // every footer is removed.
        if (!hasNextPage) {
            // 更新底部推荐内容
            if (!StringUtils2.isEmpty(searchBean.getFromRecomm())) {
                // Footer order is banner, recommendation grid, then the no-more marker.
                searchAdapter.removeAllFooterView();
                searchAdapter.addFooterView(footerBanner);
                searchAdapter.addFooterView(footerRecommendView);
                searchAdapter.addFooterView(footerNoMore);
                recommendAdapter.setNewData(searchBean.getFromRecomm());
            }

            // This only lasts until the next requestSearchPage, which turns load-more back on.
            refreshLayout.setEnableLoadMore(false);
        } else {
            searchAdapter.removeAllFooterView();
        }
    }

    /**
     * Configures pull-to-refresh and load-more. Both post their work 50 ms later on the layout and
     * then go through requestSearchPage.
     */
    public void initRefreshLayout() {
        final ImageView gifImageView = new ImageView(this);
        gifImageView.setBackgroundResource(R.drawable.earth_load);
        gifImageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));

        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            // The content is blocked while a refresh or load is running, so the list cannot be
            // touched mid-request.
            refreshLayout.setDisableContentWhenRefresh(true);
            refreshLayout.setDisableContentWhenLoading(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull-to-refresh behaves like a fresh search: it shows the loading view and
                    // requests page 1 with the current filters.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mStateLayout.showLoadingView(R.drawable.anim_search);
                            loadingMore = false;
                            pageIndex = 1;
                            requestSearchPage();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps the current pageIndex, which showSearchResult has already
                            // moved to the next page.
                            loadingMore = true;
                            requestSearchPage();
                        }
                    }, 50);
                }
            });
        }
    }

    /**
     * Inflates the empty-state header and the three footers against the grid's parent for layout
     * params, without attaching them, so the adapter can add and remove them freely.
     */
    public final void initRecommendView() {
        headerView = getLayoutInflater().inflate(R.layout.item_empty_search, (ViewGroup) mRecyclerViewTop.getParent(), false);
        footerBanner = getLayoutInflater().inflate(R.layout.item_text_banner, (ViewGroup) mRecyclerViewTop.getParent(), false);
        footerRecommendView = getLayoutInflater().inflate(R.layout.item_recyclerview_recommend, (ViewGroup) mRecyclerViewTop.getParent(), false);
        footerNoMore = getLayoutInflater().inflate(R.layout.item_no_more, (ViewGroup) mRecyclerViewTop.getParent(), false);

        // The recommendation grid lives inside its footer view, so it is reachable only through
        // footerRecommendView.
        recommendRecyclerView = footerRecommendView.findViewById(R.id.mRecyclerViewRecommend);

        // Two staggered columns; span assignments are invalidated whenever the scroll state
        // changes so items of uneven height are laid out again.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recommendRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(spaceSize, spaceSize, 0);
        recommendRecyclerView.addItemDecoration(itemDecoration);

        recommendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                layoutManager.invalidateSpanAssignments();
            }
        });

        // The recommendation adapter shares the cart view with the main adapter and receives its
        // data only in updateFooters.
        recommendAdapter = new SearchPageAdapter(this, recommendList, flCart);
        recommendRecyclerView.setAdapter(recommendAdapter);
    }

    /**
     * Asks for the rule tabs and the first result page one after the other; the two responses
     * arrive separately through showSearchRules and showSearchResult.
     */
    public void requestKeywordSearch() {
        Map<String, Object> params = new HashMap<>();
        params.put("kw", searchKey);

        presenter.loadSearchRules(params);

        sortAsc = 0;

        refreshSearch();
    }

    /**
     * Builds the rule tab row, which is bound to viewPager2 through TabLayoutBinder, with one
     * FragmentTab page per rule.
     */
    public void initRuleTabs(List<SearchRuleBean> ruleBeans) {

        FragPageAdapter fragPageAdapter = new FragPageAdapter<SearchRuleBean>(this) {

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void bindTabView(TabViewHolder holder, int position, SearchRuleBean item, boolean isSelected) {
                TextView tvRuleName = holder.getView(R.id.tvRuleName);
                ruleImage = holder.getView(R.id.ruleImage);
                RelativeLayout rlRuleImage = holder.getView(R.id.rlRuleImage);
                // A selected tab gets white bold text, a yellow ring with 2dp padding and a
                // background; an unselected one gets dark normal text, a plain ring with 1.5dp
                // padding and no background.
                if (item.isSelect()) {
                    tvRuleName.setTextColor(Color.WHITE);
                    tvRuleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rlRuleImage.setBackgroundResource(R.drawable.shape_cycle_header_link_yellow);
                    rlRuleImage.setPadding(ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2));
                    tvRuleName.setBackgroundResource(R.drawable.shape_round_drag_clear_send_order_hint);
                } else {
                    tvRuleName.setTextColor(0xFF333333);
                    tvRuleName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rlRuleImage.setBackgroundResource(R.drawable.shape_cycle_header_link);
                    rlRuleImage.setPadding(ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f));
                    tvRuleName.setBackground(null);
                }

                tvRuleName.setText(item.getItemName());

                // The picture is loaded through Glide with default_header as placeholder and error
                // image, center-cropped, cached on disk and transformed by
                // CircleBorderTransformation.
                Glide.with(SearchPageActivity.this)
                        .load(item.getPicUrl())
                        .apply(new RequestOptions()
                                .error(SearchPageActivity.this.getResources().getDrawable(R.drawable.default_header))
                                .placeholder(R.drawable.default_header)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new CircleBorderTransformation(SearchPageActivity.this, 0, Color.parseColor("#FFFFFF"))))
                        .into(ruleImage);

            }

            @Override
            public int getTabLayoutId(int position, SearchRuleBean item) {
                return R.layout.layout_rule_item;
            }

            @Override
            public Fragment createFragment(SearchRuleBean searchRuleBean, int position) {
                // Each page receives its rule's item name under the key "TAB_NAME".
                return FragmentTab.newInstance("TAB_NAME", getDataList().get(position).getItemName());
            }

            @Override
            public void onTabClick(TabViewHolder holder, int position, SearchRuleBean item) {
                // The selection is read after the superclass handles the click, so its resulting
                // state decides whether the rule's id and type are applied or both filters are
                // cleared.
                super.onTabClick(holder, position, item);
                if (item.isSelect()) {
                    filterId = item.getItemIdStr();
                    filterType = item.getItemType();
                } else {
                    filterId = "";
                    filterType = "";
                }

                // Any rule tab click restarts the search from page 1 at the top.
                refreshSearch();
            }
        };

        //创建TabLayout与ViewPager2的联动 Mediator，并绑定数据适配器
        com.cyvitec.cloud_shop.mvp.ui.tablayout.TabAdapter mediator = new TabLayoutBinder<SearchRuleBean>(tabLayoutScroll, viewPager2).bind(fragPageAdapter);

        // The adapter receives the list before the mediator, so the tabs and pages are built from
        // the same data.
        fragPageAdapter.setDataList(ruleBeans);

        mediator.setTabData(ruleBeans);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Finishes whichever indicator matches the failed request, then picks the error view by
     * connectivity: a server-error image when connected, a no-network image otherwise.
     */
    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        if (loadingMore) {
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        if (NetworkUtils.isConnected(this)) {
            // 网络已连接
            mStateLayout.showErrorView(R.drawable.anim_server_error, "矮油，加载失败");
        } else {
            // 网络已断开
            mStateLayout.showErrorView(R.drawable.anim_none_net, "矮油，信号木有了");
        }
    }

    /**
     * A null or empty list hides both the app bar and the rule row; otherwise the tabs are built
     * and shown.
     */
    @Override
    public void showSearchRules(List<SearchRuleBean> list) {
        if (list != null && list.size() > 0) {
            initRuleTabs(list);
            appBarLayout.setVisibility(View.VISIBLE);
            llRuleTab.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
            llRuleTab.setVisibility(View.GONE);
        }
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
     * Refreshes the cart on each return to the screen: the button shows only for a logged-in user,
     * and the badge only for a count above 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (App.getAppInstance().isLoggedIn()) {
            flCart.setVisibility(View.VISIBLE);
        } else {
            flCart.setVisibility(View.GONE);
        }

        if (App.getAppInstance().getRequestCode() > 0) {
            tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for events tagged "ShoppingCart"; only key 5001 updates the badge,
     * using the same rule as onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        if (event.getKey() == 5001) {
            if (App.getAppInstance().getRequestCode() > 0) {
                tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
                tvCartNum.setVisibility(View.VISIBLE);
            } else {
                tvCartNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * llSearch posts key 5010 with the current keyword under the tag "SearchBack" before closing;
     * tvSearch only closes the screen.
     */
    @OnClick({R.id.ivBack, R.id.flCart, R.id.tvSearch, R.id.llSearch})
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // 关闭页面
                onBackPressed();
                break;
            case R.id.llSearch:
                EventBus.getDefault().post(new MessageEvent(5010, tvSearch.getText().toString()), "SearchBack");
                finish();
                break;
            case R.id.tvSearch:
                finish();
                break;
            case R.id.flCart:
                // 打开购物车
                ActivityUtils.openShoppingCart(this, false);
                break;
        }
    }

    /**
     * Injects this activity through SearchPageComponent, which is what supplies presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SearchPageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Does nothing while presenter is null. Otherwise it scrolls to the top, resets to a fresh
     * page-1 load and shows the loading view before requesting.
     */
    public void refreshSearch() {
        if (presenter == null) {
            return;
        }
        scrollToTop();

        loadingMore = false;
        pageIndex = 1;
        mStateLayout.showLoadingView(R.drawable.anim_search);
        requestSearchPage();
    }

    /**
     * Re-enables load-more on every request, undoing the last-page switch-off from updateFooters.
     */
    public void requestSearchPage() {
        refreshLayout.setEnableLoadMore(true);
        Map<String, Object> params = new HashMap<>();
        params.put("kw", searchKey);
        // For example, the first search sends kw, filterId " ", filterType " ", lid, chanl "9", p
        // 1, ps 30, sort "" and asc 0.
        params.put("filterId", StringUtils2.isEmpty(filterId) ? " " : filterId);
        params.put("filterType", StringUtils2.isEmpty(filterType) ? " " : filterType);
        params.put("lid", filterLocation);
        params.put("chanl", "9");
        params.put("p", pageIndex);
        params.put("ps", 30);
        params.put("sort", sortType);
        params.put("asc", sortAsc);

        presenter.loadSearchPage(params);
    }
}
