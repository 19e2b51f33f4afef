/*
 * Shows one home tab's commodities in a two-column staggered grid with load-more paging. The tab
 * arrives through setData. The first page is requested only once initData has built the adapter
 * and setUserVisibleHint has reported the page visible; whichever comes second calls
 * requestDataIfReady, which then clears both flags. showHomeTabs replaces the data for page 1 and
 * appends later pages. onLoadMoreRequested asks for the next page while pageInfo reports one.
 * Scrolling adds to scrollDistance and hides the parent's floating image. Taps on sold-out items
 * go to CartHelper with an animation.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.util.CartHelper;
import app.util.LoadingManager;
import app.util.Listener;
import app.di.component.HomeCommodityComponentImpl;
import app.contract.HomeTabView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTab;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 首页商品列表
 */
public class HomeCommodityFragment extends BaseFragment<HomeCommodityPresenter> implements HomeTabView2,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public HomeCommodityAdapter adapter;
    /**
     * Set through setSelectedPosition; a value of 0 also resets pageIndex to 0.
     */
    public int selectedPosition = 0;
    /**
     * Last page result; its currentPage and hasNextPage decide what onLoadMoreRequested asks for.
     */
    public PageInfo<HomeTabItem> pageInfo;
    public int pageIndex = 0;
    public HomeTab homeTab;

    // 标记适配器是否已初始化
    public boolean initialized = false;
    public boolean visibleToUser = false;
    public boolean hasTopSpacing; // 控制是否显示顶部间距
    /**
     * Set only by the two-argument constructor. With the no-argument constructor it stays null,
     * and scrolling then does not touch the floating image.
     */
    public HomeFragment homeFragment;

    public HomeCommodityFragment() {
        // 空构造函数
    }

    /**
     * Keeps the parent reference and the spacing flag in plain fields rather than in the arguments
     * bundle.
     */
    public HomeCommodityFragment(HomeFragment fragment, boolean hasTopSpacing) {
        homeFragment = fragment;
        this.hasTopSpacing = hasTopSpacing;
    }
    // 静态方法，允许外部指定是否显示顶部间隔
    public static HomeCommodityFragment newInstance(HomeFragment fragment, boolean hasTopSpacing) {
        return new HomeCommodityFragment(fragment, hasTopSpacing);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible records the flag and tries the first request. Becoming hidden only
        // clears the flag.
        if (isVisibleToUser) {
            visibleToUser = true;
            requestDataIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_tab_item_swipe_recyclerview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initListeners();
        markInitialized();
    }

    public final void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE makes the grid leave items in the column where they were placed
        // instead of moving them to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        StaggeredGridItemDecoration decoration ;
        // The two decorations differ only in their fifth argument, which is chosen by
        // hasTopSpacing.
        if (this.hasTopSpacing) {
            decoration = new StaggeredGridItemDecoration(2,30 , false,true,false,false);
        } else {
            decoration = new StaggeredGridItemDecoration(2,30 , false,true,true,false);
        }
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with an empty list; data comes later through showHomeTabs.
        adapter = new HomeCommodityAdapter(getActivity(), new ArrayList<>(),null,null);
        mRecyclerView.setAdapter(adapter);
    }
    /*框架就绪时请求数据Tab切换相关*/
    public final void requestDataIfReady() {
        // Both conditions must hold. For example, initData on a hidden page sets initialized to
        // true and sends nothing; the later visible hint sets visibleToUser and sends page 1.
        if (initialized && visibleToUser) {
            if (mPresenter != null && homeTab != null) {
                ((HomeCommodityPresenter) mPresenter).loadCommodities(homeTab.getId(), 1);
            }
            // Both flags are cleared even when presenter or homeTab was null. In that case no
            // request goes out until both flags are set again.
            initialized = false; // 重置标志，避免重复请求
            visibleToUser = false;
        }
    }

    public final void initListeners() {
        adapter.setOnItemChildClickListener(childClickListener);
        // Tying the load-more listener to mRecyclerView lets the adapter call onLoadMoreRequested
        // when the list nears its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        //点击进入商品详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTabItem item = (HomeTabItem) adapter.getItem(position);
                if (item == null) return;
                // Only items of type 0 open the commodity page; other item types ignore the tap.
                if (item.getItemType() == 0) {//商品
                    CommodityActivity.launchCommodityFromTop(item.getCommodityId(), false);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { //滑动监听
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset from the top.
                scrollDistance += dy;
                if(null != homeFragment) homeFragment.hideFloatingImage();

            }
        });
    }

    /** How far (px) the list is scrolled down from its top; HomeFragment resets it on a tab click. */
    public int scrollDistance;

    public int getScrollDistance() {
        return scrollDistance;
    }

    public void setScrollDistance(int scrollDistance) {
        this.scrollDistance = scrollDistance;
    }

    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            HomeTabItem item = (HomeTabItem) adapter.getItem(position);
            if (item == null) return;

            // Ad items ignore child clicks; only items with soldOut equal to 1 go on to
            // showNotifyDialog.
            if(item.getIsAd() == 1) return;

            if(item.getSoldOut() == 1) {
                showNotifyDialog(item, view, position);
            }
        }
    };

    public final void showNotifyDialog(HomeTabItem item, View view, int position) {
        if(null == item) return;
        // The running MainActivity, found through AppManager, supplies the cart icon as the
        // animation target; if none is found, null is passed.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity main = activity != null ? (MainActivity) activity : null;
        // The view passed in comes from the clicked view's tag, and the two TextViews are looked
        // up among the clicked view's siblings through its parent.
        CartHelper.addToCartAnimated(HomeCommodityFragment.this, item,this,
                (View)view.getTag(), main != null ? main.getShoppingCartIcon() : null,  true,
                (TextView) ((((ViewGroup)view.getParent())).findViewById(R.id.commodity_sold_out_num))
                ,(TextView) ((((ViewGroup)view.getParent())).findViewById(R.id.commodity_quantity)),
                new Listener() {
                    @Override
                    public void onStart() {
                        // The parent fragment is cast to HomeFragment and asked to refresh with
                        // state 1.
                        HomeFragment homeFragment = (HomeFragment) HomeCommodityFragment.this.getParentFragment();
                        homeFragment.refreshCommodityState(1);
                    }
                    @Override
                    public void onStop() {
                        // After the animation the item is marked not sold out, and only its row is
                        // rebound.
                        item.setSoldOut(0);
                        adapter.notifyItemChanged(position);
                    }
                });

    }

    public final View createFooterView() {
        // Inflated with the list's parent only for layout params; it is not attached until
        // setFooterView.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_item_null, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void showHomeTabs(PageInfo<HomeTabItem> itemPageInfo) {
        this.pageInfo = itemPageInfo;
        // Pages after the first are appended; page 1 or lower replaces the whole list.
        if (itemPageInfo.getCurrentPage() > 1){
            adapter.addData(pageInfo.getList());
        } else {
            adapter.setNewData(pageInfo.getList());
        }
        // Resets the adapter's load-more state so that the next scroll to the end can trigger
        // another request.
        adapter.loadMoreComplete();
    }

    @Override
    public void showEmptyState() {
        if (null != adapter) {
            // Marks the load-more as failed, then scrolls to the last row so that the footer is
            // visible.
            adapter.loadMoreFail();
            mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE); //滚动到最底部
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (position == 0) pageIndex = 0;
    }

    public final void markInitialized() {
        initialized = true;
        requestDataIfReady();
    }

    @Override
    public void setData(@Nullable Object data) {
        this.homeTab = (HomeTab) data;
    }

    /*上拉加载*/
    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null && pageInfo != null && pageInfo.isHasNextPage()) {
            // Asks for the page after the one last shown.
            mPresenter.loadCommodities(homeTab.getId(),pageInfo.getCurrentPage() + 1);
        } else {
            // With no presenter, no page info or no next page, load-more is ended (true hides its
            // view) and the end footer is added if the fragment is still attached.
            adapter.loadMoreEnd(true);
            if (getActivity() != null) adapter.setFooterView(createFooterView());
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HomeCommodityComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Casts the parent to HomeFragment and shows the loading dialog only when its app bar is
        // collapsed.
        HomeFragment fragment = (HomeFragment) getParentFragment();
        if (fragment.isAppBarCollapsed()){
            LoadingManager.getInstance().show(getActivity());
        }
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

    }
    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start, named by the class's simple name, is paired with the page end
        // in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        if(null != adapter){
            // All rows are rebound on each resume.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
