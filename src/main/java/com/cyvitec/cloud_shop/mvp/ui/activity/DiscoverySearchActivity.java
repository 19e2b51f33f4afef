/*
 * Runs a search screen for discovery content: a keyword typed in the edit text, or a tapped
 * history tag, is passed to the presenter's loadTaggedCollect, and results come back through
 * showDiscoveryData into a two-column staggered list with pull-to-refresh and load-more. Past
 * keywords are kept newest-first as one JSON string list in StringPrefs under
 * "string.search_menu". That list is mirrored in historyList and drawn as tags in flowLayout. The
 * llTop and llHistory panels show when the edit text is touched and tags exist, and hide once a
 * search starts. initData must run first, since it creates the adapter and wires every listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DiscoveryCollectorComponent;
import app.prefs.StringPrefs;
import app.contract.DiscoveryView;
import app.event.MessageEvent;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.RecyclerViewUtils;
import app.util.ScreenUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils;
import com.shop.app.mvp.ui.widget.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 发现内容搜索
 */
public class DiscoverySearchActivity extends CyvitecBaseActivity<DiscoveryCollectorPresenter> implements DiscoveryView {

    @BindView(R.id.pullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.edt_search)
    public ClearEditText edtSearch;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.flow_layout)
    public AutoFlowLayout flowLayout;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public List<DiscoveryFragmentData> dataList = new ArrayList<>();
    /**
     * Created in initData; it stays null until then, which is why showDiscoveryData checks it
     * before use.
     */
    public DiscoveryFragmentAdapter fragmentAdapter;

    /**
     * Static route from the pull-to-refresh callbacks to requestSearchResults, so every reload
     * uses whatever text is currently in the edit text.
     */
    public static void reloadSearchResults(DiscoverySearchActivity activity, boolean isRefresh) {
        activity.requestSearchResults(isRefresh);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //使用瀑布流布局
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        //设置item的间隔
        int top = ScreenUtils2.dp2px(7);
        // Both gaps are 7dp converted to pixels, so spacing looks the same across screen
        // densities.
        int bottom = ScreenUtils2.dp2px(7);
        mPullLoadMoreRecyclerView.addItemDecoration(new SpacesItemDecoration(top, bottom, 0));
        // Starts empty; rows only arrive through showDiscoveryData.
        fragmentAdapter = new DiscoveryFragmentAdapter(this, new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(fragmentAdapter);
        // Pull-to-refresh passes true and load-more passes false. That is the same flag
        // showDiscoveryData uses to choose between replacing the rows and appending to them.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadSearchResults(DiscoverySearchActivity.this, true);
            }

            @Override
            public void onLoadMore() {
                reloadSearchResults(DiscoverySearchActivity.this, false);
            }
        });
        fragmentAdapter.setOnItemClickListener(itemClickListener);
        RecyclerViewUtils.resetFooter(mPullLoadMoreRecyclerView);
        // Draws the saved history tags before the user types anything.
        refreshHistoryView();
        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        // The tag position indexes historyList, which refreshHistoryView fills in the same order
        // it adds tags to flowLayout.
        flowLayout.setOnItemClickListener((position, view) -> onHistoryItemClick(position, view));
        edtSearch.setOnTouchListener((v, event) -> onEditTouch(v, event));
        edtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void onHistoryItemClick(int position, View view) {
        llTop.setVisibility(View.GONE);
        edtSearch.setText(historyList.get(position));
        saveSearchHistory();
        // Reads the term back from the edit text, because saveSearchHistory has already rebuilt
        // historyList and the clicked entry is now at index 0.
        presenter.loadTaggedCollect(null, edtSearch.getText().toString(), true);

    }

    /**
     * On touch-down, gives the edit text focus and a cursor again. It also re-enables focus that
     * the tv_search branch of searchEvent turned off. The history panels appear only if flowLayout
     * has at least one tag.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            edtSearch.requestFocus();
            edtSearch.setFocusableInTouchMode(true);
            edtSearch.setFocusable(true);
            edtSearch.setCursorVisible(true);
            if (flowLayout != null && flowLayout.getChildCount() > 0) {
                llTop.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.VISIBLE);
            } else {
                llTop.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
            }
        }
        // Returning false lets the edit text still handle the touch itself, for example placing
        // the cursor.
        return false;
    }

    /**
     * Handles only the keyboard's search action. Any other action returns false so the default
     * editor handling still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (edtSearch.getText() != null && edtSearch.getText().length() > 0) {
                // A second check after the length test; text that StringUtils2.isEmpty rejects
                // gets the same prompt as empty input.
                if (StringUtils2.isEmpty(edtSearch.getText().toString())) {
                    ToastUtils.show("请输入搜索关键字！");
                } else {
                    // The request goes out before the history is saved and before the keyboard and
                    // panels are hidden.
                    presenter.loadTaggedCollect(null, edtSearch.getText().toString(), true);
                    saveSearchHistory();
                    hideKeyboard();
                }
            } else {
                ToastUtils.show("请输入搜索关键字！");
            }
            // Consumes the search action even when input was rejected, so the keyboard does not
            // apply its own default for that action.
            return true;
        }
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, including presenter, through the search-specific
        // inject method. The base activity presumably calls this before initData uses presenter.
        DiscoveryCollectorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSearch(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void onRefreshDone() {
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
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

    @Override
    public void showDiscoveryData(boolean isClear, List<DiscoveryFragmentData> menuList, boolean hasMore) {
        // With isClear the rows are replaced; otherwise the new rows are appended for load-more.
        if (fragmentAdapter != null) {
            if (isClear) {
                fragmentAdapter.setNewData(menuList);
                // The no-data view with its hint is attached only after a replacing load that
                // comes back empty; an empty append leaves the current rows as they are.
                if (fragmentAdapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.view_no_data,
                            (ViewGroup) mPullLoadMoreRecyclerView
                                    .getRecyclerView()
                                    .getParent(), false);
                    TextView tvDefaultHint = emptyView.findViewById(R.id.tv_hint);
                    tvDefaultHint.setText("看看别的吧！");
                    fragmentAdapter.setEmptyView(emptyView);
                }
            } else {
                fragmentAdapter.addData(menuList);
            }
            // Ends the refresh or load-more animation before setHasMore decides whether further
            // pages can be requested.
            onRefreshDone();
            mPullLoadMoreRecyclerView.setHasMore(hasMore);
        }
    }

    /**
     * 列表项点击事件
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {

        // Opens the details screen without extras. The tapped item goes out as a sticky event with
        // code 2001 and tag "MenuForDetailsActivity", so a subscriber that registers after the
        // activity starts still gets it.
        @Override
        public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
            //菜单详情数据
            DiscoveryFragmentData item = (DiscoveryFragmentData) adapter.getData().get(position);
            //菜单详情
            Intent shopIntent = new Intent(DiscoverySearchActivity.this, MenuForDetailsActivity.class);
            launchActivity(shopIntent);
            EventBus.getDefault().postSticky(new MessageEvent(2001, item), "MenuForDetailsActivity");

        }
    };

    /**
     * All three clickable views route here.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.clear_history})
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, this branch only requires a non-zero length before
                // searching.
                if (edtSearch.getText().length() > 0) {
                    presenter.loadTaggedCollect(null, edtSearch.getText().toString(), true);
                    saveSearchHistory();
                    ResourceUtils.hideSoftInput(edtSearch);
                    // Turning focus off keeps the keyboard from coming back until onEditTouch
                    // re-enables focus.
                    edtSearch.setFocusableInTouchMode(false);
                    edtSearch.setFocusable(false);
                    llTop.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_history:
                // Removing the key makes refreshHistoryView later read null and hide the panels.
                // Clearing flowLayout also makes onEditTouch keep them hidden.
                StringPrefs.remove(this, "string.search_menu");
                flowLayout.removeAllViews();
                llHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Works only while the input method reports itself active. It hides the cursor, the keyboard
     * and both history panels.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            edtSearch.setCursorVisible(false);
            ((InputMethodManager) edtSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            llTop.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * In-memory copy of the stored keywords in tag order, replaced with a new list on each
     * refreshHistoryView.
     */
    public List<String> historyList = new ArrayList<>();

    /**
     * Moves the current text to the front of the stored list, dropping an earlier equal entry,
     * then writes the list back and redraws the tags. Example: stored ["tea","cake"] and key
     * "cake" gives ["tea"] after removal, then ["cake","tea"]. With nothing stored, the list
     * becomes just [key].
     */
    public final void saveSearchHistory() {
        if (edtSearch.getText() != null && edtSearch.getText().toString() != null) {
            String key = edtSearch.getText().toString();

            String history = StringPrefs.getString(this, "string.search_menu", null);
            List<String> list;
            Gson gson = new Gson();
            if (history != null) {
                list = gson.fromJson(history, new TypeToken<List<String>>() {

                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    // Only the first match is removed. Lists written by this method already hold
                    // each term at most once.
                    if (key.equals(list.get(i))) {//移除重复添加的记录
                        list.remove(i);
                        break;
                    }
                }
                list.add(0, key);//新纪录添加到最前面
            } else {
                list = new ArrayList<>();
                list.add(key);
            }

            StringPrefs.putString(this, "string.search_menu",
                    gson.toJson(list));

            refreshHistoryView();
        }

    }

    /**
     * Rebuilds historyList and the flowLayout tags from the stored JSON list, inflating one tag
     * view with grey text and a border per entry.
     */
    public final void refreshHistoryView() {
        historyList = new ArrayList<>();
        // Clearing first keeps tags from doubling up when this runs again after every save.
        flowLayout.removeAllViews();

        String history = StringPrefs.getString(this, "string.search_menu", null);
        if (history != null) {
            List<String> detailList = new Gson().fromJson(history, new TypeToken<List<String>>() {

            }.getType());
            for (int i = 0; i < detailList.size(); i++) {
                historyList.add(detailList.get(i));

                View view = LayoutInflater.from(this).inflate(R.layout.view_tag,
                        null);
                TextView textView = view.findViewById(R.id.tv_tag);
                textView.setTextColor(0xFF666666);
                textView.setText(historyList.get(i));
                textView.setBackgroundResource(R.drawable.shape_history_border);
                flowLayout.addView(view);
            }
        } else {
            // Nothing is stored, so the history panels are hidden. When a list does exist, their
            // visibility is left as it is.
            llTop.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
    }


    /**
     * isClear is passed straight to the presenter along with the current keyword.
     */
    public final void requestSearchResults(boolean isClear) {
        presenter.loadTaggedCollect(null, edtSearch.getText().toString(), isClear);
    }
}
