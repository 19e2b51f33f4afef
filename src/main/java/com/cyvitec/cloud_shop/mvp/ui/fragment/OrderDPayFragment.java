/*
 * Shows a paged list of orders of type 2 with pull-to-refresh and load-more, and lets the user
 * cancel, review, open or pay for an order. setupList builds the adapter and starts a refresh;
 * each refresh or load-more sets pageNo and loadingMore and then calls loadOrders. The presenter
 * answers with showOrderAll or showError, and these end the matching refresh gesture and replace
 * or append to orders. Paying runs in steps: a pay-now click asks for pay methods, showPayList
 * opens a bottom dialog, picking a method calls createOrder, and showNewOrder decides where the
 * user goes next. The fields pageNo, loadingMore, orderId and payType are written before each
 * request and read back in its callback.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import com.cyvitec.cloud_shop.R;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.CartItemFactory;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.NetworkUtils;
import app.util.PayUtils;
import app.util.StringUtils2;
import app.di.component.DaggerOrderDPayComponent;
import app.contract.PayView;
import app.event.MessageEvent;
import app.pay.model.PayType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the PayView for OrderDPayPresenter, which calls the show and on methods below with
 * results.
 */
public class OrderDPayFragment extends BaseStateFragment<OrderDPayPresenter> implements PayView {
    @BindView(R.id.recycler_view_6)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    /**
     * The same list instance is handed to the adapter, so replaceOrders and appendOrders change it
     * in place and then notify the adapter.
     */
    public List<OrderListBean> orders;
    public OrderAllAdapter orderAdapter;

    /**
     * The tag is stored in the arguments under the key "order".
     */
    public static OrderDPayFragment newInstance(String tag) {
        OrderDPayFragment fragment = new OrderDPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the next page to request: a refresh sets it to 1, and each accepted page in
     * showOrderAll adds one, so after the first page arrives a load-more asks for page 2.
     */
    public int pageNo;
    /**
     * Tells the callbacks whether the request in flight is a load-more, which appends and ends
     * load-more, or a refresh, which replaces and ends refresh.
     */
    public boolean loadingMore;
    /**
     * Set when a pay method is picked in the dialog and read again in showNewOrder.
     */
    public int payType;
    /**
     * Set on every order item click, so the cancel, review and pay flows all use the last clicked
     * order.
     */
    public String orderId;
    public List<PayBean> payTypes = new ArrayList<>();

    public Dialog payDialog;
    public View payDialogView;
    public RecyclerView payTypeList;
    public PayTypeAdapter payTypeAdapter;
    public TextView closeButton;

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Defers setupList by 50 ms on the refresh layout's UI-thread queue.
     */
    @Override
    public void fetchData() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupList();
            }
        }, 50);
    }

    /**
     * Injects mPresenter, built with this fragment as its view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDPayComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_d_pay, container, false);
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
        LoadingManager.getInstance().dismiss();
    }

    /**
     * checkNotNull throws if message is null.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showPayListFailed(String msg) {
        ToastUtils.show(msg);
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
     * After a cancel succeeds, the list is not reloaded here; control passes to
     * MainActivity.finishAndKillAll with the key "shoppingcart".
     */
    @Override
    public void onCancelResult(NullBean data) {
        MainActivity.finishAndKillAll(getActivity(), "shoppingcart", true);
    }

    /**
     * Once true, the error view is not shown again, and nothing in this class clears it, so later
     * failures only show a toast.
     */
    public boolean errorShown;
    /**
     * Always shows a toast; when refreshFinish is set, the first failure picks the error view by
     * network state, and the spinner is then closed.
     */
    @Override
    public void showError(String msg, boolean refreshFinish) {
        ToastUtils.show(msg);
        if (refreshFinish) {
            if (!errorShown) {
                if (NetworkUtils.isConnected(context)) {
                    mStateLayout.showErrorView(R.drawable.icon_data_null, "矮油，加载失败");
                } else {
                    mStateLayout.showErrorView(R.drawable.ic_icon_net_null, "矮油，信号木有了");
                }
                errorShown = true;
            }

            // Ends the gesture that started the request, so the matching spinner stops.
            if (loadingMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * With a load-more that returns no rows, the load-more is ended as having no more data and
     * pageNo stays the same. Otherwise pageNo goes up: for example, a refresh at page 1 with 10
     * rows replaces the list and sets pageNo to 2.
     */
    @Override
    public void showOrderAll(OrderAllEntry bean) {
        // The content view is shown first, so an empty refresh result can switch it to the empty
        // view below.
        mStateLayout.showContentView();
        if (!StringUtils2.isEmptyList(bean.getList()) || !loadingMore) {
            ++pageNo;
            if (loadingMore) {
                refreshLayout.finishLoadMore();
                appendOrders(bean.getList());
            } else {
                if (StringUtils2.isEmptyList(bean.getList())) {
                    mStateLayout.showEmptyView();
                }
                refreshLayout.finishRefresh();
                replaceOrders(bean.getList());
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Warning commodities stop the flow with a dialog. An allPointsPayOk that is null, empty or
     * anything other than "true" goes to PayUtils.pay. Only "true" skips payment and opens
     * PayResultActivity with the current payType and orderId.
     */
    @Override
    public void showNewOrder(NewOrderBean newOrderBean) {
        if (!StringUtils2.isEmptyList(newOrderBean.getWarningCommodities())) {
            CartItemFactory.showOrderErrorDialog(newOrderBean.getWarningCommodities(), 1, getActivity());
            return;
        }
        String allPointsPayOk = newOrderBean.getAllPointsPayOk();
        if (StringUtils2.isEmpty(allPointsPayOk) || !allPointsPayOk.equals("true")) {
            PayUtils.pay(getActivity(), payType, newOrderBean, true);
            return;
        }
        PayResultActivity.start(getActivity(), false, payType, orderId);
    }

    /**
     * Each result replaces payTypes and opens a new dialog.
     */
    @Override
    public void showPayList(List<PayBean> list) {
        payTypes = list;
        showPayDialog();
    }

    /**
     * Does nothing before the presenter is injected. The page size is fixed at 10 and type at 2,
     * and pageNo is read at call time, so callers set it first.
     */
    public void loadOrders() {
        if (mPresenter == null) return;
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("pageNo", pageNo);
        mapParam.put("pageSize", 10);
        mapParam.put("type", 2);
        mPresenter.loadOrderList(mapParam);
    }

    /**
     * Runs on the main thread for events posted with this tag. Only key 5008 is handled: it
     * reloads from page 1, and it is ignored until setupList has created the adapter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent msg) {
        switch (msg.getKey()) {
            case 5008:
                if (orderAdapter == null) {
                    return;
                }
                loadingMore = false;
                pageNo = 1;
                loadOrders();
                break;
        }
    }

    /**
     * autoRefresh at the end fires the refresh listener, so setupRefreshLayout must run before it.
     */
    public void setupList() {
        mStateLayout.showLoadingView(R.drawable.im_order_list_bg);
        // The state layout's retry reloads page 1 at once, without the delay that pull-to-refresh
        // uses.
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Each call starts with a new empty list and adapter.
        orders = new ArrayList<>();
        orderAdapter = new OrderAllAdapter(context, orders);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(orderAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        orderAdapter.setListener(new OrderAllAdapter.ItemClickListener() {
            @Override
            public void onOrderClick(View view, int position) {
                // Ignores clicks while the list is empty.
                if (orders == null || orders.size() == 0) return;
                OrderListBean order = orders.get(position);
                orderId = order.getOrderId();
                switch (view.getId()) {
                    case R.id.order_item_cancel://取消订单
                        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                    // The presenter cancels directly, and success comes back through
                    // onCancelResult.
                    case R.id.order_item_cancel_order:
                        mPresenter.cancelOrder(orderId);
                        break;
                    // Only requests the pay methods; the dialog opens later in showPayList and
                    // uses the orderId stored above.
                    case R.id.order_item_pay_now://去支付
                        mPresenter.loadPayMethods();
                        break;
                    case R.id.order_item_comment://评价
                        Intent intents = new Intent(context, EvaluationOrderActivity.class);
                        intents.putExtra("orderId", orderId);
                        startActivity(intents);
                        break;
                    case R.id.order_item_pay_later:
                        openOrderDetail(position);
                        break;
                    // Reloads the list from page 1.
                    case R.id.order_item_ok:
                        loadingMore = false;
                        pageNo = 1;
                        loadOrders();
                        break;
                }
            }
        });

        setupRefreshLayout();
        refreshLayout.autoRefresh();
    }

    public void setupRefreshLayout() {
        // Returns if the view is not bound.
        if (refreshLayout == null) return;
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh waits 100 ms, then resets to page 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        pageNo = 1;
                        loadOrders();
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more keeps pageNo, which showOrderAll has already moved to the next page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = true;
                        loadOrders();
                    }
                }, 100);
            }
        });
    }

    public void openOrderDetail(int position) {
        OrderDetailActivity.start(getActivity(), orders.get(position).getOrderId(), false);
    }

    public void appendOrders(List<OrderListBean> data) {
        // The deadline is now + 1000 + the remaining time added as milliseconds. For example,
        // "60000" read at time T gives T + 61000. Long.parseLong throws if the string is null or
        // not numeric.
        long time = System.currentTimeMillis();
        //根据剩余支付时长计算截止时间
        for (OrderListBean e : data) {
            e.setEndTime(time + 1000 + Long.parseLong(e.getAblePayBalanceTime()));
        }
        orders.addAll(data);
        orderAdapter.notifyDataSetChanged();
    }

    public void replaceOrders(List<OrderListBean> data) {
        // Clearing first means a refresh drops every page loaded before.
        orders.clear();
        long time = System.currentTimeMillis();
        for (OrderListBean e : data) {
            e.setEndTime(time + 1000 + Long.parseLong(e.getAblePayBalanceTime()));
        }
        orders.addAll(data);
        orderAdapter.notifyDataSetChanged();
    }

    //支付方式选择Dialog===========================================================================

    public void showPayDialog() {
        // A new dialog is built on each call, and the field then points to the newest one.
        payDialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        payDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_method, null);
        payTypeList = payDialogView.findViewById(R.id.pay_type_list);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        payTypeList.setLayoutManager(manager);

        payTypeAdapter = new PayTypeAdapter(payTypes, false);
        payTypeList.setAdapter(payTypeAdapter);

        closeButton = payDialogView.findViewById(R.id.close_button);

        payDialog.setContentView(payDialogView);
        Window payDialogWindow = payDialog.getWindow();
        // The dialog sits at the bottom and is as wide as the screen.
        payDialogWindow.setGravity(Gravity.BOTTOM);
        Display screen = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = payDialogWindow.getAttributes();
        lp.width = screen.getWidth(); //设置宽度
        payDialogWindow.setAttributes(lp);
        payDialog.show();

        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored. If checkPayAppInstalled fails, the method returns before
                // dismiss, so the dialog stays open. clientIp is "wx" only for the WeChat pay type
                // and is empty otherwise.
                PayBean bean = (PayBean) adapter.getItem(position);
                if (bean == null) return;
                payType = bean.getPayType();
                if (!PayUtils.checkPayAppInstalled(getActivity(), payType)) return;
                String clientIp = "";
                if (payType == PayType.PAY_WX.getCode()) {
                    clientIp = "wx";
                }

                HashMap<String, Object> mapParam = new HashMap<>();
                mapParam.put("orderId", orderId);
                mapParam.put("clientIp", clientIp);
                mapParam.put("xdPayTypeEnum", payType);
                mPresenter.createOrder(mapParam);
                payDialog.dismiss();
            }
        });

        // Closing only dismisses the dialog; no request is made.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
    }
}
