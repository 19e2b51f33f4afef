/*
 * A settlement screen shell: it gives the layout id, injects its presenter through Dagger, and
 * maps the view contract's loading, message, launch and close calls onto shared helpers. initData
 * is empty, so the screen shows only what the activity_shop layout defines.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LoadingManager;
import app.di.component.DaggerSettlementComponent;
import app.contract.ShopListView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;

/**
 * 功能：结算
 */
public class SettlementActivity extends CyvitecBaseActivity<SettlementPresenter> implements ShopListView {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component must have both the app component and this view before inject runs.
        DaggerSettlementComponent.builder().appComponent(appComponent).view(this).build().inject(this);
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
        // The message is checked for null and shown through the application instance, not through
        // this activity.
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
