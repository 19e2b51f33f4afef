/*
 * Shows a paged list of orders requested with type 4 and routes taps on each row's buttons to
 * detail, evaluation and refund screens or to presenter calls. fetchData calls setupListView
 * directly, which builds the list and adapter, installs the refresh listeners and starts an
 * automatic refresh. Each reload or load-more then passes through loadOrders with the current
 * mPageNo. The view callbacks showOrderAll and showError handle replies, using mLoadingMore to
 * choose between appending to and replacing mOrderList, and between finishing load-more and
 * finishing refresh. mOrderId keeps the id of the last tapped row for whichever action follows.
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
import app.di.component.DaggerOrderDEvaluateComponent;
import app.contract.OrderActionView;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDEvaluatePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderDEvaluateFragment extends BaseStateFragment<OrderDEvaluatePresenter> implements OrderActionView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    /**
     * Null until setupListView runs; onOrderMessageEvent returns early while mAdapter is still
     * null.
     */
    public OrderAllAdapter mAdapter;
    /**
     * The list given to the adapter; appendOrders and replaceOrders change it in place and never
     * reassign the field.
     */
    public List<OrderListBean> mOrderList;

    /**
     * Next page to send: 1 after any full reload, then one higher for each accepted reply.
     */
    public int mPageNo;
    /**
     * Set only by the load-more listener and cleared by every reload path; read when a reply
     * arrives.
     */
    public boolean mLoadingMore;
    public String mOrderId;
    /**
     * After the first failure with the flag set, later ones only toast; nothing here resets it.
     */
    public boolean mErrorShown;

    public OrderDEvaluateFragment() {
    }

    public static OrderDEvaluateFragment newInstance(String orderStatus) {
        OrderDEvaluateFragment orderDEvaluateFragment = new OrderDEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("order", orderStatus);
        orderDEvaluateFragment.setArguments(args);
        return orderDEvaluateFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_d_evaluate, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDEvaluateComponent.builder()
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
        // setupListView runs synchronously inside this callback, so the bound views must already
        // be set.
        setupListView();
    }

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
                // Captures the tapped row's id before any branch; position must be a valid index
                // into mOrderList.
                mOrderId = mOrderList.get(position).getOrderId();
                int itemId = v.getId();
                if (itemId == R.id.order_item_pay_later) {
                    openOrderDetail(position);
                } else if (itemId == R.id.order_item_ok) {
                    // Restarts at page 1 with mLoadingMore cleared, so the reply replaces the list.
                    mLoadingMore = false;
                    mPageNo = 1;
                    loadOrders();
                } else if (itemId == R.id.order_item_comment) {
                    Intent intentds = new Intent(OrderDEvaluateFragment.this.context, EvaluationOrderActivity.class);
                    intentds.putExtra("orderId", mOrderId);
                    startActivity(intentds);
                } else if (itemId == R.id.order_item_cancel) {
                    // The cancel button calls queryEvaluate on the presenter with the captured id.
                    mPresenter.queryEvaluate(mOrderId);
                } else if (itemId == R.id.order_item_apply_refund) {
                    Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("orderId", mOrderId);
                    // The bundle repeats orderId with the same value, so after putExtras the
                    // intent has one orderId plus type "0" and returnOrderFlag "1".
                    bundle.putString("orderId", mOrderId);
                    bundle.putString("type", "0");
                    bundle.putString("returnOrderFlag", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (itemId == R.id.order_item_cancel_order) {
                    // The cancel-order button calls submitEvaluate with the captured id.
                    mPresenter.submitEvaluate(mOrderId);
                }
            }
        });
        // Listeners go in before autoRefresh, whose refresh runs through the refresh listener and
        // sends the first page-1 request.
        initRefreshLayout();
        refreshLayout.autoRefresh();
    }

    public void loadOrders() {
        if (mPresenter == null) {
            return;
        }
        // Example: after a reload and one accepted reply, a load-more sends pageNo 2, pageSize 10
        // and type 4.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPageNo);
        params.put("pageSize", 10);
        params.put("type", 4);
        mPresenter.loadOrderList(params);
    }

    @Override
    public void onConfirmResult(NullBean data) {

    }

    @Override
    public void showOrderAll(OrderAllEntry orderAll) {
        mStateLayout.showContentView();
        // An empty load-more page while more than 10 orders are held leaves mPageNo and the list
        // unchanged, so the next load-more repeats the same page.
        if (mLoadingMore && StringUtils2.isEmpty(orderAll.getList()) && mOrderList.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Also reached by an empty load-more page when 10 or fewer orders are held. Example: 6
        // orders, mPageNo 2, an empty page returns, mPageNo becomes 3 and nothing is appended.
        mPageNo += 1;

        //append
        if (mLoadingMore) {
            refreshLayout.finishLoadMore();
            appendOrders(orderAll.getList());
        } else {
            // An empty reload shows the empty view and still clears the old rows through
            // replaceOrders.
            if(StringUtils2.isEmpty(orderAll.getList())) {
                mStateLayout.showEmptyView();
            }
            refreshLayout.finishRefresh();
            replaceOrders(orderAll.getList());
        }
    }

    @Override
    public void showError(String msg, boolean success) {
        // Always toasts msg; only when the flag is true does it show the error view, once per
        // instance, and stop the animation matching mLoadingMore.
        ToastUtils.show(msg);
        if (success) {
            if(!mErrorShown) {
                // The error image and text depend on whether a network connection is reported at
                // this moment.
                if (NetworkUtils.isNetworkConnected(context)) {
                    mStateLayout.showErrorView(R.drawable.icon_data_null, "矮油，加载失败");
                } else {
                    mStateLayout.showErrorView(R.mipmap.order1, "矮油，信号木有了");
                }
                mErrorShown = true;
            }

            if(mLoadingMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();;
            }
        }
    }

    @Override
    public void onCancelResult(NullBean data) {
        // The data is not read; any result hands off to MainActivity.finishAndKillAll with the
        // host activity.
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
                    // Runs 100 ms later, resetting mPageNo and mLoadingMore just before loadOrders
                    // reads them.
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
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // mPageNo is left as the last accepted reply set it, so this requests
                            // the following page and the reply is appended.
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
            // Events that arrive before setupListView has run are ignored, as there is no list to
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
        // orders must not be null for addAll; the whole list is redrawn afterwards.
        mOrderList.addAll(orders);
        mAdapter.notifyDataSetChanged();
    }


    public void replaceOrders(List<OrderListBean> orders) {
        // Refilled in place, so mOrderList stays the object handed to the adapter.
        mOrderList.clear();
        mOrderList.addAll(orders);
        mAdapter.notifyDataSetChanged();
    }

}
