/*
 * Shows a paged, pull-to-refresh list of after-sales items requested with status "1", backed by
 * SaleRefundPresenter, and isLazyLoadEnabled returns true. fetchData defers setupViews, which
 * builds the adapter over the shared saleItems list and wires refreshing and clicks. Pull-down,
 * the state-layout retry and bus event 5006 each set page to 1 and clear loadingMore before
 * requestPage, while load-more only sets loadingMore. Replies arrive in showSaleItems or
 * showError, which use loadingMore to choose between append and replace and which animation to
 * end. initView keeps one inflated root view across calls.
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
import app.di.component.DaggerSaleRefundComponent;
import app.contract.SaleItemPanelView;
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
import com.cyvitec.cloud_shop.mvp.presenter.SaleRefundPresenter;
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

public class SaleRefundFragment extends BaseStateFragment<SaleRefundPresenter> implements SaleItemPanelView {

    @BindView(R.id.recycler_view_sale)
    public RecyclerView recyclerViewSale;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    /**
     * Kept so that a later initView returns the same views with their bound fields, not a fresh
     * inflation.
     */
    public View rootView;
    /**
     * Created in setupViews and null until then, which onSaleMessageEvent checks before reloading.
     */
    public AfterSalesAdapter adapter;

    /**
     * The QR dialog currently open, kept so showDialog can dismiss it before building another.
     */
    public QrCodeDialog dialog;

    /**
     * Next page number to request: it starts at 0, every reload sets it to 1, and each successful
     * reply in showSaleItems increments it.
     */
    public int page;
    /**
     * True while the pending request is a load-more and false for a reload; showSaleItems and
     * showError read it.
     */
    public boolean loadingMore;

    /**
     * The one list the adapter displays; the methods here mutate it in place rather than
     * reassigning it, so notifyDataSetChanged reflects its contents.
     */
    public List<SaleItemBean> saleItems = new ArrayList<>();
    /**
     * Set by the first showError so that later errors only toast; no method here clears it.
     */
    public boolean errorShown;

    public static SaleRefundFragment newInstance() {
        SaleRefundFragment fragment = new SaleRefundFragment();
        return fragment;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void fetchData() {
        // Runs setupViews 50 ms later on the UI thread through refreshLayout's handler, so
        // refreshLayout must be bound first.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupViews();
            }
        }, 50l);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Injects mPresenter with this fragment as the view; before this, requestPage sends
        // nothing.
        DaggerSaleRefundComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the view inflated on an earlier call
        if (rootView == null) {
            // The fragment_sale2 layout must contain the three ids that the binding class looks
            // up.
            rootView = inflater.inflate(R.layout.fragment_sale2, container, false);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
        // Uses the application instance as context, so the message does not depend on the
        // fragment's activity.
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

    /**
     * Builds the list UI once the views exist: the empty image, the retry handler, the adapter
     * over saleItems, the layout manager, spacing, the refresh listeners and the click handlers.
     */
    public void setupViews() {
        mStateLayout.setEmptyImage(R.drawable.ic_no_order);
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the state layout reloads from page 1, like a pull-down refresh.
                loadingMore = false;
                page = 1;
                requestPage();
            }

            @Override
            public void onExtraAction() {

            }
        });
        // Cleared before the new adapter wraps it, so a repeated setupViews starts empty.
        saleItems.clear();
        adapter = new AfterSalesAdapter(context, saleItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewSale.setLayoutManager(linearLayoutManager);
        recyclerViewSale.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        recyclerViewSale.setAdapter(adapter);
        setupRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleItemBean item = (SaleItemBean) adapter.getItem(position);
                // Only items with a non-empty return order id open RefundApplyActivity, with type
                // "1" and that id as extras.
                if(item != null && !TextUtils.isEmpty(item.getReturnOrderId())) {
                    Intent intent = new Intent(context, RefundApplyActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("returnOrderId", item.getReturnOrderId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SaleItemBean item = (SaleItemBean) adapter.getItem(position);
                // shopInfo stays null when the adapter returns no item, and openShopMap ignores
                // null.
                ShopInfo shopInfo = null;
                if(item!= null){
                    shopInfo = item.getShopODTO();
                }
                if(view.getId() == R.id.text_view_check_order){
                    // Passes the item on as the adapter returned it, even if that is null.
                    showDialog(item);
                }else if(view.getId() == R.id.img_ic_location) {
                    openShopMap(shopInfo);
                }
            }
        });
    }

    /**
     * Does nothing if refreshLayout is not bound; each listener waits 100 ms on the layout's
     * handler, then updates page and loadingMore right before the request.
     */
    public void setupRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            page = 1;
                            requestPage();
                        }
                    }, 100);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is left as the last successful reply set it, for example 2
                            // after a first refresh.
                            loadingMore = true;
                           requestPage();
                        }
                    }, 100);
                }
            });
        }
    }

    public final void showDialog(SaleItemBean item) {

        // Dismisses any earlier dialog, so this fragment has at most one QR dialog open.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new QrCodeDialog.Builder(getActivity())
                .setItem(item)
                .setListener(new QrCodeDialog.ViewClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).build();
        dialog.show();
    }

    public final void openShopMap(ShopInfo item) {
        // Opens the map only when the shop has a non-empty id.
        if(item != null && !TextUtils.isEmpty(item.getShopId())) {
            ShopMapActivity.start(getActivity(), item.getShopId());
        }
    }

    @Override
    public void showError(String message) {
        // Every error toasts, whether or not the state layout changes below.
        ToastUtils.show(message);
        // Only the first error switches the state layout
        if(!errorShown) {
            // Chooses the error image and text by whether the device currently has a connection.
            if (NetworkUtils.isConnected(context))
                mStateLayout.showError(R.drawable.ic_error, "矮油，加载失败");
            else
                mStateLayout.showError(R.drawable.ic_network_error, "矮油，信号木有了");
            errorShown = true;
        }

        // Ends the animation that matches the failed request; page is unchanged, so a retry asks
        // for the same number.
        if (loadingMore)
            refreshLayout.finishLoadMore();
        else
            refreshLayout.finishRefresh();
    }

    /**
     * Example: pageNo 1 returns 10 items and page becomes 2. An empty load-more reply only calls
     * refreshLayout.finishLoadMoreWithNoMoreData() once more than 10 items are held. Otherwise page still increments and
     * nothing is appended.
     */
    @Override
    public void showSaleItems(List<SaleItemBean> items) {
        // Switches to content first, replacing any earlier error view; an empty refresh then shows
        // the empty view below.
        mStateLayout.showContent();
        if (StringUtils2.isEmpty(items)
                && loadingMore && saleItems.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Reached by every refresh reply and by every load-more reply except the no-more-data
        // case, so a refresh leaves page at 2.
        page++;
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendItems(items);
        } else {
            // The empty view appears only for an empty refresh; an empty load-more keeps the list
            // visible.
            if (StringUtils2.isEmpty(items))
                mStateLayout.showEmpty();
            refreshLayout.finishRefresh();
            replaceItems(items);
        }
    }

    /**
     * Refills the list that the adapter already holds, so the adapter keeps showing saleItems.
     */
    public void replaceItems(List<SaleItemBean> saleItemBeans) {
        saleItems.clear();
        saleItems.addAll(saleItemBeans);
        adapter.notifyDataSetChanged();
    }

    public void appendItems(List<SaleItemBean> saleItemBeans) {
        saleItems.addAll(saleItemBeans);
        adapter.notifyDataSetChanged();
    }

    public void requestPage() {

        // Skips the request when no presenter has been injected yet.
        if (mPresenter == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);
        // This fragment sends status "1"; SaleCancelFragment sends "2" with the same paging.
        params.put("status", "1");
        mPresenter.loadSaleItems(params);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
    public void onSaleMessageEvent(MessageEvent event) {
        // On the SALE_TAB_ACTIVITY tag, key 5006 reloads from page 1 and other keys are ignored.
        if(event.getKey() == 5006) {
            // Ignored until setupViews has created the adapter, so events before the first load
            // send no request.
            if(adapter == null) return;
            loadingMore = false;
            page = 1;
            requestPage();
        }
    }
}
