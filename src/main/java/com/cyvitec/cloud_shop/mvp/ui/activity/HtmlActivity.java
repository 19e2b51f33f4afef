/*
 * Shows a web page in a WebView; the address and the optional share and cart buttons come from
 * intent extras set by start or startWithButtons. initData reads the extras, then initViews finds
 * and sets up the views and the JavaScript bridge, bindListeners attaches click handlers, and
 * initWebState fills the cart badge and loads the page. Each step uses fields set by the one
 * before it. Native code talks to the page by loading javascript: URLs, and the page reaches
 * native code through the object registered as mobile.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ActivityUtils;
import app.util.CartHelper;
import app.util.JsonHelper;
import app.util.Listener;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.ShareBitmapUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.event.MessageEvent;
import app.web.bridge.HtmlJsInterface;
import app.listener.OnViewClickListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HtmlCommodityExtity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 通用页面
 */
public class HtmlActivity extends CyvitecBaseActivity implements IView {

    /**
     * The address read from the "url" extra; used for loading, for the share-button check and for
     * sharing.
     */
    public String url;
    public CommonTitleBar titleBar;
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView shareButton;
    public ImageView cartButton;
    public TextView cartNumView;

    public boolean hasShareButton;
    public boolean hasCartButton;
    /**
     * True once progress reaches 100; share does nothing before that. Reset each time setupWebView
     * runs.
     */
    public boolean pageLoaded;
    /**
     * The latest zoom reported by onScaleChanged, passed to the share helper; stays 0 until the
     * page reports a scale change.
     */
    public float scale;
    /**
     * When true, back presses go to the page's nhback() instead of the WebView history; set
     * through setNativeBack.
     */
    public boolean handlesBack = false;

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_html;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must be called before any WebView is created, so that the whole page is drawn and not
        // only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        url = getIntent().getStringExtra("url");
        hasShareButton = getIntent().getBooleanExtra("hasShareButton", false);
        hasCartButton = getIntent().getBooleanExtra("hasShoppingCartButton", false);
        // Order matters: initViews needs url and the button flags, and the next two calls use the
        // views it finds.
        initViews();
        bindListeners();
        initWebState();
    }

    public static void start(final Activity activity, String url) {
        startWithButtons(activity, url, false, false);
    }

    /**
     * Writes the extras under the same keys initData reads; start passes false for both buttons.
     */
    public static void startWithButtons(final Activity activity, String url, boolean hasShare, boolean hasCart) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("hasShareButton", hasShare);
        intent.putExtra("hasShoppingCartButton", hasCart);
        activity.startActivity(intent);
    }

    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int vId = v.getId();
            // The cart opens only when checkLoginOrPrompt returns true.
            if (vId == R.id.ivCart) {
                if (App.getAppInstance().checkLoginOrPrompt()) {
                    ActivityUtils.openShoppingCart(HtmlActivity.this, false);
                }
            } else if (vId == R.id.ivShare) {
                share();
            }
        }
    };

    public final void setupWebView() {
        pageLoaded = false;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                scale = newScale;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("intent://")) {
                        return false;
                    }
                    if (!url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and sharing becomes possible; below that the bar shows the
                // progress.
                if (progressBar != null) {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                        pageLoaded = true;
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
                // Titles found inside the current URL are skipped, so an address-like title does
                // not replace the bar's text.
                if (title != null && !webView.getUrl().contains(title)) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        });

        // Loads the page after both clients are set, so the first page already gets the link
        // routing and progress handling.
        webView.loadUrl(url);
    }

    /**
     * Does nothing before initViews has set webView, or for a null or empty URL.
     */
    public void loadPage(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void setNativeBack(boolean handlesBack) {
        this.handlesBack = handlesBack;
    }

    public final void updateCartNum() {
        if (hasCartButton) {
            TextViewUtils.showCount(cartNumView, App.getAppInstance().getRequestCode());
        }
    }

    /**
     * Posts to the UI thread so callers on other threads can set the title; does nothing if the
     * title bar has not been found yet.
     */
    public void setTitleText(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        });
    }

    public final void share() {
        if (pageLoaded) {
            // Shares with the current bar title, the url field and the last zoom scale.
            ShareBitmapUtils.shareWebPage(this, titleBar.getCenterTextView().getText().toString().trim(), "", url, webView, scale);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only events keyed 5001 on the ShoppingCart tag refresh the badge, and only when the cart
        // button is enabled.
        if (event.getKey() == 5001) {
            updateCartNum();
        }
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
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends back presses to handleBack; every key returns false, and super.onKeyDown is never
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            // Calls the page's restart() function each time the activity comes back into view.
            webView.loadUrl("javascript:restart()");
        }
    }

    public final void handleBack() {
        // With handlesBack set, the page decides through nhback(). Otherwise the WebView steps
        // back through its history, and the activity finishes only when there is no history left.
        if (handlesBack) {
            if (webView != null) {
                webView.loadUrl("javascript:nhback()");
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the base class tears down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private void onTitleBarAction(View v, int action, String title) {
        // title bar back action
        if (action == 2) {
            handleBack();
        }
    }

    public final void bindListeners() {
        // Title bar events go to onTitleBarAction, which handles only action 2.
        titleBar.setListener(this::onTitleBarAction);
        shareButton.setOnClickListener(clickListener);
        cartButton.setOnClickListener(clickListener);
    }

    public final void initWebState() {
        updateCartNum();
        setupWebView();
    }

    public final void initViews() {
        titleBar = findViewById(R.id.htmlTitleBar);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        titleBar.getCenterTextView().setText(R.string.app_name);
        titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shareButton = titleBar.findViewById(R.id.ivShare);
        cartButton = titleBar.findViewById(R.id.ivCart);
        cartNumView = titleBar.findViewById(R.id.cart_num_view);

        // The share button appears only when it was requested and the URL has a templateId
        // parameter.
        if (hasShareButton && ShareBitmapUtils.hasUrlParam(url, "templateId")) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        cartButton.setVisibility(hasCartButton ? View.VISIBLE : View.GONE);
        cartNumView.setVisibility(hasCartButton ? View.VISIBLE : View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page scripts reach HtmlJsInterface as the global object mobile; this needs JavaScript,
        // which setupWebView turns on.
        webView.addJavascriptInterface(new HtmlJsInterface(this), "mobile");
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends platform and app tags, with the version name from ResourceUtils, to the default
        // user agent.
        userAgent += "PLATFORM/Android " +
                "DEMO_APP/XD " + "DEMO_SDK/" + ResourceUtils.getVersionName(HtmlActivity.this);
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void postCommodityPopup(final String json) {
        // Parsing and the cart call run on the UI thread, so this can be called from any thread.
        runOnUiThread(() -> showCommodityPopup(json));
    }

    private void showCommodityPopup(String json) {
        HtmlCommodityExtity extity = null;
        // JSON that cannot be parsed leaves extity null, and the popup is skipped.
        try {
            extity = JsonHelper.getMapper().readValue(json, HtmlCommodityExtity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (extity == null) {
            return;
        }
        // An effectively final copy for use inside the anonymous listener.
        HtmlCommodityExtity finalExtity = extity;
        // The point passed is posX and poxY converted from dp to pixels.
        CartHelper.addToCartAt(HtmlActivity.this, extity, HtmlActivity.this,
                new int[]{ArmsUtils.dip2px(HtmlActivity.this, (float) extity.getPosX()),
                        ArmsUtils.dip2px(HtmlActivity.this, (float) extity.getPoxY())},
                cartButton, true, new Listener() {
                    @Override
                    public void onStart() {
                        if (webView != null) {
                            // Looks up the commodity id in App's secondary table and reports only
                            // the first match to the page; with no match nothing is sent. Example:
                            // method updateCart, id 42 and value 3 load
                            // javascript:updateCart('{"commodityId":"42","num":3,"isSellOut":false}').
                            Iterator<Map.Entry<String, String>> iterator = App.getAppInstance().getSecondaryTable().entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> entry = iterator.next();
                                if (finalExtity.getCommodityIdStr().equals(entry.getKey())) {
                                    webView.loadUrl("javascript:" + finalExtity.getMethodName()
                                            + "('{\"commodityId\":\"" + entry.getKey() + "\",\"num\":" + entry.getValue()
                                            + ",\"isSellOut\":false}')");
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onStop() {
                        // On stop, tells the page the commodity has num 0 and isSellOut true.
                        webView.loadUrl("javascript:" + finalExtity.getMethodName()
                                + "('{\"commodityId\":\"" + finalExtity.getCommodityIdStr() + "\",\"num\":0,\"isSellOut\":true}')");
                    }
                });
    }
}
