/*
 * Shows one shop on a Baidu map and offers navigation and calling. initData reads the shop id
 * passed by start and requests the device location. Once a usable fix arrives, it asks the
 * presenter for the shop at those coordinates. The presenter's reply comes back through
 * showShopInfo, which fills the three text views and builds the map with a marker at the shop. The
 * stored location in address and the shop in shopInfo are shared with the click handlers: the map
 * button opens a chooser whose choice starts external navigation, and the call button dials the
 * shop. The MapView follows the activity lifecycle callbacks below.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;
import app.util.AddressLocator;
import app.util.MapNavigator;
import app.util.ResourceUtils;
import app.util.MapUtil;
import app.util.AddressCallback;
import app.di.component.DaggerShopMapComponent;
import app.contract.ShopView;
import app.coupon.dialog.NaviDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.presenter.ShopMapPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 地图详情
 */
public class ShopMapActivity extends BaseActivity<ShopMapPresenter> implements ShopView {

    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    public String shopId;  //店铺id
    public ShopInfo shopInfo;  //店铺信息
    public BaiduMap baiduMap;
    public LatLng latLng;

    /**
     * mContext is only used to build the intent; ArmsUtils starts it, and the new screen reads the
     * id back from the shopId extra.
     */
    public static void start(Activity mContext, String shopId) {
        Intent intent = new Intent(mContext, ShopMapActivity.class);
        intent.putExtra("shopId", shopId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showShopInfo(ShopInfo shopInfo) {
        // A null reply leaves the screen and any previously shown shop unchanged.
        if (shopInfo == null) return;
        this.shopInfo = shopInfo;

        tvShopName.setText(shopInfo.getShopName());
        tvAddress.setText(this.shopInfo.getShopAddress());
        tvDistance.setText(this.shopInfo.getDistanceDesc());
        // initMap reads shopInfo, so it runs only after the field is set.
        initMap();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra("shopId");
        initTitleBar();
        AddressLocator.requestLocation(this, new AddressCallback<Address>() {
            @Override
            public void onResult(Address addr) {
                if (addr != null) {
                    // A latitude equal to Double.MIN_VALUE is treated as no fix: the user gets a
                    // toast and no shop request is made; a null result is ignored without any
                    // message.
                    if (addr.getBaiduLatitude() != Double.MIN_VALUE) {
                        // A new Address copy is stored only for a valid fix, so address stays null
                        // until then and openMapApp can tell that location is still pending.
                        address = new Address();
                        address.setPoiTitle(addr.getPoiTitle());
                        address.setAddress(addr.getAddress());
                        address.setBaiduLatitude(addr.getBaiduLatitude());
                        address.setBaiduLongitude(addr.getBaiduLongitude());
                        mPresenter.loadShopInfo(shopId, address.getBaiduLatitude(), address.getBaiduLongitude());
                    } else {
                        ToastUtils.show("无法获取定位，请确保手机网络良好，定位服务已打开，且已授权。");
                    }
                }
            }
        });
    }

    public final void initTitleBar() {
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // 2: 左侧按钮被点击
        if (action == 2) {
            onBackPressed();
        }
    }

    public Address address;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the view field is still bound; the generated
        // unbind later sets mapView to null.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.fl_map, R.id.fl_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_map:
                showMapChooser();
                break;
            case R.id.fl_call:
                // Dialing is skipped when the shop has not loaded yet or has no mobile number.
                if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getMobile())) {
                    ResourceUtils.dialPhone(shopInfo.getMobile());
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopMapComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public final void openMapApp(String mapName) {
        // Without a location fix the user is asked to retry instead of navigating.
        if (address == null) {
            ToastUtils.show("定位中，请稍后再试");
            return;
        }
        if (shopInfo == null) return;
        // The chooser's item text is matched exactly, and any other name does nothing; all three
        // apps receive Baidu latitude and longitude for both origin and destination.
        if ("百度地图".equals(mapName)) {
            MapNavigator.navigateWithBaidu(this,
                    address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
                    shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
        } else if ("高德地图".equals(mapName)) {
            MapNavigator.navigateWithAmap(this,
                    address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
                    shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
        } else if ("腾讯地图".equals(mapName)) {
            MapNavigator.navigateWithTencent(this,
                    address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
                    shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
        }
    }

    public final void initMap() {
        // mapView.onCreate runs on every showShopInfo call, but baiduMap is fetched and the marker
        // added only the first time.
        mapView.onCreate(this, getIntent().getExtras());
        mapView.showZoomControls(false);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            addShopMarker();
        }
    }

    public final void addShopMarker() {
        // Requires shopInfo and baiduMap to be set, which initMap guarantees on this path.
        latLng = new LatLng(shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude());
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16f);
        // Centers the map on the shop at zoom level 16.
        baiduMap.setMapStatus(mapStatusUpdate);
        Bitmap bitmap = MapUtil.createMarkerBitmap(this, R.drawable.icon_position, shopInfo.getShopName());
        // The marker returned by MapUtil.addMarker is cast to Marker and handed to AddressLocator.
        AddressLocator.setMarker((Marker) MapUtil.addMarker(baiduMap, latLng, bitmap));
    }

    public final void showMapChooser() {
        // The dialog reports the chosen app name, which openMapApp maps to a navigator.
        NaviDialog dialog = new NaviDialog(this, new NaviDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item) {
                openMapApp(item);
            }
        });
        dialog.show();
    }

}
