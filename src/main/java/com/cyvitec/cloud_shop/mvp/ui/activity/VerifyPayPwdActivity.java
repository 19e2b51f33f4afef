/*
 * Lets the user enter the payment password, encrypts it with an RSA public key and hands the
 * result to the injected presenter. The presenter answers through showPayPwdResult, which either
 * opens VipCardActivity or shows an error and may lock the input. Dagger injection in
 * setupActivityComponent supplies mPresenter; initData then caches the content view, wires the
 * listeners and shows the soft keyboard. A global-layout listener moves the container up while the
 * keyboard would cover the forgot-password link, and tracks that shift with fullHeight and
 * lockState. The forgot-password link leaves for SetPayPwdActivity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.RsaUtils;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.ViewUtils;
import app.di.component.DaggerVerifyPayPwdActivityComponent;
import app.contract.VerifyView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.cloud_shop.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.cloud_shop.mvp.ui.widget.PasswordInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述：验证支付密码
 */
public class VerifyPayPwdActivity extends BaseActivity<VerifyPayPwdPresenter> implements VerifyView {
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.inputView)
    public PasswordInputView inputView;
    @BindView(R.id.locked_hint)
    public TextView lockedHint;
    @BindView(R.id.forget_pwd)
    public TextView forgetPwd;

    /**
     * Bottom of the visible window frame, captured on the first layout pass before the keyboard is
     * up; later frames are compared to it to tell whether the keyboard is open.
     */
    public int fullHeight;
    /**
     * 0 while the container is at its normal position and 1 while it is shifted up; only the
     * layout listener changes it, so each shift and each reset happens once per keyboard show or
     * hide.
     */
    public int lockState;
    public ViewGroup contentView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verifypaypwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Cached before initListeners runs, because the layout listener registered there reads
        // contentView.
        contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

        initListeners();
        // Focusing the input together with SOFT_INPUT_STATE_VISIBLE makes the keyboard open as the
        // screen appears.
        inputView.requestFocus();
        //显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @OnClick({R.id.forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd:
                // Because this screen finishes here, pressing back in SetPayPwdActivity does not
                // return to verification.
                startActivity(new Intent(this, SetPayPwdActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifyPayPwdActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    @Override
    public void showPayPwdResult(VerifyPayPwdBean bean) {
        // A null bean clears the input and hides the keyboard without showing any message.
        if(null != bean){
            if(bean.isPaySuccess()){
                //隐藏软键盘
                ResourceUtils.hideSoftInput(inputView);
                Intent intent = new Intent(this, VipCardActivity.class);
                launchActivity(intent);
                finish();
            }else{
                inputView.setText("");
                // On failure the typed digits are cleared and the returned message is shown;
                // onInputChanged hides it again as soon as the user types.
                lockedHint.setText(bean.getMsg());
                lockedHint.setVisibility(View.VISIBLE);
                // When locked, the input stays disabled with a red border for the life of this
                // activity; only the forgot-password link still works.
                if(bean.isHasLock()){
                    inputView.setBorderColor(Color.RED);
                    inputView.setEnabled(false);
                }
            }
        }else{
            ResourceUtils.hideSoftInput(inputView);
            inputView.setText("");
        }
    }

    public final void initListeners(){
        titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        inputView.setmInputOverListener(new PasswordInputView.OnInputOverListener() {
            @Override
            public void onInputComplete(String result) {
                try {
                    // The entered password is encrypted with this public key, so only the
                    // ciphertext reaches the presenter.
                    String pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM2rx6lmhrVtkyg/nsqDgYohmpLXtF7xK6gZWxNWaCe5CS784/2kpMuI7QSPsN1ibKpgeZrEtXBzh4Qwu3GW45mkh7BkrZFeAImD3SbGZVZx6FBisl8s0cUH2zJysj0hP9n27SDu0fDOZnvfRq7g0Xf2LLByD62r8TGOmgYIB2gQIDAQAB";
                    String encData = RsaUtils.encryptByPublicKey(result,pubKey);
                    mPresenter.verifyPayPwd(encData);
                } catch (Exception e) {
                    // If encryption throws, the stack trace is printed and verifyPayPwd is not
                    // called, so no request is made for this input.
                    e.printStackTrace();
                }
            }

            @Override
            public void onInputChanged() {
                lockedHint.setVisibility(View.GONE);
            }

        });

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的完整高度
                if (fullHeight == 0) {
                    fullHeight = rect.bottom;
                }
                int[] clickPoint = new int[2];
                forgetPwd.getLocationOnScreen(clickPoint);
                // Screen y of the link's bottom edge plus a margin from dp2px. Example: link top
                // 1100 px, height 60, dp2px returning 30 gives 1190; with the keyboard up and
                // rect.bottom at 1100, distance is 90.
                int clickHeight = clickPoint[1] + forgetPwd.getHeight() + ViewUtils.dp2px(VerifyPayPwdActivity.this, 10.0F);
                //计算按钮被遮挡的距离
                int distance = clickHeight - rect.bottom;
                // Shift only when not already shifted, the keyboard has shrunk the frame and the
                // link is covered; in the example topMargin becomes -90, so the link's bottom ends
                // 30 px above the keyboard edge.
                if(lockState == 0 && fullHeight > rect.bottom && distance > 0) {
                    lockState = 1;
                    //键盘弹出
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
                    layoutParams.topMargin = -distance;
                    rlContainer.setLayoutParams(layoutParams);
                }else if (lockState == 1 && fullHeight == rect.bottom && distance < 0) {
                    lockState = 0;
                    //键盘关闭
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
                    layoutParams.topMargin = 0;
                    rlContainer.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void onTitleBarClick(View view, int action, String extra) {
        switch (action) {
            // Action code 1 from the title bar closes the screen; every other action is ignored.
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

}
