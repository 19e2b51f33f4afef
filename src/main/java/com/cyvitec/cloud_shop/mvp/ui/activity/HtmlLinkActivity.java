/*
 * Handles VIEW links. On creation and on each new intent it starts MainActivity, waits two
 * seconds, routes on the link's page query parameter and then finishes itself. page=integral goes
 * to IntegralActivity or LoginActivity depending on App's login state, and any other page goes to
 * MainActivity. The IView methods defer to the interface defaults, except showMessage, which shows
 * nothing.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.app.App;

import timber.log.Timber;

/**
 * @Description: Html跳转
 */
public class HtmlLinkActivity extends AppCompatActivity implements IView {

    /**
     * MainActivity is started at once and the routed screen only after the 2000 ms delay on the
     * main looper. finish() is called after routeByIntent, so this activity stays until the next
     * screen has been started.
     */
    public final void jumpToTargetPage() {
        // 先启动主页面
        Intent homeIntent = new Intent(this, MainActivity.class);
        startActivity(homeIntent);
        // 延时2秒后执行页面跳转
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 根据传递过来的intent路由跳转页面
                HtmlLinkActivity.this.routeByIntent(HtmlLinkActivity.this.getIntent());
                // finish自己
                HtmlLinkActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取并处理Intent
        Timber.tag("HtmlLinkActivity").i("----------: onCreate执行");
        this.jumpToTargetPage();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 当Activity已存在时接收新Intent
        Timber.tag("HtmlLinkActivity").i("----------: onNewIntent执行");
        this.jumpToTargetPage();
    }

    // 根据Intent跳转
    public final void routeByIntent(Intent intent) {
        // A non-VIEW intent, or one without a data URI, starts no screen. The activity still
        // finishes, leaving only the MainActivity started earlier.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // 获取参数并处理
        String page = uri.getQueryParameter("page");
        // A missing or empty page becomes main, which leads to MainActivity like any value other
        // than integral. For example, page=integral with no logged-in user opens LoginActivity.
        if (page == null || page.isEmpty()) {
            page = "main";
        }

        Intent nextIntent;
        if (!page.equals("integral")) {
            nextIntent = new Intent(this, MainActivity.class);
            Timber.tag("HtmlLinkActivity").i("----------: 默认跳首页");
        } else if (App.getAppInstance().isLoggedIn()) {
            nextIntent = new Intent(this, IntegralActivity.class);
            Timber.tag("HtmlLinkActivity").i("----------: 已登录，跳积分页");
        } else {
            nextIntent = new Intent(this, LoginActivity.class);
            Timber.tag("HtmlLinkActivity").i("----------: 未登录，跳登录页");
        }

        startActivity(nextIntent);
        Timber.tag("HtmlLinkActivity").i("----------: 启动目标Activity");
    }

    // ================= IView 实现 =================
    @Override
    public void showLoading() {
        IView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // 无显示
    }

    @Override
    public void launchActivity(Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        IView.super.killMyself();
    }
}
