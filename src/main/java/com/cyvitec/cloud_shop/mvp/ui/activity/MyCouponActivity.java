/*
 * Shows the user's coupons as three pages in a ViewPager with a TabPageIndicator, plus three
 * separate tab text views that pick a status filter. onCreate sets the layout and status bar and
 * binds the annotated views with ButterKnife. initData then wires the adapter, indicator and click
 * listeners, and asks for fine location permission, starting location lookup once it is granted.
 * Tapping a tab stores a status code that getCouponStatus exposes, recolors the three tabs and
 * sets the adapter on the pager again. The binder from onCreate is released in onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.privacy.PermissionUtils;
import app.util.AddressLocator;
import app.util.StatusBarUtils;

import com.tbruyelle.rxpermissions3.Permission;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.fragment.MyCouponFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.TabPageIndicator;

import java.util.List;

public class MyCouponActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.indicator)
    public TabPageIndicator indicator;

    public FragmentPagerAdapter pagerAdapter;

    /**
     * The adapter's page count is the length of this array, so adding a title adds a page.
     */
    public static final String[] tabTitles = {"未使用", "已使用", "已过期"};

    public Unbinder binder;

    public TextView tabAll, tabUsed, tabExpired;

    /**
     * Starts as a real null reference. The tab handlers later store the strings "null", "1" or
     * "2".
     */
    public String couponStatus = null;

    public static String[] getTitles() {
        return tabTitles;
    }

    public void initData(@Nullable Bundle savedInstanceState) {

        // The adapter is set before indicator.setViewPager, so the pager already has its pages
        // when the indicator attaches to it.
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        indicator.setViewPager(pager);
        setupIndicator();

        // These tabs are looked up by id rather than bound by ButterKnife, so this needs
        // setContentView to have run first, as onCreate ensures.
        tabAll = findViewById(R.id.tab_all);
        tabUsed = findViewById(R.id.tab_used);
        tabExpired = findViewById(R.id.tab_expired);

        tabAll.setOnClickListener(this);
        tabUsed.setOnClickListener(this);
        tabExpired.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

        requestLocationPermission();
    }

    public final void requestLocationPermission() {
        PermissionUtils.checkAndRequest(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onAllGranted() {
                        AddressLocator.startLocation(MyCouponActivity.this);
                    }

                    @Override
                    public void onPermissionsDenied(List<Permission> deniedList) {
                        // Only the first denied permission is checked. The settings dialog appears
                        // only when the system would no longer show a rationale for it, which is
                        // the case once the user has denied it permanently.
                        if (deniedList != null && deniedList.size() > 0 && !deniedList.get(0).shouldShowRequestPermissionRationale) {
                            PermissionUtils.showSettingsDialog(MyCouponActivity.this, deniedList.get(0), false, false);
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_all:
                // This stores the literal string "null", not a null reference, so getCouponStatus
                // returns null only before any tab has been tapped.
                couponStatus = "null";
                tabAll.setTextColor(getResources().getColor(R.color.text_holo_blue_light));
                tabUsed.setTextColor(getResources().getColor(R.color.text_gray));
                tabExpired.setTextColor(getResources().getColor(R.color.text_gray));
                // Setting the adapter again makes the ViewPager destroy and re-instantiate its
                // current pages after couponStatus has changed.
                pager.setAdapter(pagerAdapter);
                break;
            case R.id.tab_used:
                couponStatus = "1";
                tabAll.setTextColor(getResources().getColor(R.color.text_gray));
                tabUsed.setTextColor(getResources().getColor(R.color.text_holo_blue_light));
                tabExpired.setTextColor(getResources().getColor(R.color.text_gray));
                pager.setAdapter(pagerAdapter);
                break;
            case R.id.tab_expired:
                couponStatus = "2";
                tabAll.setTextColor(getResources().getColor(R.color.text_gray));
                tabUsed.setTextColor(getResources().getColor(R.color.text_gray));
                tabExpired.setTextColor(getResources().getColor(R.color.text_holo_blue_light));
                pager.setAdapter(pagerAdapter);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        StatusBarUtils.setStatusBarColor(Color.WHITE, this);
        StatusBarUtils.setLightMode(this);
        binder = ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when there is nothing to unbind. Nulling
        // binder afterwards prevents a second unbind, which the generated binding rejects with
        // IllegalStateException.
        if (binder != null && binder != Unbinder.EMPTY) binder.unbind();
        binder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    /**
     * 原始色：#797979
     * 底线和文字选中色：#95CF19
     */
    public final void setupIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);

        // dp2px converts dp to pixels, so the divider padding is 10 dp and the text size is 16 dp,
        // both passed as pixel values.
        indicator.setDividerPadding(indicator.dp2px(10));
        indicator.setIndicatorColor(Color.parseColor("#95CF19"));
        indicator.setTextColorSelected(Color.parseColor("#95CF19"));
        indicator.setTextColor(Color.parseColor("#797979"));
        indicator.setTextSize(indicator.dp2px(16));
    }

    public class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // There are three pages, one per entry in tabTitles.
            return getTitles().length;
        }

        @Override
        public Fragment getItem(int position) {
            return MyCouponFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position inside the titles array; for example, position 4 maps
            // to title 1. toUpperCase changes only characters that have a case.
            return getTitles()[position % getTitles().length].toUpperCase();
        }
    }
}
