/*
 * Runs a shop search screen. While the user types, each edit restarts a 500 ms timer in
 * searchHandler, and only then is the text sent to mPresenter.searchShops, whose reply fills the
 * suggestion list through showKeyShops. A search can be submitted from the keyboard, the search
 * button, a suggestion row, a history chip or a hot-word chip, and every one of these goes through
 * doSearch. doSearch stores keyword, switches to results mode, resets the three tabs and posts a
 * "SearchData" event. Hot words arrive in showHotList and failures in onHotWordsFailed. History
 * chips are drawn by showAdapter. The chip and suggestion handlers share the fromSuggestion flag
 * with the text watcher, so text they write into edtSearch is not looked up.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;
import app.core.ListPresenter;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.di.component.DaggerSearchShopNewComponent;
import app.contract.HotShopView;
import app.contract.MessageListView;
import app.di.model.TimedText;
import app.event.MessageEvent;
import app.di.presenter.PageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.MessageSearch;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.TabSearchBean;
import com.cyvitec.cloud_shop.mvp.presenter.SearchShopNewPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.LookKeyAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PagerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.TabAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchAllFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchNumFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchPriceFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The layout has two modes. Editing mode shows the search button and mStateLayout and hides the
 * cart and llBottom; touching edtSearch enters it. Results mode is its exact inverse, and doSearch
 * enters it.
 */
public class SearchShopNewActivity extends CyvitecBaseActivity<SearchShopNewPresenter> implements HotShopView, MessageListView {

    @BindView(R.id.stateLayout)
    public StateLayout mStateLayout;
    /**
     * Starts false, and only the first hideLoading call sets it. Until then showLoading shows
     * nothing, and that first hideLoading dismisses nothing.
     */
    public boolean loadingInitialized;
    /**
     * The Error shown.
     */
    public boolean errorShown;

    public TabAdapter tabAdapter;
    public PagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last submitted search text and is set only by doSearch. postSearchEvent sends it
     * with every tab event, so a tab clicked before any search sends the empty string set in
     * initData.
     */
    public String keyword;
    public LookKeyAdapter lookKeyAdapter;
    /**
     * Goes true just before a chip or suggestion handler writes into edtSearch, so the
     * afterTextChanged call that setText triggers returns early; doSearch sets it back to false.
     */
    public boolean fromSuggestion;
    @BindView(R.id.edt_search)
    public ClearEditTextView edtSearch;
    @BindView(R.id.tv_hot)
    public TextView tvHot;
    @BindView(R.id.tv_line)
    public View tvLine;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.tv_cart_num)
    public TextView tvCartNum;
    @BindView(R.id.flow_layout)
    public AutoFlowLayout flowLayout;
    @BindView(R.id.flow_hot_layout)
    public AutoFlowLayout flowHotLayout;
    @BindView(R.id.ll_after)
    public LinearLayout llAfter;
    @BindView(R.id.rv_former)
    public RecyclerView rvFormer;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fl_search)
    public FrameLayout flSearch;
    @BindView(R.id.fl_cart)
    public FrameLayout flCart;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.top_line)
    public View top_line;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Holds the three tabs in the same order as fragments, so a tab position is also a pager page
     * index. After any tab click or doSearch, exactly one tab is checked.
     */
    public List<TabSearchBean> tabSearchList = new ArrayList<>();
    public List<HotBean> hotList = new ArrayList<>();
    /**
     * Chip positions in flowLayout map to indexes of this list, because showAdapter builds the
     * chips in list order.
     */
    public ArrayList<TimedText> historyList = new ArrayList<>();

    /**
     * Built in initData with this activity as both constructor arguments. It is called after each
     * submitted search, and its clear() runs when history is deleted.
     */
    public PageView searchPresenter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shpo_new;
    }


    /**
     * Attaches every listener and adapter first; the hot-word request, the focus request and
     * searchPresenter.showLoading() run only at the end.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading view stays until showHotWords calls showContentView, or until onHotWordsFailed
        // replaces it with an error view.
        mStateLayout.showLoadingView(R.drawable.icon_empty);
        // Retrying from the error view only reloads hot words. errorShown stays true, so a second
        // failure only shows a toast.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadHotWords();
            }

            @Override
            public void onSecondaryAction() {

            }
        });
        keyword = "";

        initTabs();
        edtSearch.addTextChangedListener(searchWatcher);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvFormer.setLayoutManager(recyclerViewLayoutManager);
        lookKeyAdapter = new LookKeyAdapter(this, new ArrayList<KeyShopInfo>());
        rvFormer.setAdapter(lookKeyAdapter);
        // The cart badge shows App's request code when it is positive and is hidden for zero or
        // negative values. onShoppingCartMessageEvent repeats this check later.
        if (App.getAppInstance().getRequestCode() > 0) {
            tvCartNum.setText("" + App.getAppInstance().getRequestCode());
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
        searchPresenter = new ListPresenter(this, this);

        // -1 is the ARGB int 0xFFFFFFFF (opaque white), as in SearchShopActivity.
        StatusBarUtils.setColor(-1, this);

        flowLayout.setLineCenter(false);

        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Setting the flag must come before setText, because the watcher runs
                // synchronously inside setText and would otherwise queue a 500 ms lookup.
                fromSuggestion = true;
                // The position comes from the chip order, which matches historyList as last built
                // by showAdapter.
                edtSearch.setText(historyList.get(position).getContent());
                doSearch(historyList.get(position).getContent());
                searchPresenter.showMessage(edtSearch.getText().toString().trim());
                searchPresenter.showLoading();
            }
        });
        flowHotLayout.setLineCenter(false);

        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes hotList as last replaced by showHotWords, in the same order
                // its chip views were built.
                fromSuggestion = true;
                edtSearch.setText(hotList.get(position).getKw());
                doSearch(hotList.get(position).getKw());
                searchPresenter.showMessage(edtSearch.getText().toString().trim());
                searchPresenter.showLoading();
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the EditText still handle the touch for focus and
                // cursor placement. Only ACTION_DOWN switches to editing mode, and doSearch undoes
                // exactly these visibility changes.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://这是手指接触屏幕后立即触发
                        edtSearch.setCursorVisible(true);
                        search.setVisibility(View.VISIBLE);
                        tvLine.setVisibility(View.VISIBLE);
                        flCart.setVisibility(View.GONE);
                        mStateLayout.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        top_line.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and keep
                // their default handling. Blank text shows a toast and stops, but llAfter is
                // already visible and the suggestion list hidden by then.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //如果软键盘上的搜索按钮被按下
                    llAfter.setVisibility(View.VISIBLE);
                    rvFormer.setVisibility(View.GONE);
                    if (StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
                        ToastUtils.show("搜索内容不能为空！");
                        return true;
                    }
                    doSearch(edtSearch.getText().toString().trim());
                    searchPresenter.showMessage(edtSearch.getText().toString().trim());
                    searchPresenter.showLoading();

                    return true;
                }
                return false;
            }
        });
        lookKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                fromSuggestion = true;
                llAfter.setVisibility(View.VISIBLE);
                rvFormer.setVisibility(View.GONE);
                // The row's show name becomes the query, but doSearch receives the trimmed box
                // text, so leading and trailing spaces in the name are dropped.
                KeyShopInfo vo = (KeyShopInfo) adapter.getItem(position);
                edtSearch.setText(vo.getShowName());
                doSearch(edtSearch.getText().toString().trim());
                searchPresenter.showMessage(edtSearch.getText().toString().trim());
                searchPresenter.showLoading();
            }
        });


        edtSearch.requestFocus();
        mPresenter.loadHotWords();
        searchPresenter.showLoading();
    }

    /**
     * Builds three tabs and three fragments in matching order: 综合 with an empty search type, 销量
     * with salesVolume and 价格 with price. All start at status 0 and only the first is checked.
     */
    public void initTabs() {
        String[] mNames = new String[]{"综合", "销量", "价格"};
        String[] mTypes = new String[]{"", "salesVolume", "price"};
        for (int i = 0; i < mNames.length; i++) {
            TabSearchBean mTabSearchBean = new TabSearchBean();
            if (i == 0) {
                mTabSearchBean.setCheck(true);
            } else {
                mTabSearchBean.setCheck(false);
            }
            mTabSearchBean.setSearchType(mTypes[i]);
            mTabSearchBean.setStatus(0);
            mTabSearchBean.setName(mNames[i]);
            tabSearchList.add(mTabSearchBean);
        }
        // Three grid columns put all three tabs in one row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        tabAdapter = new TabAdapter(this, tabSearchList);
        mRecyclerView.setAdapter(tabAdapter);
        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchNumFragment.newInstance());
        fragments.add(SearchPriceFragment.newInstance());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setCurrentItem(0);
        // With three pages and an offscreen limit of 2, all pages stay created whichever page is
        // current.
        mViewPager.setOffscreenPageLimit(2);

        tabAdapter.setOnItemClickListener(new TabAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the first or second tab again while it is checked does nothing. The
                // price tab at position 2 passes this test even when checked, so each click on it
                // changes its status and posts a new event.
                if (tabSearchList.get(position).isCheck() && position < 2) {
                    return;
                }
                for (TabSearchBean tabSearchBean : tabSearchList) {
                    tabSearchBean.setCheck(false);
                }
                tabSearchList.get(position).setCheck(true);
                int status = tabSearchList.get(position).getStatus();
                // the price tab toggles its sort direction on every click
                if (position == 2) {
                    // Status cycle for the price tab: 0 goes to 1, 1 to 2, and 2 back to 1, so
                    // four clicks give 1, 2, 1, 2. Clicking another tab resets only that tab's
                    // status, so returning to price continues from the stored value; only doSearch
                    // puts it back to 0.
                    if (status == 0) {
                        tabSearchList.get(position).setStatus(1);
                    } else if (status == 1) {
                        tabSearchList.get(position).setStatus(2);
                    } else {
                        tabSearchList.get(position).setStatus(1);
                    }
                } else {
                    tabSearchList.get(position).setStatus(0);
                }
                mViewPager.setCurrentItem(position);
                // The changed list is given back to the adapter so the tab row redraws its checks;
                // postSearchEvent then sends the same bean.
                tabAdapter.setItems(tabSearchList);
                postSearchEvent(position);
            }
        });
    }

    public void postSearchEvent(int pos) {
        // The two null arguments stay null for every event. The whole tab bean is passed, so
        // receivers get its searchType and status together with pos and keyword.
        MessageSearch messageSearch = new MessageSearch(pos, keyword, null, null, tabSearchList.get(pos));
        EventBus.getDefault().post(messageSearch, "SearchData");
    }

    /**
     * Trace of the flag: showLoading does nothing, hideLoading sets the flag, the next showLoading
     * shows LoadingManager, and the next hideLoading dismisses it.
     */
    @Override
    public void hideLoading() {
        if (loadingInitialized) {
            LoadingManager.getInstance().dismiss();
        }

        loadingInitialized = true;
    }

    @Override
    public void showLoading() {
        if (loadingInitialized) {
            LoadingManager.getInstance().show(this);
        }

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
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending lookup, so handleMessage cannot call mPresenter or change views after
        // destruction.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes onResume on to the current page only when it is page 1 or 2; the
        // greater-than-zero test skips page 0.
        if (fragments != null && fragments.size() > 0 && mViewPager.getCurrentItem() > 0 && mViewPager.getCurrentItem() < fragments.size()) {
            fragments.get(mViewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchShopNewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onHotWordsFailed(String msg) {
        ToastUtils.show(msg);
        // Every failure shows a toast, but the error view replaces the loading view only once per
        // activity instance. The image and text depend on whether a network connection exists.
        if (!errorShown) {
            if (NetworkUtils.isNetworkConnected(this)) {
                mStateLayout.showErrorView(R.drawable.net_err, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.drawable.no_net, "矮油，信号木有了");
            }
            errorShown = true;
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showAdapter(ArrayList<TimedText> datas) {
        // When StringUtils2 reports the list empty, the method returns early and keeps the
        // existing chips and historyList.
        if (StringUtils2.isEmptyList(datas)) {
            return;
        }
        historyList = datas;
        // Removing views first makes the chip count equal datas.size(), with nothing left over
        // from an earlier, longer list.
        flowLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_flow_item, null);
            TextView tv = view.findViewById(R.id.tv_name);
            tv.setTextColor(0xFF666666);
            tv.setText(datas.get(i).getContent());
            tv.setBackgroundResource(R.drawable.hais_bg);//设置背景
            flowLayout.addView(view);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only events with key 5001 refresh the badge; other keys under the ShoppingCart tag are
        // ignored.
        if (event.getKey() == 5001) {
            if (App.getAppInstance().getRequestCode() > 0) {
                tvCartNum.setText("" + App.getAppInstance().getRequestCode());
                tvCartNum.setVisibility(View.VISIBLE);
            } else {
                tvCartNum.setVisibility(View.GONE);
            }
        }
    }

    public FrameLayout getCartLayout() {
        return flCart;
    }

    @OnClick({R.id.tv_search, R.id.tv_delete_history, R.id.iv_back, R.id.fl_cart})
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Follows the same path as the keyboard search action in initData: show llAfter,
                // hide suggestions, stop blank text with a toast, and otherwise run doSearch and
                // pass the trimmed text to searchPresenter.
                llAfter.setVisibility(View.VISIBLE);
                rvFormer.setVisibility(View.GONE);
                if (StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
                    ToastUtils.show("搜索内容不能为空！");
                    return;
                }
                doSearch(edtSearch.getText().toString().trim());
                searchPresenter.showMessage(edtSearch.getText().toString().trim());
                searchPresenter.showLoading();

                break;
            case R.id.tv_delete_history:
                // Clears the chips on screen and the stored history. historyList itself keeps its
                // old items until the next showAdapter.
                flowLayout.removeAllViews();
                searchPresenter.clear();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
            case R.id.fl_cart:
                // The MainActivity call runs before AppManager.killAll, which receives
                // MainActivity.class as its argument.
                MainActivity.finishAndKillAll(this, "shoppingcart", true);
               AppManager.getAppManager().killAll(MainActivity.class);
                break;
        }
    }

    /**
     * 搜索监听
     */

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Text written by a chip or suggestion handler returns here, so it starts no lookup.
            if (fromSuggestion) {
                return;
            }
            // Each edit cancels the pending lookup, so only text that stays unchanged for 500 ms
            // reaches searchHandler. For example, three letters typed 200 ms apart send one
            // lookup, 500 ms after the third.
            if (searchHandler.hasMessages(1)) {
                searchHandler.removeMessages(1);
            }

            // An emptied box goes back to the llAfter panel at once without a lookup, because the
            // pending message was already removed above.
            if (StringUtils2.isEmpty(s.toString())) {
                llAfter.setVisibility(View.VISIBLE);
                rvFormer.setVisibility(View.GONE);
            } else {
                Message message = searchHandler.obtainMessage();
                // obj is the live Editable, so handleMessage reads the text as it is when the
                // message runs.
                message.obj = s;
                message.what = 1;
                searchHandler.sendMessageDelayed(message, 500);

            }

        }
    };
    /**
     * search Timer
     */
    public Handler searchHandler = new Handler(new Handler.Callback() {
        // The Handler takes the looper of the main thread, where the activity is constructed, so
        // this callback can update views directly. It sends the text under the kw key to
        // mPresenter.searchShops, whose reply comes back in showKeyShops, and shows the suggestion
        // list.
        @Override
        public boolean handleMessage(Message msg) {
            Map<String, String> params = new HashMap<>();
            params.put("kw", msg.obj.toString());

            mPresenter.searchShops(params);
            llAfter.setVisibility(View.GONE);
            rvFormer.setVisibility(View.VISIBLE);

            return false;
        }
    });
    /**
     * Reused between calls: showHotWords clears it, refills it with one chip per hot word and
     * passes it to flowHotLayout.
     */
    public List<View> hotViews = new ArrayList<>();
    /**
     * Every submitted search ends here, whichever control started it.
     */
    public void doSearch(String s) {
        fromSuggestion = false;
        // Cancels a lookup queued by earlier typing, so it cannot later call searchShops and show
        // llAfter and rvFormer again after the search.
        searchHandler.removeMessages(1);
        keyword = s;
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The switch to results mode and the keyboard hiding happen only when the input method
        // reports active. Otherwise the visibilities stay as they were, and only the tab reset and
        // the event below run.
        if (imm.isActive()) {
            edtSearch.setCursorVisible(false);
            InputMethodManager inputMethodManager = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            search.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            flCart.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
        }

        // Every new search unchecks all tabs and sets their status to 0 before checking the first.
        // A price tab at status 2, for example, goes back to 0, so the next price click starts
        // again at 1.
        for (TabSearchBean tabSearchBean : tabSearchList) {
            tabSearchBean.setCheck(false);
            tabSearchBean.setStatus(0);
        }
        tabSearchList.get(0).setCheck(true);

        mViewPager.setCurrentItem(0);
        tabAdapter.setItems(tabSearchList);
        postSearchEvent(0);
    }

    @Override
    public void showKeyShops(PageInfoObj<KeyShopBean> keyShopBeanPageInfoObj) {
        // A missing item list is replaced by an empty one, so setNewData empties the suggestion
        // list instead of receiving null.
        if (keyShopBeanPageInfoObj.getList().getItemList() == null) {
            keyShopBeanPageInfoObj.getList().setItemList(new ArrayList<KeyShopInfo>());
        }
        // The keyword is set before setNewData, so rows bound from the new data see the current,
        // untrimmed box text.
        lookKeyAdapter.setKeyword(edtSearch.getText().toString());
        lookKeyAdapter.setNewData(keyShopBeanPageInfoObj.getList().getItemList());
    }

    @Override
    public void showHotList(List<HotBean> hotBeans) {
        showHotWords(hotBeans);
    }

    public void showHotWords(List<HotBean> hotBeans) {
        // The content view replaces the loading or error view even for an empty list. In that case
        // tvHot and flowHotLayout are not made visible here.
        mStateLayout.showContentView();
        if (StringUtils2.isEmptyList(hotBeans)) {
            return;
        }
        hotViews.clear();
        // hotList is replaced together with the chip views, which keeps click positions in
        // flowHotLayout aligned with hotList.
        hotList = hotBeans;
        tvHot.setVisibility(View.VISIBLE);
        flowHotLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < hotBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_flow_item, null);
            LinearLayout llView = view.findViewById(R.id.ll_bg);
            TextView tv = view.findViewById(R.id.tv_name);
            ImageView ivTop = view.findViewById(R.id.iv_top);
            // An effect status of "1" gets the top icon, the red background drawable and the first
            // text color. Any other value gets the green drawable and the second color, with the
            // icon hidden.
            if (hotBeans.get(i).getEffectStatus().equals("1")) {
                ivTop.setVisibility(View.VISIBLE);
                llView.setBackgroundResource(R.drawable.red_hais_bg);//设置背景
                tv.setTextColor(Color.parseColor("#FF6404"));
            } else {
                ivTop.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#6BC90E"));
                llView.setBackgroundResource(R.drawable.green_hais_bg);//设置背景
            }
            tv.setText(hotBeans.get(i).getKw());
            hotViews.add(view);
        }
        flowHotLayout.setAllViews(hotViews);

    }


}
