/*
 * Drives a two-level product category screen: a left list of first-level categories, a tab strip
 * of second-level categories, and a grouped commodity list with an optional top banner ad. Loading
 * runs as a chain through the presenter: loadAds leads to showAds, which calls
 * loadFirstCategories; showFirstCategories builds the left list and calls requestCommodities,
 * whose reply reaches showSecondCategories, bindSecondCategories and showCommodityList. Category
 * lists, ads and the selected ids are static, so they outlive a single fragment instance. The
 * fetch time is kept on App, and data younger than two minutes is reused.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import common.model.TabItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ScreenUtils2;
import app.util.CountDownHelper;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.SignUtils;
import app.util.ResourceUtils;
import app.di.component.DaggerCategoryFragmentComponent;
import app.contract.HomeView;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvitec.cloud_shop.R;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryTabAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryTextAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements HomeView {

    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    /**
     * Anchor and width source for the second-level tab popup opened by showTabPopup.
     */
    @BindView(R.id.rl_tab)
    public RelativeLayout rl_tab;
    /**
     * Pull-down moves to the previous first-level category and load-more moves to the next; see
     * setupListeners.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Title bar; a tap opens ScreenSearchActivity.
     */
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Expand icon for the tab popup; it turns red while the popup is open and reverts in
     * popupDismissListener.
     */
    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.mTabView)
    public CategoryTabView mTabView;
    /**
     * Banner for the ad whose category id matches selectedFirstId; it is hidden when none matches
     * or the picture URL is empty.
     */
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    /**
     * First-level category list, whose adapter is rebuilt in setupLeftList after each load of
     * first categories.
     */
    @BindView(R.id.leftList)
    public ListView leftList;
    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout;
    /**
     * Switches between loading, empty and content states for the commodity area.
     */
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    /**
     * Spacer that adjustFullHeight sizes to the status bar height.
     */
    @BindView(R.id.vFull)
    public TextView vFull;

    // 数据
    public static List<FirstCategory> firstCategories = new ArrayList<>();
    /**
     * Static, so the selection survives re-creation; null second id means none chosen yet, and
     * bindSecondCategories fills it.
     */
    public static String selectedFirstId;// 选中的一级分类
    /**
     * Matched against second-level ids from the tabs and from commodity rows in getSecondPosition.
     */
    public static String selectedSecondId;// 选中的二级分类
    /**
     * Result of the last second-level load; the same list backs commodityAdapter, the tabs and the
     * child-click lookup by group position.
     */
    public static List<SecondCategory> secondCategories = new ArrayList<>();
    /**
     * When true, the next bindSecondCategories keeps selectedSecondId and marks its tab selected
     * instead of defaulting to the first one, then clears the flag.
     */
    public static boolean pendingSecondSelect;

    /**
     * Null makes refreshCategoriesIfStale fetch ads again, while an empty list only leads to a
     * first-category reload if those are also empty.
     */
    public static List<AD> ads = new ArrayList<>();
    /**
     * Ad shown in iv_image for the current first category, or null; read by the banner click.
     */
    public AD topAd;

    /**
     * Shared by mTabView and the popup's CategoryTabAdapter, so selection flags set in
     * selectCategoryById show in both.
     */
    public List<TabItem> tabItems = new ArrayList<>();// tab
    public CategoryCommodityAdapter commodityAdapter;
    public CategoryTextAdapter textAdapter;
    public CategoryTabAdapter tabAdapter;
    /**
     * Cleared on each bind and first-category switch; the adapter itself is fed from
     * secondCategories.
     */
    public List<CategoryCommodity> commodities = new ArrayList<>();// 商品列表
    public PopupWindow popupWindow;// 弹窗
    /**
     * Used by the child-click throttle, which drops taps within 1000 ms of the last accepted one.
     */
    public long lastClickTime = 0;// 最后的点击时间
    /**
     * Disposed by resetStateLayout and showEmptyState, so a load that answers fast never shows the
     * loading state.
     */
    public CountDownHelper delayedTask = new CountDownHelper(); // 延迟显示加载状态
    /**
     * True from requestCommodities until showSecondCategories or setTabIndex; while true,
     * left-list taps are ignored.
     */
    public boolean loading;// 是否正在加载

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Injects the presenter via the generated Dagger component, with this fragment as the view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCategoryFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    /**
     * Order matters: setupListeners attaches a listener to commodityAdapter, which
     * initCommodityList creates, and the category load runs only after both exist.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adjustFullHeight();
        initCommodityList();
        setupListeners();
        initCategoryLoad();
    }

    /**
     * The expand icon opens the tab popup; the banner forwards the current topAd to handleAdClick,
     * which ignores null.
     */
    @OnClick({R.id.iv_open, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                showTabPopup();
                break;
            case R.id.iv_image:
                handleAdClick(topAd);
                break;
            default:
                break;
        }
    }

    /**
     * Coming back into view re-checks the two-minute freshness window.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshCategoriesIfStale();
        }
    }

    /**
     * Restarts the page analytics timer and restyles the status bar only when the main activity's
     * current tab name equals this fragment's tag.
     */
    @Override
    public void onResume() {
        super.onResume();
        commodityAdapter.notifyDataChanged();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        if (MainActivity.currentTabName.equals(getTag()))
            applyStatusBarStyle();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Disposes the pending delayed loading task so it cannot fire after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayedTask != null)
            delayedTask.dispose();
    }


    /**
     * Sizes the banner to three quarters of the screen width minus margins, keeping a 255:100
     * ratio; e.g. a 1080 px screen with banner margins of 20 and 20 and a state-layout left margin
     * of 10 gives 810 - 50 = 760 wide and 760 * 100 / 255 = 298 high in integer math. It then sets
     * up the commodity list with a divider.
     */
    public final void initCommodityList() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mStateLayout.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_image.getLayoutParams();
        // Integer division runs after the multiply, so 1080 * 3 / 4 is exactly 810.
        int width = ((ScreenUtils2.getScreenWidth(mContext) * 3) / 4 - lp2.leftMargin - lp2.rightMargin - lp.leftMargin);
        int height = width * 100 / 255;
        lp2.width = width;
        lp2.height = height;
        // Starts with no data; setSecondCategories fills it once second categories arrive.
        commodityAdapter = new CategoryCommodityAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commodityAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext()).setStyle(3)
                .setColor(getResources().getColor(R.color.colorFormBackground))
                .setMargin(1)
                .setWidth(1.0F).build();
        recyclerView.addItemDecoration(divider);
    }

    /**
     * Wires title search, left-list taps, tab selection, adapter callbacks, commodity taps and the
     * pull-down and load-more moves between first categories.
     */
    public final void setupListeners() {
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ScreenSearchActivity.class));
            }
        });
        leftList.setOnItemClickListener(leftItemClickListener);
        mTabView.setOnTabSelectListener(tabSelectListener);
        commodityAdapter.setCommodityListener(new CategoryCommodityAdapter.CommodityListener() {
            @Override
            public void onSoldOut() {
                // A sold-out report reloads the current first category with type 3, which
                // showSecondCategories handles by only clearing the loading flag.
                requestCommodities(3);
            }

            @Override
            public void onCategoryBound(String categoryId) {
                // Called with needScroll false, so the tabs follow what the list shows without
                // scrolling it again.
                selectCategoryById(categoryId, false);
            }
        });
        commodityAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Throttle: with an accepted tap at 5000 ms, a tap at 5800 is dropped (800 is not
                // over 1000) and lastClickTime stays 5000.
                long time = Calendar.getInstance().getTimeInMillis();
                if ((time - lastClickTime) > 1000) {
                    lastClickTime = time;
                } else {
                    return;
                }
                // Group and child positions index secondCategories and each group's commodity
                // list; out-of-range or empty cases open nothing.
                if (secondCategories != null && secondCategories.size() > 0 && groupPosition >= 0 && groupPosition < secondCategories.size()) {
                    SecondCategory category = secondCategories.get(groupPosition);
                    if (category != null && category.getCommodityList() != null && category.getCommodityList().size() > 0 && childPosition >= 0 && childPosition < category.getCommodityList().size()) {
                        CategoryCommodity commodity = category.getCommodityList().get(childPosition);
                        CommodityActivity.launchCommodity(CategoryFragment.this.getActivity(), commodity.getCommodityId(), false);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Finds the index of selectedFirstId and falls back to 0 when it is absent.
                int currentFirstLevelPosition = 0;
                for (int i = 0; i < firstCategories.size(); i++) {
                    FirstCategory firstCategory = firstCategories.get(i);
                    if (firstCategory.getFirstDisplayedLevelId().equals(selectedFirstId)) {
                        currentFirstLevelPosition = i;
                        break;
                    }
                }
                // At the first category, or when the id is not found, the refresh just ends with
                // no request.
                if (currentFirstLevelPosition <= 0) {// 没有上一个分类了
                    refresh.finishRefresh();
                    return;
                }

                // Moves up one category with no second id chosen; type 2 makes showCommodityList
                // scroll to the last group of the new data.
                int newFirstLevelPosition = currentFirstLevelPosition - 1;
                setSelectedIds(firstCategories.get(newFirstLevelPosition).getFirstDisplayedLevelId(), null);
                textAdapter.setSelectedPosition(newFirstLevelPosition);
                leftList.setSelection(newFirstLevelPosition);
                requestCommodities(2);
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {

                // Same index search as pull-down, again falling back to 0.
                int currentFirstLevelPosition = 0;
                for (int i = 0; i < firstCategories.size(); i++) {
                    FirstCategory firstCategory = firstCategories.get(i);
                    if (firstCategory.getFirstDisplayedLevelId().equals(selectedFirstId)) {
                        currentFirstLevelPosition = i;
                        break;
                    }
                }

                // With four categories, index 3 is the last (3 >= 4 - 1), so load-more ends
                // without a request.
                if (currentFirstLevelPosition >= firstCategories.size() - 1) {// 没有下一个分类了
                    refresh.finishLoadMore();
                    return;
                }

                // Type 1 makes showCommodityList scroll to the top of the next category's list.
                int newFirstLevelPosition = currentFirstLevelPosition + 1;
                setSelectedIds(firstCategories.get(newFirstLevelPosition).getFirstDisplayedLevelId(), null);
                textAdapter.setSelectedPosition(newFirstLevelPosition);
                leftList.setSelection(newFirstLevelPosition);
                requestCommodities(1);
            }

        });
    }

    /**
     * 请求当前一级分类下的二级分类及商品
     *
     * @param type 加载的类型，0：点击一级分类,1：下一个一级分类,2：上一个一级分类,3：下架,5：一级分类加载完成后
     */
    public final void requestCommodities(int type) {
        // Set before the call so left-list taps are blocked until the reply or failure arrives.
        loading = true;
        mPresenter.loadSecondCategories(selectedFirstId, type);
    }

    /**
     * Replaces the static list, rebuilds the left list, which starts the second-level request, and
     * stamps the fetch time used by refreshCategoriesIfStale.
     */
    @Override
    public void showFirstCategories(List<FirstCategory> firstCategories) {
        CategoryFragment.firstCategories = firstCategories;
        setupLeftList();
        App.getAppInstance().setLastSeenTime(System.currentTimeMillis());
    }

    /**
     * Ads always load first, and their arrival starts the first-category load.
     */
    @Override
    public void showAds(List<AD> categoryAds) {
        CategoryFragment.ads = categoryAds;
        mPresenter.loadFirstCategories();
    }

    /**
     * Clears the loading flag in every case; type 3 leaves the screen untouched, and otherwise
     * both refresh indicators stop before the new data or the empty state is shown.
     */
    @Override
    public void showSecondCategories(List<SecondCategory> data, int type) {
        loading = false;
        if (3 == type) return;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Stored before the null check, so a null reply also leaves secondCategories null.
        CategoryFragment.secondCategories = data;
        if (data != null && data.size() != 0) {
            resetStateLayout();
            bindSecondCategories(type);
        } else
            showEmptyState();
    }

    /**
     * 显示商品数据为空的状态
     */
    public final void showEmptyState() {
        // Clears the list and cancels the delayed loading state so it cannot cover the empty view.
        commodityAdapter.setSecondCategories(null);
        if (delayedTask != null)
            delayedTask.dispose();
        if (mStateLayout != null)
            mStateLayout.showEmpty(R.mipmap.ic_empty, "暂无商品数据", null);
    }


    /**
     * Picks the banner ad, rebuilds the tabs from secondCategories, decides selectedSecondId and
     * hands the data to showCommodityList.
     */
    public final void bindSecondCategories(int type) {
        // The state layout may be invisible, so it is shown before content is drawn.
        if (mStateLayout.getVisibility() == View.INVISIBLE)
            mStateLayout.setVisibility(View.VISIBLE);
        topAd = null;
        if (ads != null) {
            // The first ad whose category id equals selectedFirstId wins.
            for (AD ad : ads) {
                if (ad.getCategoryId().equals(selectedFirstId)) {
                    topAd = ad;
                    break;
                }
            }
            if (topAd != null && !TextUtils.isEmpty(topAd.getPicUrl())) {
                iv_image.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, iv_image, topAd.getPicUrl());
            } else {
                iv_image.setVisibility(View.GONE);
            }
        } else {
            iv_image.setVisibility(View.GONE);
        }

        tabItems.clear();
        commodities.clear();

        // A pending selection marks the tab whose id equals selectedSecondId; the id is compared
        // as a string built by concatenation.
        if (CategoryFragment.pendingSecondSelect) { // 需要选中二级分类
            CategoryFragment.pendingSecondSelect = false;
            for (SecondCategory secondCategory : secondCategories) {
                // Entries with id "-6" are left out of the tabs but stay in secondCategories and
                // in the list.
                if (!"-6".equals(secondCategory.getSecondDisplayedLevelId()))
                    tabItems.add(new TabItem(secondCategory.getSecondDisplayedLevelId(), secondCategory.getSecondDisplayedLevelName(), secondCategory, (("" + secondCategory.getSecondDisplayedLevelId()).equals(CategoryFragment.selectedSecondId))));
            }
            setSelectedIds(selectedFirstId, selectedSecondId);
        } else {
            for (SecondCategory secondCategory : secondCategories) {
                if (!"-6".equals(secondCategory.getSecondDisplayedLevelId()))
                    tabItems.add(new TabItem(secondCategory.getSecondDisplayedLevelId(), secondCategory.getSecondDisplayedLevelName(), secondCategory, false));
            }
            // Without a pending selection, the selected second id becomes that of index 0 of the
            // full list, so an empty list would throw here; showSecondCategories only calls this
            // for non-empty data.
            setSelectedIds(selectedFirstId, secondCategories.get(0).getSecondDisplayedLevelId());
        }
        mTabView.setTab(tabItems);
        showCommodityList(secondCategories, type);
    }

    /**
     * Feeds the adapter and chooses a scroll target by type: 1 scrolls to the top, 2 to the last
     * second-level group, 3 does not scroll, and any other type scrolls to selectedSecondId.
     */
    public final void showCommodityList(List<SecondCategory> secondCategories, int type) {
        int position;
        commodityAdapter.setSecondCategories(secondCategories);
        if (3 == type) {
            return;
        } else if (1 == type) {// 下一个一级分类，滚动到顶部
            position = 0;
        } else if (2 == type) {// 上一个一级分类，滚动到最后一个二级分类
            // The id is turned into a string by concatenation before the lookup.
            String selectedId = secondCategories.get(secondCategories.size() - 1).getSecondDisplayedLevelId();
            position = getSecondPosition("" + selectedId);
        } else {
            position = getSecondPosition(selectedSecondId);
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Opens a three-column grid of the same tabItems under rl_tab, as wide as rl_tab and 8 dp
     * below it. The commodity list is dimmed to 0.7 alpha until popupDismissListener restores it.
     */
    public final void showTabPopup() {
        if (tabItems == null || tabItems.size() == 0) return;
        View content = LayoutInflater.from(mContext).inflate(R.layout.popup_tab, null);
        // A local that shadows the recyclerView field; the dimming below uses this.recyclerView.
        RecyclerView recyclerView = content.findViewById(R.id.rv_tab);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerView.addOnItemTouchListener(popupItemClickListener);
        // A new adapter for each popup; selectCategoryById refreshes it while it is non-null.
        tabAdapter = new CategoryTabAdapter(mContext, tabItems);
        recyclerView.setAdapter(tabAdapter);
        popupWindow = new PopupWindow(content, rl_tab.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(popupDismissListener);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(rl_tab, 0, ScreenUtils2.dp2px(8));
        setViewAlpha(this.recyclerView, 0.7f);
        iv_open.setImageResource(R.mipmap.ic_category_open_red);
    }

    /**
     * Clears the loading flag; any index except 3 shows the empty state.
     */
    @Override
    public void setTabIndex(int index) {
        loading = false;
        if (3 == index) return;
        showEmptyState();
    }

    /**
     * Starts a first-category load only when none are cached.
     */
    @Override
    public void onLoadStart() {
        if (firstCategories == null || firstCategories.size() == 0) {
            mPresenter.loadFirstCategories();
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
    public void showEmpty() {

    }

    /**
     * Asks delayedTask to call onLoadTimeout after a 100 delay; resetStateLayout or showEmptyState
     * disposes it first when data comes back sooner.
     */
    @Override
    public void showLoadingDelayed() {
        delayedTask.startDelayed(100, (millisUntilFinished -> onLoadTimeout(millisUntilFinished)));
    }

    /**
     * Shows the loading state once, then disposes the task.
     */
    private void onLoadTimeout(long millisUntilFinished) {
        if (mStateLayout != null)
            mStateLayout.showLoading();
        delayedTask.dispose();
    }

    /**
     * Closes the popup before selecting, and scrolls the list to the chosen tab's group.
     */
    public OnItemClickListener popupItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            TabItem tabItem = (TabItem) adapter.getItem(position);
            if (tabItem == null) return;
            selectCategoryById(tabItem.getId(), true);
        }
    };
    public AdapterView.OnItemClickListener leftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Ignored while a second-level load is running, so overlapping requests are not sent
            // from this list.
            if (firstCategories == null || loading) return;

            FirstCategory clickedCategory = firstCategories.get(position);
            if (clickedCategory == null) return;

            // Tapping the category that is already selected does nothing.
            if (clickedCategory.getFirstDisplayedLevelId().equals(selectedFirstId)) { // 点击的是已经选中的分类
                return;
            }

            // Clears the second id and the current tabs and commodities before the type 0 request,
            // so stale content is not shown during the load.
            setSelectedIds(clickedCategory.getFirstDisplayedLevelId(), null);
            tabItems.clear();
            mTabView.clearTabs();
            commodities.clear();
            commodityAdapter.notifyDataSetChanged();
            resetStateLayout();
            requestCommodities(0);
            textAdapter.setSelectedPosition(position);
        }
    };
    /**
     * A tab tap selects by id and scrolls the list to that group.
     */
    public CategoryTabView.OnTabSelectListener tabSelectListener = new CategoryTabView.OnTabSelectListener() {
        @Override
        public void onTabSelect(CategoryTabView.TabView view, int position) {
            TabItem tabItem = view.getItem();
            if (tabItem == null) return;
            selectCategoryById(tabItem.getId(), true);
        }
    };
    /**
     * Undoes what showTabPopup changed: icon and list alpha.
     */
    public PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iv_open.setImageResource(R.mipmap.ic_category_open);
            setViewAlpha(recyclerView, 1f);
        }
    };

    /**
     * Marks only the matching tab, syncs the tab view and any popup adapter, stores the id, and,
     * if asked, scrolls the list. An empty id, an empty tab list or an id equal to
     * selectedSecondId returns early, which also stops repeat callbacks while scrolling.
     */
    public final void selectCategoryById(String categoryId, boolean needScroll) {
        if (TextUtils.isEmpty(categoryId) || tabItems == null || tabItems.size() == 0) return;
        if (categoryId.equals(selectedSecondId)) return;
        for (int i = 0; i < tabItems.size(); i++) {
            if (categoryId.equals(tabItems.get(i).getId())) {
                tabItems.get(i).setSelected(true);
            } else {
                tabItems.get(i).setSelected(false);
            }
        }
        mTabView.setCurrentItemById(categoryId);
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
        setSelectedIds(selectedFirstId, categoryId);
        if (needScroll) {
            // Computed from the commodity rows; see getSecondPosition.
            int position = getSecondPosition(categoryId);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 每次进入时设置状态栏样式
     */
    public final void applyStatusBarStyle() {
        // White status bar with dark icons.
        StatusBarUtils.setColor(getActivity(), ResourceUtils.getColor(mContext, R.color.white), 0);
        StatusBarUtils.setLightMode(getActivity());
    }

    /**
     * Counts one row per group plus one per commodity and returns the row of the group whose
     * commodities carry the id. For groups A with 2 items and B with 1, a match in B's first item
     * returns 3, B's header row. With no match, it returns the last row, 4 here, and -1 for an
     * empty list.
     */
    public final int getSecondPosition(String categoryId) {
        int position = -1;
        for (SecondCategory secondCategory : secondCategories) {
            ++position;
            for (CategoryCommodity commodity : secondCategory.getCommodityList()) {
                // The check runs before the increment, so a match returns the group's own row, not
                // the item's.
                if (("" + commodity.getSecondDisplayedLevelId()).equals(categoryId)) {
                    return position;
                }
                ++position;
            }
        }
        return position;
    }

    /**
     * 设置一二级定位
     *
     * @param firstId  一级分类目录ID
     * @param secondId 二级分类目录ID
     */
    public final void setSelectedIds(String firstId, String secondId) {
        selectedFirstId = firstId;
        selectedSecondId = secondId;
    }

    /**
     * 清空本地的分类缓存
     */
    public static void clearCachedData() {
        if (ads != null)
            ads.clear();
        if (firstCategories != null)
            firstCategories.clear();
    }

    /**
     * 适配高度
     */
    public final void adjustFullHeight() {
        // Casts to RelativeLayout params, so vFull must sit in a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(lp);
    }

    /**
     * 页面初始数据加载
     */
    public final void initCategoryLoad() {
        refreshCategoriesIfStale();
    }

    /**
     * 刷新分类数据：两分钟内按需加载缺少的数据，否则重新加载
     */
    public final void refreshCategoriesIfStale() {
        long nowTime = System.currentTimeMillis();
        // The check reads now - 120000 < lastSeen, so a stamp taken 90 s ago is fresh and one
        // taken 150 s ago is stale.
        if (App.getAppInstance().getLastSeenTime() != 0 && (nowTime - (long) 2 * 60 * 1000 < App.getAppInstance().getLastSeenTime())) {
            if (ads == null) {
                mPresenter.loadAds();
            } else {
                if (firstCategories == null || firstCategories.size() == 0) {
                    mPresenter.loadFirstCategories();
                }
            }
        } else {
            mPresenter.loadAds();
        }
    }

    /**
     * 拿到第一个一级菜单 默认选中
     */
    public final void setupLeftList() {
        // Returns before the adapter is made, so a null list keeps the old adapter.
        if (firstCategories == null) return;
        // The adapter gets null data here, and only the selected position is set on it below.
        textAdapter = new CategoryTextAdapter(mContext, null);
        leftList.setAdapter(textAdapter);

        // 查找当前选中的一级分类位置
        int selectedFirstPosition = -1;
        // Keeps the earlier selection if the reloaded list still has it; otherwise the first entry
        // is chosen below.
        for (int i = 0; i < firstCategories.size(); i++) {
            FirstCategory firstCategory = firstCategories.get(i);
            if (firstCategory.getFirstDisplayedLevelId().equals(selectedFirstId)) {
                selectedFirstPosition = i;
                break;
            }
        }

        // An empty list shows the empty state via setTabIndex(0).
        if (firstCategories == null || firstCategories.size() == 0) { // 没有一级分类，显示空状态
            setTabIndex(0);
        } else {
            if (selectedFirstPosition == -1 && firstCategories.size() > 0) {
                setSelectedIds(firstCategories.get(0).getFirstDisplayedLevelId(), null);
                selectedFirstPosition = 0;
            }
            textAdapter.setSelectedPosition(selectedFirstPosition);
            leftList.setSelection(selectedFirstPosition);
            // Type 5 makes showCommodityList scroll to selectedSecondId, which is null here unless
            // a pending selection set it.
            requestCommodities(5);
        }
    }

    /**
     * Cancels the delayed loading state and shows the content view.
     */
    public final void resetStateLayout() {
        if (delayedTask != null) {
            delayedTask.dispose();
        }
        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    public final void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * 点击广告图片
     */
    public final void handleAdClick(AD ad) {
        if (ad == null) return;
        switch (ad.getTargetType()) {
            case 2:// h5
                String time = "" + System.currentTimeMillis();
                String token = App.getAppInstance().getAccessToken();
                // The signature covers the same time and token strings that are appended to the
                // URL.
                String s = SignUtils.sign("SIGN_SECRET_PLACEHOLDER" + time + token);
                // For a target like page?a=1 the parameters are joined with &, and otherwise with
                // ?.
                if (ad.getTargetUrl() != null && ad.getTargetUrl().contains("?"))
                    HtmlActivity.startWithButtons(getActivity(), ad.getTargetUrl() + "&token=" + token + "&timestamp=" + time + "&signature=" + s, false, true);
                else
                    HtmlActivity.startWithButtons(getActivity(), ad.getTargetUrl() + "?" + "token=" + token + "&timestamp=" + time + "&signature=" + s, false, true);
                break;
            case 4:// 商品
                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                intent.putExtra("commodityId", ad.getTargetTypeId());
                launchActivity(intent);
                break;
            default:
                break;
        }
    }

}
