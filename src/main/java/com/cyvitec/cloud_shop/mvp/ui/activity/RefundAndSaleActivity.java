/*
 * Shows refund and after-sale records as four swipeable tabs: all, applying, refunded and
 * cancelled. initView supplies the layout. initData reads the bound title bar, indicator and
 * pager, so it needs them already bound. It builds one fragment per tab, hands the fragments and
 * their titles to a pager adapter, ties the tab indicator to the pager and styles it.
 * setupActivityComponent builds the injection component with this activity as the view. The
 * remaining methods are the view callbacks the presenter can call.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.contract.ProfileView;
import app.di.component.RefundAndSaleComponentImpl;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleAllFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleApplyFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleCancelFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleRefundFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.TabPageIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundAndSaleActivity extends CyvitecBaseActivity<RefundAndSalePresenter> implements ProfileView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.indicator)
    public TabPageIndicator indicator;
    @BindView(R.id.pager)
    public ViewPager pager;
    /**
     * Holds the tab pages in display order; index i must match title i in the adapter. initData
     * appends without clearing, so it expects one call per instance.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_refund_and_sale;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getResources();
        // Every title bar event is forwarded to onTitleBarAction, which decides by action code.
        titlebar.setListener(((v, action, extra) -> onTitleBarAction(v, action, extra)));
        // Only the center title text is made bold; the side buttons keep their style.
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        fragments.add(SaleAllFragment.newInstance());
        fragments.add(SaleApplyFragment.newInstance());
        fragments.add(SaleRefundFragment.newInstance());
        fragments.add(SaleCancelFragment.newInstance());
        FragmentManager fm = getSupportFragmentManager();
        // Titles pair with fragments by position: 0 all, 1 applying, 2 refunded, 3 cancelled, so
        // adding a tab means adding to both lists in the same slot.
        BasePagerAdapter adapter = new BasePagerAdapter(fm, fragments, Arrays.asList("全部","申请中", "已退款", "已取消"));
        pager.setAdapter(adapter);
        // With four pages and a limit of 4, any page is at most 3 steps from the current one, so
        // none are destroyed when the user switches tabs.
        pager.setOffscreenPageLimit(fragments.size());
        // The indicator is attached only after the pager has its adapter, so it sees all four
        // pages.
        indicator.setViewPager(pager);
        pager.setCurrentItem(0);
        // Styling runs after setViewPager, once the indicator is already tied to the pager.
        setupIndicator();

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * The extra text arrives as url but only the action code is checked; other actions are
     * ignored.
     */
    private void onTitleBarAction(View v, int action, String url) {
        // action 2 leaves the screen
        if (action == 2) {
            this.onBackPressed();
        }
    }
    /**
     * Puts a green underline 2dp high under the selected tab and shows the selected title in a
     * lighter green. Other titles are dark grey at 16dp, and the alpha of 00 makes the full-width
     * underline invisible. Both sizes pass through dpToPx before they reach the indicator.
     */
    public final void setupIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#17B54B"));
        indicator.setTextColorSelected(Color.parseColor("#6BC90E"));
        indicator.setTextColor(Color.parseColor("#333333"));
        indicator.setIndicatorHeight(indicator.dpToPx(2));
        indicator.setTextSize(indicator.dpToPx(16));
        indicator.setUnderlineColor(Color.parseColor("#00000000"));
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app-wide component and this view to the builder; inject then fills the
        // presenter field of this activity.
        RefundAndSaleComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void showLoading() {
        ProfileView.super.showLoading();
    }
    @Override
    public void hideLoading() {
    }
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is made; the toast uses the application
        // instance, not this activity, as its context.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through the framework helper rather than this
        // activity's own startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
    @Override
    public void killMyself() {
        // Closing the screen on presenter request is a plain finish with no result set.
        finish();
    }
}
