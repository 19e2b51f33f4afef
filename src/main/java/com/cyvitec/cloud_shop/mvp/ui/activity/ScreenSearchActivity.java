/*
 * Search entry screen that shows hot keywords, search history and live suggestions while the user
 * types. Hot words are requested from the presenter at setup. Their result arrives in showHotList
 * or onHotWordsFailed, which move the StateLayout from loading to content or to an error view.
 * Edits are debounced through searchHandler before presenter.loadKeyShops is asked for
 * suggestions, which come back through showKeyShops into rvFormer. Every way of committing a
 * search ends in doSearch: the keyboard search key, the search button, a history tag, a hot tag or
 * a suggestion row. doSearch opens SearchPageActivity with the term.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ListPresenter;
import app.util.ActivityUtils;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.di.component.DaggerScreenSearchComponent;
import app.contract.HotShopView;
import app.contract.MessageListView;
import app.di.model.TimedText;
import app.event.MessageEvent;
import app.di.presenter.PageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.presenter.ScreenSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.LookKeyAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ScreenSearchActivity extends CyvitecBaseActivity<ScreenSearchPresenter> implements HotShopView, MessageListView {

    @BindView(R.id.flowLayout)
    public AutoFlowLayout flowLayout;
    @BindView(R.id.flowHotLayout)
    public AutoFlowLayout flowHotLayout;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvLine)
    public View tvLine;
    @BindView(R.id.edtSearch)
    public ClearEditTextView edtSearch;
    @BindView(R.id.tvCartNum)
    public TextView tvCartNum;
    @BindView(R.id.rvFormer)
    public RecyclerView rvFormer;
    @BindView(R.id.llAfter)
    public LinearLayout llAfter;
    @BindView(R.id.flCart)
    public FrameLayout flCart;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.state_layout_2)
    public StateLayout mStateLayout;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.tvHot)
    public TextView tvHot;
    @BindView(R.id.top_line)
    public View top_line;
    public LookKeyAdapter lookKeyAdapter;
    /**
     * Rebuilt from scratch by each renderHotWords call and handed to flowHotLayout as one list.
     */
    public List<View> hotViews = new ArrayList<>();
    /**
     * Set after the first failure, so later failures only show a toast and keep the current error
     * view.
     */
    public boolean hasShownError;//是否显示过重试界面

    /**
     * ListPresenter built in initData with this activity as both arguments; doSearch and the
     * delete-history click go through it.
     */
    public PageView searchModel;
    /**
     * Kept index-aligned with the tags in flowHotLayout, because the click listener looks up the
     * keyword by tag position; renderHotWords replaces both together.
     */
    public List<HotBean> hotList = new ArrayList<>();
    /**
     * Index-aligned with the tags in flowLayout, which showAdapter builds in list order.
     */
    public ArrayList<TimedText> historyList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_page_screen;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScreenSearchComponent //如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading stays up until renderHotWords shows the content or onHotWordsFailed shows an
        // error; the refresh action retries the hot-word request.
        mStateLayout.showLoadingView(R.drawable.icon_init_cart);
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadHotWords();
            }

            @Override
            public void onSecondaryAction() {

            }
        });
        // Typing drives the suggestion list through the debounced watcher below.
        edtSearch.addTextChangedListener(searchTextWatcher);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvFormer.setLayoutManager(llm);
        lookKeyAdapter = new LookKeyAdapter(this, new ArrayList<>());
        rvFormer.setAdapter(lookKeyAdapter);

        // Badge shows App's getRequestCode() only when it is positive, so 3 displays "3", while 0
        // or below hides the badge.
        if (App.getAppInstance().getRequestCode() > 0) {
            tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }

        searchModel = new ListPresenter(this, this);

        StatusBarUtils.setStatusBarColor(Color.WHITE, this);

        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes historyList directly; this holds because showAdapter assigns
                // historyList and adds one tag per entry in the same order.
                doSearch(historyList.get(position).getContent());
            }
        });

        flowHotLayout.setLineCenter(false);
        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                doSearch(hotList.get(position).getKw());
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed (returns true); other actions fall
                // through to default handling. Trimmed text is checked, so input of only spaces
                // shows the toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
                        ToastUtils.show("搜索内容不能为空！");
                    } else {
                        doSearch(edtSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        lookKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyShopInfo word = (KeyShopInfo) adapter.getItem(position);
                doSearch(word.getShowName());
            }
        });

        // The history section stays hidden until showAdapter receives a non-empty list.
        llHistory.setVisibility(View.GONE);
        flowLayout.setVisibility(View.GONE);
        presenter.loadHotWords();

        searchModel.showLoading();
    }

    @Override
    public void showKeyShops(PageInfoObj<KeyShopBean> data) {
        // The adapter receives the current, untrimmed field text together with each new result
        // list.
        lookKeyAdapter.setKeyword(edtSearch.getText().toString());
        // A null at any level of the response clears the suggestions instead of leaving stale
        // rows.
        if (data == null || data.getList() == null || data.getList().getItemList() == null) {
            lookKeyAdapter.setNewData(new ArrayList<>());
        } else {
            lookKeyAdapter.setNewData(data.getList().getItemList());
        }
    }

    @Override
    public void showAdapter(ArrayList<TimedText> dataList) {
        // A null or empty list returns early, leaving earlier history tags and their visibility
        // untouched.
        if (StringUtils2.isEmptyList(dataList)) {
            return;
        }
        historyList = dataList;
        // Old tags are removed first, so repeated calls do not stack duplicates.
        flowLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.autoflowlayout, null);
            TextView textView = view.findViewById(R.id.tvItem);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setText(dataList.get(i).getContent());
            textView.setBackgroundResource(R.drawable.label_search_select);
            flowLayout.addView(view);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHotWordsFailed(String message) {
        ToastUtils.show(message);
        if (!hasShownError) {
            // Chooses between two error views by connectivity: one when a network is present but
            // loading failed, the other when there is no connection.
            if (NetworkUtils.isNetworkConnected(this)) {
                mStateLayout.showErrorView(R.drawable.icon_data_null, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.drawable.ic_icon_net_null, "矮油，信号木有了");
            }
            hasShownError = true;
        }
    }

    @Override
    public void showHotList(List<HotBean> hotWords) {
        renderHotWords(hotWords);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /*********************************************工具实现*************************************/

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
     * Debounces suggestion requests. Each edit cancels the pending what=1 message, then either
     * shows the idle panel (empty text) or shows suggestions and posts a new message 500 ms later.
     * For example, typing "a" then "b" within 500 ms drops the "a" message, and only "ab" is
     * queried.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (searchHandler.hasMessages(1)) {
                searchHandler.removeMessages(1);
            }
            if (StringUtils2.isEmpty(editable.toString())) {
                llAfter.setVisibility(View.VISIBLE);
                rvFormer.setVisibility(View.GONE);
            } else {
                llAfter.setVisibility(View.GONE);
                rvFormer.setVisibility(View.VISIBLE);
                Message msg = searchHandler.obtainMessage();
                // The live Editable is stored, so the handler reads the field's text as it is at
                // delivery time.
                msg.obj = editable;
                msg.what = 1;
                searchHandler.sendMessageDelayed(msg, 500);
            }
        }
    };

    /**
     * Created without an explicit Looper, so it uses the thread that builds the activity. Each
     * delivered message becomes one suggestion request whose map holds the text under "kw".
     */
    public Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Map<String, String> param = new HashMap<>();
            param.put("kw", msg.obj.toString());
            presenter.loadKeyShops(param);
            // Returning false also lets Handler.handleMessage run, which does nothing on a plain
            // Handler.
            return false;
        }
    });

    public void renderHotWords(List<HotBean> dataList) {
        // The content view is shown even for an empty list so the loading view is cleared; the hot
        // section then stays in its previous state.
        mStateLayout.showContentView();
        if (StringUtils2.isEmptyList(dataList)) {
            return;
        }
        hotViews.clear();
        hotList = dataList;
        tvHot.setVisibility(View.VISIBLE);
        flowHotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < dataList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.autoflowlayout, null);
            LinearLayout llkuang = view.findViewById(R.id.llkuang);
            TextView textView = view.findViewById(R.id.tvItem);
            ImageView ivHot = view.findViewById(R.id.ivHot);
            // An effect status of "1" gets the hot icon and the highlighted background; any other
            // value gets the plain style.
            if (dataList.get(i).getEffectStatus().equals("1")) {
                ivHot.setVisibility(View.VISIBLE);
                llkuang.setBackgroundResource(R.drawable.label_search_fire_hot);
                textView.setTextColor(Color.parseColor("#FF6404"));
            } else {
                ivHot.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#6BC90E"));
                llkuang.setBackgroundResource(R.drawable.label_search_select_hot);
            }
            textView.setText(dataList.get(i).getKw());
            hotViews.add(view);
        }
        // Replaces all hot tags at once with the freshly built views.
        flowHotLayout.setAllViews(hotViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced message so no suggestion request fires after the screen is
        // destroyed.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        edtSearch.requestFocus();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchBack")
    public void onScreenEvent(MessageEvent eventEntity) {
        // Only key 5010 is handled. Setting the text also fires the watcher, so a debounced
        // suggestion request follows.
        if (eventEntity.getKey() == 5010) {
            edtSearch.setText(eventEntity.getBody().toString());
            edtSearch.setSelection(edtSearch.length());//将光标移至文字末尾
        }
    }

    public void doSearch(String key) {
        // The term goes to searchModel before the results screen opens with the term in the
        // "searchKey" extra.
        searchModel.showMessage(key);
        searchModel.showLoading();
        Intent SearchResultActivity = new Intent(this, SearchPageActivity.class);
        SearchResultActivity.putExtra("searchKey", key);
        startActivity(SearchResultActivity);
    }

    @OnClick({R.id.flCart, R.id.ivBack, R.id.tvDelete, R.id.search})
    public void searchEvent(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed(); //返回上一页
                break;
            case R.id.flCart://购物车
                ActivityUtils.openShoppingCart(this,false);
                break;
            case R.id.search://搜索页面
                //点击则跳转到搜索结果页面
                if (StringUtils2.isEmpty(edtSearch.getText().toString().trim())) {
                    ToastUtils.show("搜索内容不能为空！");
                } else {
                    doSearch(edtSearch.getText().toString().trim());
                }
                break;
            case R.id.tvDelete://删除历史
                // Removes the tags, asks searchModel to clear the stored history, and hides the
                // section until showAdapter receives a non-empty list again.
                flowLayout.removeAllViews();
                searchModel.clear();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
        }
    }
}
