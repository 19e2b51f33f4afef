/*
 * Lets the user cancel one order. The screen asks the presenter for cancel-reason options and lets
 * the user pick one from a bottom dialog. The user can also type a free-text reason, and the order
 * id, the reason and the picked option id are sent together. The presenter answers through
 * showCancelReasons with the option list and through onCancelSuccess with the result. The picked
 * option id and the filtered reason list are fields shared by the dialog, the submit handler and
 * those callbacks, so the dialog shows rows only after showCancelReasons has filled the list.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;
import app.util.StringUtils2;
import app.di.component.CancelOrderComponent2;
import app.contract.CancelReasonView;
import app.event.MessageEvent;
import app.shop.core.mvp.ui.input.CharLengthFilter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.R2;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CancelReasonAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * -------------取消订单---------------
 */
public class CancelOrderActivity extends CyvitecBaseActivity<CancelOrderPresenter> implements CancelReasonView {
    @BindView(R2.id.edt_content)
    EditText edtContent;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.ll_reason)
    LinearLayout llReason;
    @BindView(R2.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R2.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R2.id.tv_num)
    TextView tvNum;

    private View dialogView;
    private Dialog dialog;//dialog
    private TextView closeButton;//dialog中关闭按钮
    private RecyclerView reasonRecyclerView;
    private CancelReasonAdapter reasonAdapter;

    /**
     * Id of the option picked in the reason dialog. initData sets it to an empty string, so a
     * submit without a pick sends "" and not null.
     */
    private String reasonOptionId;
    private String inputContent;//取消原因输入内容
    private String orderId;//订单id
    private String reason;//取消理由
    /**
     * Holds only the options kept by showCancelReasons. The dialog adapter gets this same list,
     * and a tapped row position is used as an index into it.
     */
    private List<CancelReasonBean> cancelReasons = new ArrayList<>(); //取消原因列表

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar's action code 2 is handled as the back button; other actions are ignored.
        titlebar.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        reasonOptionId = "";
        // The order id comes from the launching intent's "orderId" extra and is sent unchanged in
        // the cancel request.
        orderId = getIntent().getStringExtra("orderId");
        edtContent.addTextChangedListener(contentWatcher);
        // Input is limited by a CharLengthFilter built with 50 and 50, the same 50 the counter
        // below counts down from.
        edtContent.setFilters(new InputFilter[]{new CharLengthFilter(50, 50)});
        // Requests the options under the key "xd-order-cancel-reason". The list arrives later
        // through showCancelReasons, so the dialog is empty until then.
        mPresenter.loadCancelReasons("xd-order-cancel-reason");
    }

    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputContent = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows how many characters are left out of 50. For example, 12 typed
            // characters give 50 - 12 = 38 and the label "38/50".
            int len = 50 - s.length();
            tvNum.setText(len + "/" + 50);
        }
    };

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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CancelOrderComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Both bound views call this method, and the clicked view's id decides whether to open the
     * reason dialog or submit the cancel request.
     */
    @OnClick({R2.id.ll_reason, R2.id.tv_btn_ok})
    public void cancelEvent(View v) {
        switch (v.getId()) {
            case R2.id.ll_reason:
                showCancelReasonDialog();
                break;
            case R2.id.tv_btn_ok:
                // The free text is trimmed, and if StringUtils2 reports it empty it is replaced by
                // an empty string before sending.
                reason = edtContent.getText().toString().trim();
                if (StringUtils2.isEmpty(reason)) {
                    reason = "";
                }
                // The request map carries three keys: orderId, reason and reasonOptionId. The
                // presenter reports the outcome through onCancelSuccess.
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("reason", reason);
                map.put("reasonOptionId", reasonOptionId);
                mPresenter.cancelOrder(map);
                break;
        }
    }

    @Override
    public void showCancelReasons(List<CancelReasonBean> reasons) {
        // Clears the list before refilling so repeated loads do not add duplicates, then keeps
        // only options whose memo equals "1". For example, from three options with memos "1", "0"
        // and "1", the dialog later shows two.
        cancelReasons.clear();
        for (CancelReasonBean reason : reasons) {
            if (reason.getMemo().equals("1")) {
                cancelReasons.add(reason);
            }
        }
    }

    @Override
    public void onCancelSuccess(CancelSuccessBean successBean) {
        // On success it posts MessageEvent 5008 with "refresh" under the tag "ORDER_TAB_ACTIVITY"
        // so subscribers with that tag can reload, then closes. Otherwise it shows the returned
        // tip and keeps the screen open for another try.
        if (successBean.isOk()) {
            ToastUtils.show("订单取消成功");
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            finish();
        } else {
            ToastUtils.show("" + successBean.getTips());
        }

    }

    /**
     * Builds a new dialog, view and adapter on every tap of the reason row, so the rows always
     * reflect the current contents of cancelReasons.
     */
    public void showCancelReasonDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //获取填充后的布局
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_order_cancel_reason, null);
        reasonRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_cart);
        closeButton = (TextView) dialogView.findViewById(R.id.tv_close);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Pins the dialog to the bottom and stretches it to the full display width, so it appears
        // as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();  //获取屏幕尺寸
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new CancelReasonAdapter(this, cancelReasons);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setItemClickListener(new CancelReasonAdapter.OnReasonClickListener() {
            @Override
            public void onReasonClick(View view, int position) {
                // Copies the picked option's name into the reason row and stores its id for the
                // next submit, then closes the dialog.
                tvReason.setText(cancelReasons.get(position).getOptionName());
                reasonOptionId = cancelReasons.get(position).getId();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
