/*
 * Shows one order's details in a single list built by wrapping the item adapter: the view made in
 * initFooter and the delivery view are added as headers, the item rows come from spreadAdapter,
 * and the amounts, code and invoice view is added as a footer. initData reads the order id,
 * inflates those views, wires listeners and starts the map, and the map step ends by asking the
 * presenter for the detail. The presenter answers through showOrderDetail, which fills every view
 * via bindOrderDetail and renderStatus. The many view fields are set once by the init methods and
 * read later by the bind and click code, so those init methods must finish before any binding.
 * Paying a balance runs loadPayMethods, then showPayList, then the pay dialog, then createOrder,
 * then showNewOrder; screens started with request code 108 cause a reload when they return result
 * code 100.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.BarcodeUtils;
import app.util.BitmapUtils;
import app.util.CartItemFactory;
import app.util.DistanceUtils;
import app.util.LoadingManager;
import app.util.LocationUtils;
import app.util.MapUtil;
import app.util.NetworkUtils;
import app.util.OrderStatusUtils;
import app.util.PayUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.di.component.DaggerOrderDetailActivityComponent;
import app.contract.OrderDetailView;
import app.pay.model.PayType;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.dialog.LocationDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends CyvitecBaseActivity<OrderDetailPresenter>
    implements OrderDetailView, View.OnClickListener {

  @BindView(R.id.titlebar)
  public CommonTitleBar titlebar;
  @BindView(R.id.rv_order_detail)
  public RecyclerView mRecyclerView;
  @BindView(R.id.state_layout)
  public StateLayout mStateLayout;

  /**
   * Kept so showLocationDialog can skip building a second dialog while one is showing, and so the
   * confirm and cancel handlers can dismiss it.
   */
  public LocationDialog locationDialog;
  /**
   * Read from the "orderId" intent extra in initData; every presenter request and every child
   * screen started here is given this id.
   */
  public String orderId;
  /**
   * Full item list of the last bound detail; click handlers index it with adapter positions, which
   * match while the preview shows because previewItems holds the first three entries of this same
   * list.
   */
  public List<OrderDetailItems> orderItems = new ArrayList<>();
  //所有商品项  超过3个  后期展开时 才显示
  public List<OrderDetailItems> allItems = new ArrayList<>();
  //超过3个  收起时只显示3个
  public List<OrderDetailItems> previewItems = new ArrayList<>();
  /**
   * Title text chosen by renderStatus from delivery mode and status; bindOrderDetail reads it
   * afterwards to decide whether the pickup QR code appears.
   */
  public String deliveryStatusText;
  public String orderType;
  public Dialog payDialog;
  public TextView cancelPayText;
  public View payDialogView;
  public RecyclerView payRecyclerView;
  public PayTypeAdapter payTypeAdapter;
  /**
   * Replaced by showPayList just before showPayDialog builds a new adapter around it.
   */
  public List<PayBean> payTypeList = new ArrayList<>();
  /**
   * Last successfully bound detail; it stays null until the first load, which the invoice, map and
   * phone handlers check before use.
   */
  public OrderDetailBean orderDetail;
  public SpreadAdapter spreadAdapter = null;
  public WrapRecyclerAdapter wrapAdapter = null;

  public ImageView arrowIcon, footerIcon;
  /**
   * At most one balance countdown runs: bindOrderDetail cancels the previous timer before starting
   * another, and onDestroy cancels the last one.
   */
  public CountDownTimer countDownTimer;
  public LinearLayout compensationLayout;
  //快递小哥layout
  public RelativeLayout riderLayout;
  public LinearLayout bottomActionLayout;
  public LinearLayout actionLayout;
  public LinearLayout mapLayout;
  public RelativeLayout pickupShopLayout;
  public LinearLayout pickupLayout;
  public LinearLayout barcodeLayout;
  public View pickupDivider;
  public ImageView invoiceIcon;
  /**
   * Code of the pay method last chosen in the pay dialog; showNewOrder reuses it for the payment
   * call and the result page.
   */
  public int payType;
  /**
   * Set on each bind; "1" makes the invoice click open the view screen, and any other value leads
   * to the issue screen.
   */
  public String hasInvoice;

  public TextView deliveryModeLabel, deliveryTimeLabel,
      deliveryTimeText, receiverInfoText, receiverNameText,
      orderCodeText, orderDateText, payTypeText, orderSubTipsText, compensationText;
  public TextView deliveryShopNameText, deliveryShopAddressText;
  public ImageView barcodeImage;
  public TextView pickupShopNameText, pickupShopAddressText;
  public View footerView;

  /**
   * Passed to the item adapter with each data update; it stays 0 until the first bind.
   */
  public int afterSaleTimeout;
  public String commentStatus;
  /**
   * Whether all items are listed; it is not reset on reload, so bindOrderDetail keeps the list
   * expanded or collapsed as the user left it.
   */
  public boolean expanded;
  public TextView cancelOrderButton, callRiderButton,
      refundButton, evaluateButton, countdownText;
  public TextView couponMsgText;
  public TextView freightText, actualPayText, expandText, originTotalText, deliveryManText;
  public RelativeLayout expandLayout, discountLayout, couponLayout, pointsLayout;
  public View pointsDivider;
  public RelativeLayout deliveryAddressLayout;
  //优惠信息
  public TextView discountText, couponDiscountText;
  //礼品卡
  public RelativeLayout giftCardLayout;
  public TextView giftCardText;

  public TextView payLabelText;
  public TextView copyCodeText, pointsDeductionText, orderTipsText;
  public LinearLayout shopLocationLayout;
  public TextView lackProcessText;
  public TextView invoiceText;

  public TextView rewardText;
  public RelativeLayout rewardLayout;

  public LinearLayout remarkLayout;
  public TextView remarkText;
  /**
   * Lets showDetailMessage switch to the error page only once for the life of this screen.
   */
  public boolean hasShownError;

  /**
   * -----------------------------百度地图相关---------------------
   */
  //地图view
  public MapView mapView = null;
  //地图控制器
  public BaiduMap baiduMap;

  /**
   * Filled only when status "5" is rendered; a value of 0 means no position, and showMap and
   * addRiderLabel treat it that way.
   */
  public double riderLatitude, riderLongitude;
  public double shopLatitude, shopLongitude;
  /**
   * Prefix of the distance label drawn on the map; it is set in the status "5" branch before
   * showMap runs.
   */
  public String riderLabel;

  /**
   * 打开订单详情页面
   */
  public static void start(Activity activity, String orderId, boolean isFinish) {
    // The id goes under the same "orderId" key that initData reads back; when isFinish is true the
    // calling screen is finished after the launch, so back skips it.
    Intent intent = new Intent(activity, OrderDetailActivity.class);
    intent.putExtra("orderId", orderId);
    ArmsUtils.startActivity(intent);
    if (isFinish) {
      activity.finish();
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Layout that holds the title bar, state layout and the RecyclerView bound by the annotated
    // fields above.
    return R.layout.fragment_order_detail_content;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // The generated component builds with the app component and this view and injects the
    // presenter that every request below uses.
    DaggerOrderDetailActivityComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    // Uses the shared loading manager bound to this activity; hideLoading dismisses the same
    // instance.
    LoadingManager.getInstance().show(this);
  }

  @Override
  public void hideLoading() {
    LoadingManager.getInstance().dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.makeText(this, message);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Order matters: initViews creates the adapters and header views that initListeners and
    // initMap use, and initMap ends by requesting the detail, so every view exists before the
    // first callback.
    orderId = getIntent().getStringExtra("orderId");
    initViews();
    initListeners();
    initMap();
  }

  @Override
  public void showPayList(List<PayBean> payList) {
    // The list replaces the field first because showPayDialog reads the field when it builds its
    // adapter.
    payTypeList = payList;
    showPayDialog();
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void showNewOrder(NewOrderBean orderBean) {
    //有库存预警商品时 弹窗提示
    if (!StringUtils2.isListEmpty(orderBean.getWarningCommodities())) {
      CartItemFactory
          .showOrderErrorDialog(orderBean.getWarningCommodities(), 1, this);
      return;
    }
    //如果是积分支付，那么直接进入支付成功页面
    String pointsPayFlag = orderBean.getAllPointsPayOk();
    if (!StringUtils2.isEmpty(pointsPayFlag) && pointsPayFlag.equals("true")) {
      PayResultActivity.start(this, false, payType, orderId);
      return;
    }
    // Otherwise the chosen pay method and the new order data are handed to PayUtils to start the
    // payment.
    PayUtils
        .pay(this, payType, orderBean, true);
  }

  @Override
  public void showPayListFailed(String message) {
    ToastUtils.show(message);
  }

  public void showPayDialog() {
    // A new dialog, view and adapter are built on each call, so nothing from an earlier pay list
    // carries over.
    payDialog = new Dialog(this, R.style.dialog_style);
    payDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_order, null);
    payRecyclerView = payDialogView.findViewById(R.id.recycler_view);
    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, RecyclerView.VERTICAL,
        false);
    payRecyclerView.setLayoutManager(layoutManager);
    payTypeAdapter = new PayTypeAdapter(payTypeList, false);
    payRecyclerView.setAdapter(payTypeAdapter);
    cancelPayText = payDialogView.findViewById(R.id.tv_cancel);
    payDialog.setContentView(payDialogView);
    Window dialog = payDialog.getWindow();
    // Bottom gravity plus a width equal to the display width turns the dialog into a full-width
    // bottom sheet.
    dialog.setGravity(Gravity.BOTTOM);
    Display display = this.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = dialog.getAttributes();
    lp.width = display.getWidth();
    dialog.setAttributes(lp);
    payDialog.show();
    //选择支付方式
    payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
      final PayBean payBean = (PayBean) adapter.getItem(position);
      if (payBean == null) {
        return;
      }
      payType = payBean.getPayType();
      //校验支付方式对应的检查项内容核对
      if (!PayUtils.checkPayAppInstalled(this, payType)) {
        // A failed app check returns before the dismiss below, so the dialog stays open and the
        // user can pick another method.
        return;
      }
      // Empty for every method except the WeChat code, for which the string "wx" is sent in this
      // field.
      String clientIp = "";
      //微信支付时候传ip
      if (payType == PayType.PAY_WX.getCode()) {
        clientIp = "wx";
      }
      // Request body for createOrder: the order id, the client ip value and the pay type code
      // under "xdPayTypeEnum".
      Map<String, Object> map = new HashMap<>();
      map.put("orderId", orderId);
      map.put("clientIp", clientIp);
      map.put("xdPayTypeEnum", payType);
      presenter.createOrder(map);
      payDialog.dismiss();
    });
    cancelPayText.setOnClickListener(v -> payDialog.dismiss());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 108 && resultCode == 100) {
      presenter.loadOrderDetail(orderId);
    }
  }

  public final void initViews() {
    //设置title标题 中间文字加粗
    titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
//    获取缺省页
    mStateLayout.setEmptyImage(R.drawable.icon_state_layout);
    // At this point orderItems is empty, afterSaleTimeout is 0 and orderType is null; real data
    // reaches the adapter in bindOrderDetail.
    spreadAdapter = new SpreadAdapter(this, orderItems,
        "", afterSaleTimeout, orderType);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);

    //装饰者模式； 使用adapter wrapper 把spreadAdapter wrap起来
    wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);
    mRecyclerView.setAdapter(wrapAdapter);
    //添加订单状态 header
    initFooter();
    //添加配送信息 header
    initDeliveryHeader();
    //添加商品及金额信息 footer
    initItemHeader();
    // Both lists are still empty here, so the text reads "还有0种商品" until bindOrderDetail sets the
    // real count.
    expandText
        .setText("还有" + (allItems.size() - previewItems.size()) + "种商品");
    expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.under, 0);
  }

  public void initFooter() {
    // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
    // list; the activity itself handles clicks and dispatches on view id in onClick.
    footerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_footer, mRecyclerView,false);
    orderTipsText = footerView.findViewById(R.id.tv_order_tips);
    compensationText = footerView.findViewById(R.id.tv_compensation);
    cancelOrderButton = footerView.findViewById(R.id.tv_cancel_order);
    bottomActionLayout = footerView.findViewById(R.id.layout_bottom_actions);
    compensationLayout = footerView.findViewById(R.id.layout_compensation);
    orderSubTipsText = footerView.findViewById(R.id.tv_order_sub_tips);
    countdownText = footerView.findViewById(R.id.tv_count_down);
    couponMsgText = footerView.findViewById(R.id.tv_msg);
    evaluateButton = footerView.findViewById(R.id.tv_evaluate);
    refundButton = footerView.findViewById(R.id.tv_refund_apply);
    footerIcon = footerView.findViewById(R.id.iv_footer_icon);
    // The rider section stays hidden until renderStatus shows it for status "5".
    footerIcon.setVisibility(View.GONE);
    riderLayout = footerView.findViewById(R.id.layout_rider);
    riderLayout.setVisibility(View.GONE);
    arrowIcon = footerView.findViewById(R.id.iv_go_to_map);
    // mapView comes from this inflated view, so initMap and the map lifecycle calls depend on
    // initFooter having run.
    mapView = footerView.findViewById(R.id.map_view);
    bottomActionLayout.setOnClickListener(this);
    cancelOrderButton.setOnClickListener(this);
    refundButton.setOnClickListener(this);
    evaluateButton.setOnClickListener(this);
    arrowIcon.setOnClickListener(this);
    wrapAdapter.addHeaderView(footerView);
  }

  public void initDeliveryHeader() {
    // One header holds both the delivery-address views and the pickup views; bindOrderDetail shows
    // one set and hides the other by delivery mode.
    View header = LayoutInflater.from(this).inflate(R.layout.item_fragment_order_spread_delivery_content, mRecyclerView,
        false);
    rewardLayout = header.findViewById(R.id.layout_reward);
    rewardText = header.findViewById(R.id.tv_show_reward);
    deliveryManText = header.findViewById(R.id.tv_delivery_man);
    callRiderButton = header.findViewById(R.id.tv_call_phone);
    deliveryModeLabel = header.findViewById(R.id.tv_delivery_mode_label);
    receiverInfoText = header.findViewById(R.id.tv_receiver_address);
    receiverNameText = header.findViewById(R.id.tv_receiver_name);
    deliveryTimeLabel = header.findViewById(R.id.tv_delivery_time_label);
    deliveryTimeText = header.findViewById(R.id.tv_delivery_time);
    deliveryShopNameText = header.findViewById(R.id.tv_delivery_shop_name);
    deliveryShopAddressText = header.findViewById(R.id.tv_delivery_shop_address);

    //初始化自提相关view
    barcodeLayout = header.findViewById(R.id.layout_delivery_qrcode);
    barcodeImage = header.findViewById(R.id.iv_delivery_qrcode);
    pickupDivider = header.findViewById(R.id.view_delivery_pickup_divider);
    pickupLayout = header.findViewById(R.id.layout_delivery_pick_up);
    shopLocationLayout = header.findViewById(R.id.layout_shop_location);
    shopLocationLayout = header.findViewById(R.id.layout_shop_location);
    deliveryAddressLayout = header.findViewById(R.id.layout_delivery_address);

    pickupShopLayout = header.findViewById(R.id.layout_delivery_pickup_shop);
    pickupShopNameText = header.findViewById(R.id.tv_pickup_shop_name);
    pickupShopAddressText = header.findViewById(R.id.tv_pickup_shop_address);

    mapLayout = header.findViewById(R.id.layout_map);

    // The phone button and both map areas route through onClick to callDeliveryMan and
    // checkLocationPermission.
    callRiderButton.setOnClickListener(this);
    shopLocationLayout.setOnClickListener(this);
    mapLayout.setOnClickListener(this);
    wrapAdapter.addHeaderView(header);
  }

  public void initItemHeader() {
    // Holds the amounts, order code, pay type, gift card, remark and invoice views; expandText and
    // expandLayout from here are used by initViews and initListeners.
    View header = LayoutInflater.from(this).inflate(R.layout.item_fragment_order_spread_item_content, mRecyclerView,
        false);
    expandText = header.findViewById(R.id.tv_expand_item);
    originTotalText = header.findViewById(R.id.tv_origin_total);
    pointsDeductionText = header.findViewById(R.id.tv_points_deduction);
    freightText = header.findViewById(R.id.tv_freight_fee);
    discountText = header.findViewById(R.id.tv_discount);
    couponDiscountText = header.findViewById(R.id.tv_coupon_discount);
    payLabelText = header.findViewById(R.id.tv_pay_label);
    actualPayText = header.findViewById(R.id.tv_actual_pay);

    orderCodeText = header.findViewById(R.id.tv_order_code);
    copyCodeText = header.findViewById(R.id.tv_copy_code);
    orderDateText = header.findViewById(R.id.tv_order_date);
    payTypeText = header.findViewById(R.id.tv_pay_type);
    lackProcessText = header.findViewById(R.id.tv_lack_process_mode);

    discountLayout = header.findViewById(R.id.layout_discount);
    couponLayout = header.findViewById(R.id.layout_coupon);

    expandLayout = header.findViewById(R.id.layout_expand);
    pointsLayout = header.findViewById(R.id.layout_points);
    pointsDivider = header.findViewById(R.id.view_divider_2);

    actionLayout = header.findViewById(R.id.layout_action);

    //礼品卡
    giftCardLayout = header.findViewById(R.id.layout_gift_card);
    giftCardText = header.findViewById(R.id.tv_card_code);

    remarkLayout = header.findViewById(R.id.layout_order_remark);
    remarkText = header.findViewById(R.id.tv_order_remark);

    invoiceIcon = header.findViewById(R.id.iv_invoice);
    invoiceText = header.findViewById(R.id.tv_invoice);

    invoiceIcon.setOnClickListener(this);
    invoiceText.setOnClickListener(this);

    // Added as a footer so these amounts appear below the item rows.
    wrapAdapter.addFooterView(header);

    // Copies the code text shown at click time, so it follows the most recently bound order code.
    copyCodeText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StringUtils2.copy(orderCodeText.getText().toString());
      }
    });
  }

  public final void requestOrderDetail() {
    // Called from initMap, the state layout refresh and the refresh event; an empty id shows a
    // toast and sends no request.
    if (TextViewUtils.isEmpty(orderId)) {
      ToastUtils.show("订单id为空，请退出页面重试");
      return;
    }
    if (presenter != null) {
      presenter.loadOrderDetail(orderId);
    }
  }

  @Override
  public void showOrderDetail(OrderDetailBean detailBean) {
    // Presenter callback for loadOrderDetail; every reload comes back through here and rebinds the
    // whole page.
    bindOrderDetail(detailBean);
  }


  public final void initListeners() {
    //设置设去返回键
    titlebar.setListener((view, action, tag) -> onTitleBarClick(view, action, tag));
    // Pull-to-refresh on the state layout reloads the detail.
    mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
      @Override
      public void onRefresh() {
        requestOrderDetail();
      }

      @Override
      public void onRetry() {
      }
    });
//展开
    expandLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles between previewItems and allItems; with 5 items the collapsed text is "还有2种商品"
        // and the expanded text is "总共有5种商品". The wrapped adapter is refreshed because its
        // positions include the header and footer views.
        if (expanded) {
          spreadAdapter.setOrderData(previewItems, afterSaleTimeout, orderType);
          expandText.setText("还有" + (allItems.size() - previewItems.size())
              + "种商品");
          expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.under, 0);
          expanded = false;
          //刷新view 比较麻烦  改下刷新整个 但是要考虑性能问题
          wrapAdapter.notifyDataSetChanged();
        } else {
          //展示所有的商品列表
          spreadAdapter.updateOrderData(allItems, afterSaleTimeout, orderType);
          expandText.setText("总共有" + allItems.size() + "种商品");
          expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
          expanded = true;
          wrapAdapter.notifyDataSetChanged();
        }
      }
    });
    spreadAdapter.setOnReturnClickListener(new SpreadAdapter.OnReturnClickListener() {
      @Override
      public void onReturnClick(View v, int position) {
        switch (v.getId()) {
          case R.id.btn_return:
            // Counts items in the whole orderItems list that are not gifts, not fully returned and
            // still have returnable units. For example, items with (isGift, returnStatus,
            // ableReturnNum) of (0,1,3), (1,0,2) and (0,2,1) give a count of 1.
            int count = 0;
            for (OrderDetailItems item : orderItems) {
              if (item.getIsGift().equals("0")
                  && !(item.getReturnStatus().equals("2")) //商品不能是100%退货的
                  && !(item.getAbleReturnNum()
                  .equals("0"))) { //剩余可退货件数不能是0
                count++;
              }
            }
            // The refund screen gets the order id, the fixed "0" flags, the count and the clicked
            // row's detailId; it is started with code 108 so a result of 100 reloads this page.
            Intent intent = new Intent(OrderDetailActivity.this, RefundApplyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("type", "0");
            bundle.putString("returnOrderFlag", "0");
            bundle.putInt("num", count);
            bundle.putString("detailId", orderItems.get(position).getDetailId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 108);
            break;
          default:
            break;
        }
      }
    });

    spreadAdapter.setOnItemClickListener(new SpreadAdapter.OnItemClickListener2() {
      @Override
      public void onCommodityClick(View v, int position) {
        // An empty group commodity id opens the normal product page; any other value opens the
        // group-buy page with that id.
        if (TextUtils.isEmpty(orderItems.get(position).getGroupCommodityId())) {
          CommodityActivity.launchCommodity(OrderDetailActivity.this, orderItems.get(position).getCommodityId(),
              false);
        } else {
          //是拼团
          BuyShopDetailActivity.start(OrderDetailActivity.this, orderItems.get(position)
              .getGroupCommodityId(), false);
        }
      }
    });
  }

  private void onTitleBarClick(View view, int action, String extra) {
    //点击左侧按钮返回
    if (action == 2) {
      // Any other title bar action is ignored.
      onBackPressed();
    }
  }

  public void addRiderMarker() {
    // The icon is placed at the shop coordinates, or at fixed fallback coordinates when either
    // shop value is 0, and is scaled to 93 by 111 before being added.
    LatLng location;
    if (shopLatitude == 0 || shopLongitude == 0) {
      location = new LatLng(31.207619, 121.633421);
    } else {
      location = new LatLng(shopLatitude, shopLongitude);
    }
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rider);
    Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, 93, 111);
    MapUtil.addMarker(baiduMap, location, newBitmap);
  }

  public void addCircle(LatLng location, int meter) {
    // Inserting "50" after '#' gives "#507D7DFF", an ARGB value with alpha 0x50 (80 of 255), so
    // the fill is translucent while the center color is the opaque "#7D7DFF".
    StringBuilder hexColorValue = new StringBuilder("#7D7DFF");
    //在颜色值中插入透明度
    hexColorValue.insert(1, "50");
    // The circle radius is the meter count passed from moveMapTo, which is 70 when called from
    // showMap.
    baiduMap.addOverlay(new CircleOptions()
        .center(location)
        .radius(meter)
        .fillColor(Color.parseColor(hexColorValue.toString()))
        .setCenterColor(Color.parseColor("#7D7DFF"))
        .setColorWeight(2)
    );
  }

  /**
   * 生成配送距离标签
   */
  public void addRiderLabel(LatLng location) {
    // This default text stays when either rider coordinate is 0; otherwise the distance from the
    // rider position to the shop position picks the unit. For example, 1.5 gives "… 距您1.5km", and
    // 0.5 (or exactly 1) gives "… 距您500.0m" (or "1000.0m") because the meter value is a double.
    StringBuilder text = new StringBuilder("暂时未获取到配送员相关定位信息");
    if (riderLatitude != 0 && riderLongitude != 0) {
      double distanceKm = DistanceUtils.getDistanceKm(riderLatitude, riderLongitude,
          shopLatitude, shopLongitude);
      if (distanceKm > 1) {
        text = new StringBuilder(riderLabel + " 距您" + distanceKm + "km");
      } else {
        text = new StringBuilder(riderLabel + " 距您" + distanceKm * 1000 + "m");
      }
    }

    //保留所有小数点 1.2km  或者 100m 注意单位
    Bitmap bitmap = createLabelBitmap(text.toString());
    // The label marker is drawn at the given location, which is the map center chosen in showMap.
    MapUtil.addMarker(baiduMap, location, bitmap);
  }

  public Bitmap createLabelBitmap(String riderText) {
    // The layout is inflated without a parent only so its text can be set and drawn into a bitmap
    // to use as the marker icon.
    LayoutInflater inflater = getLayoutInflater();
    //要转换成bitmap的layout
    View layout = inflater.inflate(R.layout.covert_map_ui, null);
    TextView text = layout.findViewById(R.id.rider_text);
    text.setText(riderText);
    return MapUtil.viewToBitmap(layout);
  }

  public void showMap() {
    // Called from the status "5" render and the arrow click; the zoom buttons are hidden on every
    // call.
    mapView.showZoomControls(false);
    //用于获取baiduMap 对象 可以将marker 添加的baiduMap 地图view的指定的经纬度上
    //如果为空 进行初始化
    if (baiduMap == null) {
      // The controller is fetched once and reused, so later calls keep the same map and only
      // redraw overlays.
      baiduMap = mapView.getMap();
      //开启定位图层
      baiduMap.setMyLocationEnabled(true);
    }
    // Fixed fallback center, replaced by the rider position when both rider coordinates are
    // nonzero.
    LatLng center = new LatLng(31.207619, 121.633421);
    if (riderLongitude != 0 && riderLatitude != 0) {
      center = new LatLng(riderLatitude, riderLongitude);
    }

    moveMapTo(center, 70);
  }

  //前置条件是 已经获取到地址经纬度
  public final void moveMapTo(LatLng center, final int meter) {
    //移除之前所有的覆盖物
    baiduMap.clear();
    // Centers on the given point at zoom level 16.
    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
        .newLatLngZoom(center, 16);
    baiduMap.setMapStatus(mapStatusUpdate);
    //延时500ms  地图view初始化 logo label等  需要一点时间
    // 延时500ms生成覆盖层 ，如果不延迟，ui显示还没更新过来
    final LatLng finalCenter = center;
    // The circle is drawn first, then the distance label, then the rider icon, each added half a
    // second after the map status change.
    mapView.postDelayed(new Runnable() {
      @Override
      public void run() {
        addCircle(finalCenter, meter);
        addRiderLabel(finalCenter);
        addRiderMarker();
      }
    }, 500);
  }

  public void bindOrderDetail(OrderDetailBean orderDetail1) {
    // A null detail returns before anything changes, so the page keeps its previous content.
    if (orderDetail1 == null) {
      return;
    }
    mStateLayout.showContent();
    // The field is set before renderStatus runs because the status "5" and "6" branches read
    // orderDetail rather than their argument.
    orderDetail = orderDetail1;
    orderType = orderDetail.getOrderType();
    spreadAdapter.setOrderType(orderDetail.getStatus());
    renderStatus(orderDetail);
    commentStatus = orderDetail.getCommentStatus();
    afterSaleTimeout = orderDetail.getAfterSaleTimeout();
    // Both lists are cleared and refilled on every bind, so reloads do not duplicate entries.
    allItems.clear();
    previewItems.clear();
    orderItems = orderDetail.getItems();
    // With more than three items, allItems gets every item and previewItems the first three; for
    // example, 5 items give a preview of 3 and the text "还有2种商品". Three or fewer go straight to
    // the adapter, the expand text is hidden, and both lists stay empty.
    if (orderItems.size() > 3) {
      int size = orderItems.size();
      for (int i = 0; i < size; i++) {
        allItems.add(orderItems.get(i));
      }
      for (int i = 0; i < 3; i++) {
        previewItems.add(orderItems.get(i));
      }
      // The expanded flag survives reloads, so an expanded list is rebuilt from allItems with the
      // collapse icon.
      if (expanded) {
        spreadAdapter.updateOrderData(allItems, afterSaleTimeout, orderType);
        expandText.setText("总共有" + allItems.size() + "种商品");
        expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
        expandText.setVisibility(View.VISIBLE);
      } else {
        spreadAdapter.setOrderData(previewItems, afterSaleTimeout, orderType);
        expandText
            .setText("还有" + (orderItems.size() - 3) + "种商品");
        expandText.setVisibility(View.VISIBLE);
      }
    } else {
      spreadAdapter.reloadOrderData(orderItems, afterSaleTimeout, orderType);
      expandText.setVisibility(View.GONE);
    }
    // A single full refresh covers the item rows and the surrounding header and footer views.
    wrapAdapter.notifyDataSetChanged();
    // 优惠券提示消息
    if (StringUtils2.isEmpty(orderDetail.getDyCouponMsg())) {
      couponMsgText.setVisibility(View.GONE);
      couponMsgText.setText("");
    } else {
      couponMsgText.setVisibility(View.VISIBLE);
      couponMsgText.setText(orderDetail.getDyCouponMsg());
    }
    // 订单流程文字简述
    orderTipsText.setText(orderDetail.getOrderTips());
    // Sub tips take priority: when they exist the compensation row is hidden. Otherwise
    // compensation shows unless its text is null, empty or contains "赠0积分", or the delivery mode
    // is "3".
    if (StringUtils2.isEmpty(orderDetail.getOrderSubTips())) {
      // 赔付
      if (orderDetail.getCompensationTips() == null || orderDetail.getCompensationTips()
          .equals("") || orderDetail.getCompensationTips().contains("赠0积分")) {
        compensationLayout.setVisibility(View.GONE);
      } else {
        compensationText.setText(orderDetail.getCompensationTips());
        // 自提无赔付
        if ("3".equals(orderDetail.getDeliveryMode())) {
          compensationLayout.setVisibility(View.GONE);
        } else {
          compensationLayout.setVisibility(View.VISIBLE);
        }
      }
      orderSubTipsText.setVisibility(View.GONE);
    } else {
      orderSubTipsText.setText(orderDetail.getOrderSubTips());
      compensationLayout.setVisibility(View.GONE);
      orderSubTipsText.setVisibility(View.VISIBLE);
    }

    deliveryTimeText.setText(orderDetail.getDeliveryTime());
    // Mode "3" puts the pickup person's name and phone into receiverInfoText, while other modes
    // put the address there and the name and phone into receiverNameText.
    if ("3".equals(orderDetail.getDeliveryMode())) {
      // 自提
      receiverNameText.setVisibility(View.GONE);
      deliveryAddressLayout.setVisibility(View.GONE);
      pickupShopLayout.setVisibility(View.VISIBLE);
      pickupShopNameText.setText(orderDetail.getShopName());
      pickupShopAddressText.setText(orderDetail.getShopAddress());
      deliveryTimeText.setTextColor(getResources().getColor(R.color.blue));
      deliveryTimeLabel.setText("自提时间");
      deliveryModeLabel.setText("提货人");
      receiverInfoText
          .setText(orderDetail.getReceiverName() + " "
              + orderDetail.getReceivePhone());
      // 自提
      pickupDivider.setVisibility(View.GONE);
      pickupLayout.setVisibility(View.GONE);
      // 订单待提货状态
      if ("待提货".equals(deliveryStatusText)) {
        barcodeLayout.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_12);
        Bitmap bitmap = BarcodeUtils
            .createQrCode(orderDetail.getOrderCode(),
                ScreenUtils2.dp2px(85),
                ScreenUtils2
                    .dp2px(85),
                drawable);
        barcodeImage.setImageBitmap(bitmap);
      } else {
        barcodeLayout.setVisibility(View.GONE);
      }
    } else {
      deliveryAddressLayout.setVisibility(View.VISIBLE);
      pickupShopLayout.setVisibility(View.GONE);
      barcodeLayout.setVisibility(View.GONE);
      deliveryShopNameText.setText(orderDetail.getShopName());
      deliveryShopAddressText.setText(orderDetail.getShopAddress());
      deliveryTimeText.setTextColor(getResources().getColor(R.color.black_primary));
      deliveryTimeLabel.setText("配送时间");
      deliveryModeLabel.setText("收货地址");
      receiverInfoText.setText(orderDetail.getAddress());
      receiverNameText
          .setText(orderDetail.getReceiverName() + " "
              + orderDetail.getReceivePhone());
      receiverNameText.setVisibility(View.VISIBLE);
    }
    originTotalText.setText("¥" + orderDetail.getOriginTotal());
    //积分抵扣为0时 隐藏积分抵扣一栏
    if (Double.parseDouble(orderDetail.getPointsDeduction())
        == 0) {
      pointsLayout.setVisibility(View.GONE);
      pointsDivider.setVisibility(View.GONE);
    } else {
      pointsDeductionText.setText("-¥" + orderDetail.getPointsDeduction());
      pointsLayout.setVisibility(View.VISIBLE);
      pointsDivider.setVisibility(View.VISIBLE);
    }
    freightText.setText("¥" + orderDetail.getFreightFee());
    // Zero or negative discounts hide the row and reset its text to "-¥0.00"; the coupon row below
    // follows the same rule.
    if (Double.parseDouble(orderDetail.getDiscount()) <= 0) {
      discountText.setText("-¥0.00");
      discountLayout.setVisibility(View.GONE);
    } else {
      discountText.setText("-¥" + orderDetail.getDiscount());
      discountLayout.setVisibility(View.VISIBLE);
    }

    if (Double.parseDouble(orderDetail.getCouponDiscount()) <= 0) {
      couponDiscountText.setText("-¥0.00");
      couponLayout.setVisibility(View.GONE);
    } else {
      couponDiscountText.setText("-¥" + orderDetail.getCouponDiscount());
      couponLayout.setVisibility(View.VISIBLE);
    }

    actualPayText.setText("¥" + orderDetail.getActualPay());
    orderCodeText.setText(orderDetail.getOrderCode());
    orderDateText.setText(orderDetail.getOrderDate());

    //奖励
    if (StringUtils2.isEmpty(orderDetail.getRewardDesc())) {
      rewardLayout.setVisibility(View.GONE);
      rewardText.setText("");
    } else {
      rewardLayout.setVisibility(View.VISIBLE);
      rewardText.setText(orderDetail.getRewardDesc());
    }

    // The gift card row shows only when the paid-by-card amount is non-empty.
    if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
      giftCardLayout.setVisibility(View.GONE);
    } else {
      giftCardText.setText("-¥" + orderDetail.getGiftCardPay());
      giftCardLayout.setVisibility(View.VISIBLE);
    }
    // The stored pay type code is mapped to the PayType entry whose display text is shown.
    PayType payTypeEnum = PayType
        .fromCode(orderDetail.getPayType());
    payTypeText.setText(payTypeEnum.getShowMsg());

    if (TextUtils.isEmpty(orderDetail.getOrderRemark())) {
      remarkLayout.setVisibility(View.GONE);
      remarkText.setText("");
    } else {
      remarkLayout.setVisibility(View.VISIBLE);
      remarkText.setText(orderDetail.getOrderRemark());
    }

    // Mode 1 cancels the whole order when items are missing; any other value refunds the missing
    // items and still delivers the rest.
    if (orderDetail.getLackProcessMode() == 1) {
      lackProcessText.setText("直接取消订单");
    } else {
      lackProcessText.setText("缺品退款，其它商品继续配送");
    }

    // Kept in a field because the invoice click in onClick reads it later.
    hasInvoice = orderDetail.getHasInvoice();
    if (hasInvoice.equals("1")) {
      invoiceText.setText("查看发票信息");
    } else {
      invoiceText.setText("补开发票");
    }
    deliveryManText.setText(orderDetail.getDeliveryMan());

    // The old timer is cancelled first so a reload does not leave two countdowns writing to the
    // same text.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // Starts only for status "1" with a non-empty time in milliseconds; the timer runs for that
    // time plus one second, ticks each second, and reloads the detail when it ends.
    if (!StringUtils2.isEmpty(orderDetail.getAblePayBalanceTime()) && orderDetail.getStatus().equals("1")) {
      long time = Long.parseLong
          (orderDetail.getAblePayBalanceTime());
      countDownTimer = new CountDownTimer(time + 1000, 1000) {
        @Override
        public void onTick(long leftTime) {
          // Ticks that arrive while the activity is finishing change nothing.
          if (isFinishing()) {
            return;
          }
          // Days fold into hours: 90,061,000 ms is 1 day with 1 h 1 min 1 s left, giving totalHour
          // 25 and "25 : 01 : 01"; 125,000 ms has no hours and shows "02 : 05".
          long day = leftTime / (1000 * 60 * 60 * 24);
          long hour = (leftTime - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
          long minute = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
          long second = (leftTime - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
          long totalHour = day * 24 + hour;
          String hourStr = totalHour < 10 ? "0" + totalHour : "" + totalHour;
          String minuteStr = minute < 10 ? "0" + minute : "" + minute;
          String secondStr = second < 10 ? "0" + second : "" + second;
          if (totalHour > 0) {
            countdownText.setText(hourStr + " : " + minuteStr + " : " + secondStr);
          } else {
            countdownText.setText(minuteStr + " : " + secondStr);
          }
        }

        @Override
        public void onFinish() {
          // The reload rebinds the page, and renderStatus then updates the buttons for the new
          // status.
          if (presenter != null) {
            presenter.loadOrderDetail(orderId);
          }
        }
      }.start();
    }
  }

  /**
   * 渲染订单按钮相关的状态
   */
  public void renderStatus(OrderDetailBean detailBean) {
    // A null detail hides the four action controls and stops there.
    if (detailBean == null) {
      cancelOrderButton.setVisibility(View.GONE);
      bottomActionLayout.setVisibility(View.GONE);
      evaluateButton.setVisibility(View.GONE);
      refundButton.setVisibility(View.GONE);
      return;
    }
    // The status text depends on both delivery mode and status, and it becomes the title bar text.
    deliveryStatusText = OrderStatusUtils
        .getStatusTextByType(detailBean.getDeliveryMode(), detailBean.getStatus());
    //设置title文字
    titlebar.getCenterTextView().setText(deliveryStatusText);
    // Each status sets the pickup section, the buttons, the action layout and the pay label; "0"
    // and "1" show "应付金额" and every other listed status shows "实付金额". An unknown status leaves
    // everything as the previous bind set it.
    switch (detailBean.getStatus()) {
      case "0":
        pickupLayout.setVisibility(View.GONE);
        pickupDivider.setVisibility(View.GONE);
        refundButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("应付金额");
        break;
      case "1":
        // Status "1" is the only one that shows the cancel button together with the bottom
        // balance-payment action.
        pickupLayout.setVisibility(View.GONE);
        pickupDivider.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        cancelOrderButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("应付金额");
        break;
      case "2":
        // Status "2" shows both refund and cancel buttons and hides the payment action.
        pickupLayout.setVisibility(View.GONE);
        pickupDivider.setVisibility(View.GONE);
        refundButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.VISIBLE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("实付金额");
        break;
      case "3":
      case "4":
        pickupLayout.setVisibility(View.GONE);
        pickupDivider.setVisibility(View.GONE);
        refundButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("实付金额");
        break;
      case "5":
        // Status "5" shows the rider section and parses four coordinate strings from orderDetail,
        // so these must be numeric; showMap then centers on the rider.
        pickupLayout.setVisibility(View.VISIBLE);
        pickupDivider.setVisibility(View.VISIBLE);
        refundButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("实付金额");
        riderLayout.setVisibility(View.VISIBLE);
        riderLatitude = Double.parseDouble(orderDetail.getBaiduRiderLatitude());
        riderLongitude = Double.parseDouble(orderDetail.getBaiduRiderLongitude());
        shopLatitude = Double.parseDouble(orderDetail.getBaiduLatitude());
        shopLongitude = Double.parseDouble(orderDetail.getBaiduLongitude());
        riderLabel = "快递小哥";
        showMap();
        break;
      case "6":
        // The evaluate button shows only while the comment status is "0"; status "6" is the only
        // one that shows actionLayout.
        if (orderDetail.getCommentStatus().equals("0")) {
          evaluateButton.setVisibility(View.VISIBLE);
        } else {
          evaluateButton.setVisibility(View.GONE);
        }
        cancelOrderButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.VISIBLE);
        bottomActionLayout.setVisibility(View.GONE);
        pickupLayout.setVisibility(View.VISIBLE);
        pickupDivider.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        payLabelText.setText("实付金额");

        break;
      case "7":
        // Status "7" shows the pickup section like "5" and "6", but has no rider map and no
        // evaluate button.
        pickupLayout.setVisibility(View.VISIBLE);
        pickupDivider.setVisibility(View.VISIBLE);
        refundButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        payLabelText.setText("实付金额");
        break;
      default:
        break;
    }
  }

  @Override
  public void showDetailMessage(String refreshFlag, String msg) {
    // The toast appears on every call, but the error page appears only when refreshFlag is "true"
    // and no error page has been shown yet.
    ToastUtils.show(msg);
    if (refreshFlag.equals("true") && !hasShownError) {
      //这里判断断网的情况
      if (NetworkUtils.isConnected(
          this)) {
        mStateLayout.showError(R.drawable.ic_yawn, "矮油，加载失败");
      } else {
        mStateLayout.showError(R.drawable.ic_net_error, "矮油，信号木有了");
      }
      hasShownError = true;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Redraws the map with the stored coordinates.
      case R.id.iv_go_to_map: // 跳转地图
        showMap();
        break;
      case R.id.tv_evaluate:
        Intent intent1 = new Intent(this, EvaluationOrderActivity.class);
        intent1.putExtra("orderId", orderId);
        startActivity(intent1);
        break;
      case R.id.iv_invoice:
      case R.id.tv_invoice: //点击补开发票
        // "1" opens the invoice view screen. Otherwise orders flagged as over 100 days get a toast
        // and no screen, and the rest open the issue screen with code 108 so a return of 100
        // reloads.
        if (hasInvoice.equals("1")) {
          Intent intent = new Intent(this, InvoiceInfoActivity.class);
          intent.putExtra("orderId", orderId);
          startActivity(intent);
        } else {
          if (orderDetail != null && orderDetail.isOver100Days()) {
            ToastUtils.show("超过3个月以上的订单，请联系客服处理开票！");
            return;
          }
          Intent intent = new Intent(this, InvoiceProduceActivity.class);
          intent.putExtra("orderId", orderId);
          startActivityForResult(intent, 108);
        }
        break;
      case R.id.tv_cancel_order:
        Intent intent2 = new Intent(this, CancelOrderActivity.class);
        intent2.putExtra("orderId", orderId);
        startActivity(intent2);
        break;
      case R.id.layout_bottom_actions: //支付尾款
        // Loads pay methods; the list comes back through showPayList, which opens the pay dialog.
        presenter.loadPayMethods();
        break;
      case R.id.tv_refund_apply:
        // The refund button sends a cancel-order request for this id; success comes back through
        // onCancelResult.
        presenter.cancelOrder(orderId);
        break;
      case R.id.tv_call_phone:  //拨打电话
        callDeliveryMan();
        break;
      case R.id.layout_shop_location:
      case R.id.layout_map: //打开门店地图
        // Both map areas go through the location checks before opening the shop map.
        checkLocationPermission();
        break;
    }
  }

  public void checkLocationPermission() {
    // When system location is off, the settings dialog is shown and no permission request is made.
    if (!LocationUtils.isLocationEnabled(this)) {
      showLocationDialog();
      return;
    }
    // Requests coarse and fine location together; the combined result goes to
    // onLocationPermissionResult.
    new RxPermissions(this)
        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
        .subscribe((Boolean granted) -> onLocationPermissionResult(granted));
  }

  @Override
  public void onCancelResult(NullBean nullBean) {
    // After a successful cancel this passes "shoppingcart" and true to
    // MainActivity.finishAndKillAll.
    MainActivity.finishAndKillAll(this, "shoppingcart",
        true);
  }

  public void showLocationDialog() {
    // A new dialog is built only when none exists or the last one is no longer showing, which
    // keeps repeated taps from stacking dialogs.
    if (locationDialog == null || !locationDialog.isDialogShowing()) {
      locationDialog = LocationDialog.builder(this)
          .setConfirmListener(v -> onOpenLocationSettings(v)
          ).setCancelListener(v -> onCancelLocationDialog(v)
          ).build().showDialog();
    }
  }

  private void onOpenLocationSettings(View v) {
    if (locationDialog != null) {
      locationDialog.dismiss();
    }
    // Opens the system location settings with request code 887, which onActivityResult does not
    // act on.
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    startActivityForResult(intent, 887);
  }

  private void onCancelLocationDialog(View v) {
    if (locationDialog != null) {
      locationDialog.dismiss();
    }
  }

  /**
   * 监听权限结果
   */
  private void onLocationPermissionResult(Boolean granted) throws Throwable {
    // The shop map opens only when permission is granted and a detail has been loaded; otherwise
    // the toast shows, including when permission is granted but the detail is still null.
    if (granted && orderDetail != null) {
      ShopMapActivity.start(this, orderDetail.getShopId());
    } else {
      ToastUtils.show("需要定位权限，获取地址.");
    }
  }

  public final void callDeliveryMan() {
    // Dials only when a detail is loaded and it carries a non-empty rider phone.
    if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getDeliveryManPhone())) {
      ResourceUtils.dialPhone(orderDetail.getDeliveryManPhone());
    }
  }

  public final void initMap() {
    //加载百度地图需要的view
    mapView.onCreate(this, this.getIntent().getExtras());

    setStatusBar();
    // Runs last in the init chain, so the detail request starts only after all views and listeners
    // exist.
    requestOrderDetail();
  }

  public final void setStatusBar() {
    StatusBarUtils.setColor(Color.WHITE, this);
  }

  @Subscriber(
      mode = ThreadMode.MAIN,
      tag = "ORDER_TAB_ACTIVITY")
  public void onOrderMessageEvent(MessageEvent messageEvent) {
    // Only events posted with the "ORDER_TAB_ACTIVITY" tag reach here on the main thread, and only
    // key 5008 triggers a reload.
    switch (messageEvent.getKey()) {
      case 5008: // 刷新订单详情
        requestOrderDetail();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The map view is destroyed and the timer cancelled, so no tick or finish reload runs after
    // the screen is gone.
    if (mapView != null) {
      mapView.onDestroy();
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The map view gets the same resume, pause and save-state calls as the activity, each guarded
    // by a null check.
    if (mapView != null) {
      mapView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }
}
