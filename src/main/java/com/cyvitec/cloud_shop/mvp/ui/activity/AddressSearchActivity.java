/*
 * Lets the user search for places within a city and pick one as an address. A keyword typed or
 * submitted in the search box runs a POI search in the city shown in the label. The first hit's
 * coordinates are reverse-geocoded, and the nearby POIs from that result are posted onto the
 * main-thread handler, turned into Address objects and shown in the list. Tapping a row either
 * asks the presenter to check the address range (pageType 1) or posts the address on the event bus
 * under the ADD_ADDRESS_ACTIVITY tag (pageType 2). A TAG_USER_SELECT_CITY event swaps the city,
 * clears the box and searches that city by name.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AddressLocator;
import app.util.ResourceUtils;
import app.util.ToastUtils;
import app.di.component.DaggerAddressSearchComponent;
import app.contract.EmptyView;
import app.event.MessageEvent;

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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.presenter.AddressSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AddressAdapter2;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoLastLineItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddressSearchActivity extends BaseActivity<AddressSearchPresenter> implements EmptyView {
    @BindView(R.id.titlebar)
    public CommonTitleBar mTitleBar;
 @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_cityName)
    public TextView tvCityName;
    @BindView(R.id.et_search)
    public EditText etSearch;
    //数据源
    /**
     * 附近的地址列表
     */
    public List<Address> addresses = new ArrayList<>();
    /**
     * 地址适配器
     */
    public AddressAdapter2 addressAdapter;
    /**
     * City name from the launch intent. It only seeds tvCityName; searches read the label text,
     * not this field.
     */
    public String cityName;
    /**
     * Read from the pageType extra, defaulting to 1 when absent. onAddressItemClick acts only on 1
     * or 2, so any other value makes row taps do nothing.
     */
    public int pageType;

    /**
     * Starts null; reverseGeocode stores whatever instance AddressLocator returns, and onDestroy
     * destroys it if it is set.
     */
    public GeoCoder geoCoder = null;
    /**
     * Main-looper handler built in setupEventBusAndHandler. Reverse-geocode callbacks post onto it
     * so the list is rebuilt on the main thread, and onDestroy drops anything still pending.
     */
    public Handler handler;
    /**
     * These static helpers only forward to the given instance; the anonymous listeners call them
     * with AddressSearchActivity.this.
     */
    public static Handler getHandler(AddressSearchActivity activity) {
        return activity.handler;
    }
    public static void forwardPoiResults(AddressSearchActivity activity, List<PoiInfo> poiInfos) {
        activity.showPoiResults(poiInfos);
    }
    public static void forwardLocation(AddressSearchActivity activity, LatLng latLng) {
        activity.reverseGeocode(latLng);
    }
    /**
     * Puts the city and page mode into the extras currentCityName and pageType, which initData
     * reads back. Passing finish=true also closes the calling activity after starting this one.
     */
    public static void start(Activity activity,String cityName,int pageType, boolean finish) {
        Intent intent = new Intent(activity, AddressSearchActivity.class);
        intent.putExtra("currentCityName", cityName);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * The city label and its arrow both open city selection, passing the trimmed city name
     * currently shown.
     */
    @OnClick({ R.id.tv_cityName,R.id.im_arrow})
    public void onViewClicked(View view) {
        String currentCityName=tvCityName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.im_arrow:
            case R.id.tv_cityName:
                //选择城市
                CitySelectActivity.launch(this,currentCityName);
                break;
        }
    }

	/**
	 * Title bar action 2 is handled as back; every other action is ignored.
	 */
	private void onTitleBarAction(View v, int action, String extra) {
		if (action == 2){
			onBackPressed();
		}

	}
	/**
	 * Null coordinates are ignored. Only the reverse result is used: it is re-posted to the main
	 * handler before the list is rebuilt, and the forward geocode callback is left empty.
	 */
	public final void reverseGeocode(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        geoCoder=AddressLocator.reverseGeoCode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                getHandler(AddressSearchActivity.this).post(()->onReverseGeocodeResult(reverseGeoCodeResult));
            }
        });

    }
    /**
     * Pulls the POI list out through AddressLocator and hands it to showPoiResults, which deals
     * with a null or empty list.
     */
    private void onReverseGeocodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> pois = AddressLocator.getPoiList(result);
        forwardPoiResults(AddressSearchActivity.this, pois);
    }
/**
 * Rebuilds the list with one Address per POI, copying name, address, Baidu coordinates, city, area
 * and province. A null or empty input only shows a toast and leaves the previous rows on screen.
 * The same list object goes to the adapter each time, and the view scrolls back to the first row.
 */
public final void	showPoiResults(final List<PoiInfo> poiInfos) {
    if (poiInfos == null || poiInfos.size() == 0) {
        ToastUtils.show( "没有查到相关信息");
        return;
    }
    if (addresses == null) {
        addresses = new ArrayList<Address>();
    }
    addresses.clear();
    for (int i = 0; i < poiInfos.size(); i++) {
        Address address = new Address();
        address.setPoiTitle(poiInfos.get(i).getName());
        address.setAddress(poiInfos.get(i).getAddress());
        address.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
        address.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
        address.setCityName(poiInfos.get(i).getCity());
        address.setDistrictName(poiInfos.get(i).getArea());
        address.setProvinceName(poiInfos.get(i).getProvince());
        addresses.add(address);
    }
    addressAdapter.setNewData(addresses);
    if (mRecyclerView != null) {
        mRecyclerView.scrollToPosition(0);
    }

}
    /**
     * The tapped Address is read from the adapter's data at that position. pageType 1 validates it
     * through the presenter; pageType 2 posts code 3001 with the address to subscribers tagged
     * ADD_ADDRESS_ACTIVITY.
     */
    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address) adapter.getData().get(position);
        if (pageType == 1) {
            selectAddress(address);
        } else if(pageType == 2){
            EventBus.getDefault().post(new MessageEvent(3001, address), "ADD_ADDRESS_ACTIVITY");
        }
    }
    /**
     * Coordinates go to the presenter as strings, longitude first. For example, longitude 121.47
     * and latitude 31.23 become "121.47" and "31.23". A null address does nothing.
     */
    public final void selectAddress(Address address) {
        if (null != address) {
            mPresenter.checkAddressRange((address.getBaiduLongitude()+""),(address.getBaiduLatitude()+""),address);
        }

    }
    /**
     * Runs on every focus change, whether focus is gained or lost, and pulls focus back to the
     * search box with the cursor shown.
     */
    private void onSearchFocusChange(View v, boolean hasFocus) {
        etSearch.requestFocus();
        // 无焦点变有焦点
        etSearch.setFocusableInTouchMode(true);
        etSearch.setFocusable(true);
        etSearch.setCursorVisible(true); // 光标可见
    }

    /**
     * Only the IME search action is consumed. A blank query shows a toast; otherwise it searches
     * and hides the keyboard. Other actions return false, so the editor handles them normally.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.show("请输入关键字");
            } else {
                searchPoi(searchContent);
                ResourceUtils.hideSoftInput(etSearch);
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_search;
    }

    /**
     * Order matters: setupRecyclerView must create the adapter before bindListeners attaches its
     * click listener. The handler and the city label are set up last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        cityName=getIntent().getStringExtra("currentCityName");
        pageType=getIntent().getIntExtra("pageType",1);
        setupRecyclerView();

        bindListeners();
        setupEventBusAndHandler();

    }

    /**
     * Besides the list, this also bolds the title and gives the search box its first focus. The
     * adapter starts empty, and showPoiResults supplies rows later.
     */
    public final void setupRecyclerView() {
        //标题
        mTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 设置可以获取到焦点
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //画分割线
        NoLastLineItemDecoration decoration=new NoLastLineItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_line100));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0));
        //关联数据
        addressAdapter = new AddressAdapter2(new ArrayList<>());
        mRecyclerView.setAdapter(addressAdapter);
    }

    /**
     * Clearing the box fires afterTextChanged, but the keyword there is then empty, so no search
     * starts.
     */
    public final void clearSearchText() {
        if (etSearch != null) {
            etSearch.setText("");
        }
    }

    public final void bindListeners() {
        mTitleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        addressAdapter.setOnItemClickListener((adapter, v, position) -> onAddressItemClick(adapter, v, position));

        etSearch.setOnFocusChangeListener(
                (v, hasFocus) -> onSearchFocusChange(v, hasFocus));

        etSearch.setOnEditorActionListener(
                (v, actionId, event) -> handleSearchAction(v, actionId, event));
        //文本变化时搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Every edit that leaves a non-empty trimmed keyword starts a new POI search, so each
            // keystroke issues one. Deleting down to blank starts none and leaves the last results
            // shown.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    searchPoi(keyword);
                }
            }
        });

    }

    public final void setupEventBusAndHandler() {
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // 初始化主线程 Handler
        handler = new Handler(getMainLooper());
        //设置头部数据
        setCityName(cityName);
    }

    /**
     * The null check covers an unbound view. searchPoi later reads the city back from this label.
     */
    public final void setCityName(String cityName2) {
        //设置城市名
        if(tvCityName!=null){
            tvCityName.setText(cityName2);
        }
    }

    /**
     * The city comes from the label. An empty or null keyword searches for the city name itself;
     * for example, searchPoi(null) with the label showing Shanghai searches "Shanghai" in
     * Shanghai. Only the first hit matters: its location is reverse-geocoded, so the list shows
     * places near that hit rather than the search hits themselves.
     */
    public void searchPoi(String keyword) {
        String currentCity=tvCityName.getText().toString().trim();
        AddressLocator.searchInCity(currentCity, TextUtils.isEmpty(keyword) ? currentCity : keyword, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A result with no POIs, or whose first POI has no location, leaves the list
                // unchanged.
                List<PoiInfo> poiList=poiResult.getAllPoi();
                if(poiList!=null&&poiList.size()>0&&poiList.get(0).getLocation()!=null){
                    LatLng latlng = new LatLng(poiList.get(0).getLocation().latitude, poiList.get(0).getLocation().longitude);
                    forwardLocation(AddressSearchActivity.this,latlng);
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shown as a snackbar through ArmsUtils; a null message fails the precondition check.
     */
    @Override
    public void showMessage(@NonNull String message) {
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

    /**
     * The event body is the chosen city name. The label is updated, the box cleared, and a search
     * runs on the city name alone through searchPoi's null-keyword fallback.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_CITY")
    public void onUserSelectCityEvent(MessageEvent event) {
        /*用户选择了城市*/
        setCityName((String) event.getBody());
        //清除搜索框
        clearSearchText();
        //获取信息
        searchPoi(null);
    }

    /**
     * Unregisters from the event bus, releases the geocoder and removes posted callbacks, so no
     * result rebuilds the list after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /*解注册*/
        EventBus.getDefault().unregister(this);
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
