/*
 * Shows one order's invoice details. initData reads the order id from the launching Intent, hooks
 * the title bar's back action and asks the presenter for the invoice. The answer arrives in
 * showInvoice, which fills the text fields, hides the tax-number and link rows when their values
 * are empty, and styles the status line by code. Tapping the confirm button opens a two-button
 * dialog whose buttons both dismiss it. Tapping the link passes the displayed text to ACTION_VIEW.
 * The loading, message and navigation callbacks forward to app-wide helpers.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvitec.cloud_shop.R;
import app.util.StringUtils2;
import app.util.LoadingManager;
import app.util.DateUtils;
import app.di.component.DaggerInvoiceInfoComponent;
import app.contract.InvoiceView;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceInfoPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/*
 * 发票详情
 */
public class InvoiceInfoActivity extends CyvitecBaseActivity<InvoiceInfoPresenter> implements InvoiceView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_invoice_status)
    public TextView tvInvoiceStatus;    //发票状态
    @BindView(R.id.tv_invoice_name)
    public TextView tvInvoiceName;      //抬头
    @BindView(R.id.tv_invoice_no)
    public TextView tvInvoiceNo;        //发票税号
    @BindView(R.id.tv_invoice_email)
    public TextView tvInvoiceEmail;     //邮箱
    @BindView(R.id.tv_invoice_money)
    public TextView tvInvoiceMoney;    //发票金额
    @BindView(R.id.tv_invoice_time)
    public TextView tvInvoiceTime;     //开票时间
    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;       //确定
    @BindView(R.id.rl_btn_ok)
    public RelativeLayout rlBtnOk;     //底部按钮确认
    @BindView(R.id.ll_hao)
    public LinearLayout llHao;         //税号
    @BindView(R.id.ll_url)
    public LinearLayout llUrl;        //链接
    @BindView(R.id.tv_invoice_url)
    public TextView tvInvoiceUrl;  //发票地址
    @BindView(R.id.tv_invoice_ti)
    public TextView tvInvoiceTi;  //发票体提醒

    /**
     * Holds the most recent dialog from showInvoiceDialog so the button callbacks can dismiss it;
     * it stays null until the first confirm tap.
     */
    public AlertDialogBuilder invoiceDialog = null;
    public String orderId;
    /**
     * Raw status code of the last invoice shown; showInvoice reads it to choose the status text
     * and style.
     */
    public String invoiceStatus;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout resource.
        return R.layout.activity_qb_invoice_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra is passed to the presenter unchanged, so a missing "orderId" reaches the
        // request as null.
        orderId = getIntent().getStringExtra("orderId");
        titlebar.setListener((v, action, extra) -> {
            onTitleBarClick(v, action, extra);
        });

        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Starts loading the invoice; the result comes back through showInvoice rather than as a
        // return value.
        mPresenter.getInvoiceInfo(orderId);
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {   //左侧返回按钮
            onBackPressed();
        }
    }


    private void onConfirmDialog(View v) {

        // The null check covers a button callback arriving when no dialog has been built.
        if (invoiceDialog != null) {
            invoiceDialog.dismiss();
        }
    }

    private void onCancelDialog(View v) {
        if (invoiceDialog != null) {
            invoiceDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_btn_ok, R.id.tv_invoice_url})
    public void invoiceInfoEvent(View view) {
        // One handler serves both bound ids and branches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.tv_btn_ok://发送发票
                showInvoiceDialog();
                break;
            case R.id.tv_invoice_url://发票地址
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The link opened is exactly the text that showInvoice placed in tvInvoiceUrl.
                // When the URL is empty the row is hidden, so the link cannot be tapped.
                intent.setData(Uri.parse(tvInvoiceUrl.getText().toString()));
                startActivity(intent);
                break;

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
        // A null message throws NullPointerException here. The toast uses the application context,
        // so it does not depend on this activity still being alive.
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter, used in initData, is supplied by this injection, with this activity passed
        // in as the view.
        DaggerInvoiceInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void showInvoice(InvoiceBean invoiceBean) {
        //1 开票中  2 已开票  3 已作废
        if (StringUtils2.isEmpty(invoiceBean.getInvoiceUrl())) {
            llUrl.setVisibility(View.GONE);
            tvInvoiceTi.setVisibility(View.GONE);
        } else {
            String invoiceUrl = invoiceBean.getInvoiceUrl();
            llUrl.setVisibility(View.VISIBLE);
            tvInvoiceUrl.setText(invoiceUrl);
            tvInvoiceTi.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmpty(invoiceBean.getCusttaxnr())){
            llHao.setVisibility(View.GONE);
        } else {
            tvInvoiceNo.setText(invoiceBean.getCusttaxnr());
            llHao.setVisibility(View.VISIBLE);
        }

        invoiceStatus = invoiceBean.getInvoiceStatus();
        tvInvoiceName.setText(invoiceBean.getCustname());
        tvInvoiceEmail.setText(invoiceBean.getCustemail());
        // The amount is prefixed with the yuan sign and shown exactly as the bean returns it,
        // without number formatting.
        tvInvoiceMoney.setText("¥ " + invoiceBean.getTaxAmount());
        // createTime is parsed as epoch milliseconds held in a string. A non-numeric or null value
        // makes parseLong throw. That exception is caught and printed, the time text stays
        // unchanged, and the status switch below still runs.
        try {
            tvInvoiceTime.setText(DateUtils.formatMillis(Long.parseLong(invoiceBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Codes "1", "2" and "3" each set their own text, colour and background image. Any other
        // code leaves the status view as it was.
        switch (invoiceStatus) {
            case "1":
                tvInvoiceStatus.setText("开票中…完成后电子发票将发送至您的邮箱");
                tvInvoiceStatus.setTextColor(Color.parseColor("#ffff5900"));
                tvInvoiceStatus.setBackgroundResource(R.mipmap.bg_pendingreception_invoice_kpz);
                break;
            case "2":
                tvInvoiceStatus.setText("已开票…电子发票已发送至您的邮箱");
                tvInvoiceStatus.setTextColor(Color.parseColor("#6BC90E"));
                tvInvoiceStatus.setBackgroundResource(R.mipmap.bg_pendingreception_invoice_kp);
                break;
            case "3":
                tvInvoiceStatus.setText("订单有退货，发票已作废");
                tvInvoiceStatus.setTextColor(Color.parseColor("#FFFFFF"));
                tvInvoiceStatus.setBackgroundResource(R.mipmap.bg_pendingreception_invoice_fpzf);
                break;
            default:
                break;
        }
    }

    public void showInvoiceDialog() {
        // The dialog is built and shown in one chain, and the field is replaced on every confirm
        // tap, so it always refers to the newest dialog.
        invoiceDialog = AlertDialogBuilder.builder(this)
                .title("发票发送")
                .message("invoice@shop.example")
                .positiveButton("确定", this::onConfirmDialog)
                .negativeButton("取消", this::onCancelDialog)
                .build()
                .display();
    }
}
