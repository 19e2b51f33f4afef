/*
 * Shows an address list that merges the user's saved addresses, the device's current location and
 * points of interest near it, and lets the user pick or manage addresses. pageType comes from the
 * launch intent and defaults to 2; mode 1 only lists saved addresses, while mode 2 also locates
 * the device, searches nearby points and confirms a chosen address through the presenter. Data
 * reaches three lists, myAddresses, currentAddresses and nearbyAddresses, from presenter
 * callbacks, the locator and reverse geocoding. Each change to one of them ends in
 * refreshAddressList, which rebuilds the adapter's rows under section headers. Geocoding results
 * are posted to mHandler on the main looper, and isLocated gates both the POI search and whether
 * the location row can be selected. EventBus events reload the saved addresses, or switch the city
 * and search for nearby points again.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingManager;
import app.util.LocationUtils;
import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.AddressUtils;
import app.util.AddressCallback;
import app.util.RecyclerViewUtils;
import app.di.component.DaggerLocationAddressComponent;
import app.contract.AddressView;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import com.shop.app.mvp.ui.dialog.LocationDialog;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.presenter.LocationAddressPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AddressAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述: 地址选择
 */


public class LocationAddressActivity extends CyvitecBaseActivity<LocationAddressPresenter>
        implements AddressView{
    //////////////////////导航栏////////////////////
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;//通用导航条


    ///////////////////////功能变量//////////////////////////
    /**
     * 定位权限
     */
    public static final String[] permissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    //页面类型
    public int pageType;
    /**
     * Shared by reverseGeocode and locateByLatLng: each passes the current instance to
     * AddressLocator.reverseGeoCode and stores what comes back, and onDestroy destroys it.
     */
    public GeoCoder mGeoCoder = null;
    public String city = null;
    /**
     * Created on the main looper in setupLocation before any geocoding starts, so reverse-geocode
     * callbacks can post their list updates to the UI thread; its pending posts are removed in
     * onDestroy.
     */
    public Handler mHandler;
    //附近Poi地址
    public List<Address> nearbyAddresses = new ArrayList<>();
    //当前地址
    public List<Address> currentAddresses = new ArrayList<>();
    //我的地址
    public List<Address> myAddresses = new ArrayList<>();
    //是否定位成功
    public boolean isLocated;
    /**
     * Kept so showLocationDialog can tell whether a dialog is already showing and avoid stacking a
     * second one.
     */
    public LocationDialog locationDialog;

    /**
     * Built once in initRecyclerView; its own data list is cleared and refilled by every
     * refreshAddressList call rather than replaced.
     */
    public AddressAdapter addressAdapter;
    /**
     * Set only when showPermissionDenied builds the dialog, so its button handlers null-check it
     * before dismissing.
     */
    public AlertDialogBuilder tipDialog;

    // 搜索
    @BindView(R.id.tvCityName)
    public TextView tvCityName; ///////////城市
    /**
     * Shown only in mode 2 when a previously selected address title exists, as decided in
     * showCurrentAddress.
     */
    @BindView(R.id.tvCurrentAddress)
    public TextView tvCurrentAddress;//////////当前地址
    /**
     * Made non-focusable in initRecyclerView, and cleared whenever the city changes.
     */
    @BindView(R.id.etSearch)
    public EditText etSearch;//////////搜索框
    /**
     * Container for the search row; hidden in mode 1 by setTitleByPageType.
     */
    @BindView(R.id.inSearch)
    public ConstraintLayout inSearch;//////搜索编辑框

    //列表相关
    @BindView(R.id.pullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;//列表控件


    /**
     * 启动页面
     *
     * @param currentActivity 当前页面
     * @param type            类型 1我的收货地址 2选择收货地址
     * @param needFinish      是否关闭当前页面
     */
    public static void start(Activity currentActivity, int type, boolean needFinish) {
        // initData reads the pageType extra and falls back to 2 if it is missing. The caller
        // finishes only after the start request has been issued, so a replacing navigation still
        // launches this page.
        Intent intent = new Intent(currentActivity, LocationAddressActivity.class);
        //传递的参数
        intent.putExtra("pageType", type);
        //启动
        ArmsUtils.startActivity(intent);
        //是否关闭
        if (needFinish) {
            currentActivity.finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.vp_location_address_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //接收通知
        EventBus.getDefault().register(this);

        // Must be read before initRecyclerView, because the adapter is built with pageType, and
        // before setupLocation, which branches on it.
        pageType = getIntent().getIntExtra("pageType", 2);
        // The adapter has to exist before setupListeners attaches its click listeners, otherwise
        // setupListeners would dereference a null adapter.
        initRecyclerView();
        // 初始化监听
        setupListeners();
        // 初始化相关数据
        setupLocation();
    }


    public final void initRecyclerView() {

        //标题
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //取消编辑框的焦点，防止第一次页面打开弹出输入法
        etSearch.setFocusableInTouchMode(false);
        etSearch.setFocusable(false);
        //初始化列表适配器
        addressAdapter = new AddressAdapter(pageType, new ArrayList<>());
        // Starts with an empty list; rows only appear once refreshAddressList fills the adapter's
        // data.
        mPullLoadMoreRecyclerView.setAdapter(addressAdapter);
        mPullLoadMoreRecyclerView.setLinearLayout();
        RecyclerViewUtils.setRefreshEnables(mPullLoadMoreRecyclerView, true, false);
    }

    @Override
    public void showLoading() {

        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {

        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is built; the toast uses the application
        // context, so it does not depend on this activity still being alive.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through the framework utility instead of this
        // activity's own startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public final void setupListeners() {

        // Title bar actions are routed to handleTitleAction, where action 2 goes back and action 3
        // opens the add-address flow.
        titlebar.setListener((view, action, extra) -> {
            handleTitleAction(view, action, extra);
        });

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the whole load: it queries the saved addresses again and,
                // in mode 2, relocates the device.
                loadLocation();
            }

            @Override
            public void onLoadMore() {

            }
        });

        //地址列表点击事件
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's itemType decides what a tap does; header rows (type 1), the
                // empty-address placeholder (type 2) and the no-POI placeholder (type 6) reach the
                // default branch and do nothing.
                Address address = (Address) adapter.getItem(position);
                switch (address.getItemType()) {
                    case 5://我的收货地址
                        // Saved addresses are only selectable when choosing an address (mode 2).
                        // In mode 1 a tap does nothing here, and editing goes through the
                        // child-click edit icon.
                        if (pageType == 2) {
                            // Addresses marked undeliverable (flag 3, set in showAddressTo) are
                            // blocked with a toast and never reach confirmAddress.
                            if (address.getDeliveryFlag() == 3) {
                                ToastUtils.show("该地址暂未开通业务");
                                return;
                            }
                            confirmAddress(address);
                        }
                        break;
                    case 3://位置取的定位地址
                        // The location row falls through to the POI branch only after a successful
                        // fix. The "定位失败" placeholder built by onLocateFailed therefore cannot be
                        // confirmed.
                        if (!isLocated) {
                            break;
                        }
                    case 4://Poi地址
                        confirmAddress(address);
                        break;
                    default:
                        break;
                }
            }
        });
        //地址列表子布局点击事件
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getItem(position);
                switch (address.getItemType()) {
                    case 5://我的收货地址
                        if (view.getId() == R.id.iv_address_edit) {
                            // Posted sticky with the edit code before starting the edit page, so
                            // the address is held on the bus for a subscriber that registers after
                            // this call.
                            EventBus.getDefault().postSticky(new MessageEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
                            ArmsUtils.startActivity(AddAddressActivity.class);
                        }
                        break;
                    case 3://位置取的定位地址
                        if (view.getId() == R.id.tv_location_relocate) {
                            // The relocate button on the location row restarts the whole locate
                            // flow, including the location-services check.
                            locate();
                        }
                        break;
                    case 2://空布局
                        if (view.getId() == R.id.tv_address_add) {
                            openAddAddress();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }


    public final void setupLocation() {
        //初始化 Handler
        mHandler = new Handler(getMainLooper());
        //设置title
        setTitleByPageType();
        //设置当前地址
        showCurrentAddress();
        //加载定位数据
        loadLocation();
    }


    //加载定位及地址数据
    public final void loadLocation() {
        //请求列表数据
        refreshPresenterState();
        // 状态初始化并加载位置
        if (pageType == 2) locate();
    }

    //刷新列表数据
    public final void refreshPresenterState() {
        if (pageType == 2) {
            // Mode 2 uses queryAddress and every other pageType uses queryAddressList; the results
            // come back through the showAddressTo and showAddresses callbacks.
            mPresenter.queryAddress();
        } else {
            mPresenter.queryAddressList();
        }
    }


    public final void locate() {
        // 判断是否打开定位
        if (!LocationUtils.isLocationEnabled(this)) {
            // With location services off, no fix is attempted; the dialog lets the user open the
            // system settings or accept the failure.
            showLocationDialog();
        } else {
            // 自动定位
            AddressLocator.locate(this, new AddressCallback<Address>() {
                @Override
                public void onResult(Address address) {
                    // A latitude equal to Double.MIN_VALUE is treated as "no fix": any other value
                    // goes to showLocatedAddress, and this one goes to onLocateFailed.
                    if (address.getBaiduLatitude() != Double.MIN_VALUE) {
                        showLocatedAddress(address);
                    } else {
                        onLocateFailed();
                    }
                }
            });
        }
    }

    //定位失败
    public final void onLocateFailed() {
        // Cleared first, so the searchPoi(null) call at the end sees no fix and fills the nearby
        // section with the empty placeholder instead of searching.
        isLocated = false;
        ToastUtils.show("定位失败,检查定位权限是否打开");
        //设置城市
        setCityName(App.getAppInstance().getCurrentCity());
        // The location section is replaced by a single type-3 row titled "定位失败" with an empty
        // address line, so the section stays visible after a failure.
        currentAddresses.clear();
        Address address = new Address();
        address.setItemType(3);
        address.setPoiTitle("定位失败");
        address.setAddress("");
        currentAddresses.add(address);
        //更新当前地址
        refreshAddressList();
        //搜索Poi
        searchPoi(null);
    }

    public void showLocationDialog() {
        // A new dialog is built only when there is none or the previous one is no longer showing,
        // so repeated locate calls do not stack dialogs.
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog =  LocationDialog.builder(this)
                    .setSettingsListener(view -> {
                        onOpenLocationSettings(view);
                    })
                    .setCancelListener(view -> {
                        onRetryLocation(view);
                    })
                    .build()
                    .showDialog();
        }
    }

    private void onOpenLocationSettings(View view) {
        if (locationDialog != null) locationDialog.dismiss();
        // Request code 887 is matched in onActivityResult, which calls locate again when the user
        // returns from the settings screen.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void onRetryLocation(View view) {
        if (locationDialog != null) locationDialog.dismiss();
        // Dismissing without opening settings is handled exactly like a failed fix.
        onLocateFailed();
    }

    public final void showLocatedAddress(Address address) {
        isLocated = true;
        currentAddresses.clear();
        // The located address is forced to type 3 so the adapter renders it as the location row,
        // with the relocate button handled in the child-click listener.
        address.setItemType(3);
        //更新当前地址
        currentAddresses.add(address);
        refreshAddressList();
        //根据位置获取附近地址
        LatLng ll = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
        // Nearby points come from reverse geocoding this coordinate; the result reaches
        // showPoiList later, through mHandler.
        reverseGeocode(ll);
        //查询城市
        if (mPresenter != null) mPresenter.queryCity(address.getCityName());
    }

    //刷新地址列表
    public final void refreshAddressList() {
        // The adapter's own backing list is cleared and refilled in place. Sections appear in a
        // fixed order: saved addresses, current location, nearby points. Each non-empty section
        // gets a type-1 header row whose address text is the section title.
        List<Address> addresses = addressAdapter.getData();
        addresses.clear();
        //添加我的收货地址LABEL
        if (myAddresses.size() > 0) {
            Address label = new Address();
            label.setAddress("我的收货地址");
            label.setItemType(1);
            addresses.add(label);
            //添加数据
            setAddressItemTopType(myAddresses);
            addresses.addAll(myAddresses);
        }
        //添加当前地址LABEL
        if (currentAddresses.size() > 0) {
            Address label = new Address();
            label.setAddress("当前地址");
            label.setItemType(1);
            addresses.add(label);
            //添加数据
            setAddressItemTopType(currentAddresses);
            addresses.addAll(currentAddresses);
        }
        if (nearbyAddresses.size() > 0) {
            //添加附近地址LABEL
            Address label = new Address();
            label.setAddress("附近地址");
            label.setItemType(1);
            addresses.add(label);
            //添加数据
            setAddressItemTopType(nearbyAddresses);
            addresses.addAll(nearbyAddresses);
        }
        //更新到列表
        addressAdapter.setNewData(addresses);
        // Ends the pull-to-refresh spinner after any rebuild, including rebuilds caused by
        // geocoding rather than by a pull.
        if (mPullLoadMoreRecyclerView != null) mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // The empty view is only installed in mode 1 and only when no rows at all were added, for
        // example before any saved-address result has arrived.
        if (pageType == 1 && addressAdapter.getData().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
            TextView tvTips = emptyView.findViewById(R.id.tv_tips);
            tvTips.setText("还没有收货地址去添加下吧！");
            addressAdapter.setEmptyView(emptyView);
        }
    }

    // 设置不同地址的首尾类型
    private void setAddressItemTopType(List<Address> addresses) {
        // Marks rows by position within a section: 1 for the first, 3 for the last, 2 for those
        // between. For example, three items get 1, 2, 3 and two items get 1, 3.
        for (int i = 0; i < addresses.size(); i++) {
            if (i == 0) {
                addresses.get(i).setIsTop(1);
            } else if (i == addresses.size() - 1) {
                addresses.get(i).setIsTop(3);
            } else {
                addresses.get(i).setIsTop(2);
            }
        }
        //只有一个数据
        if (addresses.size() == 1) {
            // A single item would otherwise keep the value 1 from the loop; it is overwritten with
            // 4 to mark a row that is both first and last.
            addresses.get(0).setIsTop(4);
        }
    }

    //选择地址
    public final void confirmAddress(Address address) {
        //确认选择地址
        if (address != null) {
            // Coordinates go to the presenter as decimal strings built by string concatenation,
            // longitude before latitude (for example 121.5 becomes "121.5"), together with the
            // full address object; a null address is ignored.
            mPresenter.selectAddress(address.getBaiduLongitude() + "", address.getBaiduLatitude() + "", address);
        }
    }

    public void searchPoi(@Nullable String keyword) {
        // Without a fix there is no search at all; showPoiList(null) replaces the nearby section
        // with the type-6 placeholder.
        if (!isLocated) {
            showPoiList(null);
            return;
        }
        String cityName = tvCityName.getText().toString().trim();
        // An empty or null keyword falls back to the city name. For example, onLocateFailed and
        // showCityData pass null, so the search is for the city shown in tvCityName itself.
        String queryKeyword = TextUtils.isEmpty(keyword) ? cityName : keyword;

        AddressLocator.searchPoi(cityName, queryKeyword, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> addresses = poiResult.getAllPoi();
                // Only the first result is used, and only if it has a location; it becomes the
                // centre for a reverse geocode whose nearby points fill the list. With no results
                // the current nearby list is left unchanged.
                if (addresses != null && addresses.size() > 0 && addresses.get(0).getLocation() != null) {
                    LatLng ll = new LatLng(addresses.get(0).getLocation().latitude, addresses.get(0).getLocation().longitude);
                    locateByLatLng(ll);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }


    // 根据坐标反向地理编码获取附近地址
    public final void reverseGeocode(LatLng location) {
        // The returned geocoder replaces the shared field, so the next call reuses it and
        // onDestroy can release it.
        mGeoCoder = AddressLocator.reverseGeoCode(mGeoCoder, location, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Whatever thread the callback runs on, the list update is posted to the main
                // looper because it touches the adapter and views.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<PoiInfo> nearby = AddressLocator.getPoiList(reverseGeoCodeResult);
                        showPoiList(nearby);
                    }
                });
            }
        });
    }

    //显示POI列表地址
    public final void showPoiList(List<PoiInfo> poiInfos) {

        // Always replaces the whole nearby section. An empty or null input yields exactly one
        // type-6 placeholder row, so the nearby header still shows.
        nearbyAddresses.clear();
        if (poiInfos == null || poiInfos.size() == 0) {
            // 设置空布局
            Address address = new Address();
            address.setItemType(6);
            nearbyAddresses.add(address);
        } else {
            for (int i = 0; i < poiInfos.size(); i++) {
                Address address = new Address();
                address.setPoiTitle(poiInfos.get(i).getName());
                address.setAddress(poiInfos.get(i).getAddress());
                // Each POI becomes a selectable type-4 row carrying its name, address and
                // coordinates, which confirmAddress later sends to the presenter.
                address.setItemType(4);
                address.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
                address.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
                nearbyAddresses.add(address);
            }
        }
        refreshAddressList();
    }

    //根据坐标获取附近地址
    public final void locateByLatLng(LatLng location) {
        // A null coordinate is ignored and leaves the nearby list as it is.
        if (location == null) {
            return;
        }
        mGeoCoder = AddressLocator.reverseGeoCode(mGeoCoder, location, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Handled like reverseGeocode: the POI list is extracted and shown on the main
                // looper.
                mHandler.post(() -> handleReverseResult(reverseGeoCodeResult));
            }

            private void handleReverseResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                List<PoiInfo> results = AddressLocator.getPoiList(reverseGeoCodeResult);
                showPoiList(results);
            }
        });
    }

    //设置城市名称
    public final void setCityName(String cityName) {
        // The null check lets callers run before view binding or after it fails without crashing.
        if (tvCityName != null) {
            tvCityName.setText(cityName);
        }
    }

    public final void showPermissionDenied(String message) {
        // The explanation dialog is shown only when isLoggedIn is false; otherwise a denial leaves
        // the page as it is.
        if (!App.getAppInstance().isLoggedIn()) {
            tipDialog = AlertDialogBuilder.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("已开启", view -> {
                        // Confirming that the permission is now on tries to locate again; the
                        // other button closes the page.
                        onOpenSettingConfirmed(view);
                    })
                    .setNegativeButton("返回", view -> {
                        onReturnClick(view);
                    })
                    .setStyle(1)
                    .build()
                    .showDialog();

        }
    }

    private void onOpenSettingConfirmed(View view) {
        if (tipDialog != null) tipDialog.dismiss();
        locate();
    }

    private void onReturnClick(View view) {
        if (tipDialog != null) tipDialog.dismiss();
        killMyself();
    }

    //打开添加地址
    public final void openAddAddress() {
        // checkLoginOrPrompt gates the flow; when it returns false nothing is posted and no page
        // is opened.
        if (App.getAppInstance().checkLoginOrPrompt()) { // 判断是否已经登录
            // The add code and null body are posted sticky under the same tag as the edit flow, so
            // the add-address page can tell a new address from an edit.
            EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
            launchActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    //显示当前地址
    public final void showCurrentAddress() {
        String currentAddrTitle = AddressUtils.getAddressTitle();
        // The text is always set, even when the title is empty; visibility alone decides whether
        // it shows.
        tvCurrentAddress.setText("已选地址：" + currentAddrTitle);
        // Hidden in mode 1 and whenever no title is stored.
        if (!TextUtils.isEmpty(currentAddrTitle) && pageType != 1) {
            tvCurrentAddress.setVisibility(View.VISIBLE);
        } else {
            tvCurrentAddress.setVisibility(View.GONE);
        }
    }

    //设置标题栏
    public final void setTitleByPageType() {
        // Unknown page types keep the layout's default title and search-row visibility.
        switch (pageType) {
            case 1://我的收货地址
                titlebar.getCenterTextView().setText("我的收货地址");
                //隐藏搜索栏
                inSearch.setVisibility(View.GONE);
                break;
            case 2://确认选择收货地址
                titlebar.getCenterTextView().setText("选择收货地址");
                inSearch.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //处理Bar标题点击事件
    private void handleTitleAction(View view, int action, String extra) {
        // Action 2 goes back and action 3 opens add-address; other title bar actions are ignored.
        switch (action) {
            case 2://返回按钮
                onBackPressed();
                break;
            case 3://右侧按钮
                openAddAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        // Replaces the saved-address section. The entry whose id matches the session's stored
        // address is marked checked, but only if that stored address has a non-empty id.
        myAddresses.clear();
        //获取本地存储的地址
        Address currentAddress = App.getAppInstance().getSessionManager().getAddress();
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                Address address = addresses.get(i);
                // Every address in this list is shown as deliverable (flag 2), so none is blocked
                // by the flag-3 check in the click listener.
                address.setDeliveryFlag(2); //展示使用
                address.setItemType(5);
                if (currentAddress != null && !TextUtils.isEmpty(currentAddress.getId())) {
                    if (currentAddress.getId().equals(address.getId())) {
                        address.setChecked(true);
                    }
                }
                myAddresses.add(address);
            }
        }
        // An empty or null result still yields one type-2 row, whose add button opens the
        // add-address flow.
        if (myAddresses.size() == 0) {
            Address address = new Address();
            address.setItemType(2);
            myAddresses.add(address);
        }
        refreshAddressList();
    }

    @Override
    public void showAddressTo(AddressToBean addresses) {
        myAddresses.clear();
        //获取本地存储的地址
        Address currentAddress = App.getAppInstance().getSessionManager().getAddress();
        //能配送的
        if (addresses != null && addresses.getPossibleAddress() != null && addresses.getPossibleAddress().size() > 0) {
            for (int i = 0; i < addresses.getPossibleAddress().size(); i++) {
                Address address = addresses.getPossibleAddress().get(i);
                address.setDeliveryFlag(2); //展示使用
                address.setItemType(5);
                if (currentAddress != null && !TextUtils.isEmpty(currentAddress.getId())) {
                    if (currentAddress.getId().equals(address.getId())) {
                        address.setChecked(true);
                    }
                }
                myAddresses.add(address);
            }
        }
        //对不能配送的
        if (addresses != null && addresses.getImpossibleAddress() != null && addresses.getImpossibleAddress().size() > 0) {
            for (int i = 0; i < addresses.getImpossibleAddress().size(); i++) {
                Address address = addresses.getImpossibleAddress().get(i);
                address.setDeliveryFlag(3); //展示使用
                address.setItemType(5); //添加到我的地址栏里面
                myAddresses.add(address);
            }
        }

        // With both lists empty or missing, the section shows the single type-2 placeholder.
        if (myAddresses.size() == 0) {
            Address address = new Address();
            address.setItemType(2);
            myAddresses.add(address);
        }
        refreshAddressList();
    }

    @Override
    public void showCityData(CityData cityData) {
        //展示城市
        if (cityData == null) {
            // A null result leaves the city name and the list as they are.
            return;
        }
        setCityName(cityData.getCityName());
        //清空搜索框
        if (!cityData.isMapFlag()) {
            clearSearchText();
            searchPoi(null);
        }
    }

    //清空搜索框输入
    public final void clearSearchText() {
        if (etSearch != null) {
            etSearch.setText("");
        }
    }


    @OnClick({R.id.tv_city_name, R.id.iv_location_back, R.id.et_search})
    public void onViewClicked(View view) {
        // Read before the switch so both the city picker and the search page start with the city
        // currently shown.
        String cityName = tvCityName.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_city_name:
            case R.id.iv_location_back:
                // Tapping the city name and the back icon both open the city picker.
                CitySelectActivity.launch(this, cityName);
                break;

            case R.id.et_search:
                AddressSearchActivity.start(this, cityName, 1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings screen opened by the location dialog retries the fix,
        // whatever resultCode the settings screen returns.
        if (requestCode == 887) { // 从定位设置返回
            locate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // Unregistering first stops bus events from calling into a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Releases the shared geocoder and drops any posted list updates, so no geocoding result
        // touches the views after destruction.
        if (mGeoCoder != null) mGeoCoder.destroy();
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency-injection component from the app component and this view, then
        // injects this activity's fields.
        DaggerLocationAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked: if it is granted, location is retried; if it is
        // denied or the result array is empty, the explanation dialog is shown.
        if (requestCode == 100) { // 定位权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locate();

            } else {
                showPermissionDenied("清美云超想访问您的位置，用于获取您周围可供应的商品信息。");
            }
        }
    }

    //通知 添加或更新地址
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_ADD_ADDRESS")
    public void onUserAddAddressEvent(MessageEvent message) {
        // After an add or update only the saved addresses are reloaded; the location and nearby
        // sections are kept.
        refreshPresenterState();
    }

    //通知 选择城市后列表刷新
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_CITY")
    public void onUserSelectCityEvent(MessageEvent message) {
        // The event body is cast to a String city name. That name is shown, the search box is
        // cleared, and the name is used as the POI keyword, which searchPoi ignores unless a fix
        // exists.
        String cityName = (String) message.getBody();
        //设置显示
        setCityName(cityName);
        //清空搜索框
        clearSearchText();
        //重新搜索列表
        searchPoi(cityName);
    }
}
