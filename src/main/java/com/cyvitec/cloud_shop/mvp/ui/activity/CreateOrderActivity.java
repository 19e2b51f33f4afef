/*
 * Collects a shopper's checkout choices for one order and asks the server to re-price the order
 * each time one of them changes. initData reads the serialized order from the intent. It builds a
 * list with a header for the delivery or pick-up tabs, address and shop, and a footer for pay
 * types. It then switches to mode 1, which sends submitOrderParams; the presenter answers through
 * showCreatedOrder into bindOrderEntity, which rebuilds the rows and pay types. Remarks and chosen
 * times are kept per row title in inputCache so they survive each rebuild. checkAndPay validates
 * and pays directly, or takes the card path through queryCardInfo, the password dialog and
 * verifyPayPassword.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.privacy.PermissionUtils;
import app.util.AddressCallback;
import app.util.AddressLocator;
import app.util.AddressUtils;
import app.util.CartItemFactory;
import app.util.LocationUtils;
import app.util.NumberUtils;
import app.util.PayUtils;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils2;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.di.component.DaggerCreateOrderComponent;
import app.contract.OrderCreateView;
import app.event.MessageEvent;
import app.pay.model.PayType;
import app.coupon.dialog.FreightDetailDialog;
import app.coupon.dialog.InputDialog;
import app.coupon.dialog.TimePickerDialog;
import com.shop.app.mvp.ui.dialog.LocationDialog;
import com.shop.core.mvp.ui.popup.PayPasswordDialog;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions3.Permission;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.CloudGroup;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfoTGItemParameter;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfoTGParameter;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInput;
import com.cyvitec.cloud_shop.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.InfoJuan;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanItemEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanRequestEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.cloud_shop.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.JuanOrderAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.OrderInfoAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

/**
 * 创建订单页面
 */
public class CreateOrderActivity extends CyvitecBaseActivity<CreateOrderPresenter> implements OrderCreateView {

    /**
     * Created by showPayPasswordDialog; showPayPwdResult touches it only while it is still
     * showing.
     */
    public PayPasswordDialog payPasswordDialog;

    /**
     * Overwritten by buildPayParams with the selected type on each submit, and read again by
     * showNewOrder to route the payment.
     */
    public int payType;
    /**
     * Kept across re-pricing so that refreshPayTypes can select the same type again when the new
     * list still offers it.
     */
    public PayBean selectedPayBean;
    /**
     * Set only through bindAddress. getReceiveId prefers its id over the receive id that comes
     * with the order.
     */
    public Address receiveAddress;
    /**
     * Set from the created order. When the whole amount is paid with points, it decides between
     * the order list and the result page.
     */
    public boolean splitOrder;

    /**
     * When grouponCommodityId is non-empty, submitOrderParams sends this number and that id
     * instead of the cart fields.
     */
    public String grouponNumber;
    public String grouponCommodityId;
    /**
     * Stays 0 until initDelivery. The delivery tab sets 1 and the pick-up tab sets 3. It chooses
     * which shop getSelectedShopId returns and which fields checkAndPay requires.
     */
    public int deliveryMode;// HD 1 ZT 3
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 887;

    public View listHeaderView;
    public View listFooterView;
    /**
     * Shop for mode 1 and shop for mode 3. The two are held apart so that switching tabs does not
     * lose either one.
     */
    public ShopInfo deliveryShop;
    public ShopInfo pickUpShop;

    public TextView tvDeliveryTab;
    public ConstraintLayout layoutDelivery;
    public ConstraintLayout layoutPickUp;

    public TextView tvReceiverInfo;
    public TextView tvAddressDetail;
    public TextView tvAddressRegion;
    public TextView tvAddressTag;
    public Group groupAddress;
    public Group groupNoAddress;

    public TextView tvPickUpTab;
    public TextView tvTabExtra;
    public ImageView ivTabExtra;
    public ConstraintLayout layoutShopPick;

    public Group groupNoShop;
    public LocationDialog locationPopup;
    public ConstraintLayout layoutPickUpInfo;

    public TextView tvPickUpShopName;
    public TextView tvPickUpAddress;

    public TextView tvPickUpLabel;
    public View viewDeliveryBg;
    public TextView tvShopName;
    public ImageView ivLocation;
    public TextView tvShopAddress;
    public TextView tvShopDistance;
    public TextView tvFarDistanceTip;
    public Group groupShop;
    public TextView tvChangeShop;
    public ImageView ivPickUpIcon;
    public EditText etReceiverName;
    public EditText etReceiverPhone;
    public RecyclerView rvPayTypes;

    /**
     * Filled on each resume when the locator returns a usable latitude. It supplies the
     * coordinates in submitOrderParams, and empty strings are sent while it is null.
     */
    public Address selectedAddress;

    public Dialog couponDialog;
    /**
     * Null until the coupon dialog has loaded once. While it is null, getCouponIds falls back to
     * the coupon flags that came with the order.
     */
    public OrderJuanEntity juanEntity;
    public JuanOrderAdapter couponAdapter;
    /**
     * -1 means there is no pending toggle to undo; showJuanOrder and showCouponsFailed reset it.
     */
    public int selectedCouponIndex = -1;//选取的优惠券位置（设置优惠券使用 or 清除优惠券使用，针对单个优惠券）
    /**
     * Also decides which list showJuanOrder fills and which list the expand arrow acts on.
     */
    public boolean showDisabledCoupons;//默认显示可使用的优惠券


    public OrderInfoAdapter orderInfoAdapter;
    public PayTypeAdapter payTypeAdapter;

    public String payPassword;
    public String orderId;

    /**
     * Latest priced order from the server. bindOrderEntity replaces it on every response,
     * including a null one.
     */
    public CreateOrderEntity orderEntity;

    public TimePickerDialog deliveryTimeDialog;

    /**
     * Total freight from the previous bind. It stays null until the first bind, so the first
     * response never raises the freight-change toast.
     */
    public String lastFreightAmount = null;
    public List<TimesListEntity> deliveryTimesList = new ArrayList<>();

    /**
     * Keyed by row title, such as the shop row title or "示例团购·订单2". Rows are rebuilt from scratch
     * on each response, and this map is what carries remarks and chosen times across. It is
     * cleared in onDestroy.
     */
    public Map<String, CreateOrderInput> inputCache = new HashMap<>();

    public TextView tvCouponTips;
    public TextView tvUsableCouponCount;
    public TextView tvDisabledCouponCount;
    public LinearLayout layoutCouponEmpty;
    public RecyclerView rvCoupons;

    @BindView(R.id.rv_content)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    /**
     * Kept so that a second shop-closed response does not stack another dialog on top of a visible
     * one.
     */
    public AlertDialogBuilder shopClosedDialog;

    /**
     * The status bar is made transparent, so the title bar gets a top margin of the status bar
     * height to sit below it instead of under it.
     */
    public final void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white), 0);
        ((ConstraintLayout.LayoutParams) rlTitle.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(this);
    }

    /**
     * Must run before initHeaderView and initPayTypeView, because both attach their views to the
     * adapter created here with no data. It also builds the coupon dialog once.
     */
    public final void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        orderInfoAdapter = new OrderInfoAdapter(null);
        mRecyclerView.setAdapter(orderInfoAdapter);

        //适配器的设置 和 对话框的设置
        initCouponDialog();
    }

    public final void initHeaderView() {
        // Inflated against the list's parent for layout params but not attached, because the
        // adapter adds it as a header.
        listHeaderView = getLayoutInflater().inflate(R.layout.layout_create_order_header, (ViewGroup) mRecyclerView.getParent(), false);

        tvDeliveryTab = listHeaderView.findViewById(R.id.tv_delivery_tab);
        layoutDelivery = listHeaderView.findViewById(R.id.layout_delivery);
        layoutPickUp = listHeaderView.findViewById(R.id.layout_pick_up);

        groupNoAddress = listHeaderView.findViewById(R.id.group_no_address);
        groupAddress = listHeaderView.findViewById(R.id.group_address);
        tvAddressTag = listHeaderView.findViewById(R.id.tv_address_tag);
        tvAddressRegion = listHeaderView.findViewById(R.id.tv_address_region);
        tvAddressDetail = listHeaderView.findViewById(R.id.tv_address_detail);
        tvReceiverInfo = listHeaderView.findViewById(R.id.tv_receiver_info);
        layoutPickUpInfo = listHeaderView.findViewById(R.id.layout_pick_up_info);

        tvPickUpLabel = listHeaderView.findViewById(R.id.tv_pick_up_label);
        tvPickUpShopName = listHeaderView.findViewById(R.id.tv_pick_up_shop_name);
        tvPickUpAddress = listHeaderView.findViewById(R.id.tv_pick_up_address);

        // tabClickListener is a field initializer, so it already exists when initData reaches this
        // line.
        tvDeliveryTab.setOnClickListener(tabClickListener);
        layoutPickUp.setOnClickListener(tabClickListener);
        layoutPickUpInfo.setOnClickListener(tabClickListener);

        viewDeliveryBg = listHeaderView.findViewById(R.id.view_delivery_bg);
        tvPickUpTab = listHeaderView.findViewById(R.id.tv_pick_up_tab);
        tvTabExtra = listHeaderView.findViewById(R.id.tv_tab_extra);
        ivTabExtra = listHeaderView.findViewById(R.id.iv_tab_extra);
        layoutShopPick = listHeaderView.findViewById(R.id.layout_shop_pick);

        groupNoShop = listHeaderView.findViewById(R.id.group_no_shop);
        tvShopName = listHeaderView.findViewById(R.id.tv_shop_name);
        ivLocation = listHeaderView.findViewById(R.id.iv_location);
        tvShopAddress = listHeaderView.findViewById(R.id.tv_shop_address);
        tvShopDistance = listHeaderView.findViewById(R.id.tv_shop_distance);
        tvFarDistanceTip = listHeaderView.findViewById(R.id.tv_far_distance_tip);
        groupShop = listHeaderView.findViewById(R.id.group_shop);
        tvChangeShop = listHeaderView.findViewById(R.id.tv_change_shop);
        ivPickUpIcon = listHeaderView.findViewById(R.id.iv_pick_up_icon);
        etReceiverName = listHeaderView.findViewById(R.id.et_receiver_name);
        etReceiverPhone = listHeaderView.findViewById(R.id.et_receiver_phone);

        tvPickUpTab.setOnClickListener(tabClickListener);
        tvTabExtra.setOnClickListener(tabClickListener);
        ivTabExtra.setOnClickListener(tabClickListener);
        tvShopName.setOnClickListener(tabClickListener);
        ivLocation.setOnClickListener(tabClickListener);
        tvShopAddress.setOnClickListener(tabClickListener);
        tvChangeShop.setOnClickListener(tabClickListener);
        ivPickUpIcon.setOnClickListener(tabClickListener);

        // Header goes in before any data, so it stays above the order rows when setNewData
        // replaces them later.
        orderInfoAdapter.addHeaderView(listHeaderView);
    }

    public final void initPayTypeView() {
        // The pay-type list lives in the adapter footer, below every order row.
        listFooterView = getLayoutInflater().inflate(R.layout.layout_create_order_pay_type, (ViewGroup) mRecyclerView.getParent(), false);
        rvPayTypes = listFooterView.findViewById(R.id.rv_pay_types);
        rvPayTypes.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
                .setMode(3)
                .setColor(getResources().getColor(R.color.dc_u3_gairy_line))
                .setSize(1.0F)
                .build();
        rvPayTypes.addItemDecoration(recyclerViewDivider);

        payTypeAdapter = new PayTypeAdapter(null, true);
        rvPayTypes.setAdapter(payTypeAdapter);

        // Footer stays below the rows through each setNewData in bindOrderEntity.
        orderInfoAdapter.addFooterView(listFooterView);
    }

    public final void bindListeners() {
        // A single child-click handler dispatches on the clicked view id. Every action reads the
        // row at that position and does nothing when there is no row.
        orderInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CreateOrderInfo info = (CreateOrderInfo) adapter.getItem(position);
                if (null == info) {
                    return;
                }

                if (view.getId() == R.id.rl_order_pay_way) {
                    onDeliveryTypeClick(info);
                } else if (view.getId() == R.id.rl_order_address || view.getId() == R.id.rv_list) {
                    openShopOrderList(info);
                } else if (view.getId() == R.id.rl_order_coupon) {
                    submitCoupons();
                } else if (view.getId() == R.id.iv_order_check) {
                    toggleMemberPoints(info);
                } else if (view.getId() == R.id.rl_order_remark) {
                    openRemark(info);
                } else if (view.getId() == R.id.tv_use_points) {
                    showMemberPointsFromAdapter(info);
                } else if (view.getId() == R.id.rl_order_freight) {
                    // The freight breakdown dialog opens only for rows flagged overweight; a tap
                    // on other freight rows is ignored.
                    if (info.isOverweight()) {
                        showItemDialog(info);
                    }
                }
            }
        });

        // A tap on a commodity image opens the same commodity list as the address row.
        orderInfoAdapter.setListener(new OrderInfoAdapter.ItemSelectListener() {
            @Override
            public void onCommodityImageClick(CreateOrderInfo info) {
                openShopOrderList(info);//点击该项进入列表
            }
        });

        // Pay-type taps go through onPayTypeSelected, which handles the card type differently from
        // the rest.
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPayTypeSelected(position);
            }
        });


    }

    /**
     * Passes only the row's commodities to the list screen; nothing comes back from it.
     */
    public final void openShopOrderList(CreateOrderInfo info) {
        if (null == info) return;


        Intent intent = new Intent();
        intent.setClass(this, ShopOrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info.getCommodities());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A shop for the current mode must be bound first, because time slots depend on it. Type 1
     * rows fetch slots from the server through presenter.loadTimes, which answers in showTimes.
     * Type 2 rows already carry their slots and go straight to showTimes. Example: in mode 3 with
     * no pick-up shop, the tap only shows a toast.
     */
    public final void onDeliveryTypeClick(CreateOrderInfo info) {
        if (info == null) {
            return;
        }

        String shopId;
        if (deliveryMode == 1) {
            if (deliveryShop == null) {
                ToastUtils.show("请先确认收货地址和配送门店");
                return;
            }
            shopId = deliveryShop.getShopId();
        } else {
            if (pickUpShop == null) {
                ToastUtils.show("请先确认自提门店");
                return;
            }
            shopId = pickUpShop.getShopId();
        }

        if (info.getType() == 1) {
            presenter.loadTimes(this.deliveryMode, shopId, info);
        } else if (info.getType() == 2) {
            showTimes(info.getDeliveryTimes(),info);
        }

    }

    /**
     * Handles the back arrow and the submit button; submit runs every check in checkAndPay before
     * paying.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void createEvent(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvConfirm:
                checkAndPay();
                break;

        }
    }

    /**
     * Creates the entry lazily, so callers never get null. Rows that share a title share one
     * entry.
     */
    public final CreateOrderInput getInput(String title) {
        if (!inputCache.containsKey(title)) {
            CreateOrderInput input = new CreateOrderInput();
            input.setId(title);
            inputCache.put(title, input);
        }
        return inputCache.get(title);
    }

    public FreightDetailDialog itemDialog1;

    /**
     * Any earlier freight dialog is dismissed first, so only one is ever on screen.
     */
    public final void showItemDialog(CreateOrderInfo info) {
        if (itemDialog1 != null) {
            itemDialog1.dismiss();
            itemDialog1 = null;
        }
        itemDialog1 = new FreightDetailDialog(this, info, null);
        itemDialog1.show();
    }
    /**
     * Unchecking sets points to 0 and re-prices at once. Checking only redraws, and the amount is
     * chosen later through the points dialog.
     */
    public final void toggleMemberPoints(CreateOrderInfo info) {
        if (info == null) {
            return;
        }

        info.setMemberPointsChecked(!info.isMemberPointsChecked());
        if (!info.isMemberPointsChecked()) {
            info.setUsePoints(0);

            submitOrderParams();
        }


        orderInfoAdapter.notifyDataSetChanged();
    }
    public final void showMemberPointsFromAdapter(CreateOrderInfo info) {
        showMemberPointsDialog(info);
    }

    /**
     * Prefills the current amount and leaves the field empty when it is 0. It re-prices only when
     * the confirmed value differs. Example: usePoints 0, the user enters 200, so 200 is stored and
     * submitOrderParams runs; entering 200 again later sends nothing.
     */
    public final void showMemberPointsDialog(CreateOrderInfo info) {
        if (info == null) {
            return;
        }


        int usePoints = info.getUsePoints();
        String defaultText = "";
        if (usePoints > 0) {
            defaultText = usePoints + "";
        }

        // The row's maximum points go both into the title text and into the dialog's maximum
        // value.
        new InputDialog.Builder(this)
                .setMaxValue(info.getMaxMemberPoints())
                .setTitle("本次最多可使用" + info.getMaxMemberPoints() + "积分。")
                .setDefaultText(defaultText)
                .setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        // Confirming an empty field keeps the previous amount.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }

                        int newPoints = Integer.parseInt(value);
                        if(usePoints!=newPoints){
                            info.setUsePoints(newPoints);
                            submitOrderParams();
                        }
                    }
                })
                .build().show();
    }

    /**
     * Sets points to 0 on the first checked row only and leaves the checkbox state alone. It does
     * not re-price itself; switchDeliveryMode re-prices right after calling it.
     */
    public final void resetMemberPoints() {
        if (orderInfoAdapter == null) {
            return;
        }

        List<CreateOrderInfo> list = orderInfoAdapter.getData();
        for (CreateOrderInfo item : list) {
            if (item.isMemberPointsChecked()) {
                item.setUsePoints(0);

                break;
            }
        }

        orderInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Routes header taps. layout_pick_up opens address management (request 1000).
     * layout_pick_up_info opens the shop list for delivery (request 1001). The shop name, address
     * and location views open the pick-up store list (request 1002). The icon and change-shop open
     * the map. The two tabs switch the mode.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_pick_up:
                    openAddressManage();
                    break;
                case R.id.layout_pick_up_info:
                    openShopAddress();
                    break;

                case R.id.iv_location:
                case R.id.iv_tab_extra:
                case R.id.tv_tab_extra:
                case R.id.tv_shop_address:
                case R.id.tv_shop_name:
                    openPickUpStores();
                    break;
                case R.id.iv_pick_up_icon:
                case R.id.tv_change_shop:
                    openShopMap();
                    break;

                case R.id.tv_delivery_tab:
                    switchDeliveryMode(1);
                    break;
                case R.id.tv_pick_up_tab:
                    switchDeliveryMode(3);
                    break;

            }
        }
    };

    /**
     * Opens address management only when more than 1000 ms have passed since lastClickTime, which
     * is updated only when it opens. Example: taps at 0 ms and 600 ms open once, and a tap at 1200
     * ms opens again. The result comes back as request 1000.
     */
    public final void openAddressManage() {
        // 1 秒内的重复点击不再打开地址管理
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
            Intent intent = new Intent(CreateOrderActivity.this, AddressToManageActivity.class);
            intent.putExtra("receiveId", getReceiveId());
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Passes the current pick-up shop, which may be null, so the list can mark it; the choice
     * returns as request 1002.
     */
    public final void openPickUpStores() {
        Intent intent = new Intent(this, PickUpStoresActivity.class);
        intent.putExtra(PickUpStoresActivity.SELECTED_SHOP_KEY, pickUpShop);
        startActivityForResult(intent, 1002);
    }

    /**
     * A delivery shop can only be picked after an address with an id is bound. The list comes from
     * the order's able shops, so nothing opens before the first priced order arrives. isNull is
     * "1" while no delivery shop address is shown.
     */
    public final void openShopAddress() {

        if (receiveAddress == null || StringUtils2.isEmpty(receiveAddress.getId())) {
            ToastUtils.show("请先选择收货地址");
            return;
        }


        if (orderEntity != null && orderEntity.getAbleShopList() != null) {
            Intent boA = new Intent(CreateOrderActivity.this,
                    ShopAddressActivity.class);
            boA.putExtra("infoList", (Serializable) orderEntity.getAbleShopList());
            if (StringUtils2.isEmpty(tvPickUpAddress.getText().toString())) {
                boA.putExtra("isNull", "1");
            } else {
                boA.putExtra("isNull", "0");
            }
            startActivityForResult(boA, 1001);
        }
    }

    /**
     * Does nothing without a pick-up shop. With location services on, it asks for coarse and fine
     * location, and the map opens only when all are granted; a denial is ignored. With location
     * off, it shows the settings prompt instead.
     */
    public final void openShopMap() {
        if (pickUpShop == null) {
            return;
        }

        if (LocationUtils.isLocationEnabled(this)) {
            PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
                @Override
                public void onAllGranted() {
                    ShopMapActivity.start(CreateOrderActivity.this, pickUpShop.getShopId());
                }

                @Override
                public void onPermissionsDenied(List<Permission> refusedPermissions) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            showLocationPopup();
        }
    }

    /**
     * Returns early while the prompt is already visible, so repeated taps do not stack prompts.
     */
    public void showLocationPopup() {
        if (locationPopup != null && locationPopup.isDialogShowing()) {
            return;
        }

        locationPopup = LocationDialog.builder(this)
                .setConfirmListener(this::onLocationSettingsClick)
                .setCancelListener(this::onPopupCancelClick)
                .build()
                .showDialog();
    }

    /**
     * Opens the system location settings screen under the class's own request code.
     */
    private void onLocationSettingsClick(View v) {
        if (locationPopup != null) {
            locationPopup.dismiss();
        }

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    private void onPopupCancelClick(View v) {
        if (locationPopup != null) {
            locationPopup.dismiss();
        }
    }

    /**
     * Sends the current remark and the whole row. The edited row comes back as request 1003 and is
     * matched to a row by title.
     */
    public final void openRemark(CreateOrderInfo info) {

        if (info == null) {
            return;
        }

        Intent remarkActivity = new Intent(this, RemarkActivity.class);
        remarkActivity.putExtra("content", info.getRemark());
        remarkActivity.putExtra("Bean_CreateOrderInfo", info);
        startActivityForResult(remarkActivity, 1003);
    }

    /**
     * deliveryMode starts at 0, so this switch to 1 is never skipped on first run and sends the
     * first pricing request before the intent's order is bound.
     */
    public final void initDelivery() {
        switchDeliveryMode(1);


        bindOrderEntity(orderEntity);
    }

    /**
     * Choosing the current mode again does nothing. Each real switch restyles both tabs, clears
     * points and re-prices, because the shop and fees depend on the mode.
     */
    public final void switchDeliveryMode(int mode) {
        if (mode == deliveryMode) {
            return;
        }

        // 超量配送时只能自提
        if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getOverSplitWeightTips())) {
            // The requested mode is ignored here: the delivery tab is hidden and mode 3 is forced.
            // This branch re-prices without clearing points.
            deliveryMode = 3;
            viewDeliveryBg.setBackgroundResource(R.drawable.bg_create_order_pick_up_only_tab);
            tvDeliveryTab.setVisibility(View.INVISIBLE);
            layoutDelivery.setVisibility(View.GONE);
            tvPickUpTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPickUpTab.setTextColor(getResources().getColor(R.color.create_order_text_member_btn));
            layoutShopPick.setVisibility(View.VISIBLE);
            submitOrderParams();
            return;
        }

        deliveryMode = mode;

        if (mode == 1) {
            viewDeliveryBg.setBackgroundResource(R.drawable.bg_create_order_delivery_tab);
            tvDeliveryTab.setVisibility(View.VISIBLE);
            tvDeliveryTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvDeliveryTab.setTextColor(getResources().getColor(R.color.create_order_text_member_btn));

            layoutDelivery.setVisibility(View.VISIBLE);

            tvPickUpTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvPickUpTab.setTextColor(getResources().getColor(R.color.dc_u3_text_set_detail));

            layoutShopPick.setVisibility(View.GONE);
        } else if (mode == 3) {
            viewDeliveryBg.setBackgroundResource(R.drawable.bg_create_order_pick_up_tab);
            tvDeliveryTab.setVisibility(View.VISIBLE);
            tvDeliveryTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvDeliveryTab.setTextColor(getResources().getColor(R.color.dc_u3_text_set_detail));

            layoutDelivery.setVisibility(View.GONE);

            tvPickUpTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPickUpTab.setTextColor(getResources().getColor(R.color.create_order_text_member_btn));

            layoutShopPick.setVisibility(View.VISIBLE);
        }

        // Points are cleared before re-pricing, because the earlier amount was chosen against the
        // other mode's total.
        resetMemberPoints();

        submitOrderParams();
    }

    @Override
    public void showJuanOrder(OrderJuanEntity result) {
        // A fresh list replaces the one any pending toggle pointed into, so the undo index is
        // cleared.
        juanEntity = result;
        selectedCouponIndex = -1;
        // 显示优惠券判断处
        if (juanEntity.getCouponList() == null) {
            tvUsableCouponCount.setText("可使用优惠券(0)");
        } else {
            tvUsableCouponCount.setText("可使用优惠券(" + juanEntity.getCouponList().size() + ")");
        }

        if (juanEntity.getCouponDisableList() == null) {
            tvDisabledCouponCount.setText("不可使用优惠券(0)");
        } else {
            tvDisabledCouponCount.setText("不可使用优惠券(" + juanEntity.getCouponDisableList().size() + ")");
        }

        TextViewUtils.setText(tvCouponTips, result.getCouponListTips());
        // The list shown matches the tab that is currently active, and an empty or null list shows
        // the empty layout. The dialog is shown after each response, including ones asked for from
        // inside the dialog.
        if (showDisabledCoupons) {
            if (juanEntity.getCouponDisableList() == null || juanEntity.getCouponDisableList().size() == 0) {
                rvCoupons.setVisibility(View.GONE);
                layoutCouponEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutCouponEmpty.setVisibility(View.GONE);
                rvCoupons.setVisibility(View.VISIBLE);
            }
            couponAdapter.setCouponList(result.getCouponDisableList());
        } else {
            if (juanEntity.getCouponList() == null || juanEntity.getCouponList().size() == 0) {
                rvCoupons.setVisibility(View.GONE);
                layoutCouponEmpty.setVisibility(View.VISIBLE);
            } else {
                layoutCouponEmpty.setVisibility(View.GONE);
                rvCoupons.setVisibility(View.VISIBLE);
            }

            couponAdapter.setCouponList(result.getCouponList());
        }

        couponDialog.show();

    }

    /**
     * Sends the ids of the currently checked coupons with the same source type used by the other
     * requests. The answer comes back in showJuanOrder, or in showCouponsFailed on error.
     */
    public final void submitCoupons() {
        //获取优惠券的接口
        JuanRequestEntity requestParams = new JuanRequestEntity();
        requestParams.setOrderSourceType("9");

        List<InfoJuan> list = new ArrayList<InfoJuan>();
        List<String> couponIds = getCouponIds();
        for (String couponId : couponIds) {
            InfoJuan infoJuan = new InfoJuan();
            infoJuan.setCouponId(couponId);
            list.add(infoJuan);
        }
        requestParams.setCouponList(list);
        presenter.requestJuan(requestParams);
    }

    /**
     * Stores the entity even when it is null, and then stops. The session's default address is
     * bound only while no receive address is bound, so an address picked on this screen is kept.
     */
    public void bindOrderEntity(CreateOrderEntity entity) {
        orderEntity = entity;
        if (entity == null) {
            return;
        }

        // The session's default address is read every time, but it is used only while no address
        // is bound.
        Address address = App.getAppInstance().getSessionManager().getUser().getDefaultAddress();
        bindAddress(receiveAddress != null ? receiveAddress : address);

        // Each of these three checks shows an error dialog and stops the bind before the rows and
        // pay types are rebuilt. An order-change flag shows the same missing-item dialog, using
        // the missing cart ids.
        if (!StringUtils2.isListEmpty(this.orderEntity.getLackShoppingCartIds())) {
            CartItemFactory.showOrderErrorDialog(this.orderEntity.getLackShoppingCartIds(), 1, this);
            return;
        }

        if (orderEntity.isOrderChange()) {
            CartItemFactory.showOrderErrorDialog(orderEntity.getLackShoppingCartIds(), 1, this);
            return;
        }

        if (orderEntity.isNotMinOrderQuantity()) {
            CartItemFactory.showOrderErrorDialog(orderEntity.getMinOrderQuantityShoppingCartIds(), 2, this);
            return;
        }

        // Runs before the rows are rebuilt so that a changed freight total raises a toast on this
        // response.
        updateFreight();

        // In delivery mode, the shop is the first able shop flagged as recommended, and it is
        // taken only while an address is bound. Otherwise null is bound, which clears any earlier
        // delivery shop. In pick-up mode, a shop the user chose is kept, and the order's
        // already-purchased shop is used only when none is set.
        if (deliveryMode == 1) {
            ShopInfo deliveryShop = null;
            if (orderEntity.getAbleShopList() != null) {
                for (ShopInfo shopInfo : orderEntity.getAbleShopList()) {
                    if (shopInfo.isRecommendFlag() && receiveAddress != null) {
                        deliveryShop = shopInfo;
                        break;
                    }
                }
            }

            bindDeliveryShop(deliveryShop);
        } else if (pickUpShop == null) {
            bindPickUpShop(orderEntity.getAlreadyPurchaseShop());
        }

        if (App.getAppInstance().getSessionManager().getUser() != null) {
            // Prefills the pick-up phone field from the session user's getUserName value on every
            // bind, which replaces anything typed earlier.
            etReceiverPhone.setText(App.getAppInstance().getSessionManager().getUser().getUserName());
        }

        // The submit button shows the amount to pay from the latest pricing.
        String showPaid = "(待支付\u00a5" + orderEntity.getActuallyPaid() + ")";
        tvConfirm.setText("提交订单" + showPaid);
        // Rows are rebuilt from scratch; remarks and times come back from inputCache inside
        // buildOrderInfos.
        List<CreateOrderInfo> infos = buildOrderInfos(orderEntity);
        orderInfoAdapter.setNewData(infos);

        // Runs last, because it needs this response's pay-type list.
        refreshPayTypes();
    }

    /**
     * The card type is not selected on tap. It is verified with the server first, and only when it
     * is not already marked unusable; showCheckResult then selects it or marks it unusable. A tap
     * on a card marked unusable does nothing. Any other type is selected alone by clearing every
     * flag and setting the tapped one.
     */
    public final void onPayTypeSelected(int position) {
        List<PayBean> data = payTypeAdapter.getData();
        PayBean payType = data.get(position);
        if (PayType.fromCode(payType.getPayType()) == PayType.PAY_QM_CARD) {
            if (payType.getQmCardCantUse() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("commodityIds", getGiftCommodityIds());
                presenter.verifyOrder(map);
            }
        } else {
            for (PayBean payBean : data) {
                payBean.setIsSelected(0);
            }

            data.get(position).setIsSelected(1);
            selectedPayBean = data.get(position);

            payTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts from the main items without a gift status and appends each cloud group item without a
     * gift status. Example: items A (no status) and B (status set), plus group item C (no status),
     * give [A, C].
     */
    public final List<String> getGiftCommodityIds() {
        List<String> list = getCommodityIds();

        List<CloudGroup> temp1 = orderEntity.getCloudGroups();
        CloudGroup temp2 = null;

        if (temp1 != null && temp1.size() > 0) {
            for (int kk = 0; kk < temp1.size(); kk++) {
                temp2 = temp1.get(kk);

                List<CommoditiesBean> temp3 = temp2.getCommodityItems();

                for (int mm = 0; mm < temp3.size(); mm++) {

                    if (StringUtils2.isEmpty(temp3.get(mm).getGiftStatus())) {
                        list.add(temp3.get(mm).getCommodityId());
                    }
                }
            }
        }

        return list;
    }

    /**
     * Only items with an empty gift status are sent as order commodities.
     */
    public final List<String> getCommodityIds() {
        List<String> list = new ArrayList<>();
        for (CommoditiesBean commodity : orderEntity.getItems()) {
            if (StringUtils2.isEmpty(commodity.getGiftStatus())) {
                list.add(commodity.getCommodityId());
            }
        }
        return list;
    }

    /**
     * Re-pricing request sent after every change on this screen; the presenter answers through
     * showCreatedOrder into bindOrderEntity.
     */
    public void submitOrderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "9");
        map.put("receiveId", getReceiveId());
        map.put("deliveryMode", deliveryMode);
        map.put("shopId", getSelectedShopId());

        //将所选地址【经纬度】字段 加入该方法
        if (selectedAddress != null) {
            map.put("latitude", selectedAddress.getBaiduLatitude());
            map.put("longitude", selectedAddress.getBaiduLongitude());
        } else {
            map.put("latitude", "");
            map.put("longitude", "");
        }

        // The normal cart order sends coupons, points, the no-coupon flag, gift count maps and the
        // check flag. A groupon purchase sends only its commodity id and number, with empty cart
        // and user ids. The second createOrder argument is true only for groupon.
        if (TextUtils.isEmpty(grouponCommodityId)) {
            //配送模式、自提模式 ----- 满减、积分
            List<String> couponIds = getCouponIds();
            // getCouponIds reads orderEntity here whenever the coupon dialog has not loaded yet.
            map.put("couponIdList", couponIds);
            map.put("isCloudShop", true);
            map.put("orderCommodityIds", getCommodityIds());
            map.put("useMemberPoints", getMemberPointsUsed());
            map.put("withoutCoupon", isNoCouponChecked());
            map.put("actualGiftNumMap", orderEntity.getActualGiftNumMap());
            map.put("actualGiftNumMapThird", orderEntity.getActualGiftNumMapThird());
            map.put("checkOrder", orderEntity.getCheckOrder());

            presenter.createOrder(map, false);
        } else {
            //团购商品
            map.put("grouponCommodityId", grouponCommodityId);
            map.put("number", grouponNumber);
            map.put("shoppingCartId", "");
            map.put("userId", "");

            presenter.createOrder(map, true);
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and stops. Pick-up mode
     * needs a shop, a name and an 11-character phone after trimming. Delivery mode needs an
     * address and a shop. Every row needs both a begin and an end date, and then a pay type must
     * be selected.
     */
    public final void checkAndPay() {
        if (orderEntity == null) {
            return;
        }

        if (deliveryMode == 3) {
            if (pickUpShop == null) {
                ToastUtils.show("请选择自提门店");
                return;

            }

            if (StringUtils2.isEmpty(etReceiverName.getText().toString().trim())) {
                ToastUtils.show("请输入提货人姓名");
                return;
            }

            if (StringUtils2.isEmpty(etReceiverPhone.getText().toString().trim())) {
                ToastUtils.show("请输入提货人手机号");
                return;
            }
            // Only the length is checked. Example: "1380000" fails, and any 11 characters pass.
            if (etReceiverPhone.getText().toString().trim().length() != 11) {
                ToastUtils.show("请输入正确预留手机号");
                return;
            }
        }

        if (deliveryMode == 1) {
            if (receiveAddress == null) {
                ToastUtils.show("请选择收货地址");
                return;
            }

            if (deliveryShop == null) {
                ToastUtils.show("请选择配送门店");
                return;
            }
        }

        List<CreateOrderInfo> data = orderInfoAdapter.getData();
        // The first row missing a time names itself in the toast. The wording asks for a delivery
        // time in mode 1 and a pick-up time otherwise.
        for (CreateOrderInfo info : data) {
            if (TextUtils.isEmpty(info.getDeliveryBeginDate()) || TextUtils.isEmpty(info.getDeliveryEndDate())) {
                if (deliveryMode == 1) {
                    ToastUtils.show(info.getTitle() + "，请选择送达时间");

                } else {
                    ToastUtils.show(info.getTitle() + "，请选择自提时间");

                }
                return;
            }
        }

        int payType = getSelectedPayType();
        if (payType < 0) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        // A non-numeric amount counts as 0, which skips the installed-app check, as a fully
        // discounted order would.
        double actuallyPaid = TextViewUtils.isNumeric(orderEntity.getActuallyPaid()) ? Double.parseDouble(orderEntity.getActuallyPaid()) : 0d;
        if (actuallyPaid > 0) {
            if (!PayUtils.checkPayAppInstalled(this, payType)) {
                return;
            }
        }

        // Submission goes ahead only when PayUtils.isFastClick returns true. The card pays through
        // a password flow, and every other type pays at once with an empty password.
        if (PayUtils.isFastClick()) {
            if (payType == PayType.PAY_QM_CARD.getCode()) {
                submitQmCardPay();
            } else {
                payOrder("");
            }
        }
    }

    /**
     * Starts the card flow by sending the amount and the points on the type 1 row. showCardInfo
     * opens the password dialog when the answer code is 0.
     */
    public final void submitQmCardPay() {
        Map<String, Object> map = new HashMap<>();
        if (orderEntity != null) {
            map.put("actuallyPaid", orderEntity.getActuallyPaid());
        }


        CreateOrderInfo info = getMemberPointsInfo();
        if (info != null) {
            map.put("usePoints", info.getUsePoints());
        }

        presenter.queryCardInfo(map);

    }

    /**
     * The password is empty for non-card payments. The created order comes back in showNewOrder.
     */
    public final void payOrder(String password) {
        Map<String, Object> map = buildPayParams(password);
        presenter.submitNewOrder(map);
    }

    /**
     * Also stores the selected type in the payType field, which showNewOrder reads later. Delivery
     * dates, points and remark come only from the type 1 row, while group rows travel in
     * cloudGrouponCreateIDTO.
     */
    public final Map<String, Object> buildPayParams(String password) {
        Map<String, Object> map = new HashMap<>();

        payType = getSelectedPayType();

        // clientIp is "wx" only for PAY_WX and empty for every other type.
        if (payType == PayType.PAY_WX.getCode()) {
            map.put("clientIp", "wx");
        } else {
            map.put("clientIp", "");
        }
        map.put("couponList", getCouponIds());
        map.put("orderSourceType", "9");
        map.put("receiveId", getReceiveId());
        map.put("payType", payType);
        map.put("orderCommodityIds", getCommodityIds());
        map.put("shopId", getSelectedShopId());
        map.put("actualGiftNumMap", orderEntity.getActualGiftNumMap());
        map.put("actualGiftNumMapThird", orderEntity.getActualGiftNumMapThird());
        map.put("giftCardPassword", password);
        map.put("isCloudShop", true);
        map.put("checkOrder", orderEntity.getCheckOrder());
        map.put("buyNow", orderEntity.isBuyNow());
        map.put("orderAmountAndCloudGroupon", orderEntity.getOrderAmountAndCloudGroupon());
        map.put("lackProcessMode", 0);
        map.put("distributionFee", orderEntity.getDistributionFee());
        // An empty order amount is sent as the number 0 instead of an empty string.
        map.put("orderAmount", TextUtils.isEmpty(orderEntity.getOrderAmount()) ? 0 : orderEntity.getOrderAmount());
        map.put("deliveryMode", deliveryMode);
        map.put("receiveMan", etReceiverName.getText().toString().trim());
        map.put("receiveMobile", etReceiverPhone.getText().toString().trim());

        CreateOrderInfo memberPointsInfo = getMemberPointsInfo();
        if (memberPointsInfo != null) {
            map.put("deliveryBeginDate", memberPointsInfo.getDeliveryBeginDate());
            map.put("deliveryEndDate", memberPointsInfo.getDeliveryEndDate());

            map.put("memberPoints", memberPointsInfo.getUsePoints());
            map.put("remark", memberPointsInfo.getRemark());
        }

        List<CreateOrderInfoTGParameter> groupParams = buildGroupParams();
        map.put("cloudGrouponCreateIDTO", groupParams);
        return map;
    }

    /**
     * Only type 2 rows become group parameters, each with its times, remark, freight, and one
     * child per commodity holding its count and groupon commodity id.
     */
    public final List<CreateOrderInfoTGParameter> buildGroupParams() {
        List<CreateOrderInfoTGParameter> list = new ArrayList<>();
        List<CreateOrderInfo> data = orderInfoAdapter.getData();
        for (CreateOrderInfo info : data) {
            if (info.getType() != 2) {
                continue;
            }

            CreateOrderInfoTGParameter item = new CreateOrderInfoTGParameter();
            item.setArrivalTime(info.getArrivalTime());
            item.setDeliveryBeginDate(info.getDeliveryBeginDate());
            item.setDeliveryEndDate(info.getDeliveryEndDate());
            item.setRemark(info.getRemark());
            item.setFreightAmount(info.getFreightAmount());

            List<CommoditiesBean> commodities = info.getCommodities();
            List<CreateOrderInfoTGItemParameter> children = new ArrayList<>();
            for (CommoditiesBean commodity : commodities) {
                CreateOrderInfoTGItemParameter child = new CreateOrderInfoTGItemParameter();
                child.setNumber(commodity.getNum());
                child.setGrouponCommodityId(commodity.getGrouponCommodityId());

                children.add(child);
            }

            item.setGrouponPreOrderIDTOS(children);
            list.add(item);
        }

        return list;
    }

    /**
     * Reads the selection flags from the order's pay-type list and returns -1 when no entry is
     * flagged, which checkAndPay treats as no selection.
     */
    public final int getSelectedPayType() {
        PayBean selected = null;
        List<PayBean> payTypes = orderEntity.getPayTypes();
        for (PayBean payBean : payTypes) {
            if (payBean.getIsSelected() == 1) {
                selected = payBean;
                break;
            }
        }

        int payType = -1;
        if (selected != null) {
            payType = selected.getPayType();
        }

        return payType;
    }

    /**
     * Uses the bound address's id when it is non-empty, otherwise the order's receive id,
     * otherwise null.
     */
    public final String getReceiveId() {
        String temp = null;
        if (receiveAddress != null) {
            temp = receiveAddress.getId();
        }
        if (TextUtils.isEmpty(temp)) {
            if (orderEntity != null) {
                temp = orderEntity.getReceiveId();
            }
        }

        return temp;
    }

    /**
     * Once the coupon dialog has loaded, the user's checks in the usable list count. Before that,
     * the server's preselected coupons on the order are used. Disabled coupons are never sent.
     */
    public final List<String> getCouponIds() {
        List<String> list = new ArrayList<>();

        if (juanEntity != null && juanEntity.getCouponList() != null) {
            //select by user
            for (JuanItemEntity juanItemEntity : juanEntity.getCouponList()) {
                if (juanItemEntity.isChecked()) {
                    list.add(juanItemEntity.getCouponId());
                }
            }
        } else {
            //get by params
            if (orderEntity.getCouponList() != null) {
                List<CouponListEntity> couponList = orderEntity.getCouponList();
                for (CouponListEntity couponListEntity : couponList) {
                    if (couponListEntity.isChecked()) {
                        list.add(couponListEntity.getCouponId());
                    }
                }
            }
        }

        return list;
    }

    /**
     * True only when dialog data exists and no usable coupon is checked, including an empty list.
     * Before the dialog loads it returns false, so the server's own coupon choice stays in effect.
     */
    public final boolean isNoCouponChecked() {
        if (juanEntity == null || juanEntity.getCouponList() == null) {
            return false;
        }

        for (JuanItemEntity item : juanEntity.getCouponList()) {
            if (item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty string, never null, when the current mode has no shop.
     */
    public final String getSelectedShopId() {
        if (deliveryMode == 3) {
            return pickUpShop != null ? pickUpShop.getShopId() : "";
        } else {
            return deliveryShop != null ? deliveryShop.getShopId() : "";
        }
    }

    /**
     * Returns the points of the first checked row, or 0 when no row is checked.
     */
    public final int getMemberPointsUsed() {
        if (orderInfoAdapter == null) {
            return 0;
        }

        List<CreateOrderInfo> data = orderInfoAdapter.getData();
        int amount = 0;
        for (CreateOrderInfo item : data) {
            if (item.isMemberPointsChecked()) {
                amount = item.getUsePoints();
                break;
            }
        }

        return amount;
    }

    /**
     * Returns the first type 1 row whether or not points are checked on it. buildOrderInfos adds
     * at most one such row.
     */
    public final CreateOrderInfo getMemberPointsInfo() {
        if (orderInfoAdapter != null) {
            List<CreateOrderInfo> data = orderInfoAdapter.getData();
            for (CreateOrderInfo item : data) {
                if (item.getType() == 1) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Answer to verifyOrder. Entries are walked in order: each entry before the card entry is
     * deselected and cleared, and the walk stops at the card. true selects the card; false
     * deselects it and marks it unusable, so later taps on it do nothing.
     */
    @Override
    public void showCheckResult(Boolean result) {
        List<PayBean> data = payTypeAdapter.getData();
        for (PayBean payBean : data) {
            if (payBean.getPayType() == PayType.PAY_QM_CARD.getCode()) {
                if (result) {
                    payBean.setIsSelected(1);
                    payBean.setQmCardCantUse(0);
                } else {
                    payBean.setIsSelected(0);
                    payBean.setQmCardCantUse(1);
                }
                break;
            } else {
                payBean.setIsSelected(0);
                payBean.setQmCardCantUse(0);
            }
        }
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the bottom-sheet coupon dialog and its adapter once. Both tabs, the recommend button,
     * item taps, close and cancel all act on juanEntity. Close and cancel both re-price with the
     * current checks.
     */
    public void initCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new Dialog(this, R.style.LoadingDialog);
        }

        View freeView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon, null);
        tvCouponTips = freeView.findViewById(R.id.tv_coupon_tips);
        TextView tvRecommendCouponNum = freeView.findViewById(R.id.tv_recommend_coupon_num);

        layoutCouponEmpty = freeView.findViewById(R.id.layout_coupon_empty);

        LinearLayout layoutUsableCoupon = freeView.findViewById(R.id.layout_usable_coupon);
        tvUsableCouponCount = freeView.findViewById(R.id.tv_usable_coupon_count);
        View viewUsable = freeView.findViewById(R.id.view_usable);

        LinearLayout layoutDisableCoupon = freeView.findViewById(R.id.layout_disable_coupon);
        tvDisabledCouponCount = freeView.findViewById(R.id.tv_disabled_coupon_count);
        View viewDisabled = freeView.findViewById(R.id.view_disabled);

        // Acts only when switching from the disabled tab. It restyles both tabs and shows the
        // usable list, or the empty layout when that list is null or empty.
        layoutUsableCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showDisabledCoupons) {
                    //selected usable options 状态的改变
                    tvUsableCouponCount.setTextColor(Color.parseColor("#66D13C"));
                    viewUsable.setBackgroundColor(Color.parseColor("#66D13C"));

                    tvDisabledCouponCount.setTextColor(Color.parseColor("#333333"));
                    viewDisabled.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    showDisabledCoupons = false;

                    if (juanEntity.getCouponList() == null || juanEntity.getCouponList().size() == 0) {
                        rvCoupons.setVisibility(View.GONE);
                        layoutCouponEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutCouponEmpty.setVisibility(View.GONE);
                        rvCoupons.setVisibility(View.VISIBLE);
                    }

                    couponAdapter.setCouponList(juanEntity.getCouponList());
                }
            }
        });

        // Mirror of the usable tab; acts only when switching away from it.
        layoutDisableCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showDisabledCoupons) {//默认可使用优惠券
                    //selected unable options 状态的改变
                    tvUsableCouponCount.setTextColor(Color.parseColor("#333333"));
                    viewUsable.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    tvDisabledCouponCount.setTextColor(Color.parseColor("#66D13C"));
                    viewDisabled.setBackgroundColor(Color.parseColor("#66D13C"));

                    showDisabledCoupons = true;

                    if (juanEntity.getCouponDisableList() == null || juanEntity.getCouponDisableList().size() == 0) {
                        rvCoupons.setVisibility(View.GONE);
                        layoutCouponEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutCouponEmpty.setVisibility(View.GONE);
                        rvCoupons.setVisibility(View.VISIBLE);
                    }

                    couponAdapter.setCouponList(juanEntity.getCouponDisableList());
                }
            }
        });

        rvCoupons = freeView.findViewById(R.id.rv_coupons);
        ImageView ivClose = freeView.findViewById(R.id.iv_close);
        TextView tvCancel = freeView.findViewById(R.id.tv_cancel);

        couponDialog.setContentView(freeView);
        Window dialogWindow = couponDialog.getWindow();
        // Docked at the bottom and stretched to the display width.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);

        // Closing sends whatever checks the dialog left, so the order total follows the coupon
        // choice.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
                submitOrderParams();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
                submitOrderParams();
            }
        });

        tvRecommendCouponNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both lists. On the usable tab it clears every check and then checks each
                // usable coupon whose id appears in the recommended list. Example: usable [a, b,
                // c] and recommended [c, a] leave a and c checked. On either tab it then sends a
                // coupon request.
                if (juanEntity.getCouponList() != null && juanEntity.getRecommendCouponList() != null) {

                    if (!showDisabledCoupons) {//默认可使用优惠券

                        for (JuanItemEntity juanItemEntity : juanEntity.getCouponList()) {
                            juanItemEntity.setChecked(false);
                        }
                        //按推荐列表重新勾选优惠券
                        for (int i =0; i<juanEntity.getRecommendCouponList().size(); i++) {
                            for (int j =0; j<juanEntity.getCouponList().size(); j++) {
                                //置换为true
                                if (!juanEntity.getCouponList().get(j).isChecked() && juanEntity.getCouponList().get(j).getCouponId().equals(juanEntity.getRecommendCouponList().get(i).getCouponId())) {
                                    juanEntity.getCouponList().get(j).setChecked(true);
                                }
                            }
                        }

                        // The tip text is replaced by the recommendation's discount text.
                        tvCouponTips.setText("" + juanEntity.getRecommendCouponDiscountTips());
                        //传入 可使用优惠券数据值
                        couponAdapter.setCouponList(juanEntity.getCouponList());
                    }
                    submitCoupons();
                }
            }
        });


        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new JuanOrderAdapter(this, null);
        rvCoupons.setAdapter(couponAdapter);
        // iv_expand keeps at most one coupon expanded in the active list: tapping an open one
        // closes it, and tapping another closes all and opens it. Expanding the last item scrolls
        // to the end so its details are visible.
        couponAdapter.setOnItemClickListener(new JuanOrderAdapter.CouponItemClickListener() {
            private List<JuanItemEntity> items;

            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_expand:
                        items = new ArrayList<JuanItemEntity>();
                        if (showDisabledCoupons) {
                            items = juanEntity.getCouponDisableList();
                        } else {
                            items = juanEntity.getCouponList();
                        }

                        if (items.get(position).isShow()) {
                            items.get(position).setShow(false);
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            for (JuanItemEntity bean : items) {
                                bean.setShow(false);
                            }
                            items.get(position).setShow(true);
                            couponAdapter.notifyDataSetChanged();
                        }

                        if (position == items.size() - 1) {
                            rvCoupons.smoothScrollToPosition(couponAdapter.getItemCount() - 1);
                        }
                        break;
                    // Toggles a coupon on the usable tab only. Unavailable coupons are ignored,
                    // and class 2 coupons are refused with a toast. A class 1 coupon cannot join a
                    // different checked class 1 coupon. Example: X of class 1 is checked, so
                    // tapping Y of class 1 shows a toast while tapping X unchecks it.
                    case R.id.ll:
                        if (!showDisabledCoupons) {
                            if (juanEntity.getCouponList() == null)
                                return;
                            if (!juanEntity.getCouponList().get(position).isAvailable()) {
                                return;
                            }
                            if (juanEntity.getCouponList().get(position).getCouponClass() == 2) {
                                ToastUtils.show("请到购物车修改兑换券的使用");
                                return;
                            }
                            String CUSTom_ID = "";
                            for (JuanItemEntity item : juanEntity.getCouponList()) {
                                if (item.getCouponClass() == 1) {
                                    //取出 选中状态的满减券
                                    if (item.isChecked()) {
                                        CUSTom_ID = item.getCouponId();
                                    }
                                }
                            }
                            if (juanEntity.getCouponList().get(position).getCouponClass() == 1 && !StringUtils2.isEmpty(CUSTom_ID) && !juanEntity.getCouponList().get(position).getCouponId().equals(CUSTom_ID)) {
                                ToastUtils.show("同一个订单仅可使用一张满减券！");
                                return;
                            }
                            // Remembered so that showCouponsFailed can undo exactly this toggle
                            // if the request with the new combination fails.
                            selectedCouponIndex = position;
                            if (juanEntity.getCouponList().get(position).isChecked()) {
                                juanEntity.getCouponList().get(position).setChecked(false);
                            } else {
                                juanEntity.getCouponList().get(position).setChecked(true);
                            }

                            // After any manual toggle the recommend button is shown, so the user
                            // can go back to the suggested set.
                            tvRecommendCouponNum.setVisibility(View.VISIBLE);
                            // Each toggle asks the server to check the new combination;
                            // showCouponsFailed flips it back if refused.
                            submitCoupons();
                        }
                        break;
                }
            }
        });

    }

    /**
     * 请求失败时还原刚切换的优惠券选中状态
     */
    @Override
    public void showCouponsFailed(String message) {
        if (selectedCouponIndex >= 0) {
            if (juanEntity.getCouponList().get(selectedCouponIndex).isChecked()) {
                juanEntity.getCouponList().get(selectedCouponIndex).setChecked(false);
            } else {
                juanEntity.getCouponList().get(selectedCouponIndex).setChecked(true);
            }
        }
        // Cleared so that a later failure cannot flip the same coupon a second time.
        selectedCouponIndex = -1;
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    /**
     * Shown when the created order carries shop-closed tips. Confirming re-prices so the order
     * matches the shop state, and the other button only closes the dialog.
     */
    public void showShopClosedDialog(String msg) {
        if (shopClosedDialog != null && shopClosedDialog.isDialogShowing()) {
            return;
        }

        shopClosedDialog = AlertDialogBuilder.builder(this)
                .setTitle("门店地址提醒")
                .setMessage(msg)
                .setPositiveButton("确定", this::onShopClosedConfirmClick)
                .setNegativeButton("", this::onShopClosedCancelClick)
                .build()
                .showDialog();
    }

    private void onShopClosedConfirmClick(View v) {
        if (shopClosedDialog != null) {
            shopClosedDialog.dismiss();
        }

        submitOrderParams();
    }

    private void onShopClosedCancelClick(View v) {
        if (shopClosedDialog != null) {
            shopClosedDialog.dismiss();
        }
    }

    /**
     * null shows the no-address group and clears receiveAddress. Otherwise the address is stored
     * and shown. Tags 1 to 4 map to company, home, school and other, and a null tag hides the
     * label.
     */
    public void bindAddress(Address address) {

        if (address == null) {
            groupNoAddress.setVisibility(View.VISIBLE);
            groupAddress.setVisibility(View.GONE);

            receiveAddress = null;

        } else {
            receiveAddress = address;

            groupNoAddress.setVisibility(View.GONE);
            groupAddress.setVisibility(View.VISIBLE);

            if (receiveAddress.getAddressTag() == null) {
                tvAddressTag.setVisibility(View.GONE);

            } else {
                switch (receiveAddress.getAddressTag()) {
                    case 1:
                        tvAddressTag.setText("公司");
                        break;
                    case 2:
                        tvAddressTag.setText("家");
                        break;
                    case 3:
                        tvAddressTag.setText("学校");
                        break;
                    case 4:
                        tvAddressTag.setText("其他");
                        break;
                }
                tvAddressTag.setVisibility(View.VISIBLE);
            }

            // Region and detail lines are concatenated without separators, and the receiver line
            // puts two spaces between name and mobile.
            tvAddressRegion.setText(receiveAddress.getProvinceName() + receiveAddress.getCityName() + receiveAddress.getDistrictName());
            tvAddressDetail.setText(receiveAddress.getPoiTitle() + receiveAddress.getAddress());
            tvReceiverInfo.setText(receiveAddress.getReceiveMan() + "  " + receiveAddress.getMobile());
        }
    }

    /**
     * Shows the delivery shop in the header's shop-info row and stores it. Every able shop's
     * recommend flag is set to match this shop's id, so the list later passed to
     * ShopAddressActivity marks it.
     */
    public final void bindDeliveryShop(ShopInfo deliveryShop) {
        if (deliveryShop == null) {
            tvPickUpShopName.setText("");
            tvPickUpAddress.setText("");
            tvPickUpShopName.setVisibility(View.GONE);
            tvPickUpAddress.setVisibility(View.GONE);

            setDeliveryShop(null);

        } else {
            tvPickUpShopName.setText(deliveryShop.getShopName());
            tvPickUpAddress.setText(deliveryShop.getAddress());
            tvPickUpShopName.setVisibility(View.VISIBLE);
            tvPickUpAddress.setVisibility(View.VISIBLE);

            if (orderEntity != null && orderEntity.getAbleShopList() != null) {
                for (ShopInfo shopInfo : orderEntity.getAbleShopList()) {
                    if (deliveryShop.getShopId().equals(shopInfo.getShopId())) {
                        shopInfo.setRecommendFlag(true);
                    } else {
                        shopInfo.setRecommendFlag(false);
                    }
                }
            }

            setDeliveryShop(deliveryShop);
        }
    }

    public final void setDeliveryShop(ShopInfo deliveryShop) {
        this.deliveryShop = deliveryShop;
    }

    /**
     * null shows the no-shop group and blanks the texts. Otherwise the shop is shown, with "--m"
     * when it has no distance text. The far tip appears only for a distance above 1000, so 1500
     * shows it and 1000 does not.
     */
    public final void bindPickUpShop(ShopInfo shopInfo) {
        if (shopInfo == null) {
            pickUpShop = null;

            groupNoShop.setVisibility(View.VISIBLE);
            groupShop.setVisibility(View.GONE);

            tvFarDistanceTip.setVisibility(View.GONE);

            tvShopName.setText("");
            tvShopAddress.setText("");
            tvShopDistance.setText("");

        } else {
            pickUpShop = shopInfo;

            groupNoShop.setVisibility(View.GONE);
            groupShop.setVisibility(View.VISIBLE);

            tvShopName.setText(pickUpShop.getShopName());
            tvShopAddress.setText(pickUpShop.getShopAddress());

            if (TextUtils.isEmpty(pickUpShop.getDistanceDesc())) {
                tvShopDistance.setText("--m");
            } else {
                tvShopDistance.setText(pickUpShop.getDistanceDesc());
            }
            tvFarDistanceTip.setVisibility(pickUpShop.getDistance() > 1000 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs on every resume. An address is kept only when its latitude is not Double.MIN_VALUE, and
     * it does not re-price; the next request picks up the coordinates.
     */
    public final void fetchDefaultAddress() {
        AddressLocator.locate(this, new AddressCallback<Address>() {
            @Override
            public void onResult(Address address) {
                if (address.getBaiduLatitude() != Double.MIN_VALUE) {
                    selectedAddress = address;
                }
            }
        });
    }

    /**
     * Ignores an empty list, replaces any open time dialog, and preselects the time cached for
     * this row's title. A choice with no time does nothing.
     */
    public void showDeliveryTimeDialog(List<TimesListEntity> list, CreateOrderInfo info) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (this.deliveryTimeDialog != null) {
            this.deliveryTimeDialog.dismiss();
            this.deliveryTimeDialog = null;
        }

        DeliveryTimesEntity deliveryTimes = getDeliveryTime(info.getTitle());
        this.deliveryTimeDialog = new TimePickerDialog(this, list, deliveryTimes, new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(TimesListEntity times, DeliveryTimesEntity time) {
                if (time != null) {
                    applyDeliveryTime(time, info);
                }
            }
        });
        this.deliveryTimeDialog.show();
    }

    /**
     * Writes the display text and both dates onto the row and caches the time by title, so
     * bindDeliveryTime can restore it after the next rebuild. No pricing request is sent.
     */
    public final void applyDeliveryTime(DeliveryTimesEntity time, CreateOrderInfo orderInfo) {

        if (time == null || orderInfo == null) {
            return;
        }

        orderInfo.setDeliveryTime(time.getDeliveryTimeDisplay());
        orderInfo.setDeliveryBeginDate(time.getBegin());
        orderInfo.setDeliveryEndDate(time.getEnd());

        orderInfoAdapter.notifyDataSetChanged();

        updateSendTime(orderInfo.getTitle(), time);
    }

    /**
     * Keeps the earlier choice when the new list still has that type, and otherwise accepts the
     * server's flags. Afterwards selectedPayBean points at the flagged entry, and it keeps its old
     * value when none is flagged. Example: WX was chosen and the new list flags the card, so WX is
     * flagged again and the card is cleared.
     */
    public final void refreshPayTypes() {
        if (orderEntity == null || orderEntity.getPayTypes() == null) {
            return;
        }

        // 上次选中的支付方式仍可用时保留选中
        if (selectedPayBean != null) {
            boolean availableType = false;

            List<PayBean> payTypes = orderEntity.getPayTypes();
            for (PayBean payBean : payTypes) {
                if (payBean.getPayType() == selectedPayBean.getPayType()) {
                    availableType = true;
                    break;
                }
            }

            if (availableType) {
                for (PayBean payBean : orderEntity.getPayTypes()) {
                    payBean.setIsSelected(0);
                    if (payBean.getPayType() == selectedPayBean.getPayType()) {
                        payBean.setIsSelected(1);
                    }
                }

                payTypeAdapter.setNewData(orderEntity.getPayTypes());
            } else {
                payTypeAdapter.setNewData(orderEntity.getPayTypes());
            }

        } else {
            payTypeAdapter.setNewData(orderEntity.getPayTypes());
        }
        List<PayBean> payBeans = orderEntity.getPayTypes();
        for (PayBean payBean : payBeans) {
            if (payBean.getIsSelected() == 1) {
                selectedPayBean = payBean;
                break;
            }
        }
    }

    /**
     * Makes one type 1 row when the order has items, then one type 2 row per cloud group with
     * titles numbered from 1. The titles are the inputCache keys, so a group's remark and time
     * follow its position in the list.
     */
    public final List<CreateOrderInfo> buildOrderInfos(CreateOrderEntity entity) {
        List<CreateOrderInfo> infos = new ArrayList<>();

        if (entity == null) {
            return infos;
        }


        if (entity.getItems() != null && entity.getItems().size() > 0) {
            CreateOrderInfo info = new CreateOrderInfo();
            //【标题】
            info.setTitle("示例商城");
            //【购买的物品种类】
            info.setType(1);

            info.setArrivalTime("");
            info.setDeliveryTime("");
            //【配送时间】
            info.setDeliveryTimes(entity.getDeliveryTimes());
            //【购买的产品】
            info.setCommodities(entity.getItems());
            //【该类别价格】
            info.setCommodityAmount(entity.getTotalOriginPrice());
            //【起送价】
            info.setBaseFreightAmount(entity.getBaseFreightAmount());
            //【起送提醒】
            info.setFreightAmountTips(entity.getFreightAmountTips());
            //【配送费】
            info.setFreightAmount(entity.getDistributionFee());
            //【超重起送价】
            info.setOverweightFreightAmount(entity.getOverweightFreightAmount());
            //【超重起送提醒】
            info.setOverweightFreightTips(entity.getOverweightTips());
            info.setOldFreightFee(entity.getFreightAmount());
            info.setOldTotalFreightFee(entity.getOldTotalFreightFee());
            info.setOverweight(entity.isOverweight());

            //【优惠信息】
            info.setRewardDesc(entity.getRewardDesc());
            info.setDiscountTotal(entity.getPromotionDiscount());
            info.setCouponAmount(entity.getCouponDiscount());
            info.setCouponTips(entity.getCouponTips());
            info.setSelectedCouponNum(entity.getSelectedCouponNum());
            //【总计金额】
            info.setTotalAmount(entity.getSummation());
            //【当前总件数】
            info.setCommodityCount(entity.getCommodityCount());

            //【是否可使用积分】
            info.setAbleUseMemberPoints(entity.isAbleUseMemberPoints());
            //【积分抵扣的最大金额】
            info.setPointsDeduction(entity.getPointsDeduction());
            //【剩余积分】
            info.setMemberPoints(entity.getMemberPoints());
            //【最大可抵扣积分】
            info.setMaxMemberPoints(entity.getMaxMemberPoints());
            //【备注】
            info.setRemark("");
            // Points are checked exactly when the server reports more than 0 points in use.
            info.setUsePoints(entity.getUsePoints());
            info.setMemberPointsChecked(info.getUsePoints() > 0 ? true : false);
            info.setCurrentTab(deliveryMode);
            bindDeliveryTime(info, entity.getDeliveryTimes());

            infos.add(info);
        }

        if (entity.getCloudGroups() != null && entity.getCloudGroups().size() > 0) {
            for (int i = 0; i < entity.getCloudGroups().size(); i++) {
                CloudGroup item = entity.getCloudGroups().get(i);
                // Group rows carry no points, coupons or discounts; those fields are set empty or
                // zero.
                CreateOrderInfo info = new CreateOrderInfo();
                //【标题】
                info.setTitle("示例团购·订单" + (i + 1));
                //【团购方式】
                info.setType(2);
                //【送货期限】
                info.setArrivalTime(item.getArrivalTime());
                info.setDeliveryTime("");
                //【配送时间】
                info.setDeliveryTimes(item.getDeliveryTimes());
                //【购买的产品】
                info.setCommodities(item.getCommodityItems());
                //【该类别价格】
                info.setCommodityAmount(item.getCommodityAmount());
                //【起送价】
                info.setBaseFreightAmount(item.getBaseFreightAmount());
                //【起送提醒】
                info.setFreightAmountTips(item.getFreightAmountTips());
                //【配送费】
                info.setFreightAmount(item.getFreightAmount());
                //【超重起送价】
                info.setOverweightFreightAmount(item.getOverweightFreightAmount());
                //【超重起送提醒】
                info.setOverweightFreightTips(item.getOverweightFreightTips());
                //【初始值】
                info.setOldFreightFee(null);
                info.setOldTotalFreightFee(null);
                info.setOverweight(item.isOverweight());
                //【优惠信息】
                info.setDiscountTotal("");
                info.setCouponAmount("");
                info.setCouponTips("");
                info.setSelectedCouponNum("");
                //【总计金额】
                info.setTotalAmount(item.getTotalAmount());
                //【当前总件数】
                info.setCommodityCount(item.getCommodityCount());

                //【是否可使用积分】
                info.setAbleUseMemberPoints(false);
                //【积分抵扣的最大金额】
                info.setPointsDeduction("");
                //【剩余积分】
                info.setMemberPoints("");
                //【最大可抵扣积分】
                info.setMaxMemberPoints(0);
                //【备注】
                info.setRemark("");
                info.setMemberPointsChecked(false);
                info.setUsePoints(0);
                info.setCurrentTab(deliveryMode);
                bindDeliveryTime(info, item.getDeliveryTimes());

                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Reads the cached time for a title, creating an empty cache entry when there is none.
     */
    public final DeliveryTimesEntity getDeliveryTime(String title) {
        CreateOrderInput input = getInput(title);
        return input.getSendTime();
    }

    /**
     * With a non-null slot list, the cached remark is always restored. The cached time comes back
     * only when a slot with the same begin and end still exists and is not full (isFull other than
     * 1). Otherwise the row keeps no time, and checkAndPay asks for one again.
     */
    public final void bindDeliveryTime(CreateOrderInfo orderInfo, List<TimesListEntity> times) {
        if (orderInfo == null || times == null) {
            return;
        }

        CreateOrderInput input = getInput(orderInfo.getTitle());
        orderInfo.setRemark(input.getRemark());

        DeliveryTimesEntity sendTime = input.getSendTime();
        if (sendTime == null) {
            return;
        }

        //判断可不可以通过时间匹配找到有效 时间区间
        for (TimesListEntity timesListEntity : times) {
            for (DeliveryTimesEntity time : timesListEntity.getTimeList()) {
                if (sendTime.getBegin().equals(time.getBegin()) && sendTime.getEnd().equals(time.getEnd())) {
                    if (time.getIsFull() != 1) {
                        orderInfo.setDeliveryTime(sendTime.getDeliveryTimeDisplay());
                        orderInfo.setDeliveryBeginDate(sendTime.getBegin());
                        orderInfo.setDeliveryEndDate(sendTime.getEnd());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Called from onDestroy so the title-keyed cache does not outlive this screen.
     */
    public final void clearInputCache() {
        this.inputCache.clear();
    }

    public final void updateRemark(String title, String remark) {
        CreateOrderInput input = getInput(title);
        input.setRemark(remark);
    }

    public final void updateSendTime(String title, DeliveryTimesEntity time) {
        CreateOrderInput input = getInput(title);
        input.setSendTime(time);
    }

    /**
     * When over-split weight tips are present, the new total is recorded without a toast.
     * Otherwise a numeric earlier total that differs from the new one shows a toast, and a
     * non-numeric new total counts as 0. Example: "5.00" then "8.00" shows the toast, and null
     * then "8.00" does not.
     */
    public final void updateFreight() {
        if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getOverSplitWeightTips())) { //这个 非null 就是超量配送
            lastFreightAmount = orderEntity.getAllFreightAmount();
            return;
        }
        // 配送费与上次不同时提示
        if (TextViewUtils.isNumeric(lastFreightAmount)) {

            double tempFreightAmount = Double.parseDouble(lastFreightAmount);
            double freightAmount = TextViewUtils.isNumeric(orderEntity.getAllFreightAmount()) ? Double.parseDouble(orderEntity.getAllFreightAmount()) : 0d;

            if (tempFreightAmount != freightAmount) {
                ToastUtils.show("已为您调整配送费");
            }
        }

        lastFreightAmount = orderEntity.getAllFreightAmount();

    }

    /**
     * 展示订单价格
     */
    @Override
    public void showCreatedOrder(CreateOrderEntity data) {
        this.bindOrderEntity(data);
    }

    /**
     * On success the dialog closes and the order is paid with the password typed earlier. On
     * failure the dialog shows the message and lock state. A null answer only stops the progress.
     */
    @Override
    public void showPayPwdResult(VerifyPayPwdBean result) {
        if (result != null) {  //result 存储当前密码框的操作成功状态
            if (result.isPaySuccess()) {
                if (payPasswordDialog != null && payPasswordDialog.isDialogShowing()) {
                    payPasswordDialog.hideProgress();
                    payPasswordDialog.close();
                }

                payOrder(payPassword);
            } else {
                if (payPasswordDialog != null && payPasswordDialog.isDialogShowing()) {
                    payPasswordDialog.showError(result.getMsg(), result.isHasLock());
                }
            }
        } else {
            if (payPasswordDialog != null && payPasswordDialog.isDialogShowing()) {
                payPasswordDialog.hideProgress();
            }
        }
    }

    /**
     * Does nothing while a password dialog is already showing. Mode 1 shows the amount to pay as
     * it is. Other modes subtract the distribution fee: "30.00" minus "5.00" shows 25 in
     * NumberUtils.formatDecimal format. A parse failure falls back to the full amount.
     */
    public final void showPayPasswordDialog() {
        if (payPasswordDialog != null && payPasswordDialog.isDialogShowing()) {
            return;
        }

        String actuallyPaid = null;
        try {
            if (deliveryMode == 1) {
                actuallyPaid = orderEntity.getActuallyPaid();
            } else {
                Double pay1 = Double.valueOf(orderEntity.getDistributionFee());
                Double pay2 = Double.valueOf(orderEntity.getActuallyPaid());
                pay2 = pay2 - pay1;//自提时不计配送费
                actuallyPaid = NumberUtils.formatDecimal(pay2);
            }
        } catch (Exception e) {
            actuallyPaid = orderEntity.getActuallyPaid();
        }

        payPasswordDialog = new PayPasswordDialog(this, actuallyPaid, orderEntity.getGiftCardPayType().getBalance());
        payPasswordDialog.setOnPasswordInputListener(new PayPasswordDialog.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String password) {
                // Kept so that showPayPwdResult can pay with it once the server accepts it.
                payPassword = password;
                presenter.verifyPayPassword(password);
            }
        });

        payPasswordDialog.showDialog();
    }

    /**
     * 界面退出
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Code 0 opens the password dialog; any other code only shows the message.
     */
    @Override
    public void showCardInfo(QMCardInfo result) {
        if (null == result) {
            return;
        }

        if (result.getCode() == 0) {
            showPayPasswordDialog();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * Answer to loadTimes, and also the direct path for group rows. An empty or null list shows a
     * toast and opens nothing.
     */
    @Override
    public void showTimes(List<TimesListEntity> result, CreateOrderInfo info) {
        if (StringUtils2.isListEmpty(result)) {
            ToastUtils.show("时间格式有误");
            return;
        }
        deliveryTimesList = result;
        showDeliveryTimeDialog(deliveryTimesList, info);
    }

    /**
     * The checks run in order, and the first one that fires stops the flow: warning items, order
     * change, minimum quantity, then a closed shop. When getAllPointsPayOk is "true", no payment
     * app is needed. Otherwise a default result status, code and message are recorded on the App
     * instance before PayUtils starts payment with the type from buildPayParams.
     */
    @Override
    public void showNewOrder(NewOrderBean newOrderBean) {
        this.orderId = newOrderBean.getOrderId();
        this.splitOrder = newOrderBean.isSplitOrder();
        if (!StringUtils2.isListEmpty(newOrderBean.getWarningCommodities())) {
            CartItemFactory.showOrderErrorDialog(newOrderBean.getWarningCommodities(), 1, this);
            return;
        }

        if (newOrderBean.isOrderChange()) {
            CartItemFactory.showOrderErrorDialog(orderEntity.getLackShoppingCartIds(), 1, this);
            return;
        }

        if (!StringUtils2.isListEmpty(newOrderBean.getMinOrderQuantityShoppingCartIds())) {
            CartItemFactory.showOrderErrorDialog(newOrderBean.getMinOrderQuantityShoppingCartIds(), 2, this);
            return;
        }

        if (!StringUtils2.isEmpty(newOrderBean.getShopClosedTips())) {
            showShopClosedDialog(newOrderBean.getShopClosedTips());
            return;//关店拦截
        }


        String allPointsPayOk = newOrderBean.getAllPointsPayOk();
        if (!StringUtils2.isEmpty(allPointsPayOk) && allPointsPayOk.equals("true")) {
            if (splitOrder) {
                goToOrderHome();
            } else {
                PayResultActivity.start(this, true, payType, newOrderBean.getOrderId());
            }
        } else {
            App.getAppInstance().setResultStatus("2");
            App.getAppInstance().setResultCode("8888");
            App.getAppInstance().setResultMessage("未进行第三方支付软件操作回调跳转");
            PayUtils.payOrder(this, payType, newOrderBean, true, true);
        }
    }

    /**
     * Posts a refresh event to the order tab before opening the order home on page 0, then
     * finishes this screen.
     */
    public final void goToOrderHome() {
        EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");//需要刷新

        Intent intent = new Intent(this, OrderHomeActivity.class);
        intent.putExtra("page", 0);
        startActivity(intent);

        this.finish();
    }

    /**
     * Injects the presenter; this must happen before initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreateOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Empty messages are skipped, and any exception from showing the toast is swallowed.
     */
    @Override
    public void showMessage(@NonNull @NotNull String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        try {
            ArmsUtils.makeText(App.getAppInstance(), message);
        } catch (Exception ignored) {

        }
    }

    /**
     * The order of calls matters. The adapter must exist before the header and footer are added to
     * it, and the listeners and initDelivery need all three in place.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderEntity = (CreateOrderEntity) getIntent().getSerializableExtra("info");
        grouponNumber = getIntent().getStringExtra("number");
        grouponCommodityId = getIntent().getStringExtra("grouponCommodityId");

        initStatusBar();
        initRecycler();
        initHeaderView();
        initPayTypeView();
        bindListeners();
        initDelivery();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_order;
    }

    /**
     * Drops cached remarks and times together with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearInputCache();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    /**
     * Refreshes the location used for pricing whenever the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchDefaultAddress();
    }

    /**
     * Every branch acts only on result code 100. Request 1000 binds the returned address, or
     * unbinds it when the id is empty, and then re-prices only in the bound case. 1001 and 1002
     * bind the chosen delivery or pick-up shop and re-price. 1003 updates remarks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1000: {
                if (resultCode == 100) {
                    Address address = (Address) data.getSerializableExtra("address");
                    if (address == null) {
                        return;
                    }

                    if (address.getId() == null || "".equals(address.getId())) {
                        bindAddress(null);
                    } else {
                        bindAddress(address);

                        // The delivery shop is rebuilt from the shop id and name stored on the
                        // address, without waiting for the next pricing response.
                        ShopInfo deliveryShop = new ShopInfo();
                        deliveryShop.setShopId(address.getShopId());
                        deliveryShop.setShopName(address.getShopName());
                        setDeliveryShop(deliveryShop);

                        // The address is saved through AddressUtils only when it carries a shop
                        // id.
                        if (address.getShopId() != null && !address.getShopId().equals("")) {
                            AddressUtils.saveAddress(address, 1, "", address, false);
                        }

                        submitOrderParams();
                    }
                }

            }
            break;

            case 1001:
                if (resultCode == 100) {
                    ShopInfo selectedDeliveryShop = (ShopInfo) data.getSerializableExtra("selectShop");
                    bindDeliveryShop(selectedDeliveryShop);

                    submitOrderParams();
                }
                break;

            case 1002: {
                if (resultCode == 100) {
                    ShopInfo shopInfo = (ShopInfo) data.getSerializableExtra(PickUpStoresActivity.SELECTED_SHOP_KEY);
                    bindPickUpShop(shopInfo);

                    submitOrderParams();
                }
            }
            break;

            case 1003: {
                if (resultCode == 100) {
                    CreateOrderInfo result = (CreateOrderInfo) data.getSerializableExtra("Bean_CreateOrderInfo");
                    // 备注缓存，重建订单信息时恢复
                    updateRemark(result.getTitle(), result.getRemark());
                    List<CreateOrderInfo> ordinfo = orderInfoAdapter.getData();
                    for (CreateOrderInfo orderInfo : ordinfo) {
                        // Every row with the returned title gets the remark, and the adapter
                        // redraws once afterwards.
                        if (orderInfo.getTitle().equals(result.getTitle())) {
                            orderInfo.setRemark(result.getRemark());
                        }
                    }
                    orderInfoAdapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    /**
     * These three overrides only forward to the view interface's default methods.
     */
    @Override
    public void hideLoading() {
        OrderCreateView.super.hideLoading();
    }

    @Override
    public void launchActivity(Intent intent) {
        OrderCreateView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        OrderCreateView.super.showLoading();
    }

}
