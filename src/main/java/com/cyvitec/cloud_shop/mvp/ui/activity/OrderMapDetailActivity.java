/*
 * Shows one order's delivery detail screen: a map with the rider's position, an address and
 * order-info header, a goods list that folds to three rows, and a price and payment footer.
 * initData builds a RecyclerView whose WrapRecyclerAdapter wraps a SpreadAdapter, inflates the
 * delivery-state header (which holds the MapView), the address header and the goods footer, and
 * then either binds an OrderDetailBean passed in the intent or asks the presenter to load it by
 * order id. The presenter answers through showOrderDetail, which stores the bean and calls
 * bindOrderDetail. bindOrderDetail fills the header and footer views and ends by requesting
 * location permission and centring the map on the rider. The MapView's lifecycle is driven from
 * the activity's own lifecycle methods, and clicks on most header views go through one onClick
 * switch.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AddressCallback;
import app.util.AddressLocator;
import app.util.DistanceUtils;
import app.util.LoadingManager;
import app.util.LocationUtils;
import app.util.MapUtil;
import app.util.NetworkUtils;
import app.util.ResourceUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.di.component.OrderMapDetailComponent;
import app.contract.OrderDetailView2;
import app.pay.model.PayType;
import com.shop.app.mvp.ui.dialog.LocationDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.cloud_shop.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for OrderMapDetailPresenter through OrderDetailView2, and as the shared click
 * listener for the header views registered in initDeliveryHeader and initOrderInfoHeader.
 */
@Deprecated
public class OrderMapDetailActivity extends CyvitecBaseActivity<OrderMapDetailPresenter> implements OrderDetailView2, View.OnClickListener {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    /**
     * Items of the bound order; bindOrderDetail replaces this list with the bean's items, and the
     * return and item click listeners index into it by adapter position.
     */
    public List<OrderDetailItems> orderItems = new ArrayList<>();
    /**
     * Full copy of the order's items, filled only when the order has more than three; the expand
     * toggle shows this list.
     */
    public List<OrderDetailItems> allItems = new ArrayList<>();
    /**
     * First three items of an order with more than three; the folded state shows this list.
     */
    public List<OrderDetailItems> visibleItems = new ArrayList<>();
    public SpreadAdapter spreadAdapter = null;
    /**
     * Wraps spreadAdapter and carries the two header views and the goods footer, so list changes
     * are announced through this wrapper.
     */
    public WrapRecyclerAdapter wrapAdapter = null;
    public TextView expandText;
    public TextView originTotalText;
    public TextView pointsDeductionText;
    public TextView freightFeeText;
    public TextView discountText;
    public TextView couponDiscountText;
    public TextView actualPayText;
    public TextView orderCodeText;
    public TextView copyOrderCodeButton;
    public TextView orderDateText;
    public TextView payTypeText;
    public TextView orderAmountText;
    public LinearLayout evaluateLayout;
    public RelativeLayout giftCardRow;
    public TextView giftCardPayText;
    public TextView lackProcessText;
    public RelativeLayout discountRow;
    public RelativeLayout couponRow;
    public LinearLayout remarkLayout;
    public TextView remarkText;
    public TextView invoiceButton;
    /**
     * Invoice flag from the bean; "1" switches the invoice button to its view-invoice label.
     */
    public String hasInvoice;
    public RelativeLayout rewardRow;
    public TextView rewardText;
    public TextView deliveryManText;
    public TextView callDeliveryManText;
    public LinearLayout locationLayout;
    /**
     * True while the goods list shows allItems; flipped by the expandText click handler.
     */
    public boolean isExpanded = false;
    public TextView addressText;
    public TextView receiverText;
    public TextView shopAddressText;
    public TextView shopNameText;
    public TextView deliveryTimeText;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    public String orderStatus;
    public String orderType;
    public TextView orderTipsText;
    public TextView compensationTipsText;
    public ImageView pointsInfoIcon;
    public LinearLayout compensationLayout;
    public TextView primaryActionButton;
    public LinearLayout secondaryActionLayout;
    public TextView evaluateButton;
    public TextView cancelOrderButton;
    public TextView couponMsgText;
    public TextView orderSubTipsText;
    /**
     * Intent extra "type"; "1" means the bean arrives in the "info" extra, any other value means
     * it is loaded by the "orderId" extra.
     */
    public String launchType;
    public BaiduMap baiduMap;
    public OrderDetailBean orderDetail;
    public String orderId;
    public RelativeLayout mapContainer;
    public MapView mapView = null;
    /**
     * Rider and destination coordinates parsed from the bean's Baidu coordinate strings; a rider
     * latitude or longitude of zero is treated as "no rider fix" by addRiderMarker and
     * requestLocationAndLoadMap.
     */
    public double riderLatitude, riderLongitude, targetLatitude, targetLongitude;
    /**
     * Dialled by the callDeliveryManText click only when non-empty.
     */
    public String deliveryManPhone;
    public ImageView locateIcon;
    public RxPermissions rxPermissions;
    public String deliveryManName;
    /**
     * Kept so showLocationDialog can tell whether a dialog is already on screen and the dialog
     * listeners can dismiss it.
     */
    public LocationDialog locationDialog;
    public boolean isFirstLoad = true;
    /**
     * After-sale timeout from the bean, passed to the adapter with every data change.
     */
    public int afterSaleTimeout;
    public boolean hasShownLoadError = false; // 加载错误只显示一次

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_map_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mStateLayout.setEmptyImage(R.drawable.ic_house_repair_24dp);
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                if (getLaunchType(OrderMapDetailActivity.this).equals("1")) {
                    setOrderId(OrderMapDetailActivity.this, getOrderDetail(OrderMapDetailActivity.this).getOrderId());
                    bindOrderDetail();
                } else {
                    setOrderId(OrderMapDetailActivity.this, getIntent().getStringExtra("orderId"));
                    presenter.loadOrderDetail(getOrderId(OrderMapDetailActivity.this));
                }
            }

            @Override
            public void onExtraAction() {

            }
        });
        // The intent must carry a "type" extra, since launchType.equals is called on it below and
        // in the refresh listener.
        launchType = getIntent().getStringExtra("type");
        titlebar.getCenterTextView().setText("配送中");
        titlebar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // For type "1" the whole bean arrives as a Serializable under "info", and its status is
        // read from it.
        if (launchType.equals("1")) {
            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
            orderStatus = orderDetail.getStatus();
        } else {
            orderStatus = getIntent().getStringExtra("status");
        }
        orderStatus = "5";
        // The adapter starts on the still-empty orderItems list; bindOrderDetail later pushes real
        // rows through setOrderData or reloadOrderData.
        spreadAdapter = new SpreadAdapter(this, orderItems, "5", afterSaleTimeout, orderType);

        //列表区
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        //头部区域 配送状态
        initDeliveryHeader();
        // Forwards the create step to the MapView found in the delivery header; the other
        // lifecycle steps are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(this, savedInstanceState);
        //订单信息
        initOrderInfoHeader();
        //商品信息
        initGoodsHeader();
        expandText.setText("还有" + (allItems.size() - visibleItems.size()) + "种商品");
        expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_left_arrow_30dp, 0);

        spreadAdapter.setOnReturnClickListener(new SpreadAdapter.OnReturnClickListener() {
            @Override
            public void onReturnClick(View view, int pos) {
                ToastUtils.show("位置--" + pos);
            }
        });

        // Toggles between folded and expanded goods. Folding calls setOrderData with visibleItems
        // and labels the remainder, e.g. 5 items gives "还有2种商品" (5 minus 3 visible); expanding
        // calls updateOrderData with allItems and shows "总共有5种商品". Each branch swaps the arrow
        // drawable, flips isExpanded and notifies the wrapper, because the inner adapter's rows
        // sit between the headers and the footer.
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGoodsExpanded(OrderMapDetailActivity.this)) {
                    getSpreadAdapter(OrderMapDetailActivity.this).setOrderData(getVisibleItems(OrderMapDetailActivity.this), getAfterSaleTimeout(OrderMapDetailActivity.this), getOrderType(OrderMapDetailActivity.this));
                    getExpandText(OrderMapDetailActivity.this).setText("还有" + (getAllItems(OrderMapDetailActivity.this).size() - getVisibleItems(OrderMapDetailActivity.this).size()) + "种商品");
                    getExpandText(OrderMapDetailActivity.this).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_left_arrow_30dp, 0);
                    setExpanded(OrderMapDetailActivity.this, false);
                    getWrapAdapter(OrderMapDetailActivity.this).notifyDataSetChanged();
                } else {
                    getSpreadAdapter(OrderMapDetailActivity.this).updateOrderData(getAllItems(OrderMapDetailActivity.this), getAfterSaleTimeout(OrderMapDetailActivity.this), getOrderType(OrderMapDetailActivity.this));
                    getExpandText(OrderMapDetailActivity.this).setText("总共有" + getAllItems(OrderMapDetailActivity.this).size() + "种商品");
                    getExpandText(OrderMapDetailActivity.this).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_30dp, 0);
                    setExpanded(OrderMapDetailActivity.this, true);
                    getWrapAdapter(OrderMapDetailActivity.this).notifyDataSetChanged();
                }
            }
        });
        // Only a click on returnGoodsButton starts the refund flow: RefundApplyActivity gets the
        // order id, type "0" and the tapped item from orderItems, cast to Serializable for the
        // extra.
        spreadAdapter.setOnReturnClickListener(new SpreadAdapter.OnReturnClickListener() {
            @Override
            public void onReturnClick(View view, int pos) {
                if (view.getId() == R.id.returnGoodsButton) {
                    Intent intent = new Intent(OrderMapDetailActivity.this, RefundApplyActivity.class);
                    intent.putExtra("orderId", getOrderId(OrderMapDetailActivity.this));
                    intent.putExtra("type", "0");
                    intent.putExtra("info", (Serializable) getOrderItems(OrderMapDetailActivity.this).get(pos));
                    startActivity(intent);

                }
            }
        });
        // Opens the product page for the tapped row; position indexes orderItems, so the rows must
        // stay aligned with that list.
        spreadAdapter.setOnItemClickListener(new SpreadAdapter.OnItemClickListener2() {
            @Override
            public void onCommodityClick(View view, int position) {
                CommodityActivity.launchCommodity(OrderMapDetailActivity.this, ((OrderDetailItems) getOrderItems(OrderMapDetailActivity.this).get(position)).getCommodityId(), false);
            }
        });

        // Maps the status code to the action buttons: "0", "3", "4", "5" and "7" show only cancel;
        // "1" shows the primary button and the secondary layout; "2" shows only the primary
        // button; "6" shows evaluate and cancel plus the evaluate layout; any other code hides all
        // four buttons and leaves evaluateLayout as inflated.
        switch (orderStatus) {
            case "0":
            case "3":
            case "4":
            case "5":
            case "7":
                cancelOrderButton.setVisibility(View.VISIBLE);
                primaryActionButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                secondaryActionLayout.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.GONE);
                break;
            case "1":
                cancelOrderButton.setVisibility(View.GONE);
                primaryActionButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                secondaryActionLayout.setVisibility(View.VISIBLE);
                evaluateLayout.setVisibility(View.GONE);
                break;
            case "2":
                primaryActionButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                secondaryActionLayout.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.GONE);
                break;
            case "6":
                evaluateButton.setVisibility(View.VISIBLE);
                primaryActionButton.setVisibility(View.GONE);
                cancelOrderButton.setVisibility(View.VISIBLE);
                secondaryActionLayout.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.VISIBLE);
                break;
            default:
                primaryActionButton.setVisibility(View.GONE);
                secondaryActionLayout.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                cancelOrderButton.setVisibility(View.GONE);
                break;
        }

        // Retry from the error state reloads through the presenter by the current orderId, whose
        // result returns through showOrderDetail.
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrderDetail(getOrderId(OrderMapDetailActivity.this));
            }

            @Override
            public void onExtraAction() {
            }
        });

        // Both paths set orderId before anything can use it; type "1" binds the passed bean at
        // once without a network call, while other types wait for the presenter to call
        // showOrderDetail.
        if (launchType.equals("1")) {
            orderId = orderDetail.getOrderId();
            bindOrderDetail();
        } else {
            orderId = getIntent().getStringExtra("orderId");
            presenter.loadOrderDetail(orderId);
        }
    }

    /**
     * Static accessors that read or write one field of the given activity; the anonymous listeners
     * in initData, initGoodsHeader and requestLocationAndLoadMap reach the activity's state
     * through them. The setters return the value they store.
     */
    public static List getVisibleItems(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.visibleItems;
    }

    public static int getAfterSaleTimeout(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.afterSaleTimeout;
    }

    public static String getOrderType(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.orderType;
    }

    public static SpreadAdapter getSpreadAdapter(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.spreadAdapter;
    }

    public static List getAllItems(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.allItems;
    }

    public static TextView getExpandText(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.expandText;
    }

    public static String getLaunchType(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.launchType;
    }

    public static String getOrderId(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.orderId;
    }

    public static WrapRecyclerAdapter getWrapAdapter(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.wrapAdapter;
    }

    public static String setOrderId(OrderMapDetailActivity orderMapDetailActivity, String orderId) {
        orderMapDetailActivity.orderId = orderId;
        return orderId;
    }

    public static List getOrderItems(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.orderItems;
    }

    public static OrderDetailBean getOrderDetail(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.orderDetail;
    }

    public static boolean isGoodsExpanded(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.isExpanded;
    }

    public static boolean setExpanded(OrderMapDetailActivity orderMapDetailActivity, boolean expanded) {
        orderMapDetailActivity.isExpanded = expanded;
        return expanded;
    }

    /**
     * Only action code 2 from the title bar leads to onBackPressed; every other action is ignored.
     */
    private void onTitleBarAction(View view, int action, String title) {
        if (action == 2) {
            onBackPressed();
        }
    }

    /**
     * Inflates the goods footer against mRecyclerView without attaching it, binds the price,
     * payment and invoice views, and adds it as the wrapper's footer so it sits below the goods
     * rows. Needs wrapAdapter to exist first.
     */
    public void initGoodsHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.order_goods_header, mRecyclerView, false);
        expandText = view.findViewById(R.id.expandText);
        originTotalText = view.findViewById(R.id.originTotalText);
        pointsDeductionText = view.findViewById(R.id.pointsDeductionText);
        freightFeeText = view.findViewById(R.id.freightFeeText);
        discountText = view.findViewById(R.id.discountText);
        couponDiscountText = view.findViewById(R.id.couponDiscountText);
        actualPayText = view.findViewById(R.id.actualPayText);
        orderCodeText = view.findViewById(R.id.orderCodeText);
        copyOrderCodeButton = view.findViewById(R.id.copyOrderCodeButton);
        orderDateText = view.findViewById(R.id.orderDateText);
        payTypeText = view.findViewById(R.id.payTypeText);
        orderAmountText = view.findViewById(R.id.orderAmountText);
        evaluateLayout = view.findViewById(R.id.evaluateLayout);
        giftCardRow = view.findViewById(R.id.giftCardRow);
        giftCardPayText = view.findViewById(R.id.giftCardPayText);
        lackProcessText = view.findViewById(R.id.lackProcessText);
        discountRow = view.findViewById(R.id.discountRow);
        couponRow = view.findViewById(R.id.couponRow);
        remarkLayout = view.findViewById(R.id.remarkLayout);
        remarkText = view.findViewById(R.id.remarkText);
        invoiceButton = view.findViewById(R.id.invoiceButton);
        wrapAdapter.addFooterView(view);
        invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderMapDetailActivity.this, InvoiceProduceActivity.class));
            }
        });
        copyOrderCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the order code view shows at click time, which is the bean's
                // order code once bindOrderDetail has run.
                StringUtils2.copy(getOrderCodeText(OrderMapDetailActivity.this).getText().toString());
            }
        });
    }

    public static TextView getOrderCodeText(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.orderCodeText;
    }

    /**
     * Inflates the delivery-state header holding the status tips, the action buttons and the
     * MapView, registers this activity as listener for five of its views, and adds it as a header.
     * mapView is assigned here, so the map's lifecycle forwarding depends on this running first.
     */
    public void initDeliveryHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.order_state_header, mRecyclerView, false);
        orderTipsText = view.findViewById(R.id.orderTipsText);
        compensationTipsText = view.findViewById(R.id.compensationTipsText);
        pointsInfoIcon = view.findViewById(R.id.pointsInfoIcon);
        pointsInfoIcon.setVisibility(View.GONE);
        primaryActionButton = view.findViewById(R.id.primaryActionButton);
        secondaryActionLayout = view.findViewById(R.id.secondaryActionLayout);
        evaluateButton = view.findViewById(R.id.evaluateButton);
        cancelOrderButton = view.findViewById(R.id.cancelOrderButton);
        compensationLayout = view.findViewById(R.id.compensationLayout);
        orderSubTipsText = view.findViewById(R.id.orderSubTipsText);
        locateIcon = view.findViewById(R.id.locateIcon);
        couponMsgText = view.findViewById(R.id.couponMsgText);
        mapView = view.findViewById(R.id.mapView);
        mapContainer = view.findViewById(R.id.mapContainer);
        mapContainer.setVisibility(View.VISIBLE);
        secondaryActionLayout.setOnClickListener(this);
        primaryActionButton.setOnClickListener(this);
        cancelOrderButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
        locateIcon.setOnClickListener(this);

        wrapAdapter.addHeaderView(view);
    }

    /**
     * Inflates the address header with rider, receiver, shop and delivery-time views; the call
     * button and the shop-location row both route to onClick.
     */
    public void initOrderInfoHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.order_address_header, mRecyclerView, false);
        rewardRow = view.findViewById(R.id.rewardRow);
        rewardText = view.findViewById(R.id.rewardText);
        deliveryManText = view.findViewById(R.id.deliveryManText);
        callDeliveryManText = view.findViewById(R.id.callDeliveryManText);
        addressText = view.findViewById(R.id.addressText);
        receiverText = view.findViewById(R.id.receiverText);
        shopNameText = view.findViewById(R.id.shopNameText);
        shopAddressText = view.findViewById(R.id.shopAddressText);
        deliveryTimeText = view.findViewById(R.id.deliveryTimeText);
        locationLayout = view.findViewById(R.id.locationLayout);
        callDeliveryManText.setOnClickListener(this);
        locationLayout.setOnClickListener(this);

        wrapAdapter.addHeaderView(view);
    }


    public static double getRiderLongitude(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.riderLongitude;
    }

    public static double getRiderLatitude(OrderMapDetailActivity orderMapDetailActivity) {
        return orderMapDetailActivity.riderLatitude;
    }

    /**
     * Static bridge used from the location callback; the int is the circle radius in metres passed
     * on to updateMapPosition.
     */
    public static void moveMapTo(OrderMapDetailActivity orderMapDetailActivity, LatLng latLng, int i) {
        orderMapDetailActivity.updateMapPosition(latLng, i);
    }


    /**
     * Needs baiduMap set by requestLocationAndLoadMap. Clearing first keeps repeated calls, such
     * as taps on the locate icon, from stacking circles and markers; the camera then jumps to the
     * point at zoom 16, and the circle is added before the marker.
     */
    public final void updateMapPosition(LatLng latLng, int radius) {
        // 清除旧的覆盖物
        baiduMap.clear();

        // 更新地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        baiduMap.setMapStatus(mapStatusUpdate);

        // 添加圆形范围
        drawRadiusCircle(latLng, radius);

        // 添加标记
        addRiderMarker(latLng);
    }

    /**
     * Draws a filled circle of the given radius in metres around the point.
     */
    public void drawRadiusCircle(LatLng latLng, int radius) {
        // 定义颜色（除去透明度后六位为 RGB）
        String colorWithAlpha = "#7D7DFF";
        StringBuilder baseColor = new StringBuilder(colorWithAlpha);
        // Inserting at index 1 turns "#7D7DFF" into "#507D7DFF"; Color.parseColor reads eight hex
        // digits as AARRGGBB, so the fill gets alpha 0x50 (80 of 255) while the six-digit centre
        // color stays opaque.
        baseColor.insert(1, "50"); // 填充内部的透明度值

        // 构建圆形覆盖物
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng) // 圆心位置
                .radius(radius) // 半径，单位 米
                .fillColor(Color.parseColor(baseColor.toString())) // 填充颜色
                .setCenterColor(Color.parseColor(colorWithAlpha)) // 中心点颜色
                .setColorWeight(2); // 颜色权重

        // 添加到地图上
        baiduMap.addOverlay(circleOptions);
    }

    /**
     * The label uses the distance from the rider fields to the destination fields, not the latLng
     * argument, which only places the marker. Above 1 km it shows kilometres; otherwise it
     * recomputes in metres, so 0.4 km becomes a metre value with an "m" suffix. The double is
     * concatenated as returned by DistanceUtils. A zero rider coordinate gives the fallback text
     * instead.
     */
    public void addRiderMarker(LatLng latLng) {
        String label;
        if (riderLatitude != 0 && riderLongitude != 0) {
            double distance = DistanceUtils.getDistanceKm(riderLatitude, riderLongitude, targetLatitude, targetLongitude);
            if (distance > 1) {
                label = deliveryManName + " 距您" + distance + "km";
            } else {
                distance = DistanceUtils.getDistanceMeters(riderLatitude, riderLongitude, targetLatitude, targetLongitude);
                label = deliveryManName + " 距您" + distance + "m";
            }
        } else {
            label = "暂时未获取到配送员相关定位信息";
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(label)))
                .position(latLng);

        baiduMap.addOverlay(markerOptions);
    }

    /**
     * Creates baiduMap and rxPermissions only once, so repeated calls from bindOrderDetail and the
     * locate icon reuse them. When both location permissions are granted it runs a one-off locate.
     * A successful fix centres a 70 m circle on the rider when the rider's coordinates are
     * non-zero, otherwise on fixed fallback coordinates; the located device position itself is not
     * used for centring.
     */
    public void requestLocationAndLoadMap() {
        mapView.showZoomControls(false);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            baiduMap.setMyLocationEnabled(true);
            baiduMap.getUiSettings();
        }
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    AddressLocator.locate(OrderMapDetailActivity.this, new AddressCallback<Address>() {
                        @Override
                        public void onResult(Address result) {
                            // A Baidu latitude equal to Double.MIN_VALUE marks a failed fix, which
                            // only shows a toast and leaves the map as it was.
                            if (result.getBaiduLatitude() != Double.MIN_VALUE) {
                                if (getRiderLongitude(OrderMapDetailActivity.this) != 0 && getRiderLatitude(OrderMapDetailActivity.this) != 0) {
                                    LatLng latLng = new LatLng(getRiderLatitude(OrderMapDetailActivity.this), getRiderLongitude(OrderMapDetailActivity.this));
                                    moveMapTo(OrderMapDetailActivity.this, latLng, 70);
                                } else {
                                    LatLng latLng = new LatLng(31.207619, 121.633421);
                                    moveMapTo(OrderMapDetailActivity.this, latLng, 70);
                                }
                            } else {
                                ToastUtils.show("定位失败,检查定位权限是否打开");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("拒绝权限");
                }
            }
        });

    }

    /**
     * Inflates the marker layout without a parent, sets its text, and renders it to a new Bitmap
     * through MapUtil.viewToBitmap on each call.
     */
    public Bitmap createMarkerBitmap(String text) {
        Bitmap markerBitmap = null;

        View markerView = getLayoutInflater().inflate(R.layout.map_marker_layout, null);

        TextView tv = markerView.findViewById(R.id.mapMarkerTextView);

        tv.setText(text);

        markerBitmap = MapUtil.viewToBitmap(markerView);

        return markerBitmap;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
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
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * Requires orderDetail to be set and the three header inits to have run. More than three items
     * fills allItems with all of them and visibleItems with the first three, shows three rows and
     * labels the rest, e.g. 7 items gives "还有4种商品"; three or fewer go to the adapter whole and the
     * expand label is hidden. It ends by loading the map.
     */
    public void bindOrderDetail() {
        orderItems = orderDetail.getItems();
        afterSaleTimeout = orderDetail.getAfterSaleTimeout();

        if (orderItems.size() > 3) {
            for (int i = 0, len = orderItems.size(); i < len; i++) {
                allItems.add(orderItems.get(i));
            }

            for (int i = 0; i < 3; i++) {
                visibleItems.add(orderItems.get(i));
            }

            spreadAdapter.setOrderData(visibleItems, afterSaleTimeout, orderType);
            expandText.setText("还有" + (orderItems.size() - 3) + "种商品");
            expandText.setVisibility(View.VISIBLE);
        } else {
            spreadAdapter.reloadOrderData(orderItems, afterSaleTimeout, orderType);
            expandText.setVisibility(View.GONE);
        }

        // The reward row and the coupon message are shown only for non-empty text and are cleared
        // when hidden.
        if (StringUtils2.isEmpty(orderDetail.getRewardDesc())) {
            rewardRow.setVisibility(View.GONE);
            rewardText.setText("");
        } else {
            rewardRow.setVisibility(View.VISIBLE);
            rewardText.setText(orderDetail.getRewardDesc());
        }

        if (StringUtils2.isEmpty(orderDetail.getDyCouponMsg())) {
            couponMsgText.setVisibility(View.GONE);
            couponMsgText.setText("");
        } else {
            couponMsgText.setVisibility(View.VISIBLE);
            couponMsgText.setText(orderDetail.getDyCouponMsg());
        }

        orderTipsText.setText(orderDetail.getOrderTips());

        // Sub tips take precedence: when present they show and the compensation block hides.
        // Without them, compensation shows only for non-empty text that does not contain "赠0积分",
        // and delivery mode "3" hides it even then.
        if (StringUtils2.isEmpty(orderDetail.getOrderSubTips())) {
            if (orderDetail.getCompensationTips() == null || orderDetail.getCompensationTips().equals("") || orderDetail.getCompensationTips().contains("赠0积分")) {
                compensationLayout.setVisibility(View.GONE);
            } else {
                compensationTipsText.setText(orderDetail.getCompensationTips());
                compensationLayout.setVisibility("3".equals(orderDetail.getDeliveryMode()) ? View.GONE : View.VISIBLE);
            }

            orderSubTipsText.setVisibility(View.GONE);
        } else {
            orderSubTipsText.setText(orderDetail.getOrderSubTips());
            compensationLayout.setVisibility(View.GONE);
            orderSubTipsText.setVisibility(View.VISIBLE);
        }

        shopNameText.setText("" + orderDetail.getShopName());
        shopAddressText.setText("" + orderDetail.getShopAddress());
        deliveryTimeText.setText(orderDetail.getDeliveryTime());
        addressText.setText(orderDetail.getAddress());
        receiverText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());
        receiverText.setVisibility(View.VISIBLE);
        originTotalText.setText("¥" + orderDetail.getOriginTotal());
        pointsDeductionText.setText("-¥" + orderDetail.getPointsDeduction());
        freightFeeText.setText("¥" + orderDetail.getFreightFee());
        // Discount must be a numeric string; zero or below shows "-¥0.00" and hides the row, e.g.
        // "0" is hidden while "2.50" shows "-¥2.50". The coupon discount below follows the same
        // rule.
        if (Double.parseDouble(orderDetail.getDiscount()) <= 0) {
            discountText.setText("-¥" + "0.00");
            discountRow.setVisibility(View.GONE);
        } else {
            discountText.setText("-¥" + orderDetail.getDiscount());
            discountRow.setVisibility(View.VISIBLE);
        }
        if (Double.parseDouble(orderDetail.getCouponDiscount()) <= 0) {
            couponDiscountText.setText("-¥" + "0.00");
            couponRow.setVisibility(View.GONE);
        } else {
            couponDiscountText.setText("-¥" + orderDetail.getCouponDiscount());
            couponRow.setVisibility(View.VISIBLE);
        }


        actualPayText.setText("¥" + orderDetail.getActualPay());
        orderCodeText.setText(orderDetail.getOrderCode());
        orderDateText.setText(orderDetail.getOrderDate());

        // The gift-card row appears only when a gift-card amount string is present.
        if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
            giftCardRow.setVisibility(View.GONE);
        } else {
            giftCardPayText.setText("-¥" + orderDetail.getGiftCardPay());
            giftCardRow.setVisibility(View.VISIBLE);
        }

        // Maps the bean's pay code to its display text through PayType.
        PayType payType = PayType.fromCode(orderDetail.getPayType());
        payTypeText.setText(payType.getShowMsg());

        if (TextUtils.isEmpty(orderDetail.getOrderRemark())) {
            remarkLayout.setVisibility(View.GONE);
            remarkText.setText("");
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkText.setText(orderDetail.getOrderRemark());
        }
        // Mode 1 shows the cancel-whole-order rule; any other mode shows
        // refund-missing-items-and-continue.
        if (orderDetail.getLackProcessMode() == 1) {
            lackProcessText.setText("直接取消订单");
        } else {
            lackProcessText.setText("缺品退款，其它商品继续配送");
        }
        hasInvoice = orderDetail.getHasInvoice();
        if (hasInvoice.equals("1")) {
            invoiceButton.setText("查看发票信息");

        } else {
            invoiceButton.setText("补开发票");
        }


        deliveryManText.setText(orderDetail.getDeliveryMan());
        deliveryManPhone = orderDetail.getDeliveryManPhone();
        // Each coordinate must be a parseable number; the rider pair feeds addRiderMarker's
        // distance and the map centre, the destination pair only the distance.
        riderLatitude = Double.parseDouble(orderDetail.getBaiduRiderLatitude());
        riderLongitude = Double.parseDouble(orderDetail.getBaiduRiderLongitude());
        targetLatitude = Double.parseDouble(orderDetail.getBaiduLatitude());
        targetLongitude = Double.parseDouble(orderDetail.getBaiduLongitude());
        deliveryManName = orderDetail.getDeliveryMan();

        // Runs after the coordinates are stored because the locate callback and the marker label
        // read them.
        requestLocationAndLoadMap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.callDeliveryManText:
                if (!StringUtils2.isEmpty(deliveryManPhone)) {
                    ResourceUtils.dialPhone(deliveryManPhone);
                }
                break;
            case R.id.locationLayout:
                checkLocationPermission();
                break;
            case R.id.pointsInfoIcon:
                ToastUtils.show("积分说明");
                break;
            case R.id.cancelOrderButton:
                presenter.cancelOrder(orderId);
                break;
            case R.id.locateIcon:
                requestLocationAndLoadMap();
                break;
            case R.id.evaluateButton:
                startActivity(new Intent(this, EvaluationOrderActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    public void onOrderCancelled(NullBean order) {
        MainActivity.finishAndKillAll(this, "shoppingcart", true);
    }

    @Override
    public void showOrderDetail(OrderDetailBean order) {
        mStateLayout.showContent();
        orderDetail = order;
        orderType = order.getOrderType();
        bindOrderDetail();
    }


    @Override
    public void showLoading() {
        // Loading uses the shared LoadingManager instance, so show and dismiss must pair up across
        // screens.
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        try {
            Preconditions.checkNotNull(message);
            ArmsUtils.makeText(App.getAppInstance(), message);
        } catch (Exception e) {
        }
    }

    @Override
    public void showDetailMessage(String loadstate, String msg) {
        ToastUtils.show(msg);
        if (loadstate.equals("true") && !hasShownLoadError) {
            if (NetworkUtils.isConnected(this)) {
                mStateLayout.showError(R.drawable.ic_network_24dp, "矮油，加载失败");
            } else {
                mStateLayout.showError(R.drawable.ic_no_wifi_24dp, "矮油，信号木有了");
            }
            hasShownLoadError = true;
        }
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        OrderMapDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * With location services off it shows the settings dialog; otherwise it requests both location
     * permissions and passes the result to onLocationPermissionResult.
     */
    public void checkLocationPermission() {
        if (!LocationUtils.isLocationEnabled(this)) {
            showLocationDialog();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> onLocationPermissionResult(granted));
        }
    }

    /**
     * Builds a new dialog only when there is none or the previous one is no longer showing, so
     * repeated taps do not stack dialogs. Confirm opens the system location settings and cancel
     * dismisses it.
     */
    public void showLocationDialog() {
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog = LocationDialog.builder(this)
                    .setConfirmListener(v -> openLocationSettings(v))
                    .setCancelListener(v -> dismissLocationDialog(v))
                    .build()
                    .showDialog();
        }
    }

    private void openLocationSettings(View v) {
        if ((locationDialog != null))
            locationDialog.dismiss();

        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(settingsIntent, 887);
    }

    private void dismissLocationDialog(View v) {
        if ((locationDialog != null))
            locationDialog.dismiss();
    }

    /**
     * Opens ShopMapActivity for the order's shop only when permission is granted and the order
     * detail is loaded; a denial or a missing detail both end at the toast.
     */
    private void onLocationPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            if (orderDetail != null) {
                ShopMapActivity.start(this, orderDetail.getShopId());
                return;
            }
        }
        ToastUtils.show("需要定位权限，获取地址.");
    }
}
