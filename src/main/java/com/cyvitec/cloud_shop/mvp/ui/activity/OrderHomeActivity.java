/*
 * Shows orders in four swipeable tabs: all, awaiting payment, awaiting receipt and awaiting
 * review. A ViewPager holds the tabs and a styled tab indicator sits above it. initData reads the
 * starting tab from the "page" intent extra, builds the fragment list and passes it with the
 * matching tab titles to BasePagerAdapter. It then attaches and styles the indicator and selects
 * the starting tab. Loading, messages, navigation and closing requested through the view interface
 * go to LoadingManager, ArmsUtils and finish.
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

import app.util.LoadingManager;
import app.di.component.OrderHomeComponent;
import app.contract.CartView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.OrderHomePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.TabPageIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderHomeActivity extends CyvitecBaseActivity<OrderHomePresenter> implements CartView {

  @BindView(R.id.home_bar)
  public CommonTitleBar titlebar;
  @BindView(R.id.indicator)
  public TabPageIndicator indicator;
  @BindView(R.id.pager)
  public ViewPager pager;

  public Fragment allFragment;
  public Fragment payFragment;
  /**
   * The order here must match the title list in initData: index 0 is all orders, 1 awaiting
   * payment, 2 awaiting receipt and 3 awaiting review.
   */
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Tab index taken from the "page" extra; it is -1 when the extra is absent.
   */
  public int initialPage;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    OrderHomeComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_order_home_activity;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initialPage = getIntent().getIntExtra("page", -1);
    titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
    titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    allFragment = OrderAllFragment.newInstance("全部");
    payFragment = OrderDPayFragment.newInstance("待支付");

    fragments.add(allFragment);
    fragments.add(payFragment);
    fragments.add(OrderDAcceptFragment.newInstance("待收货"));
    fragments.add(OrderDEvaluateFragment.newInstance("待评价"));

    FragmentManager manager = getSupportFragmentManager();

    BasePagerAdapter adapter = new BasePagerAdapter(manager, fragments, Arrays.asList("全部", "待支付", "待收货", "待评价"));
    pager.setAdapter(adapter);
    // The limit equals the tab count of 4, so each fragment stays alive once created and switching
    // tabs does not rebuild it.
    pager.setOffscreenPageLimit(fragments.size());
    indicator.setViewPager(pager);
    initIndicator();
    // With no extra, initialPage is -1 and ViewPager clamps a negative index to 0, so the
    // all-orders tab opens; page=1 opens the awaiting-payment tab.
    pager.setCurrentItem(initialPage);

    indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  // action 2 is the title bar's left button
  private void onTitleBarClick(View view, int action, String extra) {
    if (action == 2) {
      onBackPressed();
    }
  }

  @Override
  public void showLoading() {
    // Uses the shared LoadingManager instance, and hideLoading dismisses through that same
    // instance.
    LoadingManager.getInstance().show(this);
  }

  @Override
  public void hideLoading() {
    LoadingManager.getInstance().dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    // The message is shown through the application instance rather than this activity.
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


  /**
   * Tabs share equal weight without expanding, under a 2dp indicator bar. Selected and normal tabs
   * get different text colors, and sizes are converted from dp to px. The underline color has zero
   * alpha, so only the indicator bar is visible.
   */
  public final void initIndicator() {
    indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    indicator.setIndicatorColor(Color.parseColor("#17B54B"));
    indicator.setIndicatorHeight(indicator.dp2px(2));
    indicator.setTextColorSelected(Color.parseColor("#6BC90E"));
    indicator.setTextColor(Color.parseColor("#333333"));
    indicator.setTextSize(indicator.dp2px(16));
    indicator.setUnderlineColor(Color.parseColor("#00000000"));

  }
}
