/*
 * Shows a paged list of orders requested with type 3 and routes taps on each row's buttons to
 * other screens or to presenter calls. fetchData schedules setupListView, which builds the list
 * and adapter, installs the refresh listeners and starts an automatic refresh. Every reload or
 * load-more then goes through loadOrders with the current mPageNo. Results come back through the
 * view callbacks showOrderList and showOrderStatus, which read mLoadingMore to decide whether the
 * page replaces or extends mOrderList and which refresh animation to finish. The listeners set
 * mPageNo and mLoadingMore before each request, and the callbacks read them again when its reply
 * arrives.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.cloud_shop.R;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.di.component.DaggerOrderDAcceptComponent;
import app.contract.OrderListView;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDAcceptPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderDAcceptFragment extends BaseStateFragment<OrderDAcceptPresenter> implements OrderListView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    /**
     * Both the adapter and the list stay null until setupListView runs; onOrderMessageEvent
     * returns early while mAdapter is still null.
     */
    public OrderAllAdapter mAdapter;
    public List<OrderListBean> mOrderList;

    /**
     * Next page to request: each full reload sets it to 1 and each accepted reply adds one, so
     * after the first reply it is 2.
     */
    public int mPageNo;
    /**
     * True while the pending request is a load-more; only the load-more listener sets it, and
     * every reload path clears it.
     */
    public boolean mLoadingMore;
    /**
     * Id of the last tapped row, written before the click is dispatched so the started screen or
     * presenter call gets that row's id.
     */
    public String mOrderId;
    /**
     * Once true, later failures no longer replace the view with the error state; this class never
     * sets it back to false.
     */
    public boolean mErrorShown;

    public OrderDAcceptFragment() {
    }

    public static OrderDAcceptFragment newInstance(String orderStatus) {
        OrderDAcceptFragment orderDAcceptFragment = new OrderDAcceptFragment();
        Bundle args = new Bundle();
        args.putString("order", orderStatus);
        orderDAcceptFragment.setArguments(args);
        return orderDAcceptFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_d_accept, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDAcceptComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void fetchData() {
        // Posts setupListView 50 ms later on the refresh layout's queue, so it runs on the main
        // thread after fetchData returns.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupListView();
            }
        }, 50);
    }

    /**
     * Must run before any load or click: it creates mOrderList and mAdapter, which the click
     * handler, the reply callbacks and the append and replace helpers use.
     */
    public void setupListView() {
        mStateLayout.setEmptyImage(R.drawable.im_order_list_bg);
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefreshClick() {
                mLoadingMore = false;
                mPageNo = 1;
                loadOrders();
            }

            @Override
            public void onSecondClick() {
            }
        });
        mOrderList = new ArrayList<>();
        mAdapter = new OrderAllAdapter(context, mOrderList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setListener(new OrderAllAdapter.ItemClickListener() {
            @Override
            public void onOrderClick(View v, int position) {
                // position must index into mOrderList; a view id with no branch below still
                // overwrites mOrderId.
                mOrderId = mOrderList.get(position).getOrderId();
                int itemId = v.getId();
                if (itemId == R.id.order_item_pay_later) {
                    openOrderDetail(position);
                } else if (itemId == R.id.order_item_ok) {
                    // Restarts at page 1 with mLoadingMore cleared, so the reply replaces the
                    // list.
                    mLoadingMore = false;
                    mPageNo = 1;
                    loadOrders();
                } else if (itemId == R.id.order_item_comment) {
                    Intent intentds = new Intent(OrderDAcceptFragment.this.context, EvaluationOrderActivity.class);
                    intentds.putExtra("orderId", mOrderId);
                    startActivity(intentds);
                } else if (itemId == R.id.order_item_cancel) {
                    Intent intent4 = new Intent(getActivity(), CancelOrderActivity.class);
                    intent4.putExtra("orderId", mOrderId);
                    startActivity(intent4);
                } else if (itemId == R.id.order_item_cancel_order) {
                    mPresenter.acceptOrder(mOrderId);
                }
            }
        });
        // Listeners are installed before autoRefresh, because the refresh it starts goes through
        // the refresh listener to issue the first page-1 request.
        initRefreshLayout();
        refreshLayout.autoRefresh();
    }

    public void loadOrders() {
        if (mPresenter == null) {
            return;
        }
        // Example: after a refresh and one accepted reply, a load-more sends pageNo 2, pageSize 10
        // and type 3.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPageNo);
        params.put("pageSize", 10);
        params.put("type", 3);
        mPresenter.loadAcceptedOrders(params);
    }

    @Override
    public void showOrderList(OrderAllEntry orderList) {
        mStateLayout.showContentView();
        // If a load-more page comes back empty while more than one page (10) of orders is already
        // held, the page counter is not advanced and the list is kept. The next load-more then asks
        // for the same page again.
        if (mLoadingMore && StringUtils2.isEmpty(orderList.getList()) && mOrderList.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // An empty load-more page while 10 or fewer orders are held still reaches here. Example: 8
        // orders held, mPageNo 2, an empty page 2 returns, mPageNo becomes 3 and nothing is
        // appended.
        mPageNo += 1;

        //append
        if (mLoadingMore) {
            refreshLayout.finishLoadMore();
            appendOrders(orderList.getList());
        } else {
            // The empty view is shown, but the list is still replaced below, so old rows are
            // cleared.
            if(StringUtils2.isEmpty(orderList.getList())) {
                mStateLayout.showEmptyView();
            }
            refreshLayout.finishRefresh();
            replaceOrders(orderList.getList());
        }

    }

    @Override
    public void showOrderStatus(String msg, boolean listFailed) {
        // The message is always toasted. The state view and refresh layout change only when
        // listFailed is true.
        ToastUtils.show(msg);
        if (listFailed) {
            // mErrorShown limits the error view to the first failure; later failures only toast
            // and stop the animation.
            if(!mErrorShown) {
                // Picks one of two error images and texts by whether the device reports a network
                // connection right now.
                if (NetworkUtils.isNetworkConnected(context)) {
                    mStateLayout.showErrorView(R.drawable.icon_data_null, "矮油，加载失败");
                } else {
                    mStateLayout.showErrorView(R.mipmap.order1, "矮油，信号木有了");
                }
                mErrorShown = true;
            }

            // Stops the animation that matches the failed request type, leaving the refresh layout
            // idle again.
            if(mLoadingMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();;
            }
        }
    }

    @Override
    public void showCancelResult(NullBean data) {
        // The returned data is not read; any result here hands off to
        // MainActivity.finishAndKillAll with the host activity.
        MainActivity.finishAndKillAll(getActivity(), "shoppingcart", true);
    }

    public void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The reload is posted 100 ms later; mPageNo and mLoadingMore are reset inside
                    // the task, just before loadOrders reads them.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingMore = false;
                            mPageNo = 1;
                            loadOrders();
                        }
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more keeps mPageNo as the last accepted reply left it and only raises
                    // mLoadingMore, so the reply is appended.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingMore = true;
                            loadOrders();
                        }
                    }, 100);
                }
            });
        }
    }

    public void openOrderDetail(int position) {
        OrderListBean order = mOrderList.get(position);
        OrderDetailActivity.start(getActivity(), order.getOrderId(), false);
    }

    @Subscriber(tag = "ORDER_TAB_ACTIVITY", mode = ThreadMode.MAIN)
    public void onOrderMessageEvent(MessageEvent event) {
        final int what = event.getKey();
        if (what == 5008) {
            // Events that arrive before setupListView has run are dropped, since no list exists to
            // reload.
            if (mAdapter == null) {
                return;
            }
            mLoadingMore = false;
            mPageNo = 1;
            loadOrders();
        }
    }

    public void appendOrders(List<OrderListBean> orders) {
        // orders must not be null, because addAll throws on null; the whole list is then redrawn.
        mOrderList.addAll(orders);
        mAdapter.notifyDataSetChanged();
    }


    public void replaceOrders(List<OrderListBean> orders) {
        // Clears and refills in place, so mOrderList stays the same object that was given to the
        // adapter.
        mOrderList.clear();
        mOrderList.addAll(orders);
        mAdapter.notifyDataSetChanged();
    }

}
