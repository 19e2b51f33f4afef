/*
 * Lets the user bind a card in two steps. The user types or scans a card number and types a
 * six-character password. The first press of btn_sure asks the presenter for the card's details;
 * once showQmCard fills in and reveals rlCardInfo, the same button sends the bind request. The
 * button's text is the only record of which step is active, and the click handler, handleBackPress
 * and showQmCard all read or change it. A global-layout listener shifts lLContent up while the
 * soft keyboard covers btn_sure, and the presenter reports back through the QmCardView callbacks.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import butterknife.BindView;

import app.privacy.PermissionUtils;
import app.util.AddressCallback;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.RsaUtils;
import app.util.StatusBarUtils;
import app.util.ViewUtils;
import app.util.ToastUtils;
import app.di.component.DaggerBindCardComponent;
import app.contract.QmCardView;
import app.listener.OnViewClickListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions3.Permission;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.cloud_shop.mvp.presenter.BindCardPresenter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardActivity extends BaseActivity<BindCardPresenter> implements QmCardView {

    @BindView(R.id.lLContent)
    public LinearLayout lLContent;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.scan)
    public ImageView scan;
    @BindView(R.id.etSerialNumber)
    public ClearEditText etSerialNumber;
    @BindView(R.id.etCardPwd)
    public ClearEditText etCardPwd;
    @BindView(R.id.rlCardInfo)
    public RelativeLayout rlCardInfo;
    @BindView(R.id.cardSn)
    public TextView cardSn;
    @BindView(R.id.availableBalance)
    public TextView availableBalance;
    @BindView(R.id.faceValue)
    public TextView faceValue;
    @BindView(R.id.effectiveDate)
    public TextView effectiveDate;
    @BindView(R.id.btn_sure)
    public Button btn_sure;


    /**
     * Visible-frame bottom from the first layout pass, taken as the keyboard-hidden reference; 0
     * means it has not been measured yet.
     */
    public int windowBottom;
    /**
     * 1 while lLContent is shifted up for the keyboard, 0 otherwise; it keeps either direction of
     * the shift from being applied twice in a row.
     */
    public int keyboardShift;


    /**
     * Reports a finished binding with a "bound successfully" toast and closes the screen.
     */
    @Override
    public void onEmpty() {
        ToastUtils.show("绑定成功");
        finish();
    }


    @Override
    public void showQmCard(QmCardBean bean) {
        // A null bean leaves the screen unchanged, still on the first step.
        if (null != bean) {
            // Switching the button away from the "next step" label moves the screen to the second
            // step, so the next press calls submitBind(1).
            btn_sure.setText("确认绑定");
            cardSn.setText("卡号：" + bean.getCardNo());
            availableBalance.setText(bean.getAvailableAmount());
            faceValue.setText("面值：" + bean.getParValue() + "元");
            effectiveDate.setText("有效日期至：" + bean.getExpirationDate());
            rlCardInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.bind_card_status_bar),0);
        StatusBarUtils.setTranslucent(this);
        initListeners();
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Both text fields rerun updateSubmitButton on every change, including text set by the
     * scanner, and the three clickable views share clickListener.
     */
    public final void initListeners() {
        etSerialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scan.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);

        // The listener watches android.R.id.content, so it fires on every layout pass, including
        // when the keyboard changes the visible frame.
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                contentView.getWindowVisibleDisplayFrame(rect);
                // Only the first measurement is kept, so the screen must first lay out without the
                // keyboard for the comparisons below to hold.
                if (windowBottom == 0) {
                    windowBottom = rect.bottom;
                }
                int scrollHeight = 0;
                int[] localeButton = new int[2];
                btn_sure.getLocationOnScreen(localeButton);
                // Pixels by which the button's bottom edge plus a 10dp gap sits below the visible
                // bottom; e.g. button top 1100, height 150, gap 30px and visible bottom 1200 give
                // 80, so the content must rise 80px.
                int keyboardTop = localeButton[1] + btn_sure.getHeight() + ViewUtils.dp2px(BindCardActivity.this, 10.0F) - rect.bottom;

                // Shift only when not already shifted, the visible frame has shrunk below its
                // reference, and the button is actually covered.
                if (0 == keyboardShift && windowBottom > rect.bottom && keyboardTop > 0) {
                    //键盘弹起且不收缩
                    keyboardShift = 1;
                    scrollHeight = -keyboardTop;
                    // A fresh MATCH_PARENT params object with a negative top margin moves all of
                    // lLContent up by keyboardTop; with 80 from the example, topMargin becomes
                    // -80.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.topMargin = scrollHeight;
                    lLContent.setLayoutParams(lp);
                } else if (1 == keyboardShift && windowBottom == rect.bottom && keyboardTop < 0) {
                    //键盘收缩
                    keyboardShift = 0;
                    scrollHeight = 0;
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // A top margin of 0 returns lLContent to its unshifted position.
                    lp.topMargin = scrollHeight;
                    lLContent.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Routes the three clickable views by id; ids without a case do nothing.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.scan:
                    // Camera permission is requested before each scan, and the scanner opens only
                    // after it is granted.
                    PermissionUtils.requestPermissions(BindCardActivity.this, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onAllGranted() {
                            // ScanActivity is set to read one-dimensional barcodes; the decoded
                            // text goes into the card-number field, which in turn reruns
                            // updateSubmitButton.
                            ScanActivity.start(BindCardActivity.this, BarcodeType.ONE_DIMENSION, new AddressCallback<String>() {

                                @Override
                                public void onResult(String result) {
                                    if (null != result) {
                                        etSerialNumber.setText(result);
                                    } else {
                                        ToastUtils.show("数据异常，请重新扫描！");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPermissionsDenied(List<Permission> permissions) {
                            // Only the camera entry matters: the settings dialog is shown for the
                            // first one found and the loop stops.
                            for (Permission permission : permissions) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    PermissionUtils.showSettingsDialog(BindCardActivity.this, permission, false, false);
                                    break;
                                }
                            }
                        }
                    }, Manifest.permission.CAMERA);

                    break;
                case R.id.cancel:
                    handleBackPress();
                    break;
                case R.id.btn_sure:
                    // While the button shows the "next step" label, the press fetches card details
                    // (action 0); any other label sends the bind request (action 1).
                    if ("下一步".equals(btn_sure.getText()))
                        submitBind(0);
                    else
                        submitBind(1);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Back and cancel share this path. On the first step the activity closes normally. On the
     * second step the card details are hidden and the button returns to the "next step" label, so
     * a second back press closes the screen.
     */
    public final void handleBackPress(){
        if ("下一步".equals(btn_sure.getText())) {
            // 如果当前布局是卡密界面，直接调用父类的返回行为（关闭Activity）
            super.onBackPressed();
        } else {
            // 否则，隐藏绑定卡密界面，并显示卡号输入界面
            rlCardInfo.setVisibility(View.GONE);
            btn_sure.setText("下一步");
        }
    }

    /**
     * Builds the request used by both steps; action 0 goes to loadCardInfo and any other value
     * goes to bindCard.
     */
    public final void submitBind(int action) {
        try {
            Map<String, Object> queryMap = new HashMap<>();
            // The password is trimmed and RSA-encrypted with the embedded public key before it is
            // sent; the card number on the next line is sent as typed, untrimmed.
            queryMap.put("cardPassword", RsaUtils.encryptByPublicKey(etCardPwd.getText().toString().trim(),"MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
            queryMap.put("cardNo", etSerialNumber.getText().toString());
            if (action == 0) {
                mPresenter.loadCardInfo(queryMap);
            } else {
                mPresenter.bindCard(queryMap);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Shows the shared LoadingManager dialog; hideLoading dismisses the same singleton.
        LoadingManager.getInstance().show(this);
    }

    /**
     * 根据卡号和卡密长度设置按钮是否可用
     */
    public final void updateSubmitButton() {
        // The button is enabled only when the card number is exactly 15 characters and the
        // password exactly 6; any other length, or null text, disables it.
        if ((etSerialNumber.getText() == null)
                || (etSerialNumber.length() != 15)) {
            btn_sure.setEnabled(false);
            return;
        } else if ((etCardPwd.getText() == null)
                || (etCardPwd.length() != 6)) {
            btn_sure.setEnabled(false);
            return;
        }
        btn_sure.setEnabled(true);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
