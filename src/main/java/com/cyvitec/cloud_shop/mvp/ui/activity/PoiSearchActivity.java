/*
 * Lets the user pick a street address on a Baidu map: it locates the device, centers the map,
 * reverse-geocodes the center and lists nearby POIs, then posts the tapped entry through EventBus
 * and finishes. initData builds the list, wires listeners, registers for events and creates the
 * map, and the map's load callback starts the first location request. A successful fix flows
 * through moveToAddress to moveMapTo, which registers this activity for map status changes so
 * later pans to a new center reverse-geocode it. City changes and keyword searches go through
 * searchPoi, which recenters on the first POI hit. currentLatLng, addressList and the reused
 * geoCoder carry state between these asynchronous callbacks.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingManager;
import app.util.LocationUtils;
import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.ResourceUtils;
import app.util.AddressCallback;
import app.di.component.PoiSearchComponentImpl;
import app.contract.CityView;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.dialog.LocationDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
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
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AddressAdapter2;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoLastLineItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 功能描述:地图搜索街道地址,实时逆地理编码
 */
public class PoiSearchActivity extends CyvitecBaseActivity<PoiSearchPresenter>
        implements CityView, BaiduMap.OnMapStatusChangeListener {
    /**
     * Rows shown by addressAdapter; rebuilt by showPoiResults, and emptied when an address is
     * selected until its reverse geocode refills it.
     */
    public List<Address> addressList = new ArrayList<>();
    /**
     * Reused across reverseGeocode calls: the previous instance is passed to
     * AddressLocator.reverseGeoCode and replaced by its return value; destroyed in onDestroy.
     */
    public GeoCoder geoCoder = null;
    /**
     * Last map center acted on; onMapStatusChangeFinish compares the settled camera against it to
     * skip reverse geocoding a point already handled.
     */
    public LatLng currentLatLng;
    public BaiduMap baiduMap;
    /**
     * Created in initMap on the main looper; reverse-geocode results are posted through it so list
     * updates run on the main thread, and its queue is cleared in onDestroy.
     */
    public Handler handler;
    public AddressAdapter2 addressAdapter;
    public LocationDialog locationDialog;
    @BindView(R.id.tv_city_name)
    public TextView tvCityName;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.mapView)
    public MapView mMapView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.cl_location_failed)
    public ConstraintLayout clLocationFailed;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_poi_search;
    }

    /**
     * All six bound views route here. The label's current city is handed to the city picker and
     * the search screen, and relocation clears the keyword first so the box does not show a search
     * unrelated to the new fix.
     */
    @OnClick({R.id.tv_city_name, R.id.iv_del, R.id.iv_relocation, R.id.tv_relocation, R.id.tv_reload, R.id.et_search})
    public void onViewClicked(View view) {
        String cityName = tvCityName.getText().toString().trim();
        if (view.getId() == R.id.tv_city_name || view.getId() == R.id.iv_del) {
            CitySelectActivity.launch(this, cityName);
        } else if (view.getId() == R.id.iv_relocation || view.getId() == R.id.tv_relocation || view.getId() == R.id.tv_reload) {
            clearSearchText();
            requestLocation();
        } else if (view.getId() == R.id.et_search) {
            AddressSearchActivity.start(this, cityName, 2, false);
        }
    }

    @Override
    public void showCity(CityData data) {
        setCityName(data.getCityName());
        if (!data.isMapFlag()) {//定位 不查询poi
            clearSearchText();
            searchPoi(null);
        }
    }

    /**
     * A null or empty keyword searches the city name itself inside that city. Only the first
     * result is used, and only if it has a location: the camera jumps there at zoom 16 and the
     * point is reverse-geocoded, which fills the list. Unlike moveMapTo it neither marks the
     * center nor registers the status listener; no results leaves map and list unchanged.
     */
    public void searchPoi(String param) {
        String cityName = tvCityName.getText().toString().trim();
        AddressLocator.searchInCity(cityName, TextUtils.isEmpty(param) ? cityName : param, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                List<PoiInfo> poiInfoList = result.getAllPoi();
                if (poiInfoList != null && poiInfoList.size() > 0 && poiInfoList.get(0).getLocation() != null) {
                    currentLatLng = new LatLng(poiInfoList.get(0).getLocation().latitude, poiInfoList.get(0).getLocation().longitude);
                    MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 16.0f);
                    baiduMap.setMapStatus(u2);
                    reverseGeocode(currentLatLng);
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
        registerEventBus();
    }

    public final void registerEventBus() {
        EventBus.getDefault().register(this);
        initMap();
    }

    /**
     * The baiduMap null check keeps map setup to one pass; requestLocation is deferred to the
     * map-loaded callback so the first camera move happens on a loaded map.
     */
    public final void initMap() {
        handler = new Handler(getMainLooper());
        mMapView.onCreate(this, getIntent().getExtras());
        if (baiduMap == null) {
            mMapView.showZoomControls(false);
            baiduMap = mMapView.getMap();
            baiduMap.setMyLocationEnabled(true);
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    requestLocation();
                }
            });
        }
    }

    public final void initViews() {
        mTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The search box cannot be typed into here; a tap reaches onViewClicked, which opens
        // AddressSearchActivity instead.
        etSearch.setFocusableInTouchMode(false);
        etSearch.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_global));
        mRecyclerView.addItemDecoration(itemDecoration);
        ListSpacesItemDecoration listSpacesItemDecoration = new ListSpacesItemDecoration(0);
        mRecyclerView.addItemDecoration(listSpacesItemDecoration);
        // Starts empty; showPoiResults later hands it addressList.
        addressAdapter = new AddressAdapter2(new ArrayList<>());
        mRecyclerView.setAdapter(addressAdapter);
    }

    public void showLocationDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated relocation taps do not stack dialogs.
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog = LocationDialog.builder(this)
                    .setOnSettingClickListener(this::onGotoLocationSettings)
                    .setOnCancelClickListener(this::onCancelLocation)
                    .build().showDialog();
        }
    }

    private void onGotoLocationSettings(View view) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings screen for a result under request code 887.
        startActivityForResult(intent, 887);
    }

    private void onCancelLocation(View view) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        // Declining location still fills the map by searching the city currently on the label.
        searchPoi(null);
    }

    /**
     * Falls back to the app's current city for the label and shows the failure panel; the
     * relocation and reload buttons retry through requestLocation.
     */
    public final void onLocationFailed() {
        setCityName(App.getAppInstance().getCurrentCity());
        ToastUtils.show("定位失败,检查定位权限是否打开");
        setLocationFailedVisible(true);
    }

    /**
     * Handles a successful fix: asks the presenter to resolve the city, shows the location dot,
     * and records the fix as currentLatLng before moving the camera so the settled camera is
     * compared against this point.
     */
    public final void moveToAddress(Address address) {
        mPresenter.searchCity(address.getCityName());
        updateMyLocation(address);
        currentLatLng = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
        onAddressSelected(address);
        setLocationFailedVisible(false);
    }

    /**
     * 选择地址
     */
    public void onAddressSelected(Address addressInfo) {
        // Null is ignored. The list is emptied at once so stale rows vanish; the reverse geocode
        // started by moveMapTo refills it when its result arrives.
        if (addressInfo == null) {
            return;
        }
        moveMapTo(new LatLng(addressInfo.getBaiduLatitude(), addressInfo.getBaiduLongitude()));
        addressList.clear();
        addressAdapter.notifyDataSetChanged();
    }

    public final void showPoiResults(List<PoiInfo> poiInfos) {
        // Null or empty input keeps the previous rows and only shows a toast. Each PoiInfo becomes
        // an Address with name, street address, Baidu coordinates and administrative areas; the
        // first row gets current tag 1, so three POIs yield three rows with only row 0 tagged.
        if (poiInfos == null || poiInfos.size() == 0) {
            ToastUtils.show("没有查到相关信息");
            return;
        }
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressList.clear();

        for (int i = 0; i < poiInfos.size(); i++) {
            Address address = new Address();
            address.setPoiTitle(poiInfos.get(i).getName());
            address.setAddress(poiInfos.get(i).getAddress());
            address.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
            address.setCityName(poiInfos.get(i).getCity());
            address.setDistrictName(poiInfos.get(i).getArea());
            address.setProvinceName(poiInfos.get(i).getProvince());
            addressList.add(address);
        }
        if (addressList.size() > 0) {
            addressList.get(0).setCurrentTag(1);
        }
        addressAdapter.setNewData(addressList);
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public final void requestLocation() {
        // With location services off the settings dialog is shown instead of locating. A result
        // whose latitude is exactly Double.MIN_VALUE is treated as no fix and routed to
        // onLocationFailed.
        if (!LocationUtils.isLocationEnabled(this)) {
            showLocationDialog();
        } else {
            AddressLocator.locate(this, new AddressCallback<Address>() {
                @Override
                public void onResult(Address addressInfo) {
                    if (addressInfo.getBaiduLatitude() != Double.MIN_VALUE) {
                        moveToAddress(addressInfo);
                    } else {
                        onLocationFailed();
                    }
                }
            });
        }
    }

    /**
     * 更新定位结果
     */
    public final void updateMyLocation(Address address) {
        // Feeds the location layer from the address's plain latitude, longitude, radius and
        // direction, whereas camera moves use its Baidu coordinates.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(address.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(address.getDirection())
                .latitude(address.getLatitude())
                .longitude(address.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);
    }

    /**
     * 百度逆地址编码,获取当前地址
     */
    public final void reverseGeocode(LatLng latLng) {
        // Null is ignored. The result is posted through handler so showPoiResults runs on the main
        // looper.
        if (latLng == null) {
            return;
        }
        geoCoder = AddressLocator.reverseGeoCode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                handler.post(() -> handleResult(reverseGeoCodeResult));
            }

            private void handleResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                showPoiResults(AddressLocator.getPoiList(reverseGeoCodeResult));
            }
        });
    }

    public final void initListeners() {
        // Only title bar action 2 is handled, as back.
        mTitleBar.setListener((view, action, title) -> handleTitleBarClick(view, action, title));
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getItem(position);
                // Posts under key 3001 with the tag that this activity's own onMessageEvent also
                // subscribes to, then finishes.
                EventBus.getDefault().post(new MessageEvent(3001, address), "ADD_ADDRESS_ACTIVITY");
                killMyself();
            }
        });
        etSearch.setOnEditorActionListener(this::onSearchEditorAction);
    }

    /**
     * The search action is consumed even when the keyword is empty; any other action returns false
     * for default handling.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//如果是搜索
            String searchKeywords = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeywords)) {
                ToastUtils.show("请输入关键字");
            } else {
                searchPoi(searchKeywords);
                ResourceUtils.hideSoftInput(etSearch);
            }
            return true;
        }
        return false;
    }

    private void handleTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        }
    }

    public final void clearSearchText() {
        if (etSearch != null) {
            etSearch.setText("");
        }
    }

    public final void setCityName(String cityName) {
        if (tvCityName != null) {
            tvCityName.setText(cityName);
        }
    }

    public final void setLocationFailedVisible(boolean visible) {
        if (visible) {
            clLocationFailed.setVisibility(View.VISIBLE);
        } else {
            clLocationFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        if (AddressLocator.isSameLocation(currentLatLng, latLng)) {
            return;
        }
        currentLatLng = latLng;
        reverseGeocode(currentLatLng);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * 移动地图到制定位置
     *
     * @param latLng 目标点百度坐标系
     */
    public void moveMapTo(LatLng latLng) {
        // Centers at zoom 16, registers this activity as status listener, draws the center marker
        // and reverse-geocodes the point; because registration happens here, panning refreshes the
        // list only after the first move through this method.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 16f);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapStatusChangeListener(this);
        AddressLocator.markCenter(baiduMap, latLng);
        reverseGeocode(latLng);
    }


    @Subscriber(tag = "TAG_USER_SELECT_CITY", mode = ThreadMode.MAIN)
    public void onUserSelectCityEvent(MessageEvent messageEvent) {
        String cityName = (String) messageEvent.getBody();
        setCityName(cityName);
        clearSearchText();
        searchPoi(null);
    }

    @Subscriber(tag = "ADD_ADDRESS_ACTIVITY", mode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Key 3001 resets the label to the app's current city; other keys are ignored.
        if (messageEvent.getKey() == 3001) {
            setCityName(App.getAppInstance().getCurrentCity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PoiSearchComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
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
        finish();
    }
}
