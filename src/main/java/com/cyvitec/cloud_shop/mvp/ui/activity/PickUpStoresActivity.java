/*
 * Shows a paged, searchable list of pick-up stores and returns the one the user taps. initData
 * reads an optional preselected shop from the intent and sets up the list adapter. If location
 * services are on and permission is granted, it locates the device before calling requestShops;
 * otherwise it requests without coordinates. requestShops packs the shared paging and search
 * fields into a map for the presenter, which answers through showPickUpShop; that callback fills
 * or appends to the adapter and decides which current-shop header and footer to show. Search,
 * pull-to-refresh and load-more each set pageNo and searchKeyword before requesting again, and the
 * map actions go through selectShop's location checks.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.privacy.PermissionUtils;
import app.util.LocationUtils;
import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.ResourceUtils;
import app.util.AddressCallback;
import app.di.component.PickUpStoresComponentImpl;
import app.contract.PickUpShopView;
import com.shop.app.mvp.ui.dialog.LocationDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.presenter.PickUpStoresPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PickUpStoresAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickUpStoresActivity extends BaseActivity<PickUpStoresPresenter> implements PickUpShopView {

    /**
     * Intent extra key used both to read a preselected ShopInfo in initData and to return the
     * tapped ShopInfo in the result intent.
     */
    public static String SELECTED_SHOP_KEY = "selected_pick_up_shop";
    @BindView(R.id.title)
    public CommonTitleBar titlebar;
    @BindView(R.id.edt_search)
    public ClearEditTextView edtSearch;
    @BindView(R.id.tv_current_shop)
    public TextView tvCurrentShop;
    @BindView(R.id.rl_current_shop)
    public RelativeLayout rlCurrentShop;
    @BindView(R.id.tv_other_shop)
    public TextView tvOtherShop;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.current_shop_name)
    public TextView currentShopName;
    @BindView(R.id.current_shop_address)
    public TextView currentShopAddress;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_padding_view)
    public View topPaddingView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public PickUpStoresAdapter shopAdapter;
    /**
     * Set from the response's already-purchased shop on each load without a search term, and may
     * be null.
     */
    public ShopInfo currentShop;
    /**
     * Page counter shared by every request path, starting at 1. Search and refresh reset it to 1,
     * load-more increments it, and a null response on a later page rolls it back by one.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Coordinates as decimal strings, set only when AddressLocator returns a usable fix; otherwise
     * they stay null and go into the request map as null entries.
     */
    public String latitude;
    public String longitude;
    /**
     * Sent as shopVague; while it is empty showPickUpShop may show the current-shop header,
     * otherwise it hides it.
     */
    public String searchKeyword;
    public LocationDialog locationDialog;
    /**
     * Found inside the adapter's footer view in initData; while visible it also blocks further
     * load-more requests.
     */
    public LinearLayout footerLayout;
    /**
     * Shop passed in by the caller; when set it takes priority over the server's already-purchased
     * shop for the header and for the confirm and back actions.
     */
    public ShopInfo intentShop;

    /**
     * Builds the query from the current field values, so callers must set pageNo and searchKeyword
     * first; the reply arrives later through showPickUpShop.
     */
    public final void requestShops() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("shopVague", searchKeyword);
        mPresenter.fetchPickUpStores(map);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, registering the activity itself as the view the
        // presenter reports to.
        PickUpStoresComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void onTitleBarAction(View titleBar, int action, String extra) {
        // 左侧按钮：返回
        if (action == 2) {
            onBackPressed();
        }
    }

    /**
     * 打开手机定位设置界面
     */
    private void openLocationSettings(View view) {
        // The prompt is dismissed before leaving for system settings so it is not still open on
        // return.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 887);
    }

    private void cancelLocationDialog(View view) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    public void showLocationDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated taps don't stack dialogs.
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog = LocationDialog.builder(this)
                    .setSettingsListener(view -> openLocationSettings(view))
                    .setCancelListener(view -> cancelLocationDialog(view))
                    .build()
                    .showDialog();
        }
    }

    /**
     * 显示当前门店信息
     *
     * @param shopInfo 门店
     */
    public final void showCurrentShop(ShopInfo shopInfo) {
        // Swaps the top spacer for the header block; showPickUpShop does the reverse when there is
        // no current shop or a search is active.
        topPaddingView.setVisibility(View.GONE);
        tvCurrentShop.setVisibility(View.VISIBLE);
        rlCurrentShop.setVisibility(View.VISIBLE);
        tvOtherShop.setVisibility(View.VISIBLE);
        currentShopName.setText(shopInfo.getShopName());
        currentShopAddress.setText(shopInfo.getShopAddress());
        // A distance of exactly 0 is shown as a placeholder instead of the formatted distance
        // text.
        if (shopInfo.getDistance() == 0) {
            distance.setText("--m");
        }else {
            distance.setText(shopInfo.getDistanceDesc());
        }
    }

    public void selectShop(String shopId) {
        // Opening the map needs both location services on and location permission; with services
        // off only the dialog is shown and no permission is requested.
        if (!LocationUtils.isLocationEnabled(this)) {
            // 定位服务未开启
            showLocationDialog();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The subscriber receives one boolean that is true only if both permissions are
            // granted.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(aBoolean -> onLocationPermissionResult(shopId, aBoolean));
        }
    }

    /**
     * On grant opens ShopMapActivity for the given shop id; on refusal only a toast is shown.
     */
    private void onLocationPermissionResult(String shopId, Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            ShopMapActivity.start(this, shopId);
        } else {
            ToastUtils.show("需要定位权限，获取地址.");
        }
    }

    @Override
    public void showPickUpShop(PickUpShopBean data) {
        // The refresh spinner is stopped first so it ends on both the error and the success path.
        refreshLayout.finishRefresh();
        if (data == null) {
            // A failed page after the first is undone: pageNo goes back, e.g. from 3 to 2, so the
            // next load-more asks for page 3 again, and the adapter shows its load-more failure
            // state.
            if (pageNo > 1) {
                pageNo--;
                shopAdapter.loadMoreFail();
            }
            showMessage("返回数据错误");
            return;
        }
        // Clears the search box after every non-null response, while searchKeyword keeps the
        // submitted text until the next search or refresh.
        edtSearch.setText("");
        // 设置当前店铺
        if (TextUtils.isEmpty(searchKeyword)) {
            currentShop = data.getAlreadyPurchaseShop();
            if (intentShop != null) {
                showCurrentShop(intentShop);
            } else {
                if (currentShop != null) {
                    showCurrentShop(currentShop);
                } else {
                    topPaddingView.setVisibility(View.VISIBLE);
                    tvCurrentShop.setVisibility(View.GONE);
                    rlCurrentShop.setVisibility(View.GONE);
                    tvOtherShop.setVisibility(View.GONE);
                }
            }
        } else {
            tvCurrentShop.setVisibility(View.GONE);
            rlCurrentShop.setVisibility(View.GONE);
            tvOtherShop.setVisibility(View.GONE);
            topPaddingView.setVisibility(View.VISIBLE);
        }
        PageInfo<ShopInfo> shopList = data.getShopList();
        // Page 1 replaces the list and sets load-more from hasNextPage; later pages append.
        if (pageNo == 1) {
            shopAdapter.setEnableLoadMore(shopList.isHasNextPage());
            shopAdapter.setNewData(shopList.getList());
        } else {
            shopAdapter.addData(shopList.getList());
        }
        // With no next page, load-more is ended and switched off; otherwise the spinner is reset
        // and load-more is disabled if the loaded items don't fill the screen.
        if (!shopList.isHasNextPage()) {
            shopAdapter.loadMoreEnd(true);
            shopAdapter.setEnableLoadMore(false);
        } else {
            shopAdapter.loadMoreComplete();
            shopAdapter.disableLoadMoreIfNotFullPage();
        }
        // The content area is hidden when the list is empty.
        if (shopAdapter.getData().size() > 0) {
            rlContent.setVisibility(View.VISIBLE);
        } else {
            rlContent.setVisibility(View.GONE);
        }
        // The footer appears only on the last page with more than 10 items, e.g. 11 items and no
        // next page shows it after 500 ms; a next page or 10 or fewer items hides it at once.
        if (shopList.isHasNextPage() || shopAdapter.getData().size() <= 10) {
            footerLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * back and btn_confirm both call selectShop with the intent shop, else currentShop, and do
     * nothing if both are null; btn_search starts a fresh search from page 1.
     */
    @OnClick({R.id.btn_search, R.id.btn_confirm, R.id.back})
    public void createEvent(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (intentShop != null) {
                    selectShop(intentShop.getShopId());
                } else {
                    if (currentShop != null) {
                        selectShop(currentShop.getShopId());
                    }

                }
                break;
            case R.id.btn_confirm:
                if (intentShop != null) {
                    selectShop(intentShop.getShopId());
                } else {
                    if (currentShop != null) {
                        selectShop(currentShop.getShopId());
                    }
                }
                break;
            case R.id.btn_search:
                ResourceUtils.hideSoftInput(edtSearch);
                pageNo = 1;
                searchKeyword = edtSearch.getText().toString().trim();
                requestShops();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // May be null when the caller passed no shop; the header then waits for the server's
        // answer.
        intentShop = (ShopInfo) getIntent().getSerializableExtra(SELECTED_SHOP_KEY);
        if (intentShop != null) {
            showCurrentShop(intentShop);
        }
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showPickUpShop supplies the data.
        shopAdapter = new PickUpStoresAdapter(null);
        mRecyclerView.setAdapter(shopAdapter);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
                .setOrientation(0)
                .setColor(getResources().getColor(R.color.transparent))
                .setSizeUnit(1)
                .setSize(10.0F)
                .build();
        mRecyclerView.addItemDecoration(recyclerViewDivider);
        // Inflated with the list as parent for layout params but not attached; the adapter holds
        // it as its footer, and footerLayout inside it is what showPickUpShop toggles.
        View footView = LayoutInflater.from(this).inflate(R.layout.view_devider_line, mRecyclerView, false);
        footerLayout = footView.findViewById(R.id.footer_layout);
        shopAdapter.setFooterView(footView);
        // Each branch ends in requestShops: after a location attempt when permissions are granted,
        // right away when they are denied, or right away when location services are off.
        if (LocationUtils.isLocationEnabled(this)) {
            PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
                @Override
                public void onAllGranted() {
                    AddressLocator.locate(PickUpStoresActivity.this, new AddressCallback<Address>() {
                        @Override
                        public void onResult(Address data) {
                            // A null address or a latitude of Double.MIN_VALUE counts as no fix.
                            // Then the list is requested without coordinates, as with location off.
                            if ((data != null) && (data.getBaiduLatitude() != Double.MIN_VALUE)) {
                                latitude = data.getBaiduLatitude() + "";
                                longitude = data.getBaiduLongitude() + "";
                            }
                            requestShops();
                        }
                    });
                }

                @Override
                public void onPermissionsDenied(List<Permission> deniedList) {
                    requestShops(); // 无定位权限时直接请求
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            requestShops();
        }
        // Runs after shopAdapter is created above, since setListeners uses it.
        setListeners();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pick_up_stores;
    }

    @Override
    public void showLoading() {
        // Uses the default behaviour from PickUpShopView, as do the three overrides below.
        PickUpShopView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        PickUpShopView.super.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        PickUpShopView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        PickUpShopView.super.killMyself();
    }

    // 业务 设置 监听事件
    public final void setListeners() {
        // The keyboard search action runs the same steps as btn_search; returning false leaves the
        // event unconsumed so the editor's default handling still runs.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ResourceUtils.hideSoftInput(edtSearch);
                    pageNo = 1;
                    searchKeyword = edtSearch.getText().toString().trim();
                    requestShops();
                }
                return false;
            }
        });
        // Tapping a row returns that ShopInfo to the caller under SELECTED_SHOP_KEY with result
        // code 100 and closes the screen.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                ShopInfo shopInfo = (ShopInfo) adapter.getItem(position);
                intent.putExtra(SELECTED_SHOP_KEY, shopInfo);
                setResult(100, intent);
                finish();
            }
        });
        // 门店选择
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopInfo shopInfo = (ShopInfo) adapter.getItem(position);
                selectShop(shopInfo.getShopId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops any search term, so the reload can show the current-shop header
                // again.
                pageNo =1;
                searchKeyword = "";
                requestShops();
            }
        });
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While the end-of-list footer is visible, load-more does nothing, so pageNo is
                // not advanced past the last page.
                if(footerLayout.getVisibility() == View.VISIBLE){
                    return ;
                }
                pageNo++;
                requestShops();
            }
        }, mRecyclerView);
    }
}
