/*
 * Shows the shop user's account page: a header with name, points, coupons, sign-in state and order
 * badges, above a two-column staggered grid of paged commodities that can be added to the cart
 * with an animation. initData must build the header before the RecyclerView, because
 * initRecyclerView attaches headerView to the adapter; bindListeners must come after, because it
 * registers on commodityAdapter. onResume and pull-to-refresh call refreshData, which asks the
 * injected UserPresenter for user info, order counts and page 1. The results come back through
 * showUserInfo, showCategoryMap and showCategoryCommodities. Scrolling fades the title bar and
 * switches the status bar between transparent and white, and titleState tracks which of the two is
 * set.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.Listener;
import app.util.CartHelper;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.WeChatShare;
import app.di.component.DaggerUserComponent;
import app.contract.UserInfoView;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import com.shop.app.mvp.ui.widget.ItemClickListener;
import app.listener.OnViewClickListener;
import app.event.ApiConstants;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;
import com.cyvitec.cloud_shop.mvp.presenter.UserPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.IntegralActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the UserInfoView callbacks that the presenter injected in setupFragmentComponent
 * calls with loaded data, errors and loading state.
 */
public class UserFragment extends BaseFragment<UserPresenter> implements UserInfoView {
    /**
     * 每行显示2个view
     */
    private final static int DEFAULT_GRID_SIZE = 2;


    @BindView(R.id.fragment_user_iv_message)
    public ImageView iv_message;
    @BindView(R.id.fragment_user_tv_redPoint)
    public TextView tv_redPoint;
    @BindView(R.id.fragment_user_cl_title)
    public ConstraintLayout cl_title;
    @BindView(R.id.fragment_user_rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.fragment_user_rl_title_color)
    public RelativeLayout rl_title_color;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_qrCode)
    public ImageView iv_qrCode;
    @BindView(R.id.fragment_user_tv_Setting)
    public ImageView fragment_user_tv_Setting;
    @BindView(R.id.recycler_view_2)
    public RecyclerView mRecyclerView;
    @BindView(R.id.v_full_2)
    public TextView vFull;


    public List<CategoryCommodity> commodityList = new ArrayList<>();
    /**
     * Inflated in initHeaderView and attached as the adapter header. It owns most of the text and
     * icon fields below.
     */
    public View headerView;
    /**
     * Despite its name this is the header's divider view; it is hidden whenever the adapter holds
     * no commodities.
     */
    public View emptyView;
    public StaggeredGridLayoutManager layoutManager;
    public ImageView userCenterImage;
    public TextView nameText;
    public TextView integralText;
    public TextView signText;
    public TextView couponText;
    public TextView couponCountText;
    public TextView integralValueText;
    public ImageView signIcon;
    public TextView waitPayText;
    public TextView waitReceiveText;
    public TextView waitCommentText;
    public TextView payPwdText;

    public LinearLayout noMoreView;
    /**
     * Set by showUserInfo and null until the first load completes. The QR code, points and
     * pay-password clicks do nothing while it is null.
     */
    public UserInfoBean userInfo;

    /**
     * Copied from the last user info. Sign clicks send a sign request only while this is false.
     */
    public boolean checkedIn;
    public int availableIntegral;
    /**
     * refreshData resets it to 1 and load-more increments it. showCategoryCommodities replaces the
     * list when it is 1 and appends otherwise.
     */
    public int pageNum;
    /**
     * Reused across clicks: checkPayPassword builds a new dialog only when none exists or the old
     * one is no longer showing, and onStop dismisses it.
     */
    public AlertDialogBuilder payDialog;
    public AlertDialogBuilder signDialog = null;

    /**
     * One dispatcher keyed by view id for the title bar and the header targets. Most branches go
     * on only when checkLoginOrPrompt returns true.
     */
    public OnViewClickListener viewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.fragment_user_tv_Setting:
                    startActivity(new Intent(mContext, SettingActivity.class));
                    break;
                case R.id.iv_qrCode:
                    // The membership card opens only once user info has loaded; before that, the
                    // click is silently ignored.
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        if (userInfo != null) {
                            Intent intent = new Intent(mContext, VipCardActivity.class);
                            launchActivity(intent);
                        }
                    }
                    break;
                case R.id.fragment_user_tv_redPoint:
                case R.id.fragment_user_iv_message:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        startActivity(new Intent(mContext, NewsActivity.class));
                    }
                    break;

                // Coupons open without the login check that the order and address entries use.
                case R.id.coupon_text:
                case R.id.coupon_count_text:
                    ArmsUtils.startActivity(MyCouponActivity.class);
                    break;
                case R.id.integral_text:
                case R.id.integral_value_text:
                    if (App.getAppInstance().checkLoginOrPrompt()) {

                        final Intent intent = new Intent(mContext, IntegralActivity.class);
                        if (userInfo != null) {
                            // Both extras are built with "" + value, so they arrive as Strings and
                            // IntegralActivity must read them with getStringExtra.
                            intent.putExtra("integralNum", "" + userInfo.getAvailableIntegral());
                            intent.putExtra("integralBill", "" + userInfo.getIntegralToMoneyRatio());
                            ArmsUtils.startActivity(intent);

                        }
                    }

                    break;

                case R.id.pay_pwd_text:
                    // Type 1 travels to SetPayPwdActivity as "jump_type" only if the user has no
                    // pay password yet.
                    checkPayPassword(1);
                    break;
                case R.id.sign_text:
                case R.id.sign_icon:
                    // The sign result arrives in showSignResult. Repeat taps after signing in are
                    // ignored once showUserInfo has set checkedIn.
                    if (!checkedIn) {
                        mPresenter.loadSignUser("XD", "APP");
                    }
                    break;
                case R.id.iv_customer_service:
                case R.id.tv_customer_service:
                case R.id.iv_customer_arrow:
                    startActivity(new Intent(mContext, CustomerActivity.class));
                    break;
                case R.id.iv_order_all:
                case R.id.tv_order_all:
                    /*全部订单*/
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        Intent intent1 = new Intent(mContext, OrderHomeActivity.class);
                        // The "page" extra selects the order tab: in this switch 0 is all orders,
                        // 1 waiting payment, 2 waiting receipt and 3 waiting comment.
                        intent1.putExtra("page", 0);
                        startActivity(intent1);
                    }
                    break;
                case R.id.iv_order_wait_pay:
                case R.id.tv_order_wait_pay:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        Intent intent2 = new Intent(mContext, OrderHomeActivity.class);
                        intent2.putExtra("page", 1);
                        startActivity(intent2);
                    }
                    break;
                case R.id.iv_order_wait_comment:
                case R.id.tv_order_wait_comment:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        Intent intent4 = new Intent(mContext, OrderHomeActivity.class);
                        intent4.putExtra("page", 3);
                        startActivity(intent4);
                    }
                    break;
                case R.id.iv_order_wait_receive:
                case R.id.tv_order_wait_receive:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        Intent intent3 = new Intent(mContext, OrderHomeActivity.class);
                        intent3.putExtra("page", 2);
                        startActivity(intent3);
                    }
                    break;
                case R.id.item_layout:
                case R.id.tv_address_manage:
                case R.id.iv_user_address_arrow:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        LocationAddressActivity.start(getActivity(), 1, false);
                    }
                    break;
                case R.id.iv_order_refund:
                case R.id.tv_order_refund:
                    if (App.getAppInstance().checkLoginOrPrompt()) {
                        startActivity(new Intent(mContext, RefundAndSaleActivity.class));
                    }
                    break;
                default:
                    break;
            }

        }
    };
    public ItemClickListener itemClickListener = new ItemClickListener() {

        @Override
        public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
            // The listener may be shared, so it acts only for the commodity grid's adapter.
            if (adapter == commodityAdapter) {
                CategoryCommodity commodity = commodityAdapter.getItem(position);
                // A null item, for instance at a stale position, is ignored instead of opening an
                // empty detail page.
                if (commodity == null) return;
                CommodityActivity.launchCommodity(getActivity(), commodity.getCommodityId(), false);
            }
        }
    };


    /**
     * Handles child clicks inside a grid cell. The clicked child's parent must hold the animation
     * target and both price labels, because they are looked up there by id.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
            final CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            View v = ((ViewGroup) view.getParent()).findViewById(R.id.v_cart_anim_target);
            TextView pricetv = ((ViewGroup) view.getParent()).findViewById(R.id.pricetv);
            TextView pricetv2 = ((ViewGroup) view.getParent()).findViewById(R.id.pricetv2);
            View shoppingCart;
            // The cart icon in MainActivity is where the add-to-cart animation ends; it is null
            // when the fragment has no host activity.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                shoppingCart = mainActivity.getShoppingCartIcon();
            } else {
                shoppingCart = null;
            }
            checkStockAndNotify(adapter, position, commodity, v, shoppingCart, pricetv, pricetv2);
        }
    };

    /**
     * Closes the prompt dialog before opening SetPayPwdActivity. The View parameter is unused but
     * lets the method serve as the button callback.
     */
    private void goSetPayPwd(int type, View v) {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        Intent mIntent = new Intent(getActivity(), SetPayPwdActivity.class);
        //传递参数
        mIntent.putExtra("jump_type", type);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    private void dismissPayDialog(View v) {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    /**
     * Wired only in showUserInfo, and only when the URL and image are non-null, so userInfo is set
     * whenever this runs.
     */
    private void openUserCenterImage(View v) {
        WeChatShare.launchMiniProgram(getContext(), userInfo.getUrl());
    }

    /**
     * 绑定监听器
     */
    public final void bindListeners() {
        // Needs commodityAdapter from initRecyclerView, because the last two registrations use it.
        tv_redPoint.setOnClickListener(viewClickListener);
        iv_message.setOnClickListener(viewClickListener);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // refreshData does nothing when logged out, so the spinner is finished here in
                // that case. When logged in, showCategoryCommodities or showError finishes it.
                // Load-more is re-enabled because reaching the last page turns it off.
                refreshData();
                if (!App.getAppInstance().isLoggedIn()) {
                    mSmartRefreshLayout.finishRefresh();
                }
                mSmartRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

                // The page number is advanced before the request; a later refresh sets it back to
                // 1.
                pageNum++;
                mPresenter.loadCategoryCommodities(pageNum);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                // The header spans both columns, so column 1 reports position 0 only while the
                // header is still at least partly visible.
                int[] findFirstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);//StaggeredGridLayoutManager每一列各有一个首个可见位置，所以这里取到的是一个数组
                if (findFirstVisibleItemPositions[1] == 0) {
                    View firstVisibleView = recyclerView.getChildAt(0);
                    // Once the header scrolls off, updates stop and the title keeps its last
                    // alpha.
                    updateTitleBar(firstVisibleView.getTop());
                }
            }
        });

        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);

        commodityAdapter.setOnItemClickListener(itemClickListener);

    }

    public CommodityAdapter commodityAdapter;

    /**
     * Shows an out-of-stock toast and stops for a null or stock-less commodity; otherwise it
     * starts the animated add-to-cart. The callbacks add getHeaderLayoutCount because adapter
     * positions include the header: with one header, data item 3 is adapter item 4. onStop also
     * marks the commodity as having no stock before redrawing its cell.
     */
    public final void checkStockAndNotify(
            final BaseQuickAdapter adapter,
            final int position,
            final CategoryCommodity commodity,
            View animStartView, View animEndView,
            TextView pricetv, TextView pricetv2) {
        if (commodity == null || !commodity.isHasStock()) {
            ResourceUtils.showToast("没有库存了哦");
            return;
        }


        CartHelper.addToCartAnimated(this, commodity, this, animStartView, animEndView, false, pricetv, pricetv2, new Listener() {
            @Override
            public void onStart() {
                if (adapter != null) {
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }

            @Override
            public void onStop() {
                if (adapter != null) {
                    commodity.setHasStock(false);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });

    }

    /**
     * Requires login and loaded user info. With a pay password set it opens MyQmCardActivity;
     * otherwise it shows the set-password prompt, and only one prompt at a time.
     */
    public final void checkPayPassword(int type) {
        if (!App.getAppInstance().checkLoginOrPrompt()) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        if (userInfo.isPayPassword()) {
            Intent mIntent = new Intent(getActivity(), MyQmCardActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            if (payDialog == null || !payDialog.isShowing()) {
                // The dialog is attached to the top activity from AppManager, not obtained through
                // this fragment.
                payDialog = AlertDialogBuilder.with(AppManager.getAppManager().getTopActivity())
                        .title("您还未设置示例支付密码")
                        .message("为了保障您账户财产的安全\n请先设置支付密码")
                        .positiveButton("去设置", view -> goSetPayPwd(type, view))
                        .negativeButton("取消", this::dismissPayDialog)
                        .messageGravity(1)
                        .positiveColor(getResources().getColor(R.color.dialog_positive))
                        .negativeColor(getResources().getColor(R.color.black))
                        .cancelable(true)
                        .cancelOnTouchOutside(true)
                        .titleColor(getResources().getColor(R.color.black))
                        .build()
                        .showDialog();
            }
        }
    }

    /**
     * Inflates the header with the RecyclerView's parent only for layout params; attachToRoot is
     * false because the adapter adds the view. It must run before initRecyclerView and before any
     * show* callback touches these fields.
     */
    public final void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.header_user, (ViewGroup) mRecyclerView.getParent(), false);

        headerContainer = headerView.findViewById(R.id.header_container);

        nameText = headerView.findViewById(R.id.name_text_2);
        payPwdText = headerView.findViewById(R.id.pay_pwd_text);
        couponText = headerView.findViewById(R.id.coupon_text);
        integralText = headerView.findViewById(R.id.integral_text);
        signText = headerView.findViewById(R.id.sign_text);
        couponCountText = headerView.findViewById(R.id.coupon_count_text);
        integralValueText = headerView.findViewById(R.id.integral_value_text);
        signIcon = headerView.findViewById(R.id.sign_icon);
        userCenterImage = headerView.findViewById(R.id.user_center_image);
        ipChangeView = headerView.findViewById(R.id.ip_change_view);
        waitPayText = headerView.findViewById(R.id.wait_pay_text);
        waitReceiveText = headerView.findViewById(R.id.wait_receive_text);
        waitCommentText = headerView.findViewById(R.id.wait_comment_text);
        emptyView = headerView.findViewById(R.id.divider);


        headerView.findViewById(R.id.iv_order_wait_pay).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_order_wait_pay).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_order_wait_receive).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_order_wait_receive).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_order_wait_comment).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_order_wait_comment).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_order_refund).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_order_refund).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_order_all).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_order_all).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.item_layout).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_address_manage).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_user_address_arrow).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_customer_service).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.tv_customer_service).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.iv_customer_arrow).setOnClickListener(viewClickListener);


        iv_qrCode.setOnClickListener(viewClickListener);
        iv_qrCode.setOnClickListener(viewClickListener);

        couponText.setOnClickListener(viewClickListener);
        integralText.setOnClickListener(viewClickListener);
        signText.setOnClickListener(viewClickListener);
        couponCountText.setOnClickListener(viewClickListener);
        integralValueText.setOnClickListener(viewClickListener);
        signIcon.setOnClickListener(viewClickListener);
        payPwdText.setOnClickListener(viewClickListener);

        fragment_user_tv_Setting.setOnClickListener(viewClickListener);

        // Opens the IP-change screen with the current ApiConstants.baseUrl.
        ipChangeView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IpChangeActivity.start(getActivity(), ApiConstants.baseUrl);
            }
        });


    }


    @Override
    public void showSignResult(SingUserBean obj) {
        // When the response reports no prior check-in, the dialog shows the points it returned;
        // otherwise nothing visible happens.
        if (!obj.isCheckedIn()) {//是否签到过
            showSignDialog(obj.getIntegral());//没有签到
        }
    }

    public ConstraintLayout headerContainer;
    public ImageView ipChangeView;

    /**
     * GAP_HANDLING_NONE keeps items from moving between columns after layout. The adapter starts
     * empty and gets its rows from showCategoryCommodities. The footer holds noMoreView, the
     * end-of-list marker.
     */
    public final void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(DEFAULT_GRID_SIZE, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DEFAULT_GRID_SIZE, 30, true, true));
        //适配器
        commodityAdapter = new CommodityAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setHeaderView(headerView);
        //底部视图
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_user, mRecyclerView, false);
        noMoreView = footView.findViewById(R.id.no_more_view);
        commodityAdapter.setFooterView(footView);
    }


    /**
     * Shows the points message, then a background thread waits 800 ms, reloads user info so the
     * sign text and checkedIn update, and closes the dialog.
     */
    public void showSignDialog(int signInt) {
        signDialog = AlertDialogBuilder.with(mContext)
                .message("签到成功+" + signInt)
                .build()
                .showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mPresenter.loadUserInfo("XD", "APP");
                signDialog.dismiss();
            }
        }).start();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) return;
        this.userInfo = userInfoBean;

        // The banner needs both a click URL and an image; if either is missing it is hidden.
        if (userInfo.getUrl() == null || userInfo.getUserCenterImage() == null) {
            userCenterImage.setVisibility(View.GONE);
        } else {
            final int screenWidth = ScreenUtils2.getScreenWidth(mContext);
            // A zero picture width falls back to the screen width, which avoids dividing by zero
            // and leaves the height at picHeight.
            final int picWidth = userInfo.getPicWidth() != 0 ? userInfo.getPicWidth() : screenWidth;
            // Scales the height to fill the screen width. With a screen width of 1080 and a
            // 750×300 picture: 1080 / 750 × 300 = 432.
            final int showH = (int) ((float) screenWidth / picWidth * (float) userInfo.getPicHeight());
            userCenterImage.getLayoutParams().height = showH;
            userCenterImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(getContext(), userCenterImage, userInfo.getUserCenterImage(), R.drawable.img_default_1);
            userCenterImage.setOnClickListener(v -> openUserCenterImage(v));
        }

        this.userInfo = userInfoBean;

        // Copies the pay-password flag into the session user so code outside this fragment sees
        // the current value.
        if (userInfoBean.isPayPassword()) {
            App.getAppInstance().getSessionManager().getUser().setHasPayPwd(true);
        } else {
            App.getAppInstance().getSessionManager().getUser().setHasPayPwd(false);
        }

        availableIntegral = userInfoBean.getAvailableIntegral();
        couponCountText.setText("" + userInfoBean.getAvailableCouponCount());
        integralValueText.setText("" + availableIntegral);

        nameText.setText(userInfoBean.getUserName());

        // This gates sign clicks in viewClickListener and picks the sign label below.
        checkedIn = userInfoBean.isCheckedIn();

        if (checkedIn) {
            signText.setText("已签到");
        } else {
            signText.setText("签到领积分");
        }

    }

    @Override
    public void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> obj) {
        // The same callback serves both refresh and load-more, so both indicators are finished.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        List<CategoryCommodity> list = obj.getList();

        if (pageNum == 1) {
            commodityAdapter.setNewData(list);
        } else {
            commodityAdapter.addData(list);
        }
        // An empty first page hides the divider under the header.
        if (commodityAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // On the last page load-more is turned off and the end marker is shown; the next
        // pull-to-refresh turns load-more back on.
        if (obj.isHasNextPage()) {
            noMoreView.setVisibility(View.GONE);

        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
            noMoreView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showCategoryMap(Map<String, Integer> map) {
        // A missing key leaves its count at 0. A zero count hides the badge with INVISIBLE, so the
        // layout keeps its space.
        if (map == null) return;
        int waitPayQuantity = 0;
        int waitReceiveQuantity = 0;
        int waitCommentQuantity = 0;

        if (map.containsKey("waitPayQuantity")) {
            waitPayQuantity = map.get("waitPayQuantity");
        }
        if (map.containsKey("waitReceiveQuantity")) {
            waitReceiveQuantity = map.get("waitReceiveQuantity");
        }
        if (map.containsKey("waitCommentQuantity")) {
            waitCommentQuantity = map.get("waitCommentQuantity");
        }

        if (waitPayQuantity != 0) {
            waitPayText.setText("" + waitPayQuantity);
            waitPayText.setVisibility(View.VISIBLE);
        } else {
            waitPayText.setVisibility(View.INVISIBLE);
        }
        if (waitReceiveQuantity != 0) {
            waitReceiveText.setText("" + waitReceiveQuantity);
            waitReceiveText.setVisibility(View.VISIBLE);
        } else {
            waitReceiveText.setVisibility(View.INVISIBLE);
        }
        if (waitCommentQuantity != 0) {
            waitCommentText.setText("" + waitCommentQuantity);
            waitCommentText.setVisibility(View.VISIBLE);
        } else {
            waitCommentText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 0 means no status-bar colour set yet, 1 transparent and 2 white. setStatusBarStyle calls
     * StatusBarUtils only on a change between these.
     */
    public int titleState;

    /**
     * Does nothing when logged out. When logged in it sends three requests and resets paging, so
     * the next commodity result replaces the grid.
     */
    public final void refreshData() {
        if (App.getAppInstance().isLoggedIn()) {
            mPresenter.loadUserInfo("XD", "APP");
            mPresenter.loadUserMap();
            //展示商品
            pageNum = 1;
            mPresenter.loadCategoryCommodities(pageNum);
        }
    }


    /**
     * The threshold matches updateTitleBar: an overlay more than half opaque calls for the white
     * status bar.
     */
    public final void updateTitleColor() {
        if (rl_title_color.getAlpha() >= 0.5f) {
            setStatusBarStyle(false);
        } else {
            setStatusBarStyle(true);
        }
    }

    public final void setStatusBarStyle(boolean transparent) {
        if (transparent) {//透明沉侵样式

            // Skipped when already transparent, so repeated scroll events do not reset the same
            // colour.
            if (titleState == 0 || titleState == 2) {
                StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(mContext, R.color.transparent), 0);
                titleState = 1;
            }
        } else {//白色沉侵式样式
            if (titleState == 0 || titleState == 1) {
                StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(mContext, R.color.white), 0);
                titleState = 2;
            }
        }
    }

    public final void updateTitleBar(int top) {
        // Fades over the first 400 px of scroll. At top = -200 the alpha is 0.5 and the background
        // stays transparent; at top = -300 it is 0.75 and the background turns white. At top = 0
        // it is 0.
        float alpha = -top / 400f;
        if (alpha > 0.5f) {
            iv_message.setImageResource(R.drawable.iu_message);
            rl_title.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.white));
        } else {
            iv_message.setImageResource(R.drawable.iu_message);
            rl_title.setBackgroundColor(ResourceUtils.getColor(mContext, R.color.transparent));
        }
        rl_title_color.setAlpha(alpha);
        updateTitleColor();
    }

    public final void onInitComplete() {

    }

    /**
     * Sizes the vFull spacer to the status-bar height so the title sits below the translucent
     * status bar; vFull's parent must be a RelativeLayout for this cast.
     */
    public final void adjustFullHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(params);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this.getActivity());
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Only stops the refresh and load-more indicators; the message is not shown.
     */
    @Override
    public void showError(String message) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Hides only the header divider; the grid keeps its current contents.
     */
    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Dagger builds the user component with this view and injects mPresenter, which every request
     * in this class uses.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    /**
     * Order matters: the header must exist before the adapter attaches it, and listeners need the
     * adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeaderView();
        initRecyclerView();
        adjustFullHeight();
        bindListeners();
        onInitComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Restores the translucent status bar and the title colour only when this fragment is the
        // current MainActivity tab, compared by fragment tag. Data is reloaded on every resume.
        if (MainActivity.currentTabName.equals(getTag())) {
            StatusBarUtils.setTranslucent(getActivity());
            updateTitleColor();
        }
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from dismissing is printed and ignored, so onStop always completes.
        if (payDialog != null && payDialog.isShowing()) {
            try {
                payDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
