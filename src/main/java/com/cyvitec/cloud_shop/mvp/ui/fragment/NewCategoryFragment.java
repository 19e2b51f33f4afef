/*
 * Shows shopping categories as a tab strip over a swipeable pager, with one CategoryListFragment
 * page per first-level category, plus a grid popup for picking a category. Loading runs as a
 * chain. refreshCategoriesIfStale asks the presenter for ads. showAds stores them and asks for
 * categories. showFirstCategories then builds the pages and selects the target one. The category
 * and ad lists are static, so every instance shares them. setCurrentPage keeps the tab strip, the
 * pager and the popup on the same index.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;


import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.di.component.DaggerNewCategoryFragmentComponent;
import app.contract.HomeCategoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.presenter.NewCategoryFragmentPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryOneAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.CategoryOneTabView;
import com.cyvitec.cloud_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryFragment extends BaseFragment<NewCategoryFragmentPresenter> implements HomeCategoryView {
    @BindView(R.id.vFull)
    public TextView vFull;
    @BindView(R.id.mTabView)
    public CategoryOneTabView mTabView;
    @BindView(R.id.mViewPager)
    public LazyViewPager mViewPager;
    public List<Fragment> fragments;
    /**
     * Static, so shared by all instances; a non-empty list lets onLoadStart and
     * refreshCategoriesIfStale skip a reload.
     */
    public static List<FirstCategory> firstCategories = new ArrayList<>();
    public static List<AD> ads = new ArrayList<>();
    public HomeViewPagerAdapter pagerAdapter;
    @BindView(R.id.iv_balck)
    public ImageView iv_balck;

    /**
     * These are plain fields set by newInstance, not fragment arguments.
     */
    public boolean showBackButton;
    public String targetLevelId;
    public String targetSubId;
    /**
     * Consumed once: showFirstCategories resets it to false after opening the popup.
     */
    public boolean openPopupOnLoad;

    /**
     * Creates the fragment; the page whose level id equals levelId is opened first
     * and its list is started with subId.
     */
    public static NewCategoryFragment newInstance(String levelId, String subId, boolean showBack, boolean openPopup) {
        NewCategoryFragment homeCategoryFragment = new NewCategoryFragment();
        homeCategoryFragment.showBackButton = showBack;
        homeCategoryFragment.targetLevelId = levelId;
        homeCategoryFragment.targetSubId = subId;
        homeCategoryFragment.openPopupOnLoad = openPopup;
        return homeCategoryFragment;
    }

    @Override
    public void setData(@Nullable Object data) {


    }

    @Override
    public void showAds(List<AD> adList) {
        // Replaces the shared ad list, then continues the load chain by requesting the first-level
        // categories.
        ads = adList;
        mPresenter.loadFirstCategories();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_category, container, false);

    }

    public final void setStatusBarTransparent() {
        StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(mContext, R.color.transparent), 0);
        StatusBarUtils.makeTransparent(getActivity());

    }

    @Override
    public void onLoadStart() {
        // Requests categories only when none are cached yet.
        if (firstCategories == null || firstCategories.size() == 0) {
            mPresenter.loadFirstCategories();
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewCategoryFragmentComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);

    }

    /**
     * Cloud shop id the cached data was loaded for; it is null before the first refresh, so that
     * refresh takes the reload branch whenever the current id is not null.
     */
    public String cachedKey;

    /**
     * Chooses between a full reload (ads, then categories) and reusing the static lists. A changed
     * shop id always reloads. Otherwise the data counts as fresh when the last category load was
     * under 2 * 60 * 1000 = 120000 ms ago. For example, data loaded at t and checked at t + 90000
     * is fresh, but at t + 150000 it is stale. Fresh data reloads ads only if they are null, and
     * categories only if that list is empty; stale data reloads ads.
     */
    public final void refreshCategoriesIfStale() {
        if (!App.getAppInstance().getCloudShopId().equals(cachedKey)) {
            cachedKey = App.getAppInstance().getCloudShopId();
            mPresenter.loadAds();
        } else {
            long now = System.currentTimeMillis();
            // A last-seen time of 0 means no successful category load yet, which counts as stale.
            if (App.getAppInstance().getLastSeenTime() != 0 && now - 2 * 60 * 1000 < App.getAppInstance().getLastSeenTime()) {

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
    }

    /**
     * Sizes the vFull spacer to the status bar height, so the content below starts under the
     * transparent status bar.
     */
    public final void adjustHeaderHeight() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vFull.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(lp);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adjustHeaderHeight();
        // The back button shows only when newInstance asked for it.
        iv_balck.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        refreshCategoriesIfStale();
    }

    /**
     * Tab taps drive the pager, and pageChangeListener drives the tab strip back, so both stay on
     * the same index.
     */
    public CategoryOneTabView.TabSelectListener tabSelectListener = new CategoryOneTabView.TabSelectListener() {
        @Override
        public void onTabSelected(final CategoryOneTabView.TabView tab, final int position) {
            jumpToPage(NewCategoryFragment.this, position);
        }
    };
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mTabView.setCurrentItem(position);
            // The newly selected page fragment is resumed directly, the same step setCurrentPage
            // takes.
            if (getFragments(NewCategoryFragment.this) != null && getFragments(NewCategoryFragment.this).size() > 0) {
                ((Fragment) getFragments(NewCategoryFragment.this).get(position)).onResume();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    @Override
    public void showFirstCategories(List<FirstCategory> firstCategoryList) {

        // A null or empty result leaves the current pages and the last-seen time untouched.
        if (firstCategoryList == null || firstCategoryList.isEmpty()) return;
        // Marks the data fresh for the two-minute window in refreshCategoriesIfStale.
        App.getAppInstance().setLastSeenTime(System.currentTimeMillis());
        firstCategories = firstCategoryList;
        // The same list object is reused, so getFragments callers keep seeing it; the old pages
        // are dropped.
        if (null == fragments) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // Index of the category matching targetLevelId. It stays 0 if none matches, and with
        // duplicate ids the last match wins. For example, ids [a, b, c] with target b give 1; only
        // page 1 gets targetSubId, and the others get an empty sub id.
        int selectedIndex = 0;
        for (int i = 0; i < firstCategoryList.size(); i++) {
            if (this.targetLevelId != null && this.targetLevelId.equals(firstCategoryList.get(i).getFirstDisplayedLevelId())) {
                fragments.add(CategoryListFragment.newInstance(firstCategoryList.get(i).getFirstDisplayedLevelId(), this.targetSubId, this));
                selectedIndex = i;
            } else {
                fragments.add(CategoryListFragment.newInstance(firstCategoryList.get(i).getFirstDisplayedLevelId(), "", this));
            }
        }
        // Only the chosen category is flagged here; flags on the other items are left as they came
        // in.
        firstCategoryList.get(selectedIndex).setSelected(true);
        mTabView.setCategories(firstCategoryList);
        pagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabView.setOnTabSelectListener(tabSelectListener);
        // Removing before adding keeps a single registration when categories are shown again.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps at most 3 pages on each side alive: 2 categories give a limit of 2, and 7 give 3.
        mViewPager.setOffscreenPageLimit(firstCategoryList.size() <= 3 ? firstCategoryList.size() : 3);
        mViewPager.setVisibility(View.VISIBLE);
        setCurrentPage(selectedIndex);
        // The popup opens only on the first successful load after newInstance asked for it.
        if (this.openPopupOnLoad) {
            this.openPopupOnLoad = false;
            showCategoryPopup(this.firstCategories);
        }
    }


    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(Intent intent) {

        HomeCategoryView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {

        HomeCategoryView.super.killMyself();
    }


    @Override
    public void showEmpty() {

    }

    /**
     * Static helper used by tabSelectListener.
     */
    public static void jumpToPage(NewCategoryFragment fragment, int position) {
        fragment.setCurrentPage(position);
    }

    /**
     * 切换页面
     */
    public final void setCurrentPage(int selectPosition) {
        mViewPager.setCurrentItem(selectPosition);
        // selectPosition must be a valid index into fragments; the chosen page is resumed directly
        // after the pager moves.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.get(selectPosition).onResume();
        }
    }

    /**
     * Moves to the page before (isFailLast) or after the category with the given id.
     *
     * @param cateId     当前分类
     * @param isFailLast true selects the previous page, false the next one
     */
    public void selectCategoryById(String cateId, boolean isFailLast) {
        // Returns silently when any input is missing, and does nothing when no category has
        // cateId.
        if (cateId == null || firstCategories == null || mViewPager == null) return;
        int index = 0;
        for (int i = 0; i < firstCategories.size(); i++) {
            String str = "onNoInventory" + cateId + "------" + firstCategories.get(i).getFirstDisplayedLevelId() + "    =====" + cateId.equals(firstCategories.get(i).getFirstDisplayedLevelId());
            if (cateId.equals(firstCategories.get(i).getFirstDisplayedLevelId())) {
                if (isFailLast) {
                    // Goes to the previous page, or to page 0 when cateId is the first. With 4
                    // categories, a match at 0 stays at 0 and a match at 2 goes to 1.
                    setCurrentPage(i > 0 ? i - 1 : index);
                    return;
                }
                // Goes to the next page, or stays when cateId is the last. A match at 3 of 4 stays
                // at 3, and a match at 1 goes to 2.
                setCurrentPage(firstCategories.size() > i + 1 ? i + 1 : i);
                return;
            }
        }


    }


    /**
     * Builds a new screen-wide popup on each call, holding a 6-column grid of the given
     * categories, and shows it under the pager. Tapping the container closes it, and tapping an
     * item switches pages.
     */
    public void showCategoryPopup(List<FirstCategory> list) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_category_one, null);
        ConstraintLayout constraintLayout = popupView.findViewById(R.id.clPopContainer);
        RecyclerView recyclerView = popupView.findViewById(R.id.rvCategoryList);
        int leftRight = ScreenUtils2.dp(1);
        int space = ScreenUtils2.dp(6);
        //1st level categories grid view
        recyclerView.addItemDecoration(new SpacesItemDecoration(leftRight, space, 0));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false));
        CategoryOneAdapter categoryAdapter = new CategoryOneAdapter(list, getActivity());
        recyclerView.setAdapter(categoryAdapter);
        constraintLayout.setOnClickListener(v -> {
            dismissPopup(v);
        });
        int screenWidth = ScreenUtils2.getScreenWidth(getActivity());
        // The popup height is the screen height less 130 pixels.
        int screenHeight = ScreenUtils2.getScreenHeight(getActivity()) - 130;
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCategoryItemClick(adapter, view, position);
        });
        // The true flag makes the popup focusable; the field keeps it so dismissPopup and
        // onCategoryItemClick can close it.
        popupWindow = new PopupWindow(popupView, screenWidth, screenHeight, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mViewPager);
    }

    public PopupWindow popupWindow;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, reloads if the shop changed or the data went stale.
        if (!hidden) {
            refreshCategoriesIfStale();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same class name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment whose tag matches MainActivity's current tab name changes the status
        // bar.
        if (MainActivity.currentTabName.equals(this.getTag())) {
            setStatusBarTransparent();
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    private void dismissPopup(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public int selectedPosition = 0;

    /**
     * Moves the selected flag from the first flagged item to the tapped one, then switches the
     * pager. Popup positions match pager pages because both come from firstCategories.
     */
    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<FirstCategory> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                data.get(i).setSelected(false);
                break;
            }
        }
        selectedPosition = position;
        data.get(position).setSelected(true);
        setCurrentPage(position);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Handles the back arrow (finishes the host activity), the search entry, and the more button
     * that opens the category popup.
     */
    @OnClick({R.id.iv_balck, R.id.tvSearch, R.id.llMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_balck:
                //finish this activity
                getActivity().finish();
                break;
            case R.id.tvSearch:
                startActivity(new Intent(mContext, ScreenSearchActivity.class));
                break;

            case R.id.llMore:
                showCategoryPopup(firstCategories);
                break;
        }
    }

    /**
     * Exposes the page list; it is null until the first successful showFirstCategories.
     */
    public static List getFragments(NewCategoryFragment fragment) {
        return fragment.fragments;
    }

}
