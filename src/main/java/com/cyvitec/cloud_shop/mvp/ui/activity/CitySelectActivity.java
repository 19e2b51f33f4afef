/*
 * Shows a city picker made of three parts: a sticky-header list of cities grouped by initial
 * letter, a header row with the current city, and a side letter index. Touching the letter index
 * jumps the list and briefly shows the letter in a floating overlay. loadCities asks the presenter
 * for the city data, and showCityData receives it and fills the shared cities list. That list is
 * used by the adapter, the letter lookup and item clicks. Picking a row publishes the city name
 * through CityResultPublisher and closes the screen. The overlay is added to the window manager
 * directly, so onDestroy removes it along with any pending hide task.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CityResultPublisher;
import app.di.component.DaggerCitySelectComponent;
import app.contract.CityView2;
import app.ui.adapter.CityAdapter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.City;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.model.entity.CityLetter;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;
import com.cyvitec.cloud_shop.mvp.ui.widget.MyLetterListView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CitySelectActivity extends BaseActivity<CitySelectPresenter> implements CityView2 {
    CommonTitleBar titlebar;
    StickyListHeadersListView cityListView;
    MyLetterListView letterListView;

    private TextView letterOverlay;
    private WindowManager windowManager;
    private CityAdapter cityAdapter;
    /**
     * This Handler runs hideOverlayTask after a delay. The same task instance is reused, so a
     * pending run can be cancelled before the task is posted again.
     */
    private Handler handler = new Handler();
    private HideOverlayTask hideOverlayTask = new HideOverlayTask();

    private String currentCityName;
    private TextView currentCityHeader;

    /**
     * A flat list with one entry per city name, in group order. List positions after the header
     * row map to indexes in this list.
     */
    private List<City> cities = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The current city name must be read before initViews, because addHeaderView writes it
        // into the header row.
        currentCityName = getIntent().getStringExtra("currentCityName");
        initViews();
        initListeners();
        loadCities();
    }

    private void initViews() {
        titlebar = findViewById(R.id.title_bar);
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cityListView = findViewById(R.id.city_listview);
        cityListView.setDividerHeight(1);
        letterListView = findViewById(R.id.letterListView);
        addHeaderView();
    }

    private void initListeners() {
        titlebar.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
        letterListView.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = findPositionForLetter(s);
                // Header rows sit above the data, so the header count is added to the city index.
                // For example, with one header and the letter's first city at index 7, the list
                // selects position 8.
                cityListView.setSelection(position + cityListView.getHeaderViewsCount());
                letterOverlay.setText(s);
                letterOverlay.setVisibility(View.VISIBLE);
                // Removing the pending task first restarts the 1500 ms timer on each letter
                // change. The overlay then hides 1.5 s after the last touch, not the first.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        });
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityName;
                // A tap on the header row returns the current city name. Other positions subtract
                // the header count to index into cities, with the result clamped at 0.
                if (position < cityListView.getHeaderViewsCount()) {
                    cityName = currentCityName;
                } else {
                    int pst = position - cityListView.getHeaderViewsCount();
                    if (pst < 0) pst = 0;
                    cityName = cities.get(pst).getCityNames();
                }
                CityResultPublisher.postSelectCity(cityName);
                finish();
            }
        });
    }

    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCityData(CityData cityData) {
        // The letter index gets one initial per group, in the order the groups were received.
        letterListView.setLetters(extractLetters(cityData));
        // The adapter is created and attached only on the first call. Later calls just pass it the
        // shared cities list and refresh.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(this);
            cityAdapter.setCities(buildCityList(cityData));
            cityListView.setAdapter(cityAdapter);
        }
        cityAdapter.setCities(cities);
        cityAdapter.notifyDataSetChanged();
    }

    private String[] extractLetters(CityData cityData) {
        // Returns null when the data or its group list is null.
        String[] letters = null;
        if (cityData != null && cityData.getCities() != null) {
            letters = new String[cityData.getCities().size()];
            for (int i = 0; i < cityData.getCities().size(); i++) {
                letters[i] = cityData.getCities().get(i).getInitial();
            }
        }
        return letters;
    }

    /**
     * Flattens the groups into cities. Each city gets its group's initial and the group index as
     * header id, so the sticky list draws one header per group. Groups with no names add nothing.
     * For example, group A with two names and group B with one give three entries with header ids
     * 0, 0 and 1.
     */
    private List<City> buildCityList(CityData cityData) {
        cities.clear();
        if (cityData != null && cityData.getCities() != null) {
            for (int i = 0; i < cityData.getCities().size(); i++) {
                CityLetter cityLetter = cityData.getCities().get(i);
                List<String> cityNames = cityLetter.getCityNames();
                if (cityNames != null && cityNames.size() > 0) {
                    for (String cityName : cityNames) {
                        City city = new City();
                        city.setLetter(cityLetter.getInitial());
                        city.setCityNames(cityName);
                        city.setHeaderId(i);
                        cities.add(city);
                    }
                }
            }
        }
        return cities;
    }

    //该字母首次出现的位置
    private int findPositionForLetter(String key) {
        int position = -1;
        for (City city : cities) {
            position++;
            if (city.getLetter().equals(key)) {
                break;
            }
        }
        return position;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // windowManager is set only in addLetterOverlay, so the overlay is removed only if it was
        // actually added.
        if (windowManager != null) {
            windowManager.removeViewImmediate(letterOverlay);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCitySelectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Opens the picker with the name to show in the header row. The user's choice comes back
     * through CityResultPublisher, not as an activity result.
     */
    public static void launch(Activity activity, String currentCityName) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("currentCityName", currentCityName);
        activity.startActivity(intent);
    }


    public void addHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_current_city, cityListView, false);
        currentCityHeader = (TextView) view.findViewById(R.id.tv_header);
        currentCityHeader.setText(currentCityName);
        cityListView.addHeaderView(view);
    }

    public void loadCities() {
        // The overlay is created before the data request, so letterOverlay is already set when the
        // letter handler first uses it.
        addLetterOverlay();
        mPresenter.loadCityData();
    }

    private void addLetterOverlay() {
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        // The overlay window takes neither focus nor touches, so input keeps going to the activity
        // underneath. It starts invisible and is shown only when a letter is touched.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
