/*
 * Shows after-sale records requested with status "0", ten per page, in a pull-to-refresh list.
 * fetchData defers initList, which sets up the adapter, the click handlers and the refresh layout.
 * Its refresh and load-more listeners set loadMore and pageNo before requestData calls the
 * presenter. Results return through showSaleItems or showError, which use loadMore to choose
 * between appending and replacing rows and to pick the indicator to stop. A tagged bus event also
 * reloads page one.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.di.component.DaggerSaleApplyComponent;
import app.contract.SaleItemListView;
import app.event.MessageEvent;
import app.coupon.dialog.QrCodeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AfterSalesAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SaleApplyFragment extends BaseStateFragment<SaleApplyPresenter> implements SaleItemListView {
    @BindView(R.id.recyclerViewSale)
    RecyclerView recyclerViewSale;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;


    /**
     * Same list instance the adapter displays. It is only mutated in place, followed by
     * notifyDataSetChanged.
     */
    private List<SaleItemBean> items = new ArrayList<>();
    private AfterSalesAdapter adapter;

    /**
     * Distinguishes a pending load-more (true) from a page-one refresh (false) for showSaleItems
     * and showError.
     */
    private boolean loadMore;
    /**
     * Next page to request. Refreshes set it to 1, and each accepted result adds one.
     */
    private int pageNo;


    /**
     * Ensures the error layout is shown at most once per fragment instance.
     */
    private boolean errorShown;


    public static SaleApplyFragment newInstance() {
        return new SaleApplyFragment();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a new view on every call, with no cached root view.
        return inflater.inflate(R.layout.fragment_sale_apply, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }

    @Override
    public void fetchData() {
        // Runs initList 50 ms later on the UI thread.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                initList();
            }
        }, 50);
    }

    @Override
    public void setData(@Nullable Object data) {

    }



    public void initList() {
        mStateLayout.setLoadingLayout(R.drawable.im_order_list_bg);

        // The state layout's refresh action reloads from page one.
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                loadMore = false;
                pageNo = 1;
                requestData();
            }

            @Override
            public void onEmptyRefresh() {

            }
        });

        // Emptied before the new adapter wraps it, so rebuilding starts with no rows.
        items.clear();
        adapter = new AfterSalesAdapter(context, items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerViewSale.setLayoutManager(mLayoutManager);
        recyclerViewSale.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        recyclerViewSale.setAdapter(adapter);

        initRefreshLayout();
        // Opens the refund screen with type "1" for rows with a non-empty return order id. Other
        // rows are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SaleItemBean item = (SaleItemBean) adapter.getItem(position);
                if (item == null || TextUtils.isEmpty(item.getReturnOrderId())){
                    return;
                }
                Intent intent = new Intent(context , RefundApplyActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("returnOrderId", item.getReturnOrderId());
                startActivity(intent);
            }
        });

        // Routes the QR code click to the dialog and the shop block click to the shop map. A null
        // item is passed on unchanged.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SaleItemBean item = (SaleItemBean) adapter.getItem(position);

                ShopInfo shopInfo = item != null ? item.getShopODTO() : null;

                if (view.getId() == R.id.qr_code) {
                    displayActionDialog(item);
                } else if (view.getId() == R.id.rl_shop_info) {
                    openShopMap(shopInfo);
                }
            }
        });

    }


    public void initRefreshLayout() {
        if (refreshLayout != null) {
            // Triggers the initial refresh, which the listener set just below turns into a
            // page-one request.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableOverScrollBounce(false);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    // After a 100 ms delay, resets to page one and requests it.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = false;
                            pageNo = 1;
                            requestData();

                        }
                    }, 100);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                    // After a 100 ms delay, requests the current pageNo as a load-more.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = true;
                            requestData();
                        }
                    }, 100);
                }
            });

        }
    }


    /**
     * Toasts every message and shows the network-dependent error layout only the first time. It
     * then finishes the load-more or refresh animation according to loadMore.
     */
    @Override
    public void showError(String message) {
        ToastUtils.show(message);

        if (!errorShown) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                mStateLayout.showErrorLayout(R.drawable.icon_data_null, "矮油，加载失败");
            } else {
                mStateLayout.showErrorLayout(R.drawable.ic_icon_net_null, "矮油，信号木有了");
            }

            errorShown = true;
        }

        if (loadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }


    public void appendItems(List<SaleItemBean> newItems) {
        this.items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }


    public void replaceItems(List<SaleItemBean> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: a refresh with 10 rows replaces the list and sets pageNo to 2. A load-more with 10
     * rows appends them and sets it to 3. An empty load-more while 20 rows are shown ends paging
     * with no more data, and pageNo stays 3. An empty refresh shows the empty layout.
     */
    @Override
    public void showSaleItems(List<SaleItemBean> items) {

        mStateLayout.showContentLayout();

        // An empty load-more result while more than one page is shown means there is no more data
        if (loadMore && StringUtils2.isEmpty(items) && this.items.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty load-more with 10 or fewer rows shown still advances pageNo and appends
        // nothing.
        pageNo += 1;

        if (loadMore) {
            refreshLayout.finishLoadMore();
            appendItems(items);
        } else {
            if (StringUtils2.isEmpty(items)) {
                mStateLayout.showEmptyLayout();
            }


            refreshLayout.finishRefresh();
            replaceItems(items);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment through the DI component built from the app component and this
        // view. requestData needs the presenter injected here.
        DaggerSaleApplyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        // Shows and hides the loading indicator through the shared LoadingManager.
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, then shows it through the application instance.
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


    public void requestData() {

        if (presenter == null) {
            return;
        }

        // Sends pageNo, a page size of 10 and status "0". The 10 matches the row count threshold
        // in showSaleItems.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("status", "0");

        presenter.loadSaleItems(params);
    }

    /**
     * Holds the open QR dialog so the next call can dismiss it first.
     */
    private QrCodeDialog dialog;


    private void displayActionDialog(final SaleItemBean item) {

        // Dismissing the previous dialog keeps at most one open. The new dialog's click listener
        // does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new QrCodeDialog.Builder(getActivity())
                .setItem(item)
                .setListener(new QrCodeDialog.ViewClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .build();

        dialog.show();
    }

    private void openShopMap(ShopInfo shopInfo) {
        // Missing shop info or an empty shop id leaves the screen unchanged.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getShopId())) {
            return;
        }


        ShopMapActivity.start(getActivity(), shopInfo.getShopId());
    }

    /**
     * Handles main-thread bus events tagged "SALE_TAB_ACTIVITY". Key 5006 reloads page one.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
    public void onSaleMessageEvent(MessageEvent messageEvent) {

        if (messageEvent.getKey() == 5006) {

            // The adapter is null until initList runs, and then there is nothing to reload.
            if (adapter == null) {
                return;
            }

            loadMore = false;
            pageNo = 1;
            requestData();

        }
    }
}
