/*
 * Drives the "discovery" screen: a horizontal row of category tabs above a two-column staggered
 * feed with pull-to-refresh and load-more, plus a popup grid of all categories anchored under the
 * type button. initData builds both lists with empty adapters and asks the presenter for
 * categories. Results come back through the DiscoveryCategoryView callbacks (showCategoryTabs,
 * showDiscoveryData, showCategories, onRefreshDone). Tapping a category, in the tab row or in the
 * popup, moves the single selected flag, stores selectedPosition, applies the category as the
 * presenter's filter and reloads the first page. Clicks on feed items, collection and search open
 * other activities, and some of them hand data over through sticky EventBus posts.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ScreenUtils2;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.RecyclerViewUtils;
import app.di.component.DiscoveryComponent;
import app.contract.DiscoveryCategoryView;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.widget.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoverySearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.MenuClassAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.OffsetLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/*
* 发现 页面
* */
public class DiscoveryFragment extends BaseFragment<DiscoveryPresenter> implements DiscoveryCategoryView {

    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;

    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    //分类列表
    @BindView(R.id.menuClassRecyclerView)
    public RecyclerView menuClassRecyclerView;

    //快速返回顶部
    @BindView(R.id.iv_go_top)
    public ImageView iv_go_top;

    //切换分类视图
    @BindView(R.id.ll_type_home)
    public LinearLayout ll_type_home;

    //收藏
    @BindView(R.id.iv_collection)
    public ImageView iv_collection;

    //搜索
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;

    @BindView(R.id.vFull)
    public TextView vFull;

    /**
     * Feed adapter; created empty in initData, then replaced wholesale on refresh or appended to
     * on load-more by showDiscoveryData.
     */
    public DiscoveryFragmentAdapter discoveryAdapter;


    /**
     * Tab-row adapter, filled by showCategoryTabs; the popup uses its own MenuClassAdapter
     * instance.
     */
    public MenuClassAdapter menuClassAdapter;

    /**
     * Last list received by showCategoryTabs; onViewClicked reuses it to open the popup without
     * asking the presenter again when it is non-null and non-empty.
     */
    public List<DiscoveryCategory> categories;
    /**
     * Index of the last tapped category, in the tab row or the popup; onRefresh reloads categories
     * only while this is 0, its initial value.
     */
    public int selectedPosition = 0;
    /**
     * Most recently created popup; onPopupCategoryClicked dismisses it after a choice.
     */
    public PopupWindow categoryPopup;

    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The detail activity is started before the post; because the post is sticky, a
            // subscriber registering once the activity is up still receives the event.
            launchActivity(new Intent(getActivity(), MenuForDetailsActivity.class));
            // Items are cast to DiscoveryFragmentData, so the adapter passed in must hold only
            // that type.
            DiscoveryFragmentData clickData = (DiscoveryFragmentData) baseQuickAdapter.getData().get(position);
            // Posted with code 2001 and tagged with the detail activity's simple name so it
            // reaches that receiver.
            EventBus.getDefault().postSticky(new MessageEvent(2001, clickData), MenuForDetailsActivity.class.getSimpleName());
        }
    };


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discovery_fragment, container, false);
    }

    /**
     * Item decoration that only pushes each item down by topOffset pixels; topOffset defaults to
     * 0, which adds no spacing.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        public int topOffset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The base call resets the rect to zero, so only the top inset is non-zero afterwards.
            outRect.top=topOffset;
        }

    }

    /**
     * Tab-row tap handler. Clears the first selected flag found, records the new position, redraws
     * the old cell, asks the presenter to filter and reload page one, then marks and redraws the
     * tapped cell. Example: tab 1 selected, tab 3 tapped, giving oldIndex 1, selectedPosition 3,
     * and cells 1 and 3 redrawn. Tapping the already-selected tab clears its flag and sets it
     * again, so it stays selected and the feed still reloads.
     */
    private void onMenuClassClicked(BaseQuickAdapter adapter, View view, int position) {
        List<DiscoveryCategory> data = adapter.getData();
        int oldIndex = -1;
        for (int i=0;i<data.size();i++){
            if (data.get(i).isSelected()){
                data.get(i).setSelected(false);
                oldIndex = i;
                break;
            }
        }
        //更新选中标记
        selectedPosition = position;
        //刷新旧的
        if (oldIndex != -1){
            // Skipped when no item was selected; oldIndex then stays -1, which is not a valid
            // position.
            adapter.notifyItemChanged(oldIndex);
        }
        //设置筛选
        mPresenter.applyCategory(data.get(position));
        // Passing true requests a fresh first page; unlike onRefresh, the second argument is false
        // here.
        mPresenter.loadData(true,false);
        //设置选中及刷新
        data.get(position).setSelected(true);
        adapter.notifyItemChanged(position);
    }


    /**
     * Popup tap handler. Moves the selected flag within the popup's list, then filters and reloads
     * like a tab tap. It then redraws the whole tab row and scrolls it to the same index before
     * closing the popup. The scroll assumes the popup and the tab row list categories in the same
     * order.
     */
    private void onPopupCategoryClicked(BaseQuickAdapter adapter, View view, int position) {

        List<DiscoveryCategory> data = adapter.getData();
        for (int i=0;i<data.size();i++){
            if (data.get(i).isSelected()){
                data.get(i).setSelected(false);
                break;
            }
        }
        //更新选中标记
        selectedPosition = position;

        data.get(position).setSelected(true);
        //设置过滤条件
        mPresenter.applyCategory(data.get(position));
        //刷新数据
        mPresenter.loadData(true,false);
        //滚动分类到当前
        if (menuClassAdapter != null && menuClassRecyclerView != null){
            // The whole row is redrawn because the old selection's index is not tracked here.
            menuClassAdapter.notifyDataSetChanged();

            menuClassRecyclerView.smoothScrollToPosition(position);
        }
        // The isShowing check lets this run safely even if the popup was already closed.
        if (categoryPopup!=null && categoryPopup.isShowing()){
            categoryPopup.dismiss();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first so the status-bar spacer has its height before the lists are laid out.
        adjustFullHeight();
        // OffsetLinearLayoutManager set to horizontal lays the category tabs out in a single
        // scrolling row.
        LinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        menuClassRecyclerView.setLayoutManager(linearLayoutManager);
        menuClassAdapter = new MenuClassAdapter(new ArrayList<DiscoveryCategory>(),false,getActivity());
        menuClassRecyclerView.setAdapter(menuClassAdapter);
        menuClassAdapter.setOnItemClickListener((adapter, view, position) -> onMenuClassClicked(adapter, view, position));

        // Two-column staggered grid; the decoration below adds 6dp gaps both ways, converted to
        // pixels for the current density.
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);

        int horizontalSpace = ScreenUtils2.dp2px(6);
        int verticalSpace = ScreenUtils2.dp2px(6);
        mPullLoadMoreRecyclerView.addItemDecoration(new SpacesItemDecoration(horizontalSpace, verticalSpace, 0));
        discoveryAdapter = new DiscoveryFragmentAdapter(getActivity(),new ArrayList<DiscoveryFragmentData>());
        mPullLoadMoreRecyclerView.setAdapter(discoveryAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                mPresenter.loadData(false,false);
            }

            @Override
            public void onRefresh() {
                //刷新加载
                if (selectedPosition == 0){
                    // Only in the initial or first-category state are the tabs fetched again
                    // alongside the feed; 2 is the request code this refresh path passes.
                    mPresenter.loadCategories(2, true);
                }
                // Unlike load-more, a refresh passes true for both arguments.
                mPresenter.loadData(true,true);
            }
        });
        discoveryAdapter.setOnItemClickListener(itemClickListener);

        RecyclerViewUtils.resetFooter(mPullLoadMoreRecyclerView);
        // Startup request uses code 0; the type button uses 1 and refresh uses 2.
        mPresenter.loadCategories(0, false);

    }


    /**
     * Paints the status bar white and switches it to dark icons so they stay visible; onResume
     * calls this only when this fragment is the current tab.
     */
    public final void initStatusBar() {
        StatusBarUtils.setColor(getActivity(), ResourceUtils.getColor(mContext, R.color.white), 0);
        StatusBarUtils.setLightMode(getActivity());
    }

    /**
     * 将 vFull 的高度设为状态栏高度
     */
    public final void adjustFullHeight() {
        // The cast requires vFull's parent in discovery_fragment to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(layoutParams);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here with an exception instead of being passed to the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
    }


    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses the application instance rather than the fragment context, so the toast does not
        // depend on the fragment being attached.
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DiscoveryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showDiscoveryData(boolean isRefresh, List<DiscoveryFragmentData> discoveryData, boolean hasMore) {

        // Results arriving after the adapter is gone are dropped entirely, including the end of
        // the refresh spinner.
        if (discoveryAdapter != null){
            if (isRefresh){
                // A refresh replaces the list; load-more (isRefresh false) appends instead.
                discoveryAdapter.setNewData(discoveryData);
                if (discoveryAdapter.getData().isEmpty() || discoveryAdapter.getData().size() == 0){
                    // The recycler's parent is passed only to get suitable layout params; with
                    // attachToRoot false the empty view is not added to it.
                    View emptyView = getLayoutInflater().inflate(R.layout.view_empty_layout, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    discoveryAdapter.setEmptyView(emptyView);
                }
            }else {
                discoveryAdapter.addData(discoveryData);
            }
            // Stops the pull or load-more indicator before setHasMore decides whether further
            // load-more is allowed.
            onRefreshDone();
            mPullLoadMoreRecyclerView.setHasMore(hasMore);
        }
    }
    /**
     * 刷新完成
     */
    @Override
    public void onRefreshDone() {
        if (mPullLoadMoreRecyclerView != null){
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void showCategoryTabs(List<DiscoveryCategory> categories) {
        // Cached here so opening the popup later can skip a network request.
        this.categories = categories;
        if (menuClassAdapter != null){
            menuClassAdapter.setNewData(categories);
        }
    }

    @Override
    public void showCategories(List<DiscoveryCategory> categories) {
        // A new view, adapter and PopupWindow are built on every call, so the popup always shows
        // the list passed in.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_category, null);
        RecyclerView popCategoryList = contentView.findViewById(R.id.popCategoryList);

        int horizontalSpace = ScreenUtils2.dp2px(6);
        int verticalSpace = ScreenUtils2.dp2px(6);
        popCategoryList.addItemDecoration(new SpacesItemDecoration(horizontalSpace,verticalSpace,0));

        // Four-column vertical grid with the same 6dp spacing as the feed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        popCategoryList.setLayoutManager(gridLayoutManager);

        MenuClassAdapter popupCategoryAdapter = new MenuClassAdapter(categories,true,getActivity());
        popCategoryList.setAdapter(popupCategoryAdapter);

        popupCategoryAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onPopupCategoryClicked(baseQuickAdapter, view, position);
        });

        int width = ScreenUtils2.getScreenWidth(getActivity());
        // Sized to the full screen width and one third of the screen height.
        int height = ScreenUtils2.getScreenHeight(getActivity()) / 3;

        // The last argument makes the popup focusable, so it receives back presses and key events
        // while shown.
        categoryPopup = new PopupWindow(contentView, width, height, true);
        categoryPopup.setOnDismissListener(dismissListener);
        // An empty BitmapDrawable gives the popup a background, which PopupWindow needs on older
        // platform versions to close on outside touches and back.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the type button that opened it.
        categoryPopup.showAsDropDown(ll_type_home);
    }

    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener(){

        @Override
        public void onDismiss() {

        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume; both use the class's simple name as the page name,
        // so the two must match.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // getTag() must be the tag under which MainActivity registered this fragment, or the
        // status bar is never restyled on resume.
        if (MainActivity.currentTabName.equals(getTag())) {
            initStatusBar();
        }
    }

    @OnClick({R.id.iv_go_top, R.id.ll_type_home ,R.id.iv_collection,R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_top:
                mPullLoadMoreRecyclerView.scrollToTop();
                break;
            case R.id.ll_type_home:
                //展示全部分类
                if (categories != null && categories.size() != 0){
                    showCategories(categories);
                } else {
                    // With no cached categories, the presenter is asked to load them with code 1
                    // instead of opening an empty popup.
                    mPresenter.loadCategories(1, false);
                }
                break;
            case R.id.ll_search:
                ArmsUtils.startActivity(DiscoverySearchActivity.class);
                break;
            case R.id.iv_collection:
                // Unauthenticated users get the prompt from checkLoginOrPrompt, and neither the
                // event nor the activity start happens.
                if (App.getAppInstance().checkLoginOrPrompt()){
                    // The sticky event with code 4002 and no payload is posted before the activity
                    // starts, so the activity finds it once it subscribes.
                    EventBus.getDefault().postSticky(new MessageEvent(4002, null), DiscoveryCollectorActivity.class.getSimpleName());
                    ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
                }
                break;
        }
    }

}
