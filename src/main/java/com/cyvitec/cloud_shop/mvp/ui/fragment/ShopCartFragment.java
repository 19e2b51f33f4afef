/*
 * Runs the shopping-cart screen. It loads the cart and a paged list of recommended goods through
 * the presenter, then draws the returned ShopCartInfoEntry into one RecyclerView with a header
 * (exchange coupons, empty state) and a footer (recommendation grid). Taps become request maps
 * that go back to the presenter: select, add, reduce, delete, settle, exchange or claim coupons.
 * Results come back through the CartView2 callbacks such as showCartInfo, showCommodityPage,
 * showCreatedOrder and the coupon callbacks, which rebuild the list, totals and dialogs. Shared
 * state includes cartInfo, the cartItems list behind the adapter, pageNo for recommendations and
 * selectedCouponIndex for coupon claims. initViews must run before initListeners, and loading
 * starts from onResume or onHiddenChanged rather than lazy loading.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import common.util.PriceFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.cloud_shop.R;
import app.util.ScreenUtils2;
import app.util.CityResultPublisher;
import app.util.CartHelper;
import app.util.CartItemFactory;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.Listener;
import app.util.ResourceUtils;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.di.component.DaggerShopCartComponent;
import app.contract.CartView2;
import app.event.MessageEvent;
import app.coupon.dialog.ExchangeCouponsDialog;
import app.coupon.dialog.InputDialog;
import app.coupon.dialog.MessageDialog;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import app.listener.OnViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AmountDetail;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CloudGroup;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCouponsCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.BuyShopDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RegimentBuyActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AmountDetailAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CouponPreviewAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CouponReceiveAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ExchangeCouponsAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShoppingCartAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShopCartFragment extends BaseStateFragment<ShopCartPresenter> implements CartView2 {
    @BindView(R.id.cb_select_all)
    public CheckBox cbSelectAll;
    /**
     * Found in the cart_header view inflated by initViews. showCartInfo makes it visible on every
     * successful load.
     */
    public LinearLayout headerLayout;
    /**
     * Shown by showCartInfo only when the cart has no items and no gift commodities. While it is
     * shown, the delete button is hidden.
     */
    public LinearLayout emptyCartLayout;
    public TextView goHomeView;
    @BindView(R.id.cl_join_order)
    public ConstraintLayout clJoinOrder;
    @BindView(R.id.tv_join_order_title)
    public TextView tvJoinOrderTitle;
    @BindView(R.id.tv_join_order_go)
    public TextView tvJoinOrderGo;
    @BindView(R.id.tv_discount_and_coupon)
    public TextView tvDiscountAndCouponTips;
    @BindView(R.id.pop_discount)
    public ConstraintLayout popDiscount;
    @BindView(R.id.pop_discount_recyclerView)
    public RecyclerView popDiscountRecyclerView;

    @BindView(R.id.pop_coupons)
    public ConstraintLayout popCoupons;
    @BindView(R.id.pop_coupons_iv_close)
    public ImageView popCouponsIvClose;
    @BindView(R.id.pop_coupons_tv_tips)
    public TextView popCouponsTvTips;
    @BindView(R.id.pop_coupons_recyclerView)
    public RecyclerView popCouponsRecyclerView;
    @BindView(R.id.pop_root)
    public ConstraintLayout popRoot;
    @BindView(R.id.pop_freight)
    public ConstraintLayout popFreight;
    @BindView(R.id.pop_freight_iv_close)
    public ImageView popFreightIvClose;
    @BindView(R.id.pop_freight_tv_base_amount)
    public TextView popFreightTvBaseAmount;
    @BindView(R.id.pop_freight_tv_old_freight)
    public TextView popFreightTvOldFreight;
    @BindView(R.id.pop_freight_tv_amount_tips)
    public TextView popFreightTvAmountTips;
    @BindView(R.id.pop_freight_tv_overweight)
    public TextView popFreightTvOverweight;
    @BindView(R.id.pop_freight_tv_overweight_tips)
    public TextView popFreightTvOverweightTips;
    @BindView(R.id.pop_freight_tv_total)
    public TextView popFreightTvTotal;
    @BindView(R.id.pop_freight_gp_overweight)
    public Group popFreightGpOverweight;
    /**
     * These come from the cart_footer view. showCommodityPage toggles footerEmptyView and
     * footerLoadMoreLayout according to the recommendation data and whether another page exists.
     */
    public View footerEmptyView;
    public LinearLayout footerLoadMoreLayout;
    public RecyclerView footerRecyclerView;

    @BindView(R.id.rv_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_total_amount)
    public TextView tvTotalAmount;
    @BindView(R.id.tv_settlement)
    public TextView tvSettlement;
    @BindView(R.id.tv_get_coupons)
    public TextView tvGetCoupons;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    /**
     * Holds the recommended goods in the footer grid. showCommodityPage replaces its data on page
     * 1 and appends on later pages.
     */
    public CommodityAdapter commodityAdapter = null;
    /*购物车相关列表*/
    public List<ShoppingCartItem> cartItems = new ArrayList<>();
    /*兑换券列表*/
    public RecyclerView exchangeRecyclerView;
    /**
     * Shows cartInfo.getCouponODTOS() in the header's horizontal list. A tap on an item goes to
     * receiveExchangeCoupon.
     */
    public ExchangeCouponsAdapter exchangeCouponsAdapter;
    /*Adapter*/
    public ShoppingCartAdapter shoppingCartAdapter;
    /*提示框*/
    public AlertDialogBuilder tipsDialog;
    /**
     * Kept as a field because the scroll listener and the scroll restore in showCartInfo both read
     * positions and child views from it.
     */
    public LinearLayoutManager cartLayoutManager;
    /*加载状态*/
    public boolean loaded2;

    /*缺货SKUIds*/
    public List<String> lackShoppingCartIds = new ArrayList<>();
    /*不足最小起订量的SKUIds*/
    public List<String> minOrderQuantityIds = new ArrayList<>();

    /*可领取的优惠券*/
    public List<HaveJuanEntity> haveCouponList = new ArrayList<>();
    /**
     * Views of the claim-coupon dialog. Each is replaced whenever showReceiveCouponDialog builds a
     * new dialog, so they always point at the dialog most recently shown.
     */
    public RecyclerView couponRecyclerView;
    public CouponReceiveAdapter couponReceiveAdapter;
    public ImageView couponCloseIcon;
    public Dialog couponDialog;
    public TextView couponTitleView;
    /*空页面*/
    public LinearLayout couponEmptyLayout;
    /*上一次点击的优惠券位置*/
    public int selectedCouponIndex;

    /**
     * Replaced on each settlement with the commodity ids of the checked cart rows, then sent as
     * orderCommodityIds.
     */
    public List<String> orderCommodityIds = new ArrayList<>();

    /*购物车数据*/
    public ShopCartInfoEntry cartInfo;
    /*页面类型*/
    public int dataType;

    /*明细*/
    public AmountDetailAdapter amountDetailAdapter;
    /*优惠券预览界面adapter*/
    public CouponPreviewAdapter couponPreviewAdapter;

    /*防止顶部被遮挡*/
    @BindView(R.id.v_full)
    public TextView vFull;
    /**
     * Recommendation page number. reloadCart resets it to 1, onLoadMore adds 1, and
     * showCommodityPage compares it with 1 to choose between replacing and appending.
     */
    public int pageNo;

    /**
     * updateDiscountTipsVisibility shows this group only when the cloud-group total or the
     * gift-inclusive total is above zero.
     */
    @BindView(R.id.gp_discount_details)
    public Group gpDiscountDetails;

    /*弹框图超重*/
    public MessageDialog overSplitWeightDialog;
    // Cancel exchange coupon dialog
    public AlertDialogBuilder cancelExchangeDialog;
    /**
     * Top pixel offset of the first child view. The scroll listener records it only when a single
     * list row is visible.
     */
    public int scrollOffset = 0;
    /**
     * The cart-list scroll listener sets and clears this flag; showCartInfo reads it after
     * rebuilding the list.
     */
    public boolean shouldRestoreScroll = false; // 标记是否需要恢复滚动位置

    /**
     * The type is stored under the key "data". initData reads it into dataType with a default of
     * 0, and initViews gives the get-coupons button a 35 dp left margin only when the type is 1.
     */
    public static ShopCartFragment newInstance(int type) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes no single item, so confirming the dialog deletes the listed cart ids through
     * deleteCartItems instead of reducing one item.
     */
    public final void confirmDeleteCartItems(String msg, List<String> cartItemIds) {
        showDeleteConfirmDialog(msg, null, cartItemIds);
    }

    /**
     * A null coupon is ignored. On confirm, the dialog's coupon is scanned for commodities flagged
     * selected, and that list goes to submitExchangeCoupon, which sends only the first entry.
     */
    public final void showExchangeCouponDialog(ExchangeCoupons coupon) {
        if (coupon == null) {
            return;
        }
        ExchangeCouponsDialog exchangeCouponsDialog = new ExchangeCouponsDialog(getActivity(), new ExchangeCouponsDialog.OnExchangeConfirmListener() {
            @Override
            public void onConfirm(ExchangeCoupons coupon) {
                // User confirmed exchange
                if (coupon != null) {
                    // Collect the selected commodities
                    List<ExchangeCouponsCommodity> commodities = new ArrayList<>();
                    for (ExchangeCouponsCommodity commodity : coupon.getCommodities()) {
                        if (commodity.isSelected()) {
                            commodities.add(commodity);
                        }
                    }
                    // Call exchange API with selected commodities
                    submitExchangeCoupon(coupon, commodities);
                }
            }
        }, coupon);
        exchangeCouponsDialog.show();
    }

    /*显示领取优惠券弹窗*/
    public void showReceiveCouponDialog() {
        //保证任何情况下弹框里只会有一个
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        // Each call builds a fresh dialog, view and adapter over the current haveCouponList.
        // Dismissing the previous dialog first keeps at most one on screen.
        couponDialog = new Dialog(context, R.style.dialog);
        couponDialogView = LayoutInflater.from(context).inflate(R.layout.receive_coupon_layout, null);
        couponTitleView = couponDialogView.findViewById(R.id.tv_receive_order_count);
        couponEmptyLayout = couponDialogView.findViewById(R.id.cl_receive_empty);
        couponTitleView.setText("领取优惠券");
        couponEmptyLayout.setVisibility(View.GONE);
        //优惠券列表
        couponRecyclerView = couponDialogView.findViewById(R.id.rv_receive_list);
        couponCloseIcon = couponDialogView.findViewById(R.id.iv_receive_close);
        couponDialog.setContentView(couponDialogView);
        //获取Dialog所在的窗体
        Window win = couponDialog.getWindow();
        //设置Dialog从窗体底部向上弹出
        win.setGravity(Gravity.BOTTOM);

        //获得窗体的属性
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // The window is sized from the default display: 60% of its height and its full width. For
        // example, a 2000 px tall display gives a 1200 px dialog, truncated to an int.
        WindowManager.LayoutParams lp = win.getAttributes();
        //设置窗口高度为屏幕高度的0.6
        lp.height = (int) (defaultDisplay.getHeight() * 0.6);
        //设置窗口宽度为屏幕宽度
        lp.width = defaultDisplay.getWidth();
        //将属性设置给窗体
        win.setAttributes(lp);
        // The dialog is shown before the list is wired up; showCoupons calls setNewData on the new
        // adapter right after this method returns.
        couponDialog.show();
        /*关闭弹窗*/
        couponCloseIcon.setOnClickListener(v -> {
            couponDialog.dismiss();
        });
        //设置优惠券
        couponRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 设置ItemDecoration
        couponRecyclerView.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        // The item decoration above is added to a freshly inflated RecyclerView on every call, so
        // spacing never stacks across repeated openings.
        couponReceiveAdapter = new CouponReceiveAdapter(haveCouponList);
        couponRecyclerView.setAdapter(couponReceiveAdapter);

        /*领取按钮*/
        couponReceiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // The index is stored before the branch on view id. showParseError and
                // showCouponRedeemed later index haveCouponList with it when the presenter answers
                // the claim request.
                selectedCouponIndex = position;
                // Works as an accordion. Tapping an expanded coupon collapses it; tapping another
                // collapses every coupon and expands that one, so at most one has isShow true.
                if (view.getId() == R.id.right_layout || view.getId() == R.id.checked_state) {
                    if (haveCouponList.get(position).isShow()) {
                        haveCouponList.get(position).setShow(false);
                    } else {
                        for (HaveJuanEntity couponList : haveCouponList) {
                            couponList.setShow(false);
                        }
                        haveCouponList.get(position).setShow(true);
                    }
                    couponReceiveAdapter.notifyDataSetChanged();
                    // When the last coupon is toggled, the list scrolls to its end so the expanded
                    // details of the bottom card come into view.
                    if (position == haveCouponList.size() - 1) {
                        couponRecyclerView.smoothScrollToPosition(couponReceiveAdapter.getItemCount() - 1);
                    }
                } else if (view.getId() == R.id.tv_coupon_status) {
                    // The claim request uses the publish rule id and coupon id of the coupon at
                    // selectedCouponIndex.
                    presenter.applyCoupon(haveCouponList.get(selectedCouponIndex).getPublishRuleId(), haveCouponList.get(selectedCouponIndex).getCouponId());
                }
            }
        });
    }

    public View couponDialogView;

    /**
     * Opens a numeric input for one cart row. A null item is ignored. The entered value becomes
     * either a delete confirmation or a quantity update.
     */
    public final void showQuantityInputDialog(ShoppingCartItem item) {
        if (item == null) {
            return;
        }

        // The current quantity is captured so that confirming an unchanged value sends no request.
        final int currentQuantity = item.getNum();

        // Build the title based on whether sale multiple > 1
        String title;
        // The multiple only changes the title text; the value entered is not checked against the
        // multiple in this method.
        if (item.getSaleMultiple() > 1) {
            title = "限购商品，请输入" + item.getSaleMultiple() + "的倍数";
        } else {
            title = "请输入您要购买的数量";
        }

        // The limit of 99 matches the cap the plus buttons enforce in onCartItemChildClick and
        // onCartItemChildClickSimple.
        InputDialog dialog = new InputDialog.Builder(getActivity())
                .setTitle(title)
                .setMaxValue(99)
                .setDefaultText(currentQuantity + "")
                .setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        // An empty entry closes the dialog with no effect.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        
                        int num = Integer.parseInt(value);
                        // Example: with 3 in the cart, entering 3 does nothing, 0 asks to delete
                        // the row, and 5 calls updateCartItemNum with 5.
                        if (currentQuantity != num) {
                            // If quantity is 0 or less, show confirmation dialog and delete
                            if (num <= 0) {
                                List<String> ids = new ArrayList<String>();
                                ids.add(item.getShoppingCartId());
                                confirmDeleteCartItems("确定要删除该商品吗？", ids);
                            } else {
                                // Normal quantity update
                                updateCartItemNum(item, num);
                            }
                        }
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * Needs both a loaded cartInfo and the adapter; otherwise it does nothing. It lets
     * CartItemFactory refresh the footer row from the current data.
     */
    public final void refreshCartInfo() {
        if (cartInfo == null || shoppingCartAdapter == null) {
            return;
        }

        CartItemFactory.refreshFooterItem(shoppingCartAdapter, cartInfo);
    }

    /**
     * Only a click on tv_settlement starts settlement, even though the listener is a shared type
     * that could be attached to other views.
     */
    public final OnViewClickListener settlementClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.tv_settlement) {
                submitSettlement();
            }
        }
    };

    /**
     * Acts as a toggle based on popRoot. When hidden, it shows the discount panel alone; otherwise
     * hidePopups closes every panel.
     */
    public final void toggleDiscountPopup() {
        if (popRoot.getVisibility() == View.GONE) {
            popDiscount.setVisibility(View.VISIBLE);
            popCoupons.setVisibility(View.GONE);
            popFreight.setVisibility(View.GONE);
            popRoot.setVisibility(View.VISIBLE);
            // The amount details are rebuilt from the current cartInfo each time the panel opens,
            // so they match the last cart response.
            amountDetailAdapter.setNewData(buildAmountDetails(cartInfo));
            // Scroll to top of the RecyclerView
            popDiscountRecyclerView.scrollToPosition(0);
        } else {
            hidePopups();
        }

    }

    /**
     * Any previous instance is dismissed and dropped first, so repeated order responses never
     * stack dialogs.
     */
    public final void showOverSplitWeightDialog(CreateOrderEntity entity) {
        if (overSplitWeightDialog != null) {
            overSplitWeightDialog.dismiss();
            overSplitWeightDialog = null;
        }
        overSplitWeightDialog = new MessageDialog.Builder(getActivity())
                .setContent(entity.getOverSplitWeightTips())
                .setConfirmText("去自提")
                .setCancelText("返回购物车")
                .setConfirmListener(new MessageDialog.ActionListener() {
                                        @Override
                                        public void onAction() {
                                            // Confirming still continues to CreateOrderActivity
                                            // with the same entity. The cancel button leaves the
                                            // user on the cart.
                                            Intent intent = new Intent(context, CreateOrderActivity.class);
                                            intent.putExtra("info", entity);
                                            startActivity(intent);
                                        }
                                    }
                ).build();
        // Outside taps are ignored, so the user has to pick one of the two buttons.
        overSplitWeightDialog.setCanceledOnTouchOutside(false);
        overSplitWeightDialog.show();
    }

    /**
     * With show true, it switches popRoot to the freight panel and fills it from detail, so detail
     * must be non-null there.
     */
    public final void showFreightPopup(boolean show, AmountDetail detail) {
        if (show) {
            popDiscount.setVisibility(View.GONE);
            popCoupons.setVisibility(View.GONE);
            popFreight.setVisibility(View.VISIBLE);
            popRoot.setVisibility(View.VISIBLE);
            // Amounts are shown as the raw strings from AmountDetail with a "¥" prefix and no
            // formatting.
            popFreightTvBaseAmount.setText("¥" + detail.getBaseFreightAmount());
            TextViewUtils.showOriginalPrice(popFreightTvOldFreight
                    , detail.getOldFreightFee(),detail.getBaseFreightAmount());
            popFreightTvAmountTips.setText(detail.getFreightAmountTips());
            // The overweight rows appear only for overweight details. Otherwise they are reset to
            // "--" and hidden, so values from a previous detail never linger.
            if (detail.isOverweight()) {
                popFreightTvOverweight.setText("¥" + detail.getOverweightFreightAmount());
                popFreightTvOverweightTips.setText(detail.getOverweightFreightTips());
                popFreightGpOverweight.setVisibility(View.VISIBLE);
            } else {
                popFreightTvOverweight.setText("--");
                popFreightTvOverweightTips.setText("--");
                popFreightGpOverweight.setVisibility(View.GONE);
            }
            popFreightTvTotal.setText("¥" + detail.getFreightAmount());
        } else {
            // With show false, it goes back to the discount panel. detail is not read in this
            // branch, which is why the close button can pass null.
            popDiscount.setVisibility(View.VISIBLE);
            popCoupons.setVisibility(View.GONE);
            popFreight.setVisibility(View.GONE);
            popRoot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads cartInfo directly, so it may only run after a cart has loaded. In practice it is
     * reached from the amount detail list, which exists only then.
     */
    public final void showCouponPopup(boolean show) {
        if (show) {
            popDiscount.setVisibility(View.GONE);
            popCoupons.setVisibility(View.VISIBLE);
            popFreight.setVisibility(View.GONE);
            popRoot.setVisibility(View.VISIBLE);
            if (cartInfo.getPreOrderCouponODTOList() != null && cartInfo.getPreOrderCouponODTOList().size() > 0) {
                // Example: two preselected coupons with a coupon amount of "10" produce a tip
                // saying 2 coupons were chosen, worth ¥10 in total.
                popCouponsTvTips.setText("已为您自动选择最佳优惠券" + cartInfo.getPreOrderCouponODTOList().size() + "张，共可抵用¥" + cartInfo.getCouponAmount());
                couponPreviewAdapter.setNewData(cartInfo.getPreOrderCouponODTOList());
            } else {
                popCouponsTvTips.setText("");
                // setNewData(null) clears any coupons shown from an earlier cart.
                couponPreviewAdapter.setNewData(null);
            }
        } else {
            // Closing the coupon panel goes back to the discount panel rather than closing the
            // overlay.
            popDiscount.setVisibility(View.VISIBLE);
            popCoupons.setVisibility(View.GONE);
            popFreight.setVisibility(View.GONE);
            popRoot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns early when nothing was selected. Otherwise it sends the first selected commodity,
     * the coupon id and the cloud shop id to presenter.loadCartInfo.
     */
    public final void submitExchangeCoupon(ExchangeCoupons coupon, List<ExchangeCouponsCommodity> commodities) {
        if (coupon == null || commodities == null || commodities.size() == 0) {
            return;
        }
        
        // Get the first selected commodity
        ExchangeCouponsCommodity selectedCommodity = commodities.get(0);
        
        // Prepare API parameters
        Map<String, Object> checkGoodsParams = new HashMap<>();
        // Only index 0 is used; any further selected commodities are not sent.
        checkGoodsParams.put("commodityId", selectedCommodity.getCommodityId());
        checkGoodsParams.put("couponId", coupon.getCouponId());
        checkGoodsParams.put("shopId", App.getAppInstance().getCloudShopId());
        
        presenter.loadCartInfo(checkGoodsParams);
    }

    /**
     * Does nothing until the cart carries a cart-level coupon. It then opens CouponUseActivity
     * with type 1 and that coupon's id.
     */
    public final void openCartCouponActivity() {
        if (cartInfo != null && cartInfo.getCartCouponODTO() != null) {
            CouponUseActivity.openWithType(1,
                    cartInfo.getCartCouponODTO().getCouponId(), false);
        }
    }

    /**
     * Builds the add request for one row. The commodity, process, cart row and groupon ids are
     * copied from the item, and appendNum sets the step.
     */
    public final void increaseCartItem(ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", item.getCommodityId());
        // processId 加工类型
        map.put("processId", item.getProcessId());
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("shoppingCartId", item.getShoppingCartId());
        map.put("grouponCommodityId", item.getGrouponCommodityId());
        // itemType == 12 且有销售倍率时，按照倍率增加
        if (item.getItemType() == 12) {
            // Only item type 12 steps by its sale multiple. Example: a multiple of 6 sends
            // appendNum 6, while a multiple of 0 or any other type sends 1.
            if (item.getSaleMultiple() > 0) {
                map.put("appendNum", item.getSaleMultiple());
            } else {
                map.put("appendNum", 1);
            }
        } else {

            map.put("appendNum", 1);
        }
        // The request goes through the presenter's login-checked path.
        presenter.loadCartInfoWithLoginCheck(map);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_cart, container, false);
    }

    /**
     * Order matters. The status-bar spacer is sized first, dataType must be read before initViews
     * uses it for the margin, and initViews creates the adapters and header/footer views that
     * initListeners attaches to.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adjustStatusBarSpace();
        if (getArguments() != null) {
            dataType = getArguments().getInt("data", 0);
        }
        initViews();
        initListeners();
        initOther();


    }

    /**
     * Lazy loading is off; data is requested from refreshOnResume instead of fetchData.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Left empty because onResume and onHiddenChanged trigger reloadCart.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Builds the whole list structure: the cart adapter with header and footer, the
     * exchange-coupon strip, the recommendation grid, and the two popup lists. Every adapter field
     * used later is created here.
     */
    public final void initViews() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvGetCoupons.getLayoutParams();
        // Only dataType 1 shifts the get-coupons button 35 dp to the right; any other type resets
        // the margin to 0.
        if (dataType == 1) {
            layoutParams.leftMargin = ScreenUtils2.dpToPx(35);
        } else {
            layoutParams.leftMargin = 0;
        }
        mStateLayout.setLoadingIcon(R.drawable.ic_cloud_anim);
        cartLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(cartLayoutManager);
        // The adapter keeps this same list object. showCartInfo refills it through
        // CartItemFactory.buildCartItems and then notifies, so cartItems must never be reassigned.
        shoppingCartAdapter = new ShoppingCartAdapter(cartItems);
        mRecyclerView.setAdapter(shoppingCartAdapter);

        // Setup pop_discount RecyclerView
        popRoot.setVisibility(View.GONE);
        // The overlay starts hidden; the popup lists are set up now so the toggle methods only
        // need to swap data.
        popDiscountRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Add item decoration with 30px spacing
        popDiscountRecyclerView.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        // Starts with no data; toggleDiscountPopup fills it from buildAmountDetails when the panel
        // opens.
        amountDetailAdapter = new AmountDetailAdapter(getActivity(), null);
        popDiscountRecyclerView.setAdapter(amountDetailAdapter);

        // Setup pop_coupons RecyclerView
        popCouponsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        popCouponsRecyclerView.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        couponPreviewAdapter = new CouponPreviewAdapter(null);
        popCouponsRecyclerView.setAdapter(couponPreviewAdapter);

        //头部
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_header, mRecyclerView, false);
        // The header view is inflated against mRecyclerView without attaching, then added to the
        // cart adapter at the end of this method.
        headerLayout = headerView.findViewById(R.id.cart_header_layout);
        emptyCartLayout = headerView.findViewById(R.id.cl_cart_empty);
        goHomeView = headerView.findViewById(R.id.tv_go_home);
        exchangeRecyclerView = headerView.findViewById(R.id.rv_exchange_center_list);
        //兑换券
        exchangeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Tapping an exchange coupon goes to receiveExchangeCoupon, which sends the coupon's first
        // id to the presenter.
        exchangeCouponsAdapter = new ExchangeCouponsAdapter(getActivity(), null);
        exchangeCouponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeCoupons item = (ExchangeCoupons) adapter.getItem(position);
                receiveExchangeCoupon(item);
            }
        });
        exchangeRecyclerView.setAdapter(exchangeCouponsAdapter);

        //底部
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_footer, mRecyclerView, false);
        footerRecyclerView = footerView.findViewById(R.id.footer_recyclerView);
        footerEmptyView = footerView.findViewById(R.id.footer_empty_view);
        footerLoadMoreLayout = footerView.findViewById(R.id.ll_load_more);
        // The recommendation grid lives inside one footer row of the cart list.
        footerRecyclerView.setHasFixedSize(true);

        /*推荐商品列表*/
        commodityAdapter = new CommodityAdapter(context, null);
        // Two vertical spans.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        footerRecyclerView.setLayoutManager(staggeredLayoutManager);
        //设置间距
        footerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false,false));
        // Listens on the recommendation grid's own scrolling.
        footerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The array holds one position per span, so its size matches the span count of 2.
                int[] into = new int[2];
                staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(into); //找到第一个item对应的position，放到into数组里面
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only when scrolling stops and either column's first fully visible item is
                    // position 1 are span assignments recomputed. Example: a result of {1, 2}
                    // triggers it, {3, 4} does not.
                    if (into[0] == 1 || into[1] == 1) {
                        staggeredLayoutManager.invalidateSpanAssignments(); //防止第一行到顶部有空白区域
                    }
                }
            }
        });
        footerRecyclerView.setAdapter(commodityAdapter);
        // Header and footer become rows of the cart adapter, so they scroll together with the cart
        // items.
        shoppingCartAdapter.addHeaderView(headerView);
        shoppingCartAdapter.addFooterView(footerView);

    }

    /**
     * Hides the three panels and their container together. reloadCart and showCartInfo call it so
     * no panel keeps showing numbers from an older cart.
     */
    public final void hidePopups() {
        popDiscount.setVisibility(View.GONE);
        popCoupons.setVisibility(View.GONE);
        popFreight.setVisibility(View.GONE);
        popRoot.setVisibility(View.GONE);
    }

    /**
     * Depends on initViews having run: goHomeView, commodityAdapter, amountDetailAdapter,
     * couponPreviewAdapter and cartLayoutManager are all created there.
     */
    public final void initListeners() {
        tvSettlement.setOnClickListener(settlementClickListener);
        // The empty-cart header button leaves the cart by asking MainActivity to switch to its
        // "home" tab.
        goHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳转到首页*/
                MainActivity.finishAndKillAll(getActivity(), "home", false);
            }
        });
        // The state layout's refresh action reloads the cart; retry is left with no action.
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                reloadCart();
            }

            @Override
            public void onRetry() {

            }
        });
        //刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-to-refresh reloads from page 1 and turns load-more back on, since
            // showCommodityPage turns it off after the last recommendation page.
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                reloadCart();
                mSmartRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more only fetches the next recommendation page; the cart itself is not
                // reloaded.
                pageNo++;
                requestRecommendList();
            }
        });
        // Row taps are routed by item type. Types 3, 4, 6 and 9 open the commodity page, 12 opens
        // the groupon page, and 13 picks between the two. Other types do nothing, except 15, which
        // refreshes the footer.
        shoppingCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                int itemType = item.getItemType();
                switch (itemType) {
                    case 3:
                    case 4:
                    case 6:
                    case 9:
                        openCommodityDetail(item.getCommodityId(), false);
                        break;
                    case 12:
                        openBuyShopDetail(item.getGrouponCommodityId(), false);
                        break;
                    // Type 13 opens the groupon page when the row has a groupon commodity id and
                    // falls back to the commodity page when it does not.
                    case 13:
                        if (TextViewUtils.isNotEmpty(item.getGrouponCommodityId())) {
                            openBuyShopDetail(item.getGrouponCommodityId(), false);
                        } else {
                            openCommodityDetail(item.getCommodityId(), false);
                        }
                        break;
                    case 15:
                        refreshCartInfo();
                        break;
                }
            }
        });
        // Clicks on buttons inside a row are sent to a handler chosen by item type. Types 4, 13
        // and 15 ignore them, and any type not listed uses onCartItemChildClick.
        shoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                int itemType = item.getItemType();
                switch (itemType) {
                    case 1:
                        onCartGroupCheckClick(item, view);
                        break;
                    case 3:
                        onExchangeCouponUseClick(item, view);
                        break;
                    // These types have no child actions.
                    case 4:
                    case 13:
                    case 15:
                        break;
                    case 5:
                        onPromotionCouponUse(item, view);
                        break;
                    case 6:
                        onCartItemChildClickSimple(item, view);
                        break;
                    case 7:
                        onPromotionCouponUseAlt(item, view);
                        break;
                    case 10:
                        onCartItemCheckGroupClick(item, view);
                        break;
                    case 14:
                        onInvalidItemsDeleteClick(item, view);
                        break;
                    // Unlisted types, including 12, use the full handler with the plus, minus,
                    // check and quantity-entry buttons.
                    default:
                        onCartItemChildClick(item, view);
                        break;
                }
            }
        });
        // Long-pressing a row of type 6 or 9 asks to delete that single row.
        shoppingCartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                int itemType = item.getItemType();
                switch (itemType) {
                    case 6:
                    case 9:
                        List<String> ids = new ArrayList<String>();
                        ids.add(item.getShoppingCartId());
                        confirmDeleteCartItems("确定要删除该商品吗？", ids);
                        break;
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the normal item click when the finger lifts.
                return false;
            }
        });
        // Tapping a recommended product opens its commodity page through the same one-second click
        // gate.
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    openCommodityDetail(commodity.getCommodityId(), false);
                }
            }
        });
        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-to-cart button of a recommendation tile acts; other child views are
                // ignored.
                if (view.getId() == R.id.tv_add_cart) {
                    CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    if (commodity == null) {
                        return;
                    }
                    if (commodity.isHasStock()){

                        //执行添加到购物车动画
                        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
                        // The fly-to-cart animation targets MainActivity's cart icon when that
                        // activity is found in the app stack, and null otherwise. The tile's price
                        // and add views are looked up through the clicked button's parent.
                        CartHelper.addToCartAnimated(ShopCartFragment.this, commodity, ShopCartFragment.this, view, activity != null ? ((MainActivity) activity).getShoppingCartIcon() : null, false,
                                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_costPrice),
                                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_add_cart),
                                new Listener() {
                                    @Override
                                    public void onStart() {
                        
                                    }

                                    @Override
                                    public void onStop() {
                                        // 标记为无库存并刷新该项
                                        commodity.setHasStock(false);
                                        // When the add flow stops, the product is marked out of
                                        // stock and only its tile is redrawn, so a second tap
                                        // shows the stock toast instead of adding again.
                                        commodityAdapter.notifyItemChanged(position);
                        
                                    }
                                });
                    }else {
                        ResourceUtils.showToast("商品库存不足!");
                    }
                }
            }
        });
        // 添加滚动监听，在滚动时记录可见区域的详细信息
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on every scroll-state change of the cart list, recording whether the next cart
            // refresh should restore the position.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Record the top offset when only one item is visible
                int firstVisibleItem = cartLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = cartLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = cartLayoutManager.getItemCount();
                // A single visible row, for example when the footer row holding the recommendation
                // grid fills the screen, arms the restore and saves that row's top offset. Two or
                // more visible rows disarm it.
                if (firstVisibleItem == lastVisibleItem) {
                    View firstVisibleView = cartLayoutManager.getChildAt(0);
                    scrollOffset = firstVisibleView.getTop();
                    shouldRestoreScroll = true; // 设置标记，下次刷新数据时需要恢复滚动位置
                } else {
                    shouldRestoreScroll = false;
                }
            }
        });

        // Add click listeners for amount detail adapter
        amountDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Inside the discount panel, the coupon row opens the coupon panel. The freight row
            // opens the freight panel only for overweight details; otherwise the tap does nothing.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AmountDetail item = (AmountDetail) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                if (view.getId() == R.id.tv_discount_coupon) {
                    // Show coupon popup
                    showCouponPopup(true);
                } else if (view.getId() == R.id.tv_overweight_freight) {
                    // Show freight popup
                    if (item.isOverweight()) {
                        showFreightPopup(true, item);
                    }
                }
            }
        });

        // Add click listeners for coupon preview adapter
        couponPreviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Uses the same accordion rule as the claim dialog. A tap collapses an expanded
            // coupon, or collapses all and expands the tapped one, and the last card scrolls into
            // view.
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
                List<CouponListEntity> data = baseQuickAdapter.getData();
                CouponListEntity item = (CouponListEntity) baseQuickAdapter.getItem(position);
                if (view.getId() == R.id.right_layout || view.getId() == R.id.checked_state) {
                    if (item.isShow()) {
                        item.setShow(false);
                        // Collapsing redraws one row; expanding redraws all rows, because another
                        // row may have been collapsed.
                        baseQuickAdapter.notifyItemChanged(position);
                    } else {
                        for (CouponListEntity couponList : data) {
                            couponList.setShow(false);
                        }
                        item.setShow(true);
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                    if (position == data.size() - 1) {
                        popCouponsRecyclerView.smoothScrollToPosition(baseQuickAdapter.getItemCount() - 1);

                    }
                }
            }
        });
    }

    /**
     * Collects the ids of checked rows. With at least one, it asks for confirmation; with none, it
     * shows a toast and sends nothing.
     */
    public final void deleteSelectedItems() {

        List<String> id = new ArrayList<String>();
        id = CartItemFactory.getCheckedShoppingCartIds(cartItems);
        if (id.size() > 0) {
            confirmDeleteCartItems("确定要删除已选中的商品?", id);
        } else {
            ToastUtils.show("请选勾选需要删除的商品!");
        }
    }

    public final void showDeleteConfirmDialog(String message, ShoppingCartItem
            singleItem, List<String> cartItemIds) {
        // A new dialog is built only when none is showing, so a second delete request while one is
        // open is dropped rather than stacked.
        if (tipsDialog == null || !tipsDialog.isShowing()) {
            // The dialog is attached to whichever activity is on top, and its buttons carry the
            // item and id list into the handlers below.
            tipsDialog = AlertDialogBuilder.with(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", view -> onDeleteConfirmed(singleItem, cartItemIds, view))
                    .setNegativeButton("取消", view -> onDeleteCancelled(view))
                    .setStyle(1).build().show();
        }
    }

    /**
     * Called when user confirms deletion
     */
    private void onDeleteConfirmed(ShoppingCartItem singleItem, List<String> cartItemIds, View v) {
        // The dialog closes first. A single item is then reduced by one step through
        // reduceCartItem rather than deleted; an id list is deleted as a whole.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }

        if (singleItem != null) {
            // Reduce single item
            reduceCartItem(singleItem);
        } else if (cartItemIds != null) {
            // Delete multiple items
            deleteCartItems(cartItemIds);
        }
    }

    /**
     * Called when user cancels deletion
     */
    private void onDeleteCancelled(View v) {
        // Cancelling only closes the dialog; the cart is unchanged.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Takes the invalid rows' ids from cartInfo and deletes them without confirmation. It is
     * reached from the delete button on the invalid-items header row.
     */
    public final void deleteInvalidItems() {
        List<String> itemsToDelete = CartItemFactory.getInvalidateShoppingCartIds(cartInfo);

        deleteCartItems(itemsToDelete);
    }

    /**
     * A null list is ignored, but an empty list is still sent to the presenter along with the
     * cloud shop id.
     */
    public final void deleteCartItems(List<String> itemsToDelete) {
        if (itemsToDelete == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartIds", itemsToDelete);
        map.put("shopId", App.getAppInstance().getCloudShopId());
        presenter.deleteCartGoods(map);
    }

    /**
     * Settlement needs a loaded cart with at least one selected item. Otherwise it returns,
     * showing a toast when nothing is selected.
     */
    public final void submitSettlement() {
        if (cartInfo == null) {
            return;
        }

        if (cartInfo.getSelectedCount() == 0) {
            ToastUtils.show("请先选中要结算的商品!");
            return;
        }
        orderCommodityIds.clear();
        // The list is rebuilt from the checked rows of cartItems each time, so it reflects the
        // selection at this moment.
        orderCommodityIds = CartItemFactory.getCheckedCommodityIds(cartItems);
        Map<String, Object> map = new HashMap<>();
        // Uses the id of the user's default address when one exists and an empty string otherwise.
        if (App.getAppInstance().getSessionManager().getUser().getDefaultAddress() != null) {
            map.put("receiveId", App.getAppInstance().getSessionManager().getUser().getDefaultAddress().getId());
        } else {
            map.put("receiveId", "");
        }
        map.put("couponIdList", null);
        /*是否是云超客户*/
        map.put("isCloudShop", true);
        map.put("shopId", "");
        map.put("orderSourceType", "9");
        map.put("orderCommodityIds", orderCommodityIds);
        map.put("useMemberPoints", "");
        map.put("withoutCoupon", false);
        // Gift quantities, gift ids, check-order data and both totals are passed exactly as the
        // last cart response provided them.
        map.put("actualGiftNumMap", cartInfo.getActualGiftNumMap());
        map.put("actualGiftNumMapThird", cartInfo.getActualGiftNumMapThird());
        map.put("giftIds", CartItemFactory.getCheckedUserCouponIds(cartItems));
        map.put("checkOrder", cartInfo.getCheckOrder());
        map.put("orderAmountAndCloudGroupon", cartInfo.getSummationAndCloudGroup());
        map.put("orderAmount", cartInfo.getSummation());
        presenter.createOrder(map);
    }

    /**
     * Claimable coupons are requested from the presenter; showCoupons receives them.
     */
    public final void onGetCouponsClick() {
        presenter.loadHaveCoupons();
    }

    @Override
    public void showCartInfo(ShopCartInfoEntry cartInfo) {
        // Both spinners stop before the null check, so a null response still ends a
        // pull-to-refresh or load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (cartInfo == null) {
            return;
        }
        mStateLayout.showContent();
        // From here on, toggleSelectAll, submitSettlement, the popups and the delete helpers all
        // use this response.
        this.cartInfo = cartInfo;
        loaded2 = true;
        // The out-of-stock ids are replaced with those of the new response.
        this.lackShoppingCartIds = cartInfo.getLackShoppingCartIds();
        // empty state
        if (this.cartInfo.getTotalCount() == 0 && (this.cartInfo.getGiftGroup() == null
                || this.cartInfo.getGiftGroup().getCommodities() == null || this.cartInfo.getGiftGroup().getCommodities().size() == 0)) {
            // The cart counts as empty only when its total is 0 and there are no gift commodities.
            // Example: 0 items with one gift commodity still shows the list and the delete button.
            emptyCartLayout.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        } else {
            emptyCartLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        headerLayout.setVisibility(View.VISIBLE);
        // The exchange-coupon strip is hidden when the response has none. The adapter keeps its
        // old data then, but it is not visible.
        if (cartInfo.getCouponODTOS() != null && cartInfo.getCouponODTOS().size() > 0) {
            exchangeRecyclerView.setVisibility(View.VISIBLE);
            exchangeCouponsAdapter.setNewData(cartInfo.getCouponODTOS());
        } else {
            exchangeRecyclerView.setVisibility(View.GONE);
        }

        // Open panels are closed because their content was built from the previous cartInfo.
        hidePopups();
        updateDiscountTipsVisibility();

        // A settlement tip from the server always disables the button and replaces its label.
        // Without a tip, the button is enabled only when something is selected, and the count is
        // added to the label, e.g. 3 selected items show a count of 3.
        if (TextUtils.isEmpty(cartInfo.getSettlementTips())) {
            if (cartInfo.getSelectedCount() > 0) {
                tvSettlement.setEnabled(true);
                tvSettlement.setText("去结算(" + cartInfo.getSelectedCount() + ")");
            } else {
                tvSettlement.setEnabled(false);
                tvSettlement.setText("去结算");
            }
        } else {
            /*结算禁用*/
            tvSettlement.setEnabled(false);
            tvSettlement.setText(cartInfo.getSettlementTips());

        }
        double totalAmount;
        // The total starts as "0.00" and is replaced only when the combined amount parses to a
        // value above zero. Example: "12.5" goes through PriceFormatter with 2 decimals; "0", a
        // negative value or an empty string keeps "0.00".
        String tmp = "0.00";
        if (TextViewUtils.isNotEmpty(cartInfo.getSummationAndCloudGroup())) {
            totalAmount = Double.parseDouble(cartInfo.getSummationAndCloudGroup());
            if (totalAmount > 0) {
                tmp = PriceFormatter.format(totalAmount, 2);
            }
        }
        TextViewUtils.setPriceText(tvTotalAmount, "¥" + tmp);
        tvDiscountAndCouponTips.setText(cartInfo.getDiscountTipsNew());
        // The cart rows are rebuilt into the same list object the adapter holds, so one
        // notifyDataSetChanged call is enough.
        CartItemFactory.buildCartItems(cartItems, cartInfo);
        this.shoppingCartAdapter.notifyDataSetChanged();
        // Check status 0 shows an enabled, unchecked select-all box and 1 an enabled, checked box.
        // 2 and any other value disable and uncheck it.
        switch (cartInfo.getCheckStatusAndCloudGroup()) {
            case 0:
                this.cbSelectAll.setEnabled(true);
                this.cbSelectAll.setChecked(false);
                break;
            case 1:
                this.cbSelectAll.setEnabled(true);
                this.cbSelectAll.setChecked(true);
                break;
            case 2:
            default:
                this.cbSelectAll.setEnabled(false);
                this.cbSelectAll.setChecked(false);
                break;
        }

        // 设置购物车级别凑箱优惠券提示
        if (cartInfo.getCartCouponODTO() != null && TextViewUtils.isNotEmpty(cartInfo.getCartCouponODTO().getCouponId())) {
            // The join-order bar appears only when the cart-level coupon has a non-empty id. Its
            // action label depends on whether the coupon is already available.
            clJoinOrder.setVisibility(View.VISIBLE);
            tvJoinOrderTitle.setText(cartInfo.getCartCouponODTO().getCouponTips());
            if (cartInfo.getCartCouponODTO().isAvailability()) {
                tvJoinOrderGo.setText("再逛逛");
            } else {
                tvJoinOrderGo.setText("去凑单");
            }
        } else {
            clJoinOrder.setVisibility(View.GONE);
        }

        CartItemFactory.refreshCartCounts(cartItems);
        // The new total count is published so other screens, such as the tab badge, can update.
        CityResultPublisher.postCartCountRefresh(cartInfo.getTotalCount());
        commodityAdapter.notifyDataSetChanged();

        // 如果需要恢复滚动位置，执行滚动恢复
        if (shouldRestoreScroll) {
            // The restore scrolls to the last adapter row, the footer, with the saved offset. This
            // matches the single-visible-row case recorded by the scroll listener.
            int totalItemCount = cartLayoutManager.getItemCount();
            cartLayoutManager.scrollToPositionWithOffset(totalItemCount - 1, scrollOffset);
        }
    }

    /**
     * Build amount detail list from cartInfo
     */
    public final List<AmountDetail> buildAmountDetails(ShopCartInfoEntry cartInfo) {
        // Builds the discount panel's rows: at most one type-1 row for the normal order and one
        // type-2 row for each cloud group with a positive total. A null cart yields an empty list.
        List<AmountDetail> details = new ArrayList<>();
        if (cartInfo == null) {
            return details;
        }

        // Check if there are normal commodities (summation > 0)
        String summation = cartInfo.getSummation();
        // Empty amounts count as 0.0, so a cart without normal goods simply skips the type-1 row.
        double summationAmount = TextViewUtils.isNotEmpty(summation) ? Double.parseDouble(summation) : 0.0;

        String summationAndGift = cartInfo.getSummationAndGift();
        double summationAndGiftAmount = TextViewUtils.isNotEmpty(summationAndGift) ? Double.parseDouble(summationAndGift) : 0.0;

        // If summation or summationAndGift > 0, add a normal commodity group detail
        if (summationAmount > 0 || summationAndGiftAmount > 0) {
            // The type-1 row gets its amounts, coupons and freight fields from the top-level cart
            // totals.
            AmountDetail normalDetail = new AmountDetail();
            normalDetail.setType(1); // normal commodity
            normalDetail.setTitle("示例商城");
            normalDetail.setArrivalTime(null);
            normalDetail.setCommodityAmount(cartInfo.getSummationAndGift());
            normalDetail.setDiscountTotal(cartInfo.getDiscountTotal());

            normalDetail.setCouponAmount(cartInfo.getCouponAmount());
            normalDetail.setPreOrderCouponODTOList(cartInfo.getPreOrderCouponODTOList());
            normalDetail.setTotalAmount(cartInfo.getSummationAndFreightFee());
            normalDetail.setBaseFreightAmount(cartInfo.getBaseFreightFee());
            normalDetail.setFreightAmountTips(cartInfo.getHeadTips());
            normalDetail.setFreightAmount(cartInfo.getFreightFee());
            normalDetail.setOverweightFreightAmount(cartInfo.getOverweightFreightFee());
            normalDetail.setOverweightFreightTips(cartInfo.getOverweightTips());
            normalDetail.setOldFreightFee(cartInfo.getOldFreightFee());
            normalDetail.setOldTotalFreightFee(cartInfo.getOldTotalFreightFee());
            normalDetail.setOverweight(cartInfo.isOverweight());
            details.add(normalDetail);
        }

        // Add cloud group details
        if (cartInfo.getCloudGroups() != null && cartInfo.getCloudGroups().size() > 0) {
            // Cloud groups with a total of zero or less are skipped, but titles keep each group's
            // index in the full list. Example: totals ["0", "15"] give one row numbered 2.
            for (int i = 0; i < cartInfo.getCloudGroups().size(); i++) {
                CloudGroup cloudGroup = cartInfo.getCloudGroups().get(i);
                String cloudGroupTotal = cloudGroup.getTotalAmount();
                double cloudGroupTotalAmount = TextViewUtils.isNotEmpty(cloudGroupTotal) ? Double.parseDouble(cloudGroupTotal) : 0.0;
                if (cloudGroupTotalAmount <= 0) {
                    continue;
                }

                AmountDetail cloudDetail = new AmountDetail();
                cloudDetail.setType(2);
                cloudDetail.setTitle("云超团购·订单" + (i + 1));
                cloudDetail.setArrivalTime(cloudGroup.getArrivalTime());
                cloudDetail.setCommodityAmount(cloudGroup.getCommodityAmount());
                // Discount, coupon and old freight fields are left null for cloud groups, so their
                // rows carry no coupon data.
                cloudDetail.setDiscountTotal(null);
                cloudDetail.setCouponAmount(null);
                cloudDetail.setPreOrderCouponODTOList(null);

                cloudDetail.setTotalAmount(cloudGroup.getTotalAmount());
                cloudDetail.setBaseFreightAmount(cloudGroup.getBaseFreightAmount());
                cloudDetail.setFreightAmountTips(cloudGroup.getFreightAmountTips());
                cloudDetail.setFreightAmount(cloudGroup.getFreightAmount());

                cloudDetail.setOverweightFreightAmount(cloudGroup.getOverweightFreightAmount());
                cloudDetail.setOverweightFreightTips(cloudGroup.getOverweightFreightTips());
                cloudDetail.setOldFreightFee(null); // No old freight fee for cloud groups
                cloudDetail.setOldTotalFreightFee(null); // No old total freight fee for cloud groups
                cloudDetail.setOverweight(cloudGroup.isOverweight());
                details.add(cloudDetail);
            }
        }

        return details;
    }

    /**
     * Requests one recommendation page: p is pageNo and ps the page size of 20, with the cloud
     * shop id as lid. showCommodityPage receives the result.
     */
    public final void requestRecommendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("ui", "5");
        map.put("lid", App.getAppInstance().getCloudShopId());
        map.put("chanl", "9");
        map.put("p", pageNo);
        map.put("ps", 20);
        presenter.loadCategoryCommodities(map);
    }

    /**
     * Only one navigation is allowed per 1000 ms. openBuyShopDetail shares the same lastClickTime, so
     * a commodity tap within a second of a groupon tap is dropped as well.
     */
    public final void openCommodityDetail(String commodityId, boolean single) {
        /*防止频繁点击*/
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            CommodityActivity.launchCommodity(getActivity(), commodityId, single);
        }
    }

    public final void openBuyShopDetail(String grouponCommodityId, boolean single) {
        /*防止频繁点击*/
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            BuyShopDetailActivity.start(getActivity(), grouponCommodityId, single);
        }

    }

    /**
     * Reads cartInfo, so it runs only after showCartInfo has stored a response. Example: a
     * discount of "0" hides the tip, while "5.5" shows it. The details group follows the same
     * rule, shown when either the cloud-group total or the gift-inclusive total is positive.
     */
    public final void updateDiscountTipsVisibility() {
        String discountTotalAndCoupon = cartInfo.getDiscountTotalAndCoupon();
        double discountAmount = TextViewUtils.isNotEmpty(discountTotalAndCoupon) ? Double.parseDouble(discountTotalAndCoupon) : 0.0;
        if (discountAmount <= 0) {
            tvDiscountAndCouponTips.setVisibility(View.GONE);
        } else {
            tvDiscountAndCouponTips.setVisibility(View.VISIBLE);
        }

        // Show/hide discount details group based on summationAndCloudGroup and summationAndGift
        String summationAndCloudGroup = cartInfo.getSummationAndCloudGroup();
        double summationAndCloudGroupAmount = TextViewUtils.isNotEmpty(summationAndCloudGroup) ? Double.parseDouble(summationAndCloudGroup) : 0.0;

        String summationAndGift = cartInfo.getSummationAndGift();
        double summationAndGiftAmount = TextViewUtils.isNotEmpty(summationAndGift) ? Double.parseDouble(summationAndGift) : 0.0;

        if (summationAndCloudGroupAmount > 0 || summationAndGiftAmount > 0) {
            gpDiscountDetails.setVisibility(View.VISIBLE);
        } else {
            gpDiscountDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Every error stops both spinners and shows a toast. Only before the first successful load is
     * the full-screen error state shown, chosen by whether the network is connected.
     */
    @Override
    public void showErrorMessage(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.show(msg);
        if (!loaded2) {
            if (NetworkUtils.isNetworkConnected(context)) {
                mStateLayout.showErrorState(R.drawable.ic_error, "矮油，加载失败");
            } else {
                mStateLayout.showErrorState(R.drawable.ic_not_network, "矮油，信号木有了");
            }
            // After this, later errors only show toasts and never replace loaded content with the
            // error state.
            loaded2 = true;
        }
    }

    /**
     * An empty or null list only shows a toast. Otherwise the list becomes haveCouponList, the
     * claim dialog is rebuilt over it, and its adapter is filled.
     */
    @Override
    public void showCoupons(List<HaveJuanEntity> couponList) {
        if (StringUtils2.isEmpty(couponList)) {
            ToastUtils.show("暂时没有可领的优惠券!");
            return;
        }
        // 有可领的优惠券
        haveCouponList = couponList;
        //弹窗
        showReceiveCouponDialog();
        couponReceiveAdapter.setNewData(haveCouponList);
    }

    /**
     * The quantity update is sent first; the minimum-quantity toast follows whatever happens to
     * the request.
     */
    public final void updateCartItemNum(ShoppingCartItem item, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("commodityId", item.getCommodityId());
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("shoppingCartId", item.getShoppingCartId());
        map.put("grouponCommodityId", item.getGrouponCommodityId());
        presenter.updateCartQuantity(map);

        // Check if the new quantity is less than minimum order quantity
        if (item.getMinOrderQuantity() > 0 && num < item.getMinOrderQuantity()) {
            // Example: with a minimum of 5, entering 3 still sends 3 and then shows a toast
            // stating the 5-piece minimum.
            ToastUtils.show("该商品最少购买" + item.getMinOrderQuantity() + "件");
        }
    }

    /**
     * Null items and coupons without ids are ignored. Only the first coupon id is sent.
     */
    public final void receiveExchangeCoupon(ExchangeCoupons item) {
        if (item == null) {
            return;
        }
        if (item.getCouponIds() != null && item.getCouponIds().size() > 0) {
            presenter.exchangeCoupon(item.getCouponIds().get(0));
        }
    }

    /**
     * Checks the pre-order response in a fixed order and stops at the first problem. Missing items
     * come first, then an order change, then rows below their minimum quantity, then an
     * over-weight split tip. Only when all pass does the order page open.
     */
    @Override
    public void showCreatedOrder(CreateOrderEntity entity) {
        // Both id lists are taken from the response before any check, so later cart actions see
        // them.
        this.lackShoppingCartIds = entity.getLackShoppingCartIds();
        this.minOrderQuantityIds = entity.getMinOrderQuantityShoppingCartIds();
        // Handle missing items first
        if (!StringUtils2.isEmpty(lackShoppingCartIds)) {
            // Out-of-stock rows show the error dialog with type 1.
            CartItemFactory.showOrderErrorDialog(this.lackShoppingCartIds, 1, getActivity());
            return;
        }

        // Handle order changes
        if (entity.isOrderChange()) {
            // An order change also shows the type-1 dialog, using the current out-of-stock list.
            CartItemFactory.showOrderErrorDialog(this.lackShoppingCartIds, 1, getActivity());
            return;
        }

        // Handle minimum order quantity validation
        if (!StringUtils2.isEmpty(minOrderQuantityIds)) {
            // Rows below their minimum quantity use dialog type 2.
            CartItemFactory.showOrderErrorDialog(this.minOrderQuantityIds, 2, getActivity());
            return;
        }

        if (!TextUtils.isEmpty(entity.getOverSplitWeightTips())) {
            // An over-weight split tip gets a choice dialog instead of going straight to the order
            // page.
            showOverSplitWeightDialog(entity);
            return;
        }

        // All validations passed, proceed to create order
        Intent intent = new Intent(context, CreateOrderActivity.class);
        // The whole response is passed to CreateOrderActivity under the key "info".
        intent.putExtra("info", entity);
        startActivity(intent);
    }

    /**
     * 删除无效商品头部点击事件
     */
    public final void onInvalidItemsDeleteClick(ShoppingCartItem item, View v) {
        // Only the delete button of the invalid-items header acts; it removes every invalid row
        // without asking.
        if (v.getId() == R.id.tv_invalid_delete) {
            // 删除所有失效商品
            deleteInvalidItems();
        }
    }

    @Override
    public void hideLoading() {
        // Hides the shared loading indicator that showLoading opened.
        LoadingManager.getInstance().hide();
    }

    /**
     * The check sign of a cloud-group header checks or unchecks every row of that group, found by
     * the header's arrival time. The other two views open RegimentBuyActivity.
     */
    public final void onCartItemCheckGroupClick(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.iv_check_sign) {
            List<String> cartItemIds = new ArrayList<String>();
            /*拿到当前云超的id集合*/
            cartItemIds = CartItemFactory.getCloudGroupShoppingCartIds(item.getArrivalTime(), cartInfo);
            // Header status 0 means currently unchecked, so the tap checks all rows; any other
            // status unchecks them.
            if (item.getCheckStatus() == 0) {
                /*选中*/
                setCartItemsChecked(cartItemIds, true);
            } else {
                /*取消选中*/
                setCartItemsChecked(cartItemIds, false);
            }
        } else if (v.getId() == R.id.tv_receive_order_count || v.getId() == R.id.iv_cart_joint_purchase) {
            Intent intent = new Intent(getActivity(), RegimentBuyActivity.class);
            startActivity(intent);
        }
    }

    public final void onCartItemChildClick(ShoppingCartItem item, View v) {
        // Checking sends this single row's id. The row's current status decides the direction, as
        // in the group handlers.
        if (v.getId() == R.id.iv_check_sign) {

            List<String> cartItemIds = new ArrayList<>();
            cartItemIds.add(item.getShoppingCartId());
            if (item.getCheckStatus() == 0) {
                /*选中*/
                setCartItemsChecked(cartItemIds, true);
            } else {

                /*取消选中*/
                setCartItemsChecked(cartItemIds, false);
            }
        } else if (v.getId() == R.id.iv_add_basket) {
            /*增加*/
            if (item.getNum() >= 99) {
                // At 99 the plus button does nothing, matching the input dialog's maximum.
                return;
            }
            increaseCartItem(item);
        } else if (v.getId() == R.id.iv_addfunction) {
            // 减按钮点击逻辑
            if (item.getItemType() == 12) {
                // itemType == 12 使用 saleMultiple
                if (item.getSaleMultiple() > 0 && item.getNum() <= item.getSaleMultiple()) {
                    // Show confirmation dialog and delete if confirmed
                    List<String> ids = new ArrayList<String>();
                    // For type 12 the sale multiple is the floor. Example: a multiple of 6 with 6
                    // in the cart asks to delete the row, while 12 reduces it directly.
                    ids.add(item.getShoppingCartId());
                    confirmDeleteCartItems("确定要删除该商品吗？", ids);
                } else {
                    // Otherwise reduce directly (no confirmation)
                    reduceCartItem(item);
                }
            } else {
                // 其他商品使用 minOrderQuantity
                if (item.getMinOrderQuantity() > 0 && item.getNum() <= item.getMinOrderQuantity()) {
                    // Show confirmation dialog and delete if confirmed
                    List<String> ids = new ArrayList<String>();
                    // For other types the minimum order quantity is the floor. Example: a minimum
                    // of 3 with 3 in the cart asks to delete, and 4 reduces.
                    ids.add(item.getShoppingCartId());
                    confirmDeleteCartItems("确定要删除该商品吗？", ids);
                } else if (item.getNum() <= 1) {
                    // Without a minimum, a quantity of 1 asks first. Confirming reduces the item
                    // through reduceCartItem rather than deleting by id.
                    showDeleteSingleConfirm("确定要删除该商品吗？", item);
                } else {
                    // Otherwise reduce directly (no confirmation)
                    reduceCartItem(item);
                }
            }
        } else if (v.getId() == R.id.amount_edit) {
            /*键盘输入*/
            showQuantityInputDialog(item);
        }
    }

    /**
     * Same as onCartItemChildClick without the type-12 sale-multiple branch: the minimum order
     * quantity, then a quantity of 1, decide when the minus button asks for confirmation.
     */
    public final void onCartItemChildClickSimple(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.iv_check_sign) {
            List<String> cartItemIds = new ArrayList<>();
            cartItemIds.add(item.getShoppingCartId());
            if (item.getCheckStatus() == 0) {
                setCartItemsChecked(cartItemIds, true);
            } else {
                setCartItemsChecked(cartItemIds, false);
            }
        } else if (v.getId() == R.id.iv_add_basket) {

            if (item.getNum() >= 99) {
                return;
            }
            increaseCartItem(item);
        } else if (v.getId() == R.id.iv_addfunction) {
            // If minimum order quantity is set and current number is at or below it,
            // show confirmation dialog instead of decreasing directly
            if (item.getMinOrderQuantity() > 0 && item.getNum() <= item.getMinOrderQuantity()) {
                // Show confirmation dialog and delete if confirmed
                List<String> ids = new ArrayList<String>();
                ids.add(item.getShoppingCartId());
                confirmDeleteCartItems("确定要删除该商品吗？", ids);
            } else if (item.getNum() <= 1) {
                showDeleteSingleConfirm("确定要删除该商品吗？", item);
            } else {
                // Otherwise reduce directly (no confirmation)
                reduceCartItem(item);
            }
        } else if (v.getId() == R.id.amount_edit) {
            showQuantityInputDialog(item);
        }
    }

    /**
     * The top select-all row checks or unchecks every cart id in cartInfo, in the direction given
     * by the row's current status.
     */
    public final void onCartGroupCheckClick(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.iv_check_sign) {
            List<String> cartItemIds = new ArrayList<>();
            cartItemIds = CartItemFactory.getAllShoppingCartIds(cartInfo);

            if (item.getCheckStatus() == 0) {
                setCartItemsChecked(cartItemIds, true);
            } else {
                setCartItemsChecked(cartItemIds, false);
            }

        }
    }

    /**
     * On an exchange-coupon row, the info icon offers to cancel the exchange and the check sign
     * toggles the coupon's selection.
     */
    public final void onExchangeCouponUseClick(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.iv_sign_coupon_info) {
            // Show confirmation dialog for canceling exchange coupon
            if (cancelExchangeDialog == null || !cancelExchangeDialog.isShowing()) {
                // As with the delete dialog, a new one is built only when none is showing.
                cancelExchangeDialog = AlertDialogBuilder.with(AppManager.getAppManager().getTopActivity())
                        .setTitle("取消使用兑换券")
                        .setMessage("取消使用兑换券将为您删除相应商品")
                        .setPositiveButton("取消使用", new AlertDialogBuilder.ConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cancelExchangeDialog != null) {
                                    cancelExchangeDialog.dismiss();
                                }
                                // The dialog is dismissed before cancelling. cancelExchangeCoupon
                                // sends the commodity and user coupon ids to
                                // presenter.checkCartGoods.
                                cancelExchangeCoupon(item);
                            }
                        })
                        .setButtonColor(Color.parseColor("#666666"))
                        .setNegativeButton("再想想", new AlertDialogBuilder.CancelClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cancelExchangeDialog != null) {
                                    cancelExchangeDialog.dismiss();
                                }
                            }
                        })
                        .build()
                        .show();
            }
        } else if (v.getId() == R.id.iv_check_sign) {
            // Rows with available status 0 or invalidate type 1 or 2 ignore the check sign.
            if (item.getAvailableStatus() == 0) return;
            if (item.getInvalidateType() == 1 || item.getInvalidateType() == 2) return;
            List<String> cardItemIds = new ArrayList<>();
            // The user coupon id is sent in place of a cart id; setUserCouponChecked picks a
            // different presenter call for checking and for unchecking.
            cardItemIds.add(item.getUserCouponId());
            if (item.getCheckStatus() == 0) {
                setUserCouponChecked(cardItemIds, true);
            } else {
                setUserCouponChecked(cardItemIds, false);

            }

        }
    }

    /**
     * Opens CouponUseActivity with type 2 and the row's promotion id, from either the header text
     * or its icon.
     */
    public final void onPromotionCouponUse(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.tv_cart_header_right || v.getId() == R.id.iv_cart_joint_purchase) {
            CouponUseActivity.openWithType(2,
                    item.getPromotionId(), false);

        }
    }

    /**
     * Same as onPromotionCouponUse but with type 3.
     */
    public final void onPromotionCouponUseAlt(ShoppingCartItem item, View v) {
        if (v.getId() == R.id.tv_cart_header_right || v.getId() == R.id.iv_cart_joint_purchase) {
            CouponUseActivity.openWithType(3,
                    item.getPromotionId(), false);

        }
    }

    /**
     * Fragments shown again through a hide/show transaction do not get onResume, so becoming
     * visible here also refreshes the status bar and reloads the cart.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // true隐藏 false显示
            refreshOnResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the cart and the first recommendation page.
        refreshOnResume();
    }

    /**
     * Receives EventBus messages tagged "ShoppingCart" on the main thread. Key 5001 reloads; key
     * 5009 carries an OrderErrorInfo with the rows to adjust.
     */
    @Subscriber(
            tag = "ShoppingCart",
            mode = ThreadMode.MAIN
    )
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case 5001:
                reloadCart();
                break;
            case 5009:
                OrderErrorInfo orderErrorInfo = (OrderErrorInfo) event.getBody();
                this.lackShoppingCartIds = orderErrorInfo.getErrorShoppingCartIds();
                // With error ids, only those rows are sent to loadCartSelection, together with
                // adjustType when the error code is positive. Without ids, the whole cart reloads.
                if (!StringUtils2.isEmpty(lackShoppingCartIds)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("shopId", App.getAppInstance().getCloudShopId());
                    map.put("shoppingCartIds", lackShoppingCartIds);
                    if (orderErrorInfo.getErrorCode() > 0) {
                        map.put("adjustType", orderErrorInfo.getErrorCode());
                    }
                    presenter.loadCartSelection(map);
                } else {
                    reloadCart();
                }
                break;
        }
    }

    /**
     * pop_coupons and pop_freight are bound but have no case below. Making them clickable keeps
     * taps inside a panel from reaching pop_root, which would close everything.
     */
    @OnClick({R.id.cb_select_all, R.id.tv_delete, R.id.tv_get_coupons, R.id.tv_discount_detail, R.id.iv_discount_arrow,
            R.id.tv_discount_and_coupon, R.id.cl_join_order, R.id.pop_mask, R.id.pop_root,
            R.id.pop_coupons, R.id.pop_coupons_iv_close, R.id.pop_freight, R.id.pop_freight_iv_close})
    public void onViewClicked(View view) {
        // The delete and get-coupons buttons, the discount toggles, the join-order bar and the
        // close and mask views each call one helper. Closing a sub-panel goes back to the discount
        // panel, while the mask and root close all panels.
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteSelectedItems();
                break;
            case R.id.tv_get_coupons:
                onGetCouponsClick();
                break;
            case R.id.cb_selectAll:
                toggleSelectAll();
                break;
            case R.id.cl_joinOrder:
                openCartCouponActivity();
                break;
            case R.id.iv_discount_arrow:
            case R.id.tv_discount_detail:
            case R.id.tv_discountAndCouponTips:
                toggleDiscountPopup();
                break;
            case R.id.pop_coupons_iv_close:
                showCouponPopup(false);
                break;
            case R.id.pop_mask:
            case R.id.pop_root:
                hidePopups();
                break;

            // null is passed because the freight panel's hide branch never reads the detail.
            case R.id.pop_freight_iv_close:
                showFreightPopup(false, null);
                break;
        }

    }

    @Override
    public void showCommodityPage(PageInfoObj<List<CategoryCommodity>> commodityPageInfoObj) {
        // Both spinners stop even when the page is null.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (commodityPageInfoObj != null) {
            List<CategoryCommodity> list = commodityPageInfoObj.getList();
            /*首次添加*/
            if (pageNo == 1) {
                // Page 1 replaces the grid's data, so a reload drops earlier pages; later pages
                // append.
                commodityAdapter.setNewData(list);
            } else {
                commodityAdapter.addData(list);
            }
            // On the last page load-more is disabled until the next pull-to-refresh, and the "no
            // more" footer appears.
            if (commodityPageInfoObj.isHasNextPage()) {
                footerLoadMoreLayout.setVisibility(View.GONE);
            } else {
                //没有更多数据了
                mSmartRefreshLayout.setEnableLoadMore(false);
                footerLoadMoreLayout.setVisibility(View.VISIBLE);
            }
        }
        // The footer's extra view is shown only while the grid holds at least one product.
        if (commodityAdapter.getData().size() == 0) {
            footerEmptyView.setVisibility(View.GONE);
        } else {
            footerEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void requestCartCount() {
        // This is the cart request reloadCart uses; its result arrives in showCartInfo.
        presenter.loadCartByShop(App.getAppInstance().getCloudShopId());
    }

    @Override
    public void showExchangeCoupon(ExchangeCoupons item) {
        // The exchange response opens the selection dialog for the returned coupon.
        showExchangeCouponDialog(item);
    }

    /**
     * Sends the row's cart and groupon ids for a one-step reduction. A null item is ignored.
     */
    public final void reduceCartItem(ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("shoppingCartId", item.getShoppingCartId());
        map.put("grouponCommodityId", item.getGrouponCommodityId());
        presenter.removeCartItems(map);
    }

    public final void refreshOnResume() {
        // The transparent full-screen status bar is applied only when MainActivity's current tab
        // name equals this fragment's tag; the reload happens in every case.
        if (MainActivity.currentTabName.equals(getTag())) {
            //刷新状态
            applyTransparentStatusBar();
        }
        reloadCart();

    }

    /**
     * 重新加载购物车
     */
    public void reloadCart() {
        // Hide popups when reloading
        hidePopups();
        // Recommendations restart from page 1 whenever the cart reloads.
        pageNo = 1;
        requestCartCount();
        requestRecommendList();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects into it.
        DaggerShopCartComponent
                .builder()
                .appComponent(appComponent)
                .shopCartView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check. An empty one is dropped, and any exception
        // from showing the toast is swallowed.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            ArmsUtils.makeText(App.getAppInstance(), message);
        } catch (Exception e) {

        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the intent through ArmsUtils after a null check.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    public final void initOther() {
    }


    /**
     * Cancelling an exchange sends the commodity id, shop id and the row's user coupon id as
     * couponId to presenter.checkCartGoods.
     */
    public final void cancelExchangeCoupon(final ShoppingCartItem item) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", item.getCommodityId());
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("couponId", item.getUserCouponId());
        presenter.checkCartGoods(map);
    }

    public final void applyTransparentStatusBar() {
        // Sets a transparent status bar and full-screen mode; vFull, sized in
        // adjustStatusBarSpace, keeps content from sliding under the bar.
        StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.transparent), 0);
        StatusBarUtils.setFullScreen(getActivity());
    }

    @Override
    public void showCouponResult(String message, String couponId) {
        // Only shows the message; the coupon id is not used.
        ToastUtils.show(message);
    }

    @Override
    public void showParseError(ParseErrorThrowableEntity entity) {
        // The message is always shown. For the listed codes, the coupon at selectedCouponIndex is
        // marked checked and the claim list redrawn; other codes change nothing.
        ToastUtils.show(entity.getMsg());
        String code = entity.getCode();
        // 对应错误码时标记当前优惠券并刷新列表
        switch (code) {
            case "I0002":
            case "I0003":
            case "I0004":
            case "I0006":
                haveCouponList.get(selectedCouponIndex).setChecked(true);
                couponReceiveAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCouponRedeemed(NullJuanBean data) {
        ToastUtils.show(data.getMessage());
        // A successful claim lowers the remaining limit of the tapped coupon by one, never below
        // zero. Example: 2 becomes 1, while 0 stays 0.
        int limitQuantity = haveCouponList.get(selectedCouponIndex).getLimitQuantity();
        if (limitQuantity > 0) {
            haveCouponList.get(selectedCouponIndex).setLimitQuantity(limitQuantity - 1);
        }
        couponReceiveAdapter.notifyDataSetChanged();
    }

    /**
     * Needs a loaded cartInfo.
     */
    public final void toggleSelectAll() {
        /*是否是全选*/
        Map<String, Object> map = new HashMap<>();
        String selectFlag = "0";
        // Status 0 (nothing fully checked) sends "1" to check all. Status 1, 2 or any other value
        // sends "0" to uncheck all.
        if (cartInfo.getCheckStatusAndCloudGroup() == 0) {
            selectFlag = "1";
        } else {
            selectFlag = "0";
        }
        map.put("checkStatus", selectFlag);
        map.put("shopId", App.getAppInstance().getCloudShopId());
        presenter.checkCartItem(map);
    }

    /*优惠券选中或取消选中*/
    public final void setUserCouponChecked(List<String> ids, boolean checked) {
        // Both branches send the same map with the ids as shoppingCartIds. Checking goes to
        // updateCartGoods, unchecking to loadCartSettlement.
        Map<String, Object> map = new HashMap<>();
        if (checked) {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getAppInstance().getCloudShopId());
            presenter.updateCartGoods(map);
        } else {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getAppInstance().getCloudShopId());
            presenter.loadCartSettlement(map);
        }
    }

    /*商品选中或取消选中*/
    public final void setCartItemsChecked(List<String> ids, boolean checked) {
        // Checking and unchecking use the same call; the boolean "checked" field carries the
        // direction.
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartIds", ids);
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("checked", checked);
        presenter.loadCartStock(map);
    }

    /*适配刘海屏*/
    public final void adjustStatusBarSpace() {
        // Sets the spacer's height to the status bar height, so content starts below the bar once
        // applyTransparentStatusBar makes the page full screen.
        LinearLayout.LayoutParams fullParams = (LinearLayout.LayoutParams) vFull.getLayoutParams();
        fullParams.height = StatusBarUtils.getStatusBarHeight(context);
        vFull.setLayoutParams(fullParams);
    }

    /**
     * Passes the item and no id list, so confirming reduces that item by one step instead of
     * deleting by id.
     */
    public final void showDeleteSingleConfirm(String msg, ShoppingCartItem item) {
        showDeleteConfirmDialog(msg, item, null);
    }
}
