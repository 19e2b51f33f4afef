/*
 * Shows the flash-sale sessions for the current shop. initData asks the presenter for sessions by
 * shopId, and the presenter answers through showFlashTabs or showError. showFlashTabs builds one
 * FlashListFragment per session, pads the tab list to at least four entries and calls setupViews.
 * setupViews links a four-column tab grid to a ViewPager, so picking a tab or a page moves the
 * check mark and the page together. The StateLayout switches between loading, content and error
 * views, and errorShown stops the error view being redrawn until a load succeeds.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ActivityUtils;
import app.util.LoadingManager;
import app.util.NetworkUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.contract.FlashTabView;
import app.event.MessageEvent;
import app.di.component.FlashSaleComponentImpl;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;
import com.cyvitec.cloud_shop.mvp.presenter.FlashSalePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.FlashAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.FlashListFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FlashSaleActivity extends CyvitecBaseActivity<FlashSalePresenter> implements FlashTabView, FlashListFragment.FlashListCallback {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.tvCartNum)
    public TextView tvCartNum;

    @BindView(R.id.flCart)
    public FrameLayout flCart;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.llNull)
    public LinearLayout llNull;

    @BindView(R.id.llTop)
    public LinearLayout llTop;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    public HomeViewPagerAdapter pagerAdapter;

    public FlashAdapter flashAdapter;

    /**
     * Pages for the ViewPager, one per real session; cleared and refilled on every showFlashTabs
     * call.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab items for the grid. After a successful load this is the list passed to showFlashTabs
     * plus any placeholders, so it is never shorter than fragments.
     */
    public List<FlashTabBean> tabs = new ArrayList<>();

    /**
     * Set when the error view is shown and cleared on a successful load, so repeated failures only
     * show a toast.
     */
    public boolean errorShown;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view, which provides the
        // mPresenter used by initData.
        FlashSaleComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_flash_sale;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Turns off translucent bars and lets the window draw the status bar background, which
            // setStatusBarColor needs to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);

            // Replaces the flags set above, so only LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR stay
            // set, giving dark icons on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = this.getPackageName();
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // When the package is not yet exempt from battery optimization, opens the system
            // request for it. Any failure to start that screen is swallowed, so the page still
            // loads.
            if (!pm.isIgnoringBatteryOptimizations(packageName))
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {

                }
        }
        // The badge shows the count kept by App's getRequestCode, turned into text by string
        // concatenation.
        tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
        Map<String, String> map = new HashMap<>();
        map.put("shopId", App.getAppInstance().getCloudShopId());
        mPresenter.loadFlashSale(map);
        // The loading view stays until showFlashTabs or showError replaces it.
        mStateLayout.showLoadingView(R.drawable.img_nodata);
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() { //设置重试监听
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRetry() {
                // Retry sends the same shopId request as the first load.
                Map<String, String> map = new HashMap<>();
                map.put("shopId", App.getAppInstance().getCloudShopId());
                mPresenter.loadFlashSale(map);
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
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
    public void killMyself() {
        finish();
    }

    @Override
    public void showFlashTabs(List<FlashTabBean> datas) {
        mStateLayout.showContentView();
        errorShown = false;
        // Empties the old list, then points tabs at the caller's list, so the placeholders added
        // below go into that same list.
        tabs.clear();
        tabs = datas;

        fragments.clear();
        if (!StringUtils2.isEmpty(datas)) {
            llNull.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            flCart.setVisibility(View.VISIBLE);
            tvTitle.setText("限时抢购");

            // Only the first session's times decide its status. Each time is a numeric string; one
            // that is not a number makes parseLong throw NumberFormatException.
            long beginTime = Long.parseLong(datas.get(0).getBeginTime());
            long currentTime = Long.parseLong((datas.get(0).getCurrentTime()));
            long endGTime = Long.parseLong((datas.get(0).getEndTime()));
            long beginTime_current = beginTime - currentTime;
            long endTime_current = endGTime - currentTime;

            for (int i = 0; i < datas.size(); i++) {
                if (i == 0) {
                    // Example: begin 1000, current 900 and end 2000 give beginTime_current 100 >
                    // 0, so status "5". With current 1500 it is -500 and endTime_current is 500 >
                    // 0, so "0". With current 2500 both are negative, so "10".
                    if (beginTime_current > 0) {	//即将开抢
                        fragments.add(FlashListFragment.newInstance(datas.get(i).getId(), "5"));
                    } else {
                        if (endTime_current > 0) {//还在抢购中
                            fragments.add(FlashListFragment.newInstance(datas.get(i).getId(), "0"));
                        } else {//已结束

                            fragments.add(FlashListFragment.newInstance(datas.get(i).getId(), "10"));
                        }
                    }
                } else {
                    // Later sessions get their index as the second argument instead of a status;
                    // the third session gets "2".
                    fragments.add(FlashListFragment.newInstance(datas.get(i).getId(), i + ""));
                }
            }
            // Pads the grid to four cells: two sessions give size 2 and two placeholders, while
            // five sessions give -1 and no padding. Placeholders get no fragment.
            int size = 4 - datas.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    FlashTabBean bean = new FlashTabBean();
                    // Times of "0" mark a placeholder; the grid click handler ignores items whose
                    // current time is "0".
                    bean.setBeginTime("0");
                    bean.setEndTime("0");
                    bean.setCurrentTime("0");
                    tabs.add(bean);
                }
            }
            tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
            setupViews();
        } else {
            // With no sessions, hides the cart and tab bar and shows the empty layout. setupViews
            // is not called, so the adapters stay as they were.
            flCart.setVisibility(View.GONE);
            tvTitle.setText("活动结束");
            llNull.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.flCart})
    public void searchEvent(View view) {
        int vId = view.getId();
        if (vId == R.id.ivBack) {
            finish();
        } else if (vId == R.id.flCart) {
            ActivityUtils.openShoppingCart(this, false);
        }
    }


    /**
     * Only events keyed 5001 on the ShoppingCart tag refresh the badge. They arrive on the main
     * thread, so the TextView can be updated directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        if (event.getKey() == 5001) {
            tvCartNum.setText(App.getAppInstance().getRequestCode() + "");
        }
    }

    /**
     * Runs after each successful load; it creates new adapters from the current tabs and fragments
     * and links grid clicks to page changes.
     */
    public void setupViews() {

        flashAdapter = new FlashAdapter(this, tabs);
        // Four columns match the padding to four entries in showFlashTabs.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(flashAdapter);

        pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals tabs.size(), which is at least the page count, so every session page
        // stays alive once created.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears every check, then checks the selected tab. The position is below
                // fragments.size(), which never exceeds tabs.size(), so get stays in range.
                for (FlashTabBean flashTabBean : tabs) {
                    flashTabBean.setCheck(false);
                }
                tabs.get(position).setCheck(true);
                flashAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        flashAdapter.setOnItemClickListener(new FlashAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Placeholder tabs cannot be selected.
                if (tabs.get(position).getCurrentTime().equals("0")) {
                    return;
                }
                for (FlashTabBean flashTabBean : tabs) {
                    flashTabBean.setCheck(false);
                }
                // onPageSelected sets the check mark once the page changes.
                viewPager.setCurrentItem(position);
            }
        });

        // A retry from the adapter reloads sessions the same way as the state layout's retry.
        flashAdapter.setOnRetryListener(new FlashAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                Map<String, String> map = new HashMap<>();
                map.put("shopId", App.getAppInstance().getCloudShopId());
                mPresenter.loadFlashSale(map);
            }
        });

        // Starts on the first session with its tab checked; tabs is not empty here, because
        // showFlashTabs calls this only when there are sessions.
        viewPager.setCurrentItem(0);
        tabs.get(0).setCheck(true);
        flashAdapter.notifyDataSetChanged();
    }

    /**
     * Gives other objects access to the cart container view.
     */
    public FrameLayout getFlCart() {
        return flCart;
    }

    @Override
    public void showError(String content) {
        // A toast shows for every error. The full-screen error view shows only for the first error
        // since the last successful load, with the no-signal image when offline.
        ToastUtils.show(content);
        if (!errorShown) {
            if (!NetworkUtils.isConnected(this)) {
                mStateLayout.showErrorView(R.drawable.img_empty_wifi, "矮油，信号木有了");
            } else {
                mStateLayout.showErrorView(R.drawable.img_empty_nodata, "矮油，加载失败");
            }
            errorShown = true;
        }
    }
}
