/*
 * Bottom sheet listing the shops where a coupon can be used, with pull-to-refresh and paged
 * load-more. The dialog fetches nothing itself: loadPage asks the owning fragment for a page.
 * showShops takes a returned page, fills the adapter, sets the load-more switch and toggles
 * between the list and the empty text. The page counter is shared state: reload resets it to 1,
 * loadNextPage increments it, and both go through loadPage. onCreate ends with bindCouponInfo,
 * whose autoRefresh starts the first request, so the listeners must already be bound when it runs.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShopCouponAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.MyCouponFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import java.util.List;

/**
 * 商家店铺优惠券
 */
public class ShopCouponDialog extends Dialog implements View.OnClickListener {
    public TextView descView;
    public TextView emptyView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView closeButton;

    public ShopCouponAdapter adapter;
    public MyCouponFragment fragment;
    public MyCouponEntity coupon;

    /**
     * Starts at 0 and holds the last requested page number. The first real request is page 1, made
     * through reload.
     */
    public int page;

    public ShopCouponDialog(MyCouponFragment fragment, MyCouponEntity coupon) {
        // The fragment supplies the activity context and later serves page requests, so it must
        // already be attached to an activity here.
        super(fragment.requireActivity(), R.style.dialog);
        this.fragment = fragment;
        this.coupon = coupon;
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Shop item = (Shop) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The shop name, the detail link and the row's 地图 button open the shop's map page.
                // Other child views do nothing.
                if (view.getId() == R.id.tv_shop_name
                        || view.getId() == R.id.tv_view_detail
                        || view.getId() == R.id.tv_go_address
                ) {
                    ShopMapActivity.start(ShopCouponDialog.this.fragment.getActivity(), item.getShopId());
                }
            }
        });
    }

    /**
     * A null adapter or an empty list shows the empty text and hides the refresh layout; otherwise
     * the reverse.
     */
    public final void updateEmptyState() {
        if (adapter == null || adapter.getData().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * autoRefresh starts a refresh, which reaches reload through the listener bound earlier and so
     * requests page 1.
     */
    public final void bindCouponInfo() {
        refreshLayout.autoRefresh();
        descView.setText(coupon.getCouponDesc());
    }

    /**
     * Stops whichever indicator is running, so neither spinner is left going after a response. The
     * same applies when no request is made because the coupon is null.
     */
    public final void finishRefresh() {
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

    public final void loadPage(int page) {
        if (coupon != null) {
            fragment.requestCouponUsage(page, coupon.getCouponId());
        } else {
            finishRefresh();
        }
    }

    public final void setWindowSize() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Full width and 80% of the screen height, anchored at the bottom; for example, 2000 px
        // gives 1600 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.8));
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        descView = findViewById(R.id.tv_desc);
        emptyView = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.iv_close);

        RecyclerView.LayoutManager cLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(cLayoutManager);
        adapter = new ShopCouponAdapter(null);
        recyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 0));
        recyclerView.setAdapter(adapter);

        // Both the empty text and the list start hidden, so neither shows before the first page
        // arrives.
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    public final void loadNextPage() {
        // The counter moves forward before the request, so page 2 is asked for after page 1 has
        // loaded.
        page++;
        loadPage(page);
    }

    public final void reload() {
        page = 1;
        loadPage(page);
    }

    public void showShops(PageInfo<Shop> info) {
        finishRefresh();
        if (info == null) {
            return;
        }
        List<Shop> coupons = info.getList();
        // A current page of 1 or less replaces the list, so a pull-to-refresh drops the old rows;
        // later pages are appended to what is shown.
        if (info.getCurrentPage() <= 1) {
            adapter.setNewData(coupons);
        } else {
            adapter.addData(coupons);
        }
        // Load-more stays enabled only while the page info reports a further page, which keeps
        // loadNextPage from running past the last one.
        if (info.isHasNextPage()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        updateEmptyState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_coupon);
        initViews();
        setWindowSize();
        bindListeners();
        bindCouponInfo();
    }
}
