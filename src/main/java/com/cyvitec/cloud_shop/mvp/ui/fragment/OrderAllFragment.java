/*
 * Shows a paged order list with pull-to-refresh and load-more, and handles per-order actions such
 * as paying, cancelling, refunding and reviewing. Requests go out through requestOrders with
 * pageNo, and results are handled by the OrderView callbacks showOrderList and showOrderStatus,
 * which use the loadingMore flag to choose between replacing and appending. Tapping an item
 * records its orderId. Payment then goes from the pay-method list to a bottom dialog, where
 * choosing a method stores payType and asks the presenter to create the order, and showNewOrder
 * reads both fields. initOrderList must run before any reload, since it creates the list, the
 * adapter and the refresh listeners the other methods use.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.di.component.DaggerOrderAllComponent;
import app.pay.model.PayType;
import app.contract.OrderView;
import app.event.MessageEvent;
import app.util.CartItemFactory;
import app.util.LoadingManager;
import app.util.NetworkUtils;
import app.util.PayUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.R2;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;
import com.cyvitec.cloud_shop.mvp.presenter.OrderAllPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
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

public class OrderAllFragment extends BaseStateFragment<OrderAllPresenter> implements OrderView {

    /**
     * Order id of the last tapped item; set in the item click handler and read later by the pay
     * dialog and showNewOrder, so a payment refers to the most recently tapped order.
     */
    public String orderId;
    /**
     * Code of the pay method picked in the pay dialog, compared with PayType codes and passed on
     * to PayUtils and PayResultActivity.
     */
    public int payType;
    /**
     * Backing list given to orderAdapter; replaceOrders and appendOrders change it in place and
     * then notify the adapter. Null until initOrderList runs.
     */
    public List<OrderListBean> orders;
    public OrderAllAdapter orderAdapter;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public Dialog payDialog;
    public View payDialogView;
    public RecyclerView payTypeRecycler;
    public PayTypeAdapter payTypeAdapter;
    public TextView cancelText;
    /**
     * Page number for the next request: refreshes set it to 1 and each response that is not an
     * empty load-more adds 1.
     */
    public int pageNo;
    public List<PayBean> payTypes = new ArrayList<>();
    /**
     * True while the pending request is a load-more; the response and failure handlers read it to
     * choose append or replace and which animation to finish.
     */
    public boolean loadingMore; //是否分页加载
    @BindView(R2.id.stateLayout)
    public StateLayout mStateLayout;
    /**
     * Becomes true after the first list failure and is never reset in this class, so the error
     * view is set at most once per fragment instance.
     */
    public boolean errorShown;

    /**
     * Creates the fragment with the given string stored under the "order" argument key.
     */
    public static OrderAllFragment newInstance(String order) {
        OrderAllFragment fragment = new OrderAllFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, then injects into it.
        DaggerOrderAllComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_base, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void fetchData() {
        // Defers initOrderList by 50 ms on the refresh layout's message queue, so it runs after
        // the current main-thread work instead of inside this call.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initOrderList();
            }
        }, 50);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showCancelResult(NullBean msg) {
        MainActivity.finishAndKillAll(getActivity(), "shoppingcart", true);
    }

    @Override
    public void showOrderList(OrderAllEntry orderListBeans) {
        // Content is shown first for every response so a previous error or empty state is cleared;
        // an empty refresh switches back to the empty view below.
        mStateLayout.showContent();
        // An empty page counts as the end only on a load-more.
        // On a refresh it falls through, pageNo still goes up, and the empty view is
        // shown.
        if (loadingMore && StringUtils2.isEmpty(orderListBeans.getList())) {
            //最后一页回调退出
            refreshLayout.finishLoadMoreWithNoMoreData();//已经加载全部
            return;
        }
        // Example: a refresh sets pageNo to 1, this response raises it to 2, and the next
        // load-more asks for page 2; an empty load-more returns above and leaves it unchanged.
        pageNo += 1;//更新页码
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendOrders(orderListBeans.getList());
        } else {
            if (StringUtils2.isEmpty(orderListBeans.getList()))
                mStateLayout.showEmpty();
            refreshLayout.finishRefresh();
            replaceOrders(orderListBeans.getList());
        }
    }

    @Override
    public void showOrderStatus(String msg, boolean listFailed) {
        ToastUtils.show(msg);
        // When listFailed is false, only the toast is shown.
        if (listFailed) {

            if (!errorShown) {
                // The error picture depends on connectivity at the time of failure: no network
                // gets the internet icon, otherwise the data icon is shown.
                if (NetworkUtils.isNetworkAvailable(context))
                    mStateLayout.showError(R.mipmap.icon_error_data, "矮油，加载失败");
                else
                    mStateLayout.showError(R.mipmap.icon_error_internet, "矮油，信号木有了");
                errorShown = true;
            }

            // Stops whichever animation the failed request started so the layout can take a new
            // pull.
            if (loadingMore) refreshLayout.finishLoadMore();
            else refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showPayMethods(List<PayBean> data) {
        payTypes.clear();
        payTypes = data;
        // Each call builds a new pay dialog from payTypes.
        showPayDialog();
    }

    @Override
    public void showNewOrder(NewOrderBean newOrderBean) {
        // Warning commodities take precedence: when any are returned, an error dialog is shown and
        // no payment starts.
        if (!StringUtils2.isEmpty(newOrderBean.getWarningCommodities())) {
            CartItemFactory.showOrderErrorDialog(newOrderBean.getWarningCommodities(), 1, getActivity());
        } else {
            String isAllPay = newOrderBean.getAllPointsPayOk();
            // When getAllPointsPayOk is the string "true", the payment step is skipped and the
            // result screen opens with the payType and orderId set earlier; otherwise PayUtils
            // starts a payment with the returned order.
            if (!StringUtils2.isEmpty(isAllPay) && isAllPay.equals("true")) {
                PayResultActivity.start(getActivity(), false, payType, orderId);
            } else {
                PayUtils.pay(getActivity(), payType, newOrderBean, true);
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }


    @Override
    public void showLoading() {
        // Shows the shared loading indicator over the host activity; hideLoading dismisses the
        // same singleton.
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getActivity(), message);
    }


    /**
     * Sends a list request for the current pageNo. Callers set pageNo and loadingMore first,
     * because the response handlers read loadingMore to decide between replace and append. Nothing
     * is sent when no presenter is present.
     */
    public void requestOrders() {
        if (presenter == null) return;
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        // Each page holds up to 10 orders.
        param.put("pageSize", 10);
        param.put("type", 1);
        presenter.loadOrderList(param);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")//通知刷新
    public void onOrderMessageEvent(MessageEvent event) {
        // Only the event with key 5008 reloads; other keys on this tag are ignored.
        if (event.getKey() == 5008) {
            // orderAdapter is null until initOrderList has run, so an event that arrives earlier
            // sends no request.
            if (orderAdapter == null) return;
            loadingMore = false;
            pageNo = 1;
            requestOrders();

        }

    }


    public void initOrderList() {

        // Refreshing from the state view reloads from page 1, the same as a pull-to-refresh.
        StateLayout stateLayout = mStateLayout;
        stateLayout.setEmptyImage(R.mipmap.icon_empty_order);
        stateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNo = 1;
                requestOrders();
            }

            @Override
            public void onRetry() {

            }
        });
        // A new list and adapter are created on every call, replacing any previous ones.
        orders = new ArrayList<>();
        orderAdapter = new OrderAllAdapter(context, orders);
        FullyLinearLayoutManager highLayoutManager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(highLayoutManager);
        mRecyclerView.setAdapter(orderAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        orderAdapter.setListener(new OrderAllAdapter.ItemClickListener() {
            @Override
            public void onOrderClick(View v, int position) {
                // The order id is recorded before the switch, so every branch and the later pay
                // flow use the tapped order; position must be a valid index into orders.
                orderId = orders.get(position).getOrderId(); //记录当前项订单号
                switch (v.getId()) {
                    case R.id.order_item_pay_later:
                        openOrderDetail(position);
                        break;
                    case R.id.order_item_pay_now:
                        // Requests the pay-method list; payment continues in showPayMethods and
                        // the pay dialog, using the orderId recorded above.
                        presenter.loadPayList();
                        break;
                    case R.id.order_item_cancel:
                        Intent intentc = new Intent(getActivity(), CancelOrderActivity.class);
                        intentc.putExtra("orderId", orderId);
                        startActivity(intentc);
                        break;
                    case R.id.order_item_apply_refund:  //退货退款
                        // The refund screen gets orderId both as a direct extra and in the bundle,
                        // together with type "0" and returnOrderFlag "1".
                        Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("orderId", orderId);
                        bundle.putString("orderId", orderId);
                        bundle.putString("type", "0");
                        bundle.putString("returnOrderFlag", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.order_item_cancel_order:
                        // Cancels directly through the presenter, unlike order_item_cancel, which
                        // opens CancelOrderActivity.
                        presenter.cancelOrder(orderId);
                        break;
                    case R.id.order_item_comment:
                        Intent intent2 = new Intent(context, EvaluationOrderActivity.class);
                        intent2.putExtra("orderId", orderId);
                        startActivity(intent2);
                        break;

                    case R.id.order_item_ok:
                        // Reloads from page 1 and replaces the list.
                        loadingMore = false;
                        pageNo = 1;
                        requestOrders();
                        break;
                }
            }
        });


        // initRefreshLayout must run before autoRefresh so the refresh listener is in place;
        // autoRefresh then triggers it, which loads page 1.
        initRefreshLayout();
        refreshLayout.autoRefresh();
    }

    public void initRefreshLayout() {
        ImageView mHeaderImageView = new ImageView(context);
        mHeaderImageView.setBackgroundResource(R.mipmap.loading_anim);
        mHeaderImageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        // Listeners are attached only if the bound view exists.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Both listeners wait 100 ms before requesting; a refresh resets pageNo to 1,
                    // while a load-more keeps the pageNo advanced by the last successful response.
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            requestOrders();
                        }
                    }, 100);
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loadingMore is set before the request so that the response is
                            // appended.
                            loadingMore = true;
                            requestOrders();
                        }
                    }, 100);
                }
            });
        }
    }


    public void openOrderDetail(int position) {
        // Opens the detail screen for the order at position, with the flag false.
        OrderDetailActivity.start(getActivity(), orders.get(position).getOrderId(), false);

    }


    public void replaceOrders(List<OrderListBean> orders) {
        // Clears the backing list before adding the new page, so a refresh drops all earlier
        // pages.
        this.orders.clear();
        long currentTime = System.currentTimeMillis();
        for (OrderListBean order : orders) {
            // Each end time is now plus the remaining pay time plus 1000; for example, a remaining
            // time of "60000" at time T gives T + 61000. A value that Long.parseLong cannot read
            // throws NumberFormatException.
            order.setEndTime(currentTime + Long.parseLong(order.getAblePayBalanceTime()) + 1000);
        }
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    public void appendOrders(List<OrderListBean> orders) {
        long currentTime = System.currentTimeMillis();
        for (OrderListBean order : orders) {
            // Same end-time rule as replaceOrders, but the new orders are added after the existing
            // ones.
            order.setEndTime(currentTime + Long.parseLong(order.getAblePayBalanceTime()) + 1000);
        }
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    public void showPayDialog() {
        // A new dialog, view and adapter are built on each call, and the previous payDialog
        // reference is replaced.
        payDialog = new Dialog(context, R.style.MyDialog);
        payDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_method, null);
        payTypeRecycler = payDialogView.findViewById(R.id.pay_type_recycler);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        payTypeRecycler.setLayoutManager(manager);
        payTypeAdapter = new PayTypeAdapter(payTypes, false);
        payTypeRecycler.setAdapter(payTypeAdapter);
        cancelText = payDialogView.findViewById(R.id.tv_cancel);
        payDialog.setContentView(payDialogView);
        Window window = payDialog.getWindow();
        // Placed at the bottom and stretched to the display width, so it opens as a full-width
        // bottom panel.
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);
        payDialog.show();

        //开始支付
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean item = (PayBean) adapter.getItem(position);
                if (item == null) return;
                payType = item.getPayType();
                // If the app for the chosen method is not installed, the click is ignored and the
                // dialog stays open.
                if (!PayUtils.checkPayAppInstalled(OrderAllFragment.this.getActivity(), payType)) return;
                String clientIp = "";
                // Only PAY_WX sends clientIp "wx"; other methods send an empty string.
                if (payType == PayType.PAY_WX.getCode()) {  //微信支付处理
                    clientIp = "wx";
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("clientIp", clientIp);
                params.put("xdPayTypeEnum", payType);
                // The order request uses orderId from the last item click and payType from this
                // click; showNewOrder later reads the same two fields.
                presenter.createOrder(params);
                payDialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Returns true for the base class's lazy-load setting.
        return true;
    }
}
