/*
 * Fills the about screen in initData. The version text gets a prefix plus the version name from
 * ResourceUtils, and the title bar's left actions close the activity. The presenter is only
 * injected through setupActivityComponent; nothing here calls it.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.contract.ReservedView;
import app.di.component.DaggerSettingAboutComponent;
import app.util.ResourceUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.presenter.SettingAboutPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述：关于. Shows the app's name and installed version.
 */
public class SettingAboutActivity extends BaseActivity<SettingAboutPresenter> implements ReservedView {
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_about_version)
    public TextView tvVersion;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base activity inflates before initData runs, so the bound views
        // exist there.
        return R.layout.activity_setting_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvVersion.setText("版本 " + ResourceUtils.getVersionName(this));
        titlebar.setListener((view, action, extra) -> {
            // Both the left text and the left button close the screen; other title-bar actions do
            // nothing.
            if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through a component built from the app component and this view.
        DaggerSettingAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects null with NullPointerException before showing a snackbar.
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
}
