/*
 * Drives a product search screen: a search box with history and hot-word chips, a two-column
 * result grid with sort tabs, and a staggered recommendation list shown under the results. Tapping
 * the box enters search mode, which shows the chip panel and hides the results. Submitting a
 * keyword or tapping a chip leaves search mode, resets the sort tabs, clears both lists and
 * triggers the refresh layout, whose listener builds a request from the box text, page and sort
 * fields and hands it to the presenter. Replies arrive through onSearchSuccess or onSearchFailed,
 * which update the lists, the page counter and the refresh state. The anonymous listeners write
 * the shared fields page, loadMore, isSearching and tabBusy through the static setters at the
 * bottom.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.annotation.SuppressLint;

import app.util.ToastUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import app.core.ListPresenter;
import app.util.CartHelper;
import app.util.ScreenUtils2;
import app.util.StringUtils2;
import app.util.LoadingManager;
import app.util.StatusBarUtils;
import com.cyvitec.cloud_shop.di.component.DaggerSearchShopComponent;
import com.cyvitec.cloud_shop.di.component.SearchShopComponent;
import app.contract.MessageListView;
import com.cyvitec.cloud_shop.mvp.contract.SearchShopViewContract;
import app.di.model.TimedText;
import app.event.MessageEvent;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import app.di.presenter.PageView;
import com.cyvitec.cloud_shop.mvp.presenter.SearchShopPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.FlowAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.SearchAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class SearchShopActivity extends CyvitecBaseActivity<SearchShopPresenter> implements SearchShopViewContract, MessageListView {


    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    /**
     * Grid of search hits, backed by searchResults through searchAdapter.
     */
    @BindView(R.id.recycler_view_top)
    AutoLoadRecyclerView mRecyclerViewTop;
    /**
     * Staggered list of recommendations, backed by recommendResults through flowAdapter; it is
     * shown only on the last page of results.
     */
    @BindView(R.id.recycler_view_bottom)
    AutoLoadRecyclerView recyclerViewBottom;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_all)
    TextView tvTabAll;
    /**
     * The visibility of this underline doubles as the "all" tab's selected state: searchEvent and
     * resetTopTab test it to skip work when the tab is already active.
     */
    @BindView(R.id.v_tab_all)
    View vTabAll;
    @BindView(R.id.tv_sale)
    TextView tvTabSale;
    @BindView(R.id.v_tab_sale)
    View vTabSale;
    @BindView(R.id.tv_price)
    TextView tvTabPrice;
    @BindView(R.id.v_tab_price)
    View vTabPrice;
    /**
     * Chip panel for history and hot words, shown in search mode; llBottom holds the results and
     * is shown when search mode is left.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.top_line)
    View top_line;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_tab_price)
    LinearLayout llTabPrice;
    @BindView(R.id.v_line)
    View tvLine;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.flow_layout)
    AutoFlowLayout flowLayout;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.flow_hot_layout)
    AutoFlowLayout flowHotLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_tab_sale)
    LinearLayout llTabSale;
    @BindView(R.id.ll_tab_all)
    LinearLayout llTabAll;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_scroll_view)
    RecyclerScrollView mScrollView;


    FlowAdapter flowAdapter = null;
    SearchAdapter searchAdapter = null;
    /**
     * Filled page by page; page one replaces the list and later pages append to it.
     */
    List<SearchInfo> searchResults = new ArrayList<>(); // 搜索结果
    /**
     * Filled only when the server reports no next page.
     */
    List<SearchInfo> recommendResults = new ArrayList<>(); //猜你喜欢结果
    List<HotBean> hotList = new ArrayList<>(); //热词
    /**
     * Replaced by showAdapter; flowLayout children are built from it in the same order, so chip
     * positions index it.
     */
    ArrayList<TimedText> historyList = new ArrayList<>(); //历史记录

    /**
     * Starts false, so the first hideLoading neither shows nor dismisses the dialog and only arms
     * it; show and hide take effect after that.
     */
    boolean loadingShown; //数据加载中...
    /**
     * True while the current request is a load-more; it picks between appending and replacing, and
     * which finish call the refresh layout gets.
     */
    boolean loadMore; //是否加载更多
    boolean isSearching; //是否搜索中
    /**
     * Set when a tab starts a reload and again on success; cleared one second after success or at
     * once on failure, so taps during a reload are dropped.
     */
    boolean tabBusy; //切换分类锁

    /**
     * Next page to request; clearResults and the refresh listener set it to 1, and each non-empty
     * reply moves it on by one.
     */
    int page; //页数
    /**
     * Sent as "asc"; only the price tab sets it to 1, and the other tabs and resetTopTab set it
     * back to 0.
     */
    int sortOrder; //0为默认  1为升序
    String locationId;
    /**
     * Empty means the default ordering ("all" tab).
     */
    String sortField; //排序字段  salesVolume  price
    /**
     * History controller; its showLoading fetches the saved keywords, which come back through
     * showAdapter.
     */
    PageView searchHistory;

    /**
     * Returns the layout resource; the base class is expected to inflate it before initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shop;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cart badge shows the application's getRequestCode value, refreshed again by
        // onShoppingCartMessageEvent.
        tvCartNum.setText("" + App.getAppInstance().getRequestCode());

        locationId = App.getAppInstance().getCloudShopId();
        sortField = "";
        //历史记录控制
        searchHistory = new ListPresenter(this, this);
        StatusBarUtils.setColor(-1, this);

        //初始化列表控制器
        flowLayout.setLineCenter(false);
        // Both chip layouts wrap onto several lines and allow only one checked chip.
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        //历史记录监听
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Position indexes historyList. This relies on showAdapter adding one child
                // per entry in list order.
                edtSearch.setText(((TimedText) getHistoryList(SearchShopActivity.this).get(position)).getContent());
                //退出搜索模式，不显示悬浮布局
                exitSearchMode();
                // Same steps as an IME search: leave search mode, record the keyword in history,
                // reload history, reset sorting, then clear and refresh so page one is fetched.
                setSearching(SearchShopActivity.this, true);

                getHistoryManager(SearchShopActivity.this).showMessage(edtSearch.getText().toString().trim());
                getHistoryManager(SearchShopActivity.this).showLoading();
                resetTopTab();

                clearResults();
                // autoRefresh fires the OnRefreshListener set in initRefreshLayout, which is what
                // actually sends the request.
                refreshLayout.autoRefresh();
            }
        });

        //热词
        flowHotLayout.setLineCenter(false);
        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);
        //热词监听
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes hotList; this relies on onHotWordsLoaded adding one chip
                // per entry in list order.
                edtSearch.setText(((HotBean) getHotList(SearchShopActivity.this).get(position)).getKw());
                //退出搜索模式，不显示悬浮布局
                exitSearchMode();
                setSearching(SearchShopActivity.this, true);

                getHistoryManager(SearchShopActivity.this).showMessage(edtSearch.getText().toString().trim());
                getHistoryManager(SearchShopActivity.this).showLoading();
                resetTopTab();

                clearResults();
                refreshLayout.autoRefresh();
            }
        });

        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN switches to search mode: the chip panel is shown, the results
                // are hidden and the close button replaces the back arrow and cart.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtSearch.setCursorVisible(true);
                        //进入搜索
                        ivBack.setVisibility(View.GONE);
                        tvLine.setVisibility(View.VISIBLE);
                        flCart.setVisibility(View.GONE);
                        tvClose.setVisibility(View.VISIBLE);
                        llTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        top_line.setVisibility(View.VISIBLE);
                        break;
                }

                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the cursor.
                return false;
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled here; other actions return false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only keyword shows a toast and sends nothing, but
                    // still consumes the action.
                    if (StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
                        ArmsUtils.makeText(SearchShopActivity.this, "搜索内容不能为空！");
                        return true;
                    }
                    //  输入完成退出搜索模式，不显示悬浮布局

                    setSearching(SearchShopActivity.this, true);
                    exitSearchMode();
                    //  记录历史
                    getHistoryManager(SearchShopActivity.this).showMessage(edtSearch.getText().toString().trim());
                    //发送搜索请求
                    setPage(SearchShopActivity.this, 1);
                    // Unlike the chip paths, this path also sets page to 1 before clearResults
                    // sets it again.
                    getHistoryManager(SearchShopActivity.this).showLoading();
                    resetTopTab();
                    clearResults();
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        //top
        FullyGridLayoutManager fullyGridLayoutManager_top = new FullyGridLayoutManager(this, 2);
        // The result grid uses two columns; FullyGridLayoutManager is chosen because the grid sits
        // inside a scroll view.
        mRecyclerViewTop.setLayoutManager(fullyGridLayoutManager_top);
        //顶部搜索结果设置
        int verticalSpace = ScreenUtils2.dp2px(12);
        // Spacing in pixels: 12dp between rows and 8dp between columns, shared by both lists.
        int horizontalSpace = ScreenUtils2.dp2px(8);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(verticalSpace, horizontalSpace, 0));
        searchAdapter = new SearchAdapter(this, searchResults);
        mRecyclerViewTop.setAdapter(searchAdapter);

        //bottom
        flowAdapter = new FlowAdapter(this, recommendResults);
        // Two vertical staggered columns, since recommendation cards can differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager_bottom = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(staggeredGridLayoutManager_bottom);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(verticalSpace, horizontalSpace, 0));
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments whenever scrolling changes state lets items move
                // between columns, which evens out gaps left by cards of different heights.
                staggeredGridLayoutManager_bottom.invalidateSpanAssignments();
            }
        });
        recyclerViewBottom.setAdapter(flowAdapter);

        // Clicks on a card open the product page; clicks on its add button add the item with an
        // animation only when it is in stock.
        flowAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_layout:
                        CommodityActivity.launchCommodity(SearchShopActivity.this, ((SearchInfo) getRecommendResults(SearchShopActivity.this).get(position)).getCommodityId(), false);
                        break;
                    case R.id.tv_add_cart:
                        if (((SearchInfo) getRecommendResults(SearchShopActivity.this).get(position)).isHasStock()) {
                            // The tag of the clicked button is cast to a View and used as the
                            // animation's start point, so the adapter must store one there; flCart
                            // is the target.
                            CartHelper.addToCartAnimated(SearchShopActivity.this, (SearchInfo) getRecommendResults(SearchShopActivity.this).get(position), SearchShopActivity.this, (View) view.getTag(), flCart, false, null, null, null);
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                }
            }
        });

        // Same handling as the recommendation list, but positions index searchResults.
        searchAdapter.setOnItemClickListener(new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_search_container:
                        CommodityActivity.launchCommodity(SearchShopActivity.this, ((SearchInfo) getSearchResults(SearchShopActivity.this).get(position)).getCommodityId(), false);
                        break;
                    case R.id.item_search_buy_add:
                        if (((SearchInfo) getSearchResults(SearchShopActivity.this).get(position)).isHasStock()) {
                            CartHelper.addToCartAnimated(SearchShopActivity.this, (SearchInfo) getSearchResults(SearchShopActivity.this).get(position), SearchShopActivity.this, (View) view.getTag(), flCart, false, null, null, null);
                        } else {
                            ToastUtils.show("商品库存不足");
                        }
                        break;
                }
            }
        });

        //初始化
        initRefreshLayout();

        //获取热词
        mPresenter.requestHotWords();

        //获取历史记录
        searchHistory.showLoading();
    }

    /**
     * The all and sales tabs ignore a tap when they are already selected or while tabBusy is set.
     * The price tab is never treated as already selected, so every tap on it flips the direction.
     */
    @OnClick({R.id.tv_close, R.id.tv_delete, R.id.iv_back, R.id.ll_tab_all, R.id.ll_tab_sale, R.id.ll_tab_price, R.id.fl_cart})
    public void searchEvent(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.ll_tab_all: //综合
                if (vTabAll.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (tabBusy) {
                    return;
                }
                tabBusy = true;

                vTabAll.setVisibility(View.VISIBLE);
                vTabSale.setVisibility(View.INVISIBLE);
                vTabPrice.setVisibility(View.INVISIBLE);

                // Green marks the active tab and dark grey the others; the price arrow goes back
                // to its neutral icon.
                tvTabAll.setTextColor(Color.parseColor("#6BC90E"));
                tvTabPrice.setTextColor(Color.parseColor("#333333"));
                tvTabSale.setTextColor(Color.parseColor("#333333"));
                ivPriceSort.setImageResource(R.drawable.price_defalut);
                sortOrder = 0;
                sortField = "";
                clearResults();
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_tab_sale: //销量
                if (vTabSale.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (tabBusy) {
                    return;
                }
                tabBusy = true;

                vTabSale.setVisibility(View.VISIBLE);
                vTabAll.setVisibility(View.INVISIBLE);
                vTabPrice.setVisibility(View.INVISIBLE);

                tvTabSale.setTextColor(Color.parseColor("#6BC90E"));
                tvTabAll.setTextColor(Color.parseColor("#333333"));
                tvTabPrice.setTextColor(Color.parseColor("#333333"));
                ivPriceSort.setImageResource(R.drawable.price_defalut);
                sortOrder = 0;
                sortField = "salesVolume";
                clearResults();
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_tab_price: //价格
                if (tabBusy) {
                    return;
                }
                tabBusy = true;

                vTabPrice.setVisibility(View.VISIBLE);
                vTabAll.setVisibility(View.INVISIBLE);
                vTabSale.setVisibility(View.INVISIBLE);

                tvTabPrice.setTextColor(Color.parseColor("#6BC90E"));
                tvTabAll.setTextColor(Color.parseColor("#333333"));
                tvTabSale.setTextColor(Color.parseColor("#333333"));
                //再次点击切换排序方向
                if (sortOrder == 1) {
                    // Example: coming from another tab sortOrder is 0, so the first tap shows the
                    // down arrow and sends asc=1, and a second tap shows the up arrow and sends
                    // asc=0.
                    ivPriceSort.setImageResource(R.drawable.price_up);
                    sortOrder = 0;
                } else {
                    ivPriceSort.setImageResource(R.drawable.price_down);
                    sortOrder = 1;
                }
                sortField = "price";
                clearResults();
                refreshLayout.autoRefresh();

                break;
            case R.id.tv_delete: //删除历史记录
                // Clears the chips and the stored history, then hides the whole history block
                // until new entries arrive.
                flowLayout.removeAllViews();
                searchHistory.clear();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
            case R.id.fl_cart: //跳转购物车
                // Opens the shopping cart through MainActivity, then finishes every activity
                // except MainActivity, including this one.
                MainActivity.finishAndKillAll(this, "shoppingcart", true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app graph and this view, then injects mPresenter;
        // the base activity calls this before initData uses the presenter.
        SearchShopComponent.Builder builder = DaggerSearchShopComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    @Override
    public void showLoading() {
        // Has no effect until hideLoading has run once (see loadingShown).
        if (loadingShown) {
            LoadingManager.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingShown) {
            LoadingManager.getInstance().dismiss();
        }
        // Set after the check, so the first call is ignored and every later call dismisses the
        // dialog.
        loadingShown = true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the toast, which uses the application context.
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
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed messages posted to handler by the text watcher.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //购物车数量事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent message) {
        // Only events with key 5001 on the "ShoppingCart" tag refresh the badge; they are
        // delivered on the main thread.
        if (message.getKey() == 5001) {
            //获取购物车数量
            tvCartNum.setText("" + App.getAppInstance().getRequestCode());
        }
    }


    /**
     * Puts sorting back to the default "all" tab without sending a request; callers clear the
     * lists and refresh themselves. If that tab is already active, nothing changes.
     */
    public void resetTopTab() {
        if (vTabAll.getVisibility() == View.VISIBLE) {
            return;
        }
        vTabAll.setVisibility(View.VISIBLE);
        vTabSale.setVisibility(View.INVISIBLE);
        vTabPrice.setVisibility(View.INVISIBLE);

        tvTabAll.setTextColor(Color.parseColor("#6BC90E"));
        tvTabPrice.setTextColor(Color.parseColor("#333333"));
        tvTabSale.setTextColor(Color.parseColor("#333333"));
        ivPriceSort.setImageResource(R.drawable.price_defalut);
        sortOrder = 0;
        sortField = "";
    }

    public void requestSearch() {
        // Nothing is sent when the box is missing or blank, so a refresh started with an empty box
        // gets no reply and finishRefresh is never called.
        if (edtSearch != null && !StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
            Map map = new HashMap();
            map.put("kw", edtSearch.getText().toString().trim());
            map.put("lid", locationId);
            map.put("chanl", "9");
            // Page size is fixed at 10; with page 3 the request asks for items 21 to 30.
            map.put("p", page);
            map.put("ps", 10);
            map.put("sort", sortField);
            map.put("asc", sortOrder);
            mPresenter.search(map);
        }
    }


    public void initRefreshLayout() {
        // Pull-to-refresh always reloads page one; loading more asks for the current page value,
        // which the last successful reply has already advanced.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableLoadMore(true);

            //刷新事件
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The request is posted 10 ms later on the layout's view instead of being sent
                    // inside the callback.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting page and loadMore here means every refresh replaces the
                            // results instead of appending.
                            setPage(SearchShopActivity.this, 1);
                            setLoadMore(SearchShopActivity.this, false);
                            requestSearch();
                        }
                    }, 10);
                }
            });

            //加载更多
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is left as is: after page one returns hits, page is 2, so this
                            // requests page 2.
                            setLoadMore(SearchShopActivity.this, true);
                            requestSearch();
                        }
                    }, 10);
                }
            });
        }
    }

    public void clearResults() {
        //刷新时清空列表
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();

        llLike.setVisibility(View.GONE);
        recommendResults.clear();
        flowAdapter.notifyDataSetChanged();

        // Page one is requested next, whichever path triggered the reload.
        page = 1;
    }

    //退出搜索模式，不显示悬浮布局
    public void exitSearchMode() {
        // The switch back to results mode happens only if the input method reports itself active;
        // otherwise the views stay as they are.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            edtSearch.setCursorVisible(false);
            InputMethodManager imm1 = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0); //隐藏键盘
            //退出搜索，显示
            ivBack.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            flCart.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);

            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
        }
    }


    //HISTORY(历史记录)
    @Override
    public void showAdapter(ArrayList<TimedText> historyWords) { //历史记录
        // A null or empty history list returns early and keeps the chips already shown.
        if (StringUtils2.isEmpty(historyWords)) {
            return;
        }
        //展示历史记录

        historyList = historyWords;
        // Rebuilds the chips from scratch, one per entry in list order, so a chip's position
        // matches its historyList index.
        flowLayout.removeAllViews();
        for (int i = 0; i < historyWords.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.layout_flowlayout_item, null);
            TextView textView = item.findViewById(R.id.tv_flow_decs);
            textView.setTextColor(0XFF666666);
            textView.setText(historyWords.get(i).getContent());
            textView.setBackgroundResource(R.drawable.flow_bg);
            flowLayout.addView(item);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onHotWordsLoaded(List<HotBean> hotWords) {
        // A null or empty reply returns early and leaves the hot-word section hidden.
        if (StringUtils2.isEmpty(hotWords)) {
            return;
        }
        hotList = hotWords;
        //展示热词
        tvHot.setVisibility(View.VISIBLE);
        flowHotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < hotWords.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.layout_flowlayout_item, null);
            LinearLayout llLayout = item.findViewById(R.id.ll_item_layout);
            TextView textView = item.findViewById(R.id.tv_flow_decs);
            ImageView imageView = item.findViewById(R.id.iv_heard);

            // A status of "1" gets the orange style with the leading icon; any other value gets
            // the green style with the icon hidden.
            if (hotWords.get(i).getEffectStatus().equals("1")) {
                imageView.setVisibility(View.VISIBLE);
                llLayout.setBackgroundResource(R.drawable.flow_hot_bg);
                textView.setTextColor(Color.parseColor("#FF6404"));
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#6BC90E"));
                llLayout.setBackgroundResource(R.drawable.flow_hots_bg);
            }

            textView.setText(hotWords.get(i).getKw());
            flowHotLayout.addView(item);
        }
    }

    /**
     * The callback returns false for every message, so messages fall through to the default
     * handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    //搜索联动
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Works as a debounce: each edit drops the pending what=1 message and, if the text is
            // not empty, posts a new one 500 ms later. Typing "a" then "ab" within 500 ms leaves a
            // single message holding the latest text.
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }

            if (!StringUtils2.isEmpty(s.toString())) { //数据是否为空
                // 延迟发送信息
                Message message = handler.obtainMessage();
                message.obj = s;
                message.what = 1;
                handler.sendMessageDelayed(message, 500);
            }
        }
    };

    //搜索返回
    public void setSearchResults(SearchBean searchBean) {
        // Replaces the list contents in place instead of assigning a new list, because
        // searchAdapter keeps a reference to this same list.
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }
        searchResults.clear();
        // A null hit list clears the grid.
        if (searchBean.getFromSearch() == null) {
            searchResults.addAll(new ArrayList<>());
        } else {
            searchResults.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    //SEARCH 搜索
    @Override
    public void onSearchSuccess(SearchBean searchBean, boolean hasNext) {
        //切换锁
        tabBusy = true;

        //搜索失败换个
        if (isSearching) {
            // Both branches set the same empty-state text.
            tvMessage.setText("换一个关键词试试？");
        } else {
            tvMessage.setText("换一个关键词试试？");
        }

        // Cleared on every success.
        isSearching = false;
        // The page counter moves on only when the reply has hits, so an empty reply asks for the
        // same page again next time.
        if (!StringUtils2.isEmpty(searchBean.getFromSearch())) {
            page++;
        }

        // Load more appends and finishes the load-more gesture, marking no more data when hasNext
        // is false; a refresh replaces the list and updates the tab bar and empty view.
        if (loadMore) { //加载更多
            if (!hasNext) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            appendSearchResults(searchBean);
        } else {

            // With no hits, the sort tabs and the grid are hidden and the empty-state view is
            // shown in their place.
            if (StringUtils2.isEmpty(searchBean.getFromSearch())) {
                llTab.setVisibility(View.GONE);
            } else {
                llTab.setVisibility(View.VISIBLE);
            }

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

        // Tab switches stay locked for one second after results arrive, so quick taps cannot start
        // overlapping reloads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabBusy(SearchShopActivity.this, false);
            }
        }, 1000);


        // Recommendations appear only once the server reports no next page and sends some; while
        // more pages exist, any visible recommendation list is hidden.
        if (!hasNext) { //是否有猜你喜欢
            if (StringUtils2.isEmpty(searchBean.getFromRecomm())) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            } else {
                //LIKE
                recommendResults.clear();
                recommendResults.addAll(searchBean.getFromRecomm());
                flowAdapter.notifyDataSetChanged();
                recyclerViewBottom.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            }

        } else {
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }

        }

    }

    public void appendSearchResults(SearchBean searchBean) {
        // A null page of hits adds nothing but still notifies the adapter.
        if (searchBean.getFromSearch() != null) {
            searchResults.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onHotWordsFailed(String errorMsg) { //热词失败
    }

    @Override
    public void onSearchFailed(String errorMsg) {//搜索失败
        ToastUtils.show(errorMsg);
        // A failed reply unlocks the tabs at once instead of after the one-second delay used on
        // success.
        tabBusy = false;
        // Ends whichever gesture is running, so the refresh or load-more indicator does not keep
        // spinning.
        if (loadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * These static accessors let the anonymous listeners above read the activity's lists and
     * history controller through an explicit activity argument.
     */
    public static ArrayList getHistoryList(SearchShopActivity activity) {
        return activity.historyList;
    }

    public static PageView getHistoryManager(SearchShopActivity activity) {
        return activity.searchHistory;
    }

    public static List getRecommendResults(SearchShopActivity activity) {
        return activity.recommendResults;
    }

    public static List getSearchResults(SearchShopActivity activity) {
        return activity.searchResults;
    }

    public static List getHotList(SearchShopActivity activity) {
        return activity.hotList;
    }

    /**
     * Each setter stores the value on the given activity and returns it unchanged.
     */
    public static int setPage(SearchShopActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static boolean setLoadMore(SearchShopActivity activity, boolean loadMore) {
        activity.loadMore = loadMore;
        return loadMore;
    }

    public static boolean setSearching(SearchShopActivity activity, boolean searching) {
        activity.isSearching = searching;
        return searching;
    }

    public static boolean setTabBusy(SearchShopActivity activity, boolean tabBusy) {
        activity.tabBusy = tabBusy;
        return tabBusy;
    }

}
