/*
 * Shows an account-cancellation explanation page in a WebView with a loading progress bar, and
 * opens DeregisterActivity when the OK button is tapped. onCreate inflates the layout, enables
 * JavaScript and (on API 21+) mixed content, then calls initWebView. initWebView adds DOM storage,
 * installs a client that hands non-http links to other apps and a chrome client that drives the
 * progress bar, and finally loads the fixed url. The title bar's back action finishes the screen,
 * and onDestroy releases the WebView.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.OnViewClickListener;

import com.cyvitec.cloud_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeregisterHintActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Fixed page loaded at the end of initWebView; it is never changed elsewhere here.
     */
    public String url = "https://static.shop.example/yc/cancelAccount.html";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deregister_hint);
        progressBar = this.findViewById(R.id.pb_progress);
        webView = this.findViewById(R.id.wv);
        WebSettings webSettings = webView.getSettings();

        //设置与Js交互的权限
        //允许加载javascript
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//在一个https网址中是否能够加载非https网址的资源
        }
        // Must run after webView is assigned, because initWebView reads its settings and starts
        // loading immediately.
        initWebView();

        CommonTitleBar titlebar = findViewById(R.id.title_bar);
        titlebar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        // The OK button only opens the next screen; this activity stays on the back stack beneath
        // it.
        this.findViewById(R.id.btn_ok).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(DeregisterHintActivity.this,DeregisterActivity.class));
            }
        });

    }

    private void onTitleBarAction(View view, int action, String extra) {
        // 2: 左侧返回按钮
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so its resources are freed while the
        // activity still exists.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * 初始化WebView
     */
    public final void initWebView() {
        // These settings are layered on the JavaScript and mixed-content settings already applied
        // in onCreate.
        WebSettings settings = webView.getSettings();
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置web视图客户端
        webView.setWebViewClient(new WebViewClient() {
            //跳转到新的url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("intent://")) {
                        return false;
                    } else if (!url.startsWith("http")) {
                        try {
                            // 非http链接交给其他应用程序打开
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            // NEW_TASK with SINGLE_TOP starts the handling app in its own task and
                            // reuses its top activity if it is already showing.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                            e.printStackTrace();
                        }
                        // Returning true tells the WebView the link was handled, so it does not
                        // try to load the scheme itself, even if no app could open it.
                        return true;

                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;

            }

        });
        //Web视图
        webView.setWebChromeClient(new WebChromeClient() {
            //获得网页的加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar is hidden. For example, 40 shows the bar at 40, and a later
                    // 100 removes it from layout.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        //加载url
        webView.loadUrl(url);
    }
}
