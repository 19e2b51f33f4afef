/*
 * Shows the user's coupons for one status as a paged list, with pull-to-refresh and load-more.
 * initData builds the views, attaches the listeners and starts an automatic refresh, which leads
 * to loadFirstPage. requestPage sends the query to the presenter, and showCoupons receives each
 * page. showCoupons either replaces or appends the adapter data, reorders pages so that available
 * coupons come first, and switches load-more and the empty view on or off. Tapping a coupon opens
 * a shop dialog; showShops passes shop results to that dialog, and requestCouponUsage asks the
 * presenter for shops. pageNo and hasUnavailableTitle carry state from one call to the next.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.di.component.DaggerMyCouponComponent;
import app.contract.MyCouponView;
import app.coupon.dialog.ShopCouponDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;
import com.cyvitec.cloud_shop.mvp.presenter.MyCouponPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.MyCouponAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.EasyStateLayout;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements MyCouponView {

    public EasyStateLayout stateLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MyCouponAdapter adapter;
    /**
     * status is set only by newInstance and is read by the adapter and by the request. pageNo is
     * the page most recently requested.
     */
    public int status, pageNo;
    public ShopCouponDialog dialog;
    /**
     * Becomes true once an unavailable coupon has been marked as the section title. It is reset on
     * page 1.
     */
    public boolean hasUnavailableTitle;

    public View rootView;

    /**
     * Stores status in a field before the fragment is attached, so initViews and requestPage can
     * read it later.
     */
    public static MyCouponFragment newInstance(int status) {
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.status = status;
        return fragment;
    }

    /**
     * When no dialog is open, the shop results are dropped.
     */
    @Override
    public void showShops(PageInfo<Shop> data) {
        if (dialog != null) {
            dialog.showShops(data);
        }
    }

    /**
     * Example: page 1 arrives as [available A, unavailable U, available B]. It becomes [A, B, U],
     * U gets the title flag, and the flag field becomes true. Later pages are then appended
     * without sorting. A page that has no unavailable coupon leaves the flag false, so the next
     * page is still sorted.
     */
    @Override
    public void showCoupons(PageInfo<MyCouponEntity> pageInfo) {
        finishRefreshing();
        List<MyCouponEntity> couponEntities = pageInfo.getList();
        // Any page number of 1 or below counts as a fresh first page.
        if (pageInfo.getCurrentPage() <= 1) {
            hasUnavailableTitle = false;
        }
        if (!hasUnavailableTitle) {
            sortUnavailableLast(couponEntities);
        }
        if (pageInfo.getCurrentPage() <= 1) {
            adapter.setNewData(couponEntities);
        } else {
            adapter.addData(couponEntities);
        }
        // Load-more stays enabled only while the server reports that more pages exist.
        if (pageInfo.isHasNextPage()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Checks all the data in the adapter, not only this page, so an empty later page does not
        // show the empty view.
        if (adapter.getData().isEmpty()) {
            stateLayout.showEmpty(R.drawable.ic_goods_empty, "暂无数据");
        } else {
            stateLayout.showContent();
        }
    }

    /**
     * Stops whichever indicator is running. The null check covers a callback that arrives before
     * initViews.
     */
    public final void finishRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 可用的排前，不可用的排后，并给第一条不可用的标记标题
     * @param couponEntities 优惠券
     */
    public final void sortUnavailableLast(List<MyCouponEntity> couponEntities) {
        // Reorders the caller's list in place. A coupon whose available value is 1 counts as
        // available, and any other value as unavailable. Each group keeps its original relative
        // order.
        if (couponEntities == null || couponEntities.isEmpty()) {
            return;
        }
        final List<MyCouponEntity> availableList = new ArrayList<>();
        final List<MyCouponEntity> unavailableList = new ArrayList<>();
        for (MyCouponEntity couponEntity : couponEntities) {
            if (couponEntity.getAvailable() == 1) {
                availableList.add(couponEntity);
            } else {
                unavailableList.add(couponEntity);
            }
        }
        if (!unavailableList.isEmpty()) {
            // Only the first unavailable coupon gets the title flag.
            unavailableList.get(0).setTitle(true);
            hasUnavailableTitle = true;
        }
        couponEntities.clear();
        couponEntities.addAll(availableList);
        couponEntities.addAll(unavailableList);
    }

    /**
     * Must run after initViews, because it uses refreshLayout and adapter.
     */
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
        adapter.setOnItemChildClickListener(this::onChildItemClick);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MyCouponEntity couponEntity = (MyCouponEntity) adapter.getData().get(position);
        final int itemViewId = view.getId();
        // The "where" link and the coupon body both open the shop dialog.
        if (itemViewId == R.id.tv_where || itemViewId == R.id.ll_content) {
            showCouponDialog(couponEntity);
        } else if (itemViewId == R.id.tv_go_use) {
            // goUse values 1 and 2 both open CouponUseActivity with type 1. Value 3 launches an
            // activity of another app by its package and class name. Any other value does nothing.
            switch (couponEntity.getGoUse()) {
                case 1:
                    CouponUseActivity.openWithType(1, couponEntity.getCouponId(), false);
                    break;
                case 2:
                    CouponUseActivity.openWithType(1, couponEntity.getCouponId(), false);
                    break;
                case 3:
                    ResourceUtils.launchComponent(getActivity(), "com.cyvitec.farm_shop", "com.cyvitec.farm_shop.mvp.ui.activity.InitActivity");
                    break;
            }
        }
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public final void loadFirstPage() {
        pageNo = 1;
        requestPage(pageNo);
    }

    /**
     * Increments before sending, so the first load-more asks for page 2. The counter advances even
     * if the request fails.
     */
    public final void loadNextPage() {
        requestPage(++pageNo);
    }

    /**
     * The host activity must be a MyCouponActivity, or the cast throws. The page size is fixed at
     * 10.
     */
    public final void requestPage(int pageNo) {
        final Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("type", ((MyCouponActivity) getActivity()).getCouponStatus());
        params.put("shopId", App.getAppInstance().getCloudShopId());
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        mPresenter.loadCoupons(params);
    }

    /**
     * When no address is stored, the longitude and latitude are sent as empty strings. Otherwise
     * each number is converted to text by string concatenation.
     */
    public void requestCouponUsage(int pageNo, String couponId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        String longitude = "";
        String latitude = "";
        Address address = App.getAppInstance().getSessionManager().getAddress();
        if (address != null) {
            longitude = App.getAppInstance().getSessionManager().getAddress().getBaiduLongitude() + "";
            latitude = App.getAppInstance().getSessionManager().getAddress().getBaiduLatitude() + "";
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        mPresenter.loadShops(params);
    }

    /**
     * Closes any open dialog first, so only one is open at a time and showShops reaches the newest
     * one. A null coupon just closes the current dialog.
     */
    public final void showCouponDialog(MyCouponEntity couponEntity) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (couponEntity == null) {
            return;
        }
        dialog = new ShopCouponDialog(this, couponEntity);
        dialog.show();
    }

    /**
     * The order matters: views must exist before listeners are attached, and both must be in place
     * before the refresh fires.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
        autoRefresh();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept so that initViews can find its child views.
        this.rootView = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        return rootView;
    }

    @Override
    public void killMyself() {

    }

    public void initViews() {
        stateLayout = rootView.findViewById(R.id.state_layout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 20));
        // The adapter starts with no data. showCoupons fills it through setNewData or addData.
        adapter = new MyCouponAdapter(null, status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing that onResume started, keyed by the class's simple name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which requestPage and requestCouponUsage depend on.
        DaggerMyCouponComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
