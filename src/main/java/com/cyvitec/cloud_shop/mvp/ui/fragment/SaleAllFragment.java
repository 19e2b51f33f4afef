/*
 * Shows a paged, pull-to-refresh list of after-sale records, asking the injected presenter for ten
 * rows at a time with an empty status value. fetchData schedules initList, which sets up the
 * adapter, the row click handlers and the refresh layout. The refresh and load-more listeners set
 * loadMore and pageNo, then call requestData. The presenter answers through showSaleItems or
 * showError, which read loadMore to decide whether to append or replace rows and which indicator
 * to finish. A tagged bus event also restarts the list from page one.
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
import app.di.component.SaleAllComponentImpl;
import app.contract.SaleItemView;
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
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;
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

public class SaleAllFragment extends BaseStateFragment<SaleAllPresenter> implements SaleItemView {


    @BindView(R.id.recyclerViewSale)
    RecyclerView recyclerViewSale;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;



    /**
     * Backing list shared with the adapter. appendItems and replaceItems change it in place and
     * then notify, so the adapter must keep this same list instance.
     */
    private List<SaleItemBean> items = new ArrayList<>();
    private AfterSalesAdapter adapter;

    /**
     * Cached root view, so a recreated fragment view reuses the first inflation instead of
     * inflating the layout again.
     */
    private View rootView;

    /**
     * True while the pending request is a load-more and false for a page-one refresh.
     * showSaleItems and showError both branch on it.
     */
    private boolean loadMore;
    /**
     * Page to request next. It is reset to 1 on refresh and advanced by one after each accepted
     * result, so a load-more asks for the page after the last one received.
     */
    private int pageNo;


    /**
     * Set after the first error layout is shown, so later failures only toast and finish the
     * indicator.
     */
    private boolean errorShown;


    public static SaleAllFragment newInstance() {
        return new SaleAllFragment();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sale_all, container, false);
        }
        return rootView;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void fetchData() {
        // Defers the list setup by 50 ms, running it on the UI thread through the refresh layout's
        // handler.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                initList();
            }
        }, 50);
    }

    public void initList() {
        mStateLayout.setLoadingLayout(R.drawable.im_order_list_bg);

        // The state layout's own refresh action restarts at page one, the same way a
        // pull-to-refresh does.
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

        // Cleared before the adapter is rebuilt, so a repeated initList starts with no rows.
        items.clear();
        adapter = new AfterSalesAdapter(context, items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerViewSale.setLayoutManager(mLayoutManager);
        recyclerViewSale.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        recyclerViewSale.setAdapter(adapter);

        initRefreshLayout();

        // Tapping a row opens the refund screen with type "1" and the row's return order id. Rows
        // with no item or an empty id do nothing.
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


        // The QR code view opens the dialog for the row, and the shop block opens the shop map.
        // The item may be null and is passed on unchanged.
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
            // Starts the first refresh. Page one is then requested by the refresh listener
            // registered below.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableOverScrollBounce(false);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    // Waits 100 ms, then resets to page one and requests it.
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
                    // Leaves pageNo as it is, since it already points past the last page received,
                    // and marks the request as a load-more.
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
     * Toasts every message. Only the first time, it shows one of two error layouts, chosen by
     * whether a network is available. It then ends whichever animation matches loadMore, so the
     * indicator stops.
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
     * Example: a refresh returning 10 rows replaces the list and moves pageNo from 1 to 2. A
     * load-more returning 10 rows appends them and moves it to 3. A later empty load-more with 20
     * rows shown finishes with no more data and leaves pageNo at 3. An empty refresh shows the
     * empty layout and clears the list.
     */
    @Override
    public void showSaleItems(List<SaleItemBean> items) {

        mStateLayout.showContentLayout();

        // An empty result while more than one page is shown means there is no more data
        if (loadMore && StringUtils2.isEmpty(items) && this.items.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty load-more with 10 or fewer rows shown also reaches here. pageNo still advances
        // and nothing is appended.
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

    /**
     * Builds the DI component from the app component and this view, then injects this fragment.
     * requestData depends on the presenter set this way.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SaleAllComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        // Shows and hides the loading indicator through the shared LoadingManager instance.
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, then toasts it through the application instance.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }


    @Override
    public void killMyself() {

    }


    /**
     * Does nothing until the presenter is injected. The page size of 10 is the same figure
     * showSaleItems compares the shown row count against.
     */
    public void requestData() {

        if (presenter == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("status", "");

        presenter.loadSaleItems(params);
    }


    /**
     * Dismisses any open QR dialog before building one for this item, so at most one is open at a
     * time. The dialog's click listener does nothing.
     */
    private void displayActionDialog(final SaleItemBean item) {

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

    /**
     * Ignores missing shop info or an empty shop id. Otherwise it opens the shop map for that id.
     */
    private void openShopMap(ShopInfo shopInfo) {
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getShopId())) {
            return;
        }


        ShopMapActivity.start(getActivity(), shopInfo.getShopId());
    }


    /**
     * Current QR dialog, kept so the next displayActionDialog call can dismiss it.
     */
    private QrCodeDialog dialog;


    /**
     * Runs on the main thread for bus events tagged "SALE_TAB_ACTIVITY". Only key 5006 is handled,
     * and it reloads page one.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
    public void onSaleMessageEvent(MessageEvent messageEvent) {

        if (messageEvent.getKey() == 5006) {

            // A null adapter means initList has not run yet, so there is no list to reload.
            if (adapter == null) {
                return;
            }

            loadMore = false;
            pageNo = 1;
            requestData();

        }
    }
}
