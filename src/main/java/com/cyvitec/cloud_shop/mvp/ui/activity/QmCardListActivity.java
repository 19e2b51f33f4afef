/*
 * Shows a two-tab pager of card lists. initData reads the available and expired total amounts from
 * the launching intent, builds the two tab titles from string resources, and creates one
 * CardListPagerFragment per title with its index and matching amount before binding tabs, pager
 * and fragments together. Title bar action 2 finishes the screen; loading callbacks do nothing and
 * messages go to a snackbar.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.di.component.QmCardListComponentImpl;
import app.contract.BlankView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.presenter.QmCardListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CardListPagerFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 功能描述:卡列表
 */
public class QmCardListActivity extends BaseActivity<QmCardListPresenter> implements BlankView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Built in initData; its length sets how many pager fragments are created.
     */
    public String[] titles;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_card_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra is null when the intent lacks it and is passed on unchanged.
        String availableAmount = getIntent().getStringExtra("availableAllAmount");
        String expirationAmount = getIntent().getStringExtra("expirationAllAmount");
        titles = new String[]{getResources().getString(R.string.card_state_available), getResources().getString(R.string.card_state_expiration)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Index 0 gets the available amount and every other index the expired one, so i = 1
            // receives expirationAmount.
            if (i == 0) {
                fragments.add(CardListPagerFragment.newInstance(i, availableAmount));
            } else {
                fragments.add(CardListPagerFragment.newInstance(i, expirationAmount));

            }
        }
        // Titles and fragments are paired by index, so both arrays must keep the same order and
        // length.
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        initTitleBar();
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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

    public final void initTitleBar() {
        titlebar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
    }

    private void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; other title bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        QmCardListComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
