/*
 * Shows one top-level category as a left list of second-level categories beside a grouped
 * commodity list, with an optional ad banner above it. initData restores the ids, sizes the
 * banner, creates the commodity adapter, wires listeners and asks the presenter for data. The
 * presenter answers through showSecondCategories or setTabIndex, and both clear the requesting
 * flag that blocks left-list taps in the meantime. The index sent with each request decides what
 * happens on arrival: 1 scrolls to the top, 2 to the last group, 3 only rebuilds the left list,
 * and any other value scrolls to the current second category. Pull gestures hand control to the
 * parent NewCategoryFragment.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ScreenUtils2;
import app.util.CountDownHelper;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.SignUtils;
import app.di.component.DaggerCategoryListFragmentComponent;
import app.contract.CategoryView2;
import app.image.ImageLoader2;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryTextAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryRefreshFooter;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryRefreshHeader;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CategoryListFragment extends BaseFragment<CategoryListPresenter> implements CategoryView2 {


    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.leftList)
    public ListView leftList;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Recreated by setupLeftAdapter on every response, over the secondCategories list.
     */
    public CategoryTextAdapter categoryTextAdapter;

    /**
     * Current top-level id. setCategoryId keeps the old value when it is given an empty one.
     */
    public String categoryId;
    /**
     * Second-level id the right list should show. Every setCategoryId call overwrites it, even
     * with null, and it is the scroll target for index 0.
     */
    public String secondCategoryId;
    public CategoryCommodityAdapter commodityAdapter;
    /**
     * Left-list entries: the presenter's groups minus those whose second id is "-6". The list
     * object is cleared and refilled, never replaced.
     */
    public List<SecondCategory> secondCategories = new ArrayList<>();
    /**
     * Groups shown on the right, assigned by reference from the presenter's list, including any
     * "-6" entries. The group positions passed to child clicks index into this list.
     */
    public List<SecondCategory> categoryList = new ArrayList<>();
    /**
     * Set only by newInstance. When it is null, resolveParent falls back to the actual parent
     * fragment.
     */
    public NewCategoryFragment parentFragment;
    /**
     * True from requestCommodities until showSecondCategories or setTabIndex runs. Left-list taps
     * are ignored while it is true.
     */
    public boolean requesting;

    /**
     * Banner for this category, chosen in showCategoryData and opened on tap. When it is null, the
     * banner is hidden and taps do nothing.
     */
    public AD ad;

    /**
     * Stores the ids both in the argument bundle and directly in the fields. The parent reference
     * is not in the bundle, so a fragment restored from the bundle relies on resolveParent.
     */
    public static CategoryListFragment newInstance(String categoryId,String secondCategoryId,NewCategoryFragment parentFragment) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("secondCategoryId", secondCategoryId);
        fragment.setArguments(args);
        fragment.setCategoryId(categoryId,secondCategoryId);
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    /**
     * Moves the right list to the tapped second category. Taps are dropped while a request is
     * pending, for a null entry and for the id already current. A position past the end of the
     * list shows a toast.
     */
    public AdapterView.OnItemClickListener leftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (secondCategories == null) {
                return;
            }
            if (requesting) {
                return;
            }
            if (secondCategories.size() <= position) {
                showMessage("没有商品！");
                return;
            }
            SecondCategory category=secondCategories.get(position);
            if (category == null) {
                return;
            }
            if (category.getSecondDisplayedLevelId().equals(secondCategoryId)) {
                return;
            }
            setCategoryId(category.getFirstDisplayedLevelId(),category.getSecondDisplayedLevelId());
            selectLeftItem(position);
            // findPosition counts group and item steps, and the scroll puts that adapter position
            // at the top with no offset.
            int itemPosition = findPosition(secondCategoryId);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(itemPosition,0);
        }
    };
    /**
     * Runs when the 100 ms delay from showLoadingDelayed ends. The view may already be unbound,
     * hence the null check, and the timer is disposed after this single use.
     */
    private void onStateTimeout(long time) {
        if (mStateLayout != null) {
            mStateLayout.showLoading();
        }
        delayTimer.dispose();
    }
    /**
     * An empty first id leaves categoryId unchanged. Example: setCategoryId("", "12") keeps
     * categoryId and sets secondCategoryId to "12".
     */
    public final void setCategoryId(String firstCategoryId,String secondCategoryId) {
        if (!TextUtils.isEmpty(firstCategoryId)){
            this.categoryId = firstCategoryId;
        }
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Time in ms of the last accepted commodity click, used by the one-second debounce in
     * onCommodityClick.
     */
    public long lastClickTime = 0;

    /**
     * Delays the loading view. showContent, showEmptyState, onStateTimeout and onDestroy dispose
     * it.
     */
    public CountDownHelper delayTimer = new CountDownHelper();

    private NewCategoryFragment resolveParent() {
        if (parentFragment == null && getParentFragment() instanceof NewCategoryFragment) {
            parentFragment = (NewCategoryFragment) getParentFragment();
        }
        return parentFragment;
    }

    /**
     * Wired as the refresh listener. It asks the parent to select this category with true, then
     * ends the refresh animation.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        NewCategoryFragment parent = resolveParent();
        if (parent != null) {
            parent.selectCategoryById(categoryId, true);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Wired as the load-more listener. It asks the parent to select this category with false, then
     * ends the load-more animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        NewCategoryFragment parent = resolveParent();
        if (parent != null) {
            parent.selectCategoryById(categoryId, false);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Uses commodityAdapter, so it must run after initLayout has created it.
     */
    public final void bindListeners() {
        leftList.setOnItemClickListener(leftItemClickListener);

        commodityAdapter.setCommodityListener(new CategoryCommodityAdapter.CommodityListener() {
            @Override
            public void onSoldOut() {
                // Reloads in mode 3, which rebuilds only the left list and leaves the right list
                // and the refresh state as they are.
                requestCommodities(3);
            }

            // Highlights the first left entry whose second id matches the id the adapter reports
            // and makes it current, without scrolling the right list.
            @Override
            public void onCategoryBound(String secondCategory) {
                if (secondCategories == null) {
                    return;
                }
                if (leftList == null) {
                    return;
                }
                if (secondCategory == null) {
                    return;
                }
                for (int index = 0; index < secondCategories.size(); index++) {
                    String str = "secondDisplayedLevelId === " + secondCategories.get(index).getSecondDisplayedLevelId();
                    if (secondCategory.equals(secondCategories.get(index).getSecondDisplayedLevelId())){
                        selectLeftItem(index);
                        setCategoryId(categoryId,secondCategory);
                        break;
                    }
                }

            }
        });
        commodityAdapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) ->
                onCommodityClick(adapter,holder,groupPosition,childPosition));
        refreshLayout.setRefreshHeader(new CategoryRefreshHeader(getContext()));
        refreshLayout.setRefreshFooter(new CategoryRefreshFooter(getContext()));
        refreshLayout.setOnRefreshListener(layout -> onLoadMore(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onRefresh(layout));
    }

    /**
     * Accepts at most one click per second; a click 1000 ms or less after the last accepted one is
     * dropped. Example: accepted at t=5000, a click at 5800 is ignored and one at 6001 opens.
     * Group and child positions are checked against categoryList before the commodity page opens.
     */
    private void onCommodityClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        Calendar calendar=Calendar.getInstance();
        long current=calendar.getTimeInMillis();
        if (current-lastClickTime>1000){
            lastClickTime=current;
        }else {
            return;
        }

        if (categoryList==null||
                categoryList.size()<=0||
                groupPosition<0||
                groupPosition>=categoryList.size()){
            return;
        }
        SecondCategory category=categoryList.get(groupPosition);
        if (category==null||category.getCommodityList()==null||
                category.getCommodityList().size()<=0||
                childPosition<0||
                childPosition>=category.getCommodityList().size()){
            return;
        }
        CategoryCommodity commodity=category.getCommodityList().get(childPosition);
        CommodityActivity.launchCommodity(getActivity(),commodity.getCommodityId(),false);
    }

    public final void requestFirstPage() {
        requestCommodities(0);
    }

    /**
     * Marks a request as pending until the presenter answers through showSecondCategories or
     * setTabIndex.
     */
    public final void requestCommodities(int tabIndex) {
        requesting = true;
        mPresenter.loadSecondCategory(categoryId,tabIndex);
    }

    /**
     * Highlights the row and scrolls the left list. Positions 0 to 7 scroll to the top, and higher
     * positions put the selected row first. Example: position 5 gives setSelection(0), and
     * position 9 gives setSelection(9).
     */
    public final void selectLeftItem(int position) {
        categoryTextAdapter.setSelectedPosition(position);
        if (position>7){
            leftList.setSelection(position);
        }else {
            leftList.setSelection(0);
        }

    }

    /**
     * Maps a second id to a right-list position by counting one step per group and one per
     * commodity before the match. Example: group A has 2 items and group B has 1. An id on B's
     * item returns 3, and an id on A's second item returns 1. With no match it returns the total
     * count minus one, here 4, and it returns -1 for an empty list.
     */
    public final int findPosition(String secondCategoryId) {
        int position=-1;
        for (SecondCategory category:categoryList){
            position++;
            for (CategoryCommodity commodity:category.getCommodityList()){
                // Concatenating with "" turns the id into a string, so a null id compares as
                // "null" instead of failing.
                String id=""+commodity.getSecondDisplayedLevelId();
                if (id.equals(secondCategoryId))
                    return position;
                position++;
            }
        }
        return position;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_list, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCategoryListFragmentComponent.builder()
                .appComponent(appComponent)
                .categoryListFragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (categoryId == null && getArguments() != null) {
            setCategoryId(getArguments().getString("categoryId"), getArguments().getString("secondCategoryId"));
        }
        initLayout();
        bindListeners();
        requestFirstPage();
    }

    /**
     * Banner width is three quarters of the screen, less the banner's side margins and the state
     * layout's left margin, and the height keeps a 255:100 ratio in integer math. Example: a 1080
     * px screen with margins 20, 20 and 0 gives a width of 770 and a height of 301.
     */
    public final void initLayout() {
        LinearLayout.LayoutParams stateLayoutParams = (LinearLayout.LayoutParams)mStateLayout.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams)iv_image.getLayoutParams();
        int width= ScreenUtils2.getScreenWidth(mContext)*3/4-imageLayoutParams.leftMargin-imageLayoutParams.rightMargin-stateLayoutParams.leftMargin;
        imageLayoutParams.width=width;
        imageLayoutParams.height=width*100/255;

        commodityAdapter = new CategoryCommodityAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commodityAdapter);
    }

    @OnClick(R.id.iv_image)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_image:
                openAd(ad);
                break;
        }
    }

    /**
     * Type 2 opens the target URL in HtmlActivity with token, timestamp and signature appended. It
     * uses & when the URL already has a "?" and ? otherwise. Type 4 opens the commodity page with
     * the ad's target id, and other types do nothing.
     */
    public final void openAd(AD ad) {
        if (ad==null){
            return;
        }
        switch (ad.getTargetType()){
            case 2:
                String ts=System.currentTimeMillis()+"";
                String token = App.getAppInstance().getAccessToken();
                // The signature covers the key constant, the millisecond timestamp and the access
                // token, concatenated in that order. The same ts is sent in the URL.
                String sign= SignUtils.sign("YOUR_SIGN_KEY"+ts+token);

                if (ad.getTargetUrl()!=null&&ad.getTargetUrl().contains("?")){
                    HtmlActivity.startWithButtons(getActivity(), ad.getTargetUrl()+"&token="+token+"&timestamp="+ts+"&signature="+sign,false,true);
                }else {
                    HtmlActivity.startWithButtons(getActivity(), ad.getTargetUrl()+"?token="+token+"&timestamp="+ts+"&signature="+sign,false,true);
                }
                break;
            case 4:
                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                intent.putExtra("commodityId", ad.getTargetTypeId());
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    /** Called by the presenter when a load starts (not for the silent mode 3): shows loading after 100 ms. */
    @Override
    public void showLoadingDelayed() {
        delayTimer.startDelayed(100L, time -> onStateTimeout(time));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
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
    public void setTabIndex(int index) {
        requesting = false;
        if (3 == index) {
            return;
        }
        showEmptyState();
    }

    /**
     * Rebuilds the left adapter and highlights the entry matching secondCategoryId. When none
     * matches, the first entry becomes current. An empty list leaves nothing selected.
     */
    public final void setupLeftAdapter() {
        categoryTextAdapter = new CategoryTextAdapter(mContext, secondCategories);
        leftList.setAdapter(categoryTextAdapter);
        if (secondCategories.size()==0){
            return;
        }
        int foundIndex = -1;
        for(int i = 0; i < secondCategories.size(); i++) {
            if (secondCategories.get(i).getSecondDisplayedLevelId().equals(secondCategoryId)){
                foundIndex = i;
                break;
            }
        }
        if(foundIndex == -1 && secondCategories.size() > 0) {
            setCategoryId(categoryId,secondCategories.get(0).getSecondDisplayedLevelId());
            foundIndex = 0;
        }
        selectLeftItem(foundIndex);
    }

    @Override
    public void showSecondCategories(List<SecondCategory> commodityList, int index) {
        secondCategories.clear();
        for (SecondCategory category : commodityList) {
            // Entries with second id "-6" stay out of the left list but remain in categoryList for
            // the right side.
            if(!"-6".equals(category.getSecondDisplayedLevelId())) {
                secondCategories.add(category);
            }
        }
        setupLeftAdapter();
        requesting = false;

        if (3 == index) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Assigned only after the mode 3 return, so mode 3 keeps the groups from the previous
        // response in place.
        this.categoryList = commodityList;
        if (categoryList == null || categoryList.size() == 0) {
            showEmptyState();
        } else {
            showContent();
            showCategoryData(index);

        }
    }

    /**
     * Clears the right list and disposes the delay timer before showing the empty view.
     */
    public final void showEmptyState() {
        commodityAdapter.setSecondCategories(null);

        if (delayTimer != null) {
            delayTimer.dispose();
        }
        if (mStateLayout != null) {
            mStateLayout.showEmpty(R.drawable.icon_data_null, "暂无商品数据", null);
        }
    }

    public final void showContent() {
        if (delayTimer != null) {
            delayTimer.dispose();
        }
        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    /**
     * Picks the first ad in NewCategoryFragment.ads whose category id equals categoryId. The
     * banner is shown only when that ad has a picture URL; otherwise it is hidden, including when
     * the shared list is null.
     */
    public final void showCategoryData(int index) {
        if (mStateLayout.getVisibility() == View.INVISIBLE) {
            mStateLayout.setVisibility(View.VISIBLE);
        }
        //广告设置
        ad=null;
        if (NewCategoryFragment.ads!=null){
            for (AD item:NewCategoryFragment.ads){
                if (item.getCategoryId().equals(categoryId)){
                    ad=item;
                    break;
                }
            }

            if (ad!=null&&!TextUtils.isEmpty(ad.getPicUrl())){
                iv_image.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext,iv_image,ad.getPicUrl());
            }else {
                iv_image.setVisibility(View.GONE);
            }
        }else {
            iv_image.setVisibility(View.GONE);
        }
        showCommodities(categoryList, index);
    }

    /**
     * Scroll target by mode: 1 goes to position 0, 2 goes to the findPosition result for the last
     * group's second id, and any other value except 3 goes to secondCategoryId. Mode 3 only sets
     * the data. Mode 2 reads the last element, and its caller passes only non-empty lists.
     */
    public final void showCommodities(List<SecondCategory> commodities, int index) {
        commodityAdapter.setSecondCategories(commodities);

        if (3 == index) {
            return;
        }
        int itemPosition = 0;
        if (1 == index) {
            itemPosition = 0;
        } else if (2 == index) {
            SecondCategory last = commodities.get(commodities.size() - 1);
            itemPosition = findPosition("" + last.getSecondDisplayedLevelId());
        } else {
            itemPosition = findPosition(secondCategoryId);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(itemPosition,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayTimer != null) {
            delayTimer.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            requestFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (commodityAdapter!=null){
            commodityAdapter.notifyDataChanged();
        }
    }
}
