/*
 * Drives a phone-based sign-in screen with four modes: code login, password login, password reset
 * and phone binding. switchMode is the hub: it stores mode, picks which of three inflated input
 * pages the pager shows, and rebinds that page so sureButton and passwordInput point at its views.
 * The main button reads mode, builds a LoginEntity from the phone field and the page inputs, and
 * hands it to the presenter, which answers through UserView callbacks such as showUser, showError
 * and onNoShop. Mode changes can also arrive as EventBus messages tagged "LoginActivity", and a
 * JSON response left in the wxUserInfo preferences is consumed in onResume.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.WeChatShare;
import app.util.ResourceUtils;
import app.di.component.DaggerLoginComponent;
import app.prefs.UserCache;
import app.contract.UserView;
import app.event.MessageEvent;
import app.event.ApiConstants;
import app.pay.model.LoginType;
import app.listener.OnViewClickListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.presenter.LoginPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.LoginAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoScrollHorizontalViewPager;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as a TextWatcher on the phone field. The watcher role
 * keeps the bound page's code button enabled only for 11-character numbers.
 */
public class LoginActivity extends CyvitecBaseActivity<LoginPresenter> implements UserView, TextWatcher {
    @BindView(R.id.et_input_mobile)
    public ClearEditText et_input_mobile;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.rv_input)
    public NoScrollHorizontalViewPager rv_input;
    @BindView(R.id.btn_sure)
    public Button btn_sure;
    @BindView(R.id.tv_third_login)
    public TextView tv_third_login;
    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    @BindView(R.id.cbox)
    public CheckBox cbox;
    @BindView(R.id.tv_login_switch)
    public TextView tv_login_switch;
    /**
     * These two fields point at the button and input of whichever page bindPage touched last. The
     * creation loop leaves them on page 2, then switchMode rebinds the page it shows.
     */
    public Button sureButton;
    public EditText passwordInput;
    @BindView(R.id.ll_agreement)
    public LinearLayout ll_agreement;
    @BindView(R.id.etInputNewPassword)
    public ClearEditText etInputNewPassword;
    @BindView(R.id.etInputAffirmPassword)
    public ClearEditText etInputAffirmPassword;
    @BindView(R.id.llResetPassword)
    public LinearLayout llResetPassword;
    @BindView(R.id.rl_ts)
    public RelativeLayout rl_ts;
    @BindView(R.id.rl_other_login)
    public RelativeLayout rl_other_login;
    /**
     * Null until initData calls switchMode. onViewClicked returns early on null, while
     * onSendCodeClicked switches on it directly.
     */
    public LoginType mode;
    /**
     * Read from the IsToMain intent extra; when set, leaving the screen opens MainActivity first.
     */
    public boolean toMainPage;

    public LoginAdapter adapter;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An 11-character number enables the code button; for example, 10 characters leave it
        // disabled.
        sureButton.setEnabled(isPhoneValid());
    }

    /**
     * Moves the page's views into the shared fields, clears the input and disables the button
     * before the type-specific setup. Type 0 is the verification-code page, whose button requests
     * a code; types 1 and 2 are password pages with the button hidden. The shared watcher is
     * attached to the phone and reset-password fields on every call, as well as to the page input.
     */
    public final View bindPage(View page, int type) {
        sureButton = page.findViewById(R.id.bt_next);
        passwordInput = page.findViewById(R.id.view_divider_11);
        passwordInput.setText("");
        sureButton.setEnabled(false);
        passwordInput.addTextChangedListener(pageTextWatcher);
        et_input_mobile.addTextChangedListener(pageTextWatcher);
        etInputNewPassword.addTextChangedListener(pageTextWatcher);
        etInputAffirmPassword.addTextChangedListener(pageTextWatcher);
        switch (type) {
            case 0:
                // The code page re-checks the phone at once, so an 11-digit number typed before a
                // page switch keeps the button usable.
                sureButton.setEnabled(isPhoneValid());
                sureButton.setOnClickListener(this::onSendCodeClicked);
                setupInputField(sureButton, passwordInput, "输入验证码", View.VISIBLE, 4);
                break;
            case 1:
                setupInputField(sureButton, passwordInput, "请输入您的登录密码", View.GONE, 15);
                break;
            case 2:
                setupInputField(sureButton, passwordInput, "请确定设置您的登录密码", View.GONE, 15);
                break;
        }
        return page;
    }

    /**
     * The template key depends on mode: login and binding share one key, reset and PASSWORD share
     * another. LOGIN_PASSWORD matches no case, so nothing is sent. An empty phone field shows the
     * prompt both through showMessage and as a toast.
     */
    private void onSendCodeClicked(View view) {
        ResourceUtils.hideSoftInput(et_input_mobile);
        if (et_input_mobile != null && et_input_mobile.getText() != null && et_input_mobile.getText().length() != 0) {
            switch (mode) {
                case LOGIN:
                case BINDING:
                    mPresenter.sendPhoneCode(et_input_mobile.getText().toString(), "YC_APP_LOGIN_CODE");
                    break;

                case FORGOT_PASSWORD:
                case PASSWORD:
                    mPresenter.sendPhoneCode(et_input_mobile.getText().toString(), "YC_APP_PASSWORD_CODE");
                    break;
            }
        } else {
            showMessage("请输入手机号码");
            ToastUtils.show("请输入手机号码");
        }
    }


    public final void setTitles(String left, String center) {
        titlebar.getLeftTextView().setText(left);
        titlebar.getCenterTextView().setText(center);
    }

    /**
     * countLen also picks the input type: exactly 4 gives a numeric field for a code, and any
     * other length gives a masked text field. For example, 15 yields a password field limited to
     * 15 characters. state only sets the button's visibility.
     */
    public final void setupInputField(Button button, EditText editText, String hint, int state, int countLen) {
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countLen)});
        int input = countLen == 4 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        editText.setInputType(input);
        button.setVisibility(state);
    }

    private void onTitleBarAction(View view, int action, String title) {
        if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
            handleBack();
        }
    }

    public ArrayList<View> pages;
    public int currentPage;

    /**
     * The pager moves first. The page is rebound only when pages holds more than one entry, which
     * after initData is three. Rebinding clears that page's input, so changing modes drops what
     * was typed there.
     */
    public final void showPage(NoScrollHorizontalViewPager viewPager, int page) {
        viewPager.setCurrentItem(page);
        if (pages != null && pages.size() > 1) {
            currentPage = page;
            bindPage(pages.get(page), page);
        }
    }

    /**
     * With a non-empty shop id, this leaves to the main page or just closes. Without one, it goes
     * through onNoShop, which calls loginByAccount with empty strings.
     */
    public final void handleBack() {
        // A shop id counts as present only when it is non-null and non-empty; onNoShop and
        // showUser repeat the same test.
        if (App.getAppInstance().getCloudShopId() != null && !App.getAppInstance().getCloudShopId().equals("")) {
            if (toMainPage) {
                launchActivity(new Intent(this, MainActivity.class));
            } else {
                killMyself();
            }
        } else {
            onNoShop();
        }
    }

    @Override
    public void onNoShop() {
        // From handleBack this runs only without a shop id and logs in with empty credentials. As
        // a UserView callback it may also run with a shop id set, and then it ends the screen
        // through onLogout.
        if (App.getAppInstance().getCloudShopId() != null && !App.getAppInstance().getCloudShopId().equals("")) {
            onLogout();
        } else {
            mPresenter.loginByAccount("", "");
        }
    }

    @Override
    public void showUser(User entity) {
        // A null user is ignored. Otherwise the user is set on the session and added to the local
        // user cache, and the shop id then decides between closing the screen and the
        // empty-credential login in onNoShop.
        if (entity != null) {
            App.getAppInstance().getSessionManager().setUser(entity);
            UserCache.addUser(LoginActivity.this, entity);
            if (App.getAppInstance().getCloudShopId() != null && !App.getAppInstance().getCloudShopId().equals("")) {
                onLogout();
            } else {
                onNoShop();
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showError(String code) {
        // The code string becomes the button label. "0" re-enables the button and restores the
        // get-code label, and any other value keeps it disabled. Nothing happens before a page has
        // been bound.
        if (sureButton != null) {
            sureButton.setText(code);
            if ("0".equals(code)) {
                sureButton.setEnabled(true);
                sureButton.setText("获取验证码");
            } else {
                sureButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onLogout() {
        if (toMainPage) {
            launchActivity(new Intent(this, MainActivity.class));
        }
        killMyself();
    }

    /**
     * Enables the bottom btn_sure, not the page button. The phone needs at least 6 characters and
     * the bound page input must be non-empty. While the reset block is visible, the new and
     * confirmation passwords each need 6 or more characters too. For example, an 11-digit phone, a
     * 4-digit code and a 5-character new password leave it disabled in reset mode.
     */
    public TextWatcher pageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et_input_mobile != null && et_input_mobile.getText() != null && et_input_mobile.length() >= 6 && passwordInput != null && passwordInput.getText() != null && passwordInput.length() > 0 && (llResetPassword.getVisibility() == View.GONE ||
                    llResetPassword.getVisibility() == View.VISIBLE && etInputNewPassword.length() >= 6) && (llResetPassword.getVisibility() == View.GONE || llResetPassword.getVisibility() == View.VISIBLE && etInputAffirmPassword.length() >= 6)) {
                btn_sure.setEnabled(true);
            } else {
                btn_sure.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDestroy() {
        // The presenter's countdown is disposed so it stops driving this screen. The EventBus
        // registration made in initData is released before the base teardown.
        if (mPresenter.countDownTimer != null) mPresenter.countDownTimer.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back goes through the same shop-id logic as the title bar's left text. Returning false
        // reports the key as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent i = getIntent();
        toMainPage = i.getBooleanExtra("IsToMain", false);
        checkMessageExtra();
        titlebar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The pages must exist before the adapter, and switchMode needs the adapter because
        // showPage moves the pager. Password login is the starting mode.
        pages = new ArrayList<>();
        for (int i1 = 0; i1 < 3; i1++) {
            pages.add(createPage(i1));
        }
        adapter = new LoginAdapter(pages, this);
        rv_input.setAdapter(adapter);
        switchMode(LoginType.LOGIN_PASSWORD);
        // Registration comes after the default mode is set, so a pending sticky mode event
        // delivered on registration can replace it.
        EventBus.getDefault().registerSticky(this);
        et_input_mobile.addTextChangedListener(this);
        tv_third_login.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                IpChangeActivity.launch(LoginActivity.this, ApiConstants.baseUrl);
            }
        });
        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps agreementChecked in step with the box; WeChat sign-in and the main button
                // both check it.
                agreementChecked = isChecked;
            }
        });
    }

    public final void checkMessageExtra() {
        // A true MessagePage1990 extra posts a sticky event with key 7001 under the MessagePage
        // tag, so a subscriber that registers later still receives it.
        boolean messsagePage = getIntent().getBooleanExtra("MessagePage1990", false);
        if (messsagePage) {
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }
    }

    public boolean agreementChecked;

    public View createPage(int type) {
        // Inflates against the pager's parent for layout parameters without attaching the page,
        // then binds it as the given type. A page's index in pages equals its type.
        View page = getLayoutInflater().inflate(R.layout.page_login, (ViewGroup) rv_input.getParent(), false);
        bindPage(page, type);
        return page;
    }

    public final boolean isPhoneValid() {
        // Only the length is checked: 11 characters pass and 10 fail.
        return et_input_mobile != null && et_input_mobile.length() == 11;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "LoginActivity")
    public void onLoginMessageEvent(MessageEvent event) {
        // Key 1001 carries a LoginType code as an Integer. After the switch the sticky copy is
        // removed so a later sticky registration does not replay it.
        if (event.getKey() == 1001) {
            switchMode(LoginType.fromCode(((Integer) event.getBody())));
            EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LoginActivity");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so checkMessageExtra reads the new intent's extras.
        setIntent(intent);
        checkMessageExtra();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("wxUserInfo",
                Context.MODE_PRIVATE);
        String responseInfo = preferences.getString("responseInfo", "");
        // The openid from the stored JSON becomes the login id with type OPEN_ID. It is also kept
        // through setSelectedAddress, which binding mode later reads as its login id.
        if (!responseInfo.isEmpty()) {
            try {
                JSONObject object = new JSONObject(responseInfo);
                String openId = object.getString("openid");
                LoginEntity entity = new LoginEntity();
                entity.setLoginId(openId);
                entity.setLoginType("OPEN_ID");
                App.getAppInstance().setSelectedAddress(openId);
                mPresenter.loginWithType(entity);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("微信登录失败，请重试");
            }
            // The preferences are cleared whether parsing succeeded or not, so the same response
            // is not sent again on the next resume; commit writes synchronously.
            SharedPreferences.Editor editor = getSharedPreferences("wxUserInfo",
                    Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
    }

    @OnClick({R.id.btn_sure, R.id.tv_login_switch, R.id.tv_voice, R.id.rl_other_login, R.id.tv_xy, R.id.tv_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                HtmlActivity.start(LoginActivity.this, "http://static.shop.example/serviceAgreement.html");
                break;
            case R.id.tv_yszc:
                HtmlActivity.start(LoginActivity.this, "http://static.shop.example/privacyAgreement.html");
                break;
            case R.id.rl_other_login:
                // The WeChat authorization request is sent only after the agreement box is ticked.
                if (agreementChecked) {
                    WeChatShare.getInstance(LoginActivity.this).sendAuthRequest(LoginActivity.this);
                } else {
                    ToastUtils.show("您需要勾选同意示例商城的《服务协议》和《隐私政策》才能进行下一步。");
                }
                break;
            case R.id.tv_voice:
                // Posted to this activity's own subscriber, which switches to reset mode.
                EventBus.getDefault().post(new MessageEvent(1001, Integer.valueOf(LoginType.FORGOT_PASSWORD.getCode())), "LoginActivity");
                break;
            case R.id.tv_login_switch:
                if (mode != null) {
                    // Toggles between code and password login. Any other mode goes to password
                    // login, though the switch row is hidden in those modes.
                    switchMode(mode == LoginType.LOGIN ? LoginType.LOGIN_PASSWORD : LoginType.LOGIN);
                }
                break;
            case R.id.btn_sure:
                // The agreement is enforced only while its row is visible, and switchMode shows it
                // only in the two login modes.
                if (!agreementChecked && ll_agreement.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("您需要勾选同意示例商城的《服务协议》和《隐私政策》才能进行下一步。");
                    return;
                }
                if (mode == null) return;
                ResourceUtils.hideSoftInput(et_input_mobile);
                LoginEntity loginEntity = new LoginEntity();
                // The login type string comes from the mode; each case fills the remaining fields.
                loginEntity.setLoginType(mode.getMsg());
                switch (mode) {
                    case LOGIN:
                        // Code login sends the phone as login id and the page-0 code as password.
                        fillLoginEntity(loginEntity);
                        mPresenter.loginWithType(loginEntity);
                        break;
                    case LOGIN_PASSWORD:
                        // The password is read from page 1 directly rather than through
                        // passwordInput.
                        loginEntity.setLoginId(et_input_mobile.getText().toString());
                        if (pages != null && pages.size() > 1) {
                            EditText passwordInput = pages.get(1).findViewById(R.id.view_divider_11);
                            if (passwordInput.getText() != null) {
                                loginEntity.setPassword(passwordInput.getText().toString());
                            }
                        }
                        mPresenter.loginWithType(loginEntity);
                        break;
                    case FORGOT_PASSWORD:
                        // fillLoginEntity sets the phone and code here so their presence can be
                        // checked. The password is overwritten with the new password below. Every
                        // branch of this case returns, so control never reaches BINDING.
                        fillLoginEntity(loginEntity);
                        if (loginEntity.getLoginId() == null || loginEntity.getLoginId().equals("") || loginEntity.getPassword() == null || loginEntity.getPassword().equals("")) {
                            ToastUtils.show("请输入手机和验证码！");
                            return;
                        } else {
                            if (!TextUtils.isEmpty(etInputNewPassword.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etInputAffirmPassword.getText().toString().trim())) {
                                    String tempPassword = etInputNewPassword.getText().toString().trim();
                                    if (tempPassword.length() < 6) {
                                        ToastUtils.show("密码长度最少为6位");
                                        return;
                                    } else {
                                        // Requires at least 6 non-whitespace characters that are
                                        // not all digits, not all letters and not all symbols,
                                        // with no CJK ideograph in the given range. For example,
                                        // abc123 passes, while 123456 and abcdef fail. The
                                        // new-password fields accept at most 11 characters.
                                        String passStr = "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,}$";
                                        Pattern pattern = Pattern.compile(passStr);
                                        Matcher matcher = pattern.matcher(tempPassword);
                                        if (!matcher.matches()) {
                                            ToastUtils.show("密码过于简单需数字、字母或符号的组合");
                                            return;
                                        }
                                        // The trimmed new password is compared with the
                                        // confirmation as typed, and the confirmation text is what
                                        // gets sent.
                                        if (tempPassword.equals(etInputAffirmPassword.getText().toString())) {
                                            loginEntity.setPassword(etInputAffirmPassword.getText().toString());
                                            loginEntity.setUserName(et_input_mobile.getText().toString().trim());
                                            if (pages != null && pages.size() > 0) {
                                                EditText verificationCode = pages.get(0).findViewById(R.id.view_divider_11);
                                                if (verificationCode.getText() != null) {
                                                    loginEntity.setVerificationCode(verificationCode.getText().toString());
                                                }
                                            }
                                            // Reset uses login rather than loginWithType. It
                                            // carries the phone as user name and the page-0 input
                                            // as verification code.
                                            mPresenter.login(loginEntity);
                                            return;
                                        } else {
                                            ToastUtils.show("密码不一致");
                                            return;
                                        }
                                    }
                                } else {
                                    ToastUtils.show("请确认您的登录密码");
                                    return;
                                }
                            } else {
                                ToastUtils.show("请输入您的登录密码");
                                return;
                            }
                        }
                    case BINDING:
                        // Binding logs in with the openid saved in onResume as login id, the
                        // page-0 code as password and the typed phone as telephone.
                        loginEntity.setLoginId(App.getAppInstance().getSelectedAddress());
                        if (pages != null && pages.size() > 1) {
                            EditText passwordInput = pages.get(0).findViewById(R.id.view_divider_11);
                            if (passwordInput.getText() != null) {
                                loginEntity.setPassword(passwordInput.getText().toString());
                            }
                        }
                        loginEntity.setTelephone(et_input_mobile.getText().toString());
                        mPresenter.loginWithType(loginEntity);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Shared by code login and reset. The page-0 input is read only when pages holds more than one
     * entry; otherwise the password stays unset.
     */
    public final void fillLoginEntity(LoginEntity loginEntity) {
        loginEntity.setLoginId(et_input_mobile.getText().toString());
        if (pages != null && pages.size() > 1) {
            EditText verificationCode = pages.get(0).findViewById(R.id.view_divider_11);
            if (verificationCode.getText() != null) {
                loginEntity.setPassword(verificationCode.getText().toString());
            }
        }
    }

    public void switchMode(LoginType mode) {
        // The main button starts disabled in every mode until the page text watcher sees valid
        // input.
        btn_sure.setEnabled(false);
        this.mode = mode;
        // Code login, reset and binding show page 0, and password login shows page 1; page 2 is
        // never selected here.
        switch (mode) {
            case LOGIN:
                setTitles("取消", "登录/注册");
                showPage(rv_input, 0);
                tv_login_switch.setText("切换为密码登录");
                et_input_mobile.setHint("输入手机号码（新号码自动注册）");
                et_input_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                btn_sure.setText("登录");
                llResetPassword.setVisibility(View.GONE);
                tv_login_switch.setVisibility(View.VISIBLE);
                tv_voice.setVisibility(View.VISIBLE);
                rl_ts.setVisibility(View.VISIBLE);
                rl_other_login.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.VISIBLE);
                break;

            case LOGIN_PASSWORD:
                setTitles("取消", "登录");
                showPage(rv_input, 1);
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_login_switch.setText("切换为验证码登录");
                btn_sure.setText("登录");
                llResetPassword.setVisibility(View.GONE);
                tv_login_switch.setVisibility(View.VISIBLE);
                tv_voice.setVisibility(View.VISIBLE);
                rl_ts.setVisibility(View.VISIBLE);
                rl_other_login.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.VISIBLE);
                break;

            case FORGOT_PASSWORD:
                setTitles("取消", "重置密码");
                showPage(rv_input, 0);
                btn_sure.setText("重置密码");
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Reset shows the new-password block, which makes the text watcher require 6 or
                // more characters in both password fields. It hides the switch, tv_voice,
                // third-party and agreement rows.
                llResetPassword.setVisibility(View.VISIBLE);
                tv_login_switch.setVisibility(View.GONE);
                tv_voice.setVisibility(View.GONE);
                rl_ts.setVisibility(View.GONE);
                rl_other_login.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                etInputNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                etInputAffirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                etInputNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etInputAffirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;

            case BINDING:
                // Binding hides every row except the phone field, the code page and the main
                // button.
                setTitles("取消", "请绑定手机号码");
                showPage(rv_input, 0);
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                btn_sure.setText("绑定");
                llResetPassword.setVisibility(View.GONE);
                tv_login_switch.setVisibility(View.GONE);
                tv_voice.setVisibility(View.GONE);
                rl_ts.setVisibility(View.GONE);
                rl_other_login.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                break;
        }
    }
}
