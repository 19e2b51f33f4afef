/*
 * Collects the details for an invoice request on one order and submits them through the presenter.
 * initData starts in personal mode with the tax-number input hidden. The two checkboxes work as a
 * radio pair that switches invoiceUseFlag between "0" and "1" and shows or hides the tax row. The
 * submit button reads and trims the inputs, validates them in a fixed order, builds a parameter
 * map and calls produceInvoice. Success arrives in onInvoiceProduced, which sets a result and
 * finishes the activity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvitec.cloud_shop.R;
import app.util.StringUtils2;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.di.component.DaggerInvoiceProduceComponent;
import app.contract.MessageView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceProducePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class InvoiceProduceActivity extends CyvitecBaseActivity<InvoiceProducePresenter> implements MessageView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.cb_company)
    public CheckBox cbCompany;    //公司
    @BindView(R.id.cb_personal)
    public CheckBox cbPersonal; //个人
    @BindView(R.id.edt_no)
    public EditText edtNo;  //税号
    @BindView(R.id.v_no)
    public View vNo;  //税号分隔线
    @BindView(R.id.edt_title)
    public EditText edtTitle; //发票抬头
    @BindView(R.id.edt_email)
    public EditText edtEmail;  //邮箱
    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;        //提交
    @BindView(R.id.tv_one)
    public TextView tvOne;
    @BindView(R.id.tv_invoice_type)
    public TextView tvInvoiceType;   //发票类型

    public String invoiceTitle;
    public String email;
    public String userId;
    public String orderId;
    /**
     * "0" means personal and "1" means company. The value decides whether the tax number is read
     * and checked, and it is sent to the server as is.
     */
    public String invoiceUseFlag;
    public String taxNo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qb_invoice_produce;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = App.getAppInstance().getCloudShopId();
        // The starting checkbox state, the flag "0" and the hidden tax row must agree, because
        // submit reads only the flag, not the checkbox states.
        cbCompany.setChecked(false);
        cbPersonal.setChecked(true);
        invoiceUseFlag = "0";
        edtNo.setVisibility(View.GONE);
        vNo.setVisibility(View.GONE);

        // The order id from the launching Intent is sent unchanged as the "orderId" parameter.
        orderId = getIntent().getStringExtra("orderId");
        titlebar.setListener((v, action, extra) -> {
            onTitleBarClick(v, action, extra);
        });

        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {   //左侧返回按钮
            onBackPressed();
        }
    }

    @OnClick({R.id.cb_personal, R.id.cb_company, R.id.tv_btn_ok})
    public void invoiceEvent(View view) {
        switch (view.getId()) {
            case R.id.cb_company://公司
                // A CheckBox toggles itself before its click handler runs, so tapping the box that
                // is already checked would uncheck it. Setting both boxes explicitly here
                // re-checks it, so the selection can never become empty.
                cbCompany.setChecked(true);
                cbPersonal.setChecked(false);
                invoiceUseFlag = "1";
                edtNo.setVisibility(View.VISIBLE);
                vNo.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_personal://个人
                invoiceUseFlag = "0";
                cbCompany.setChecked(false);
                cbPersonal.setChecked(true);
                edtNo.setVisibility(View.GONE);
                vNo.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_ok://确定提交
                email = edtEmail.getText().toString().trim();
                // The tax number is read only in company mode. Personal mode sends "" even if text
                // was typed before switching.
                taxNo = "1".equals(invoiceUseFlag) ? edtNo.getText().toString().trim() : "";
                invoiceTitle = edtTitle.getText().toString().trim();
                //"1"公司，"0"个人，企业税号为两种 可能是18位或者20位
                if (StringUtils2.isEmpty(invoiceUseFlag)) {
                    ToastUtils.show("请选择发票类型");
                    return;
                } else if (invoiceUseFlag.equals("1")) {//企业
                    if (StringUtils2.isEmpty(taxNo)) {
                        ToastUtils.show("请填写发票税号");
                        return;
                    } else {
                        // Only the length is checked. For example, 19 characters fails with a
                        // toast, while 18 or 20 characters of any kind pass.
                        if (taxNo.length() == 18 || taxNo.length() == 20) {
                        }else{
                            ToastUtils.show("税号必须为18位或20位");
                            return;
                        }
                    }
                }

                if (StringUtils2.isEmpty(invoiceTitle)) {
                    ToastUtils.show("请填写发票抬头");
                    return;
                }
                if (StringUtils2.isEmpty(email)) {
                    ToastUtils.show("请填写发票邮箱");
                    return;
                }
                if (!email.contains("@")||!email.contains(".")){
                    ToastUtils.show("发票邮箱格式不正确");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("custemail", email);
                // The mobile parameter is filled from the logged-in user's user name in the
                // session, not from any input on this screen.
                params.put("custmobile", App.getAppInstance().getSessionManager().getUser().getUserName());
                // For personal requests the hidden field is not read, so an empty string is sent.
                params.put("custtaxnr", taxNo);
                params.put("custname", invoiceTitle);
                params.put("invoiceUseFlag", invoiceUseFlag);
                params.put("orderId", orderId);
                // The presenter sends the request; success is reported back through
                // onInvoiceProduced.
                mPresenter.produceInvoice(params);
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
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void onInvoiceProduced(String content) {
        // The returned content is not used. Result code 100 with an empty Intent is what the
        // launching screen receives.
        ToastUtils.show("申请提交成功！");
        setResult(100,new Intent());
        finish();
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
        // mPresenter, used on submit, is supplied by this injection, with this activity passed in
        // as the view.
        DaggerInvoiceProduceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

}
