/*
 * Shows one customer-service entry, whose id comes from the "id" intent extra. initData sets up
 * the title bar and asks the presenter for that entry, and showCustomerDetail writes the returned
 * title into the title bar and the HTML body into a scrollable text view. The remaining view
 * callbacks delegate to the shared loading, toast and activity helpers.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.contract.CustomerDetailView;
import app.di.component.DaggerCustomerDetailActivityComponent;
import app.util.LoadingManager;
import app.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerDetailPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerDetailActivity extends CyvitecBaseActivity<CustomerDetailPresenter> implements CustomerDetailView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar.setListener((view, action, extra) -> {
            handleTitleBarClick(view, action, extra);
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // A string id is expected here, so the caller must put a String extra under "id"; if the
        // extra is missing, null is passed on to the presenter.
        String id = getIntent().getStringExtra("id");
        presenter.loadCustomerDetail(id);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showError(String exception) {
        ToastUtils.show(exception);
    }

    @Override
    public void showCustomerDetail(CustomerDetailBean bean) {
        // The centre title shows the entry's own title, replacing whatever the layout set.
        titlebar.getCenterTextView().setText(bean.getTitle());
        // The content is parsed as HTML, so markup in it is rendered as styled text, not shown as
        // raw tags.
        tvContent.setText(Html.fromHtml(bean.getContent()));
        // Gives the text view its own scrolling, so long content can be scrolled inside the view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 处理title点击
     */
    private void handleTitleBarClick(View view, int action, String extra) {
        // title bar action 2 navigates back
        if (action == 2) {
            onBackPressed();
        }
    }
}
