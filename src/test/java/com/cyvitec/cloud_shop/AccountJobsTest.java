/*
 * Runs the account flows end to end on Robolectric: each test starts at MainActivity, taps real
 * views and waits for the screens and toasts that follow. SMS codes are never stubbed. setUp tees
 * System.out into a buffer, and code() reads the latest code printed for a phone from it, as a
 * user would read the message. tap() and idle() run the main looper after each action so that
 * posted work and started activities are in place before the next step. Tests that pause, resume
 * or destroy the login screen build it with an ActivityController instead of open().
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.app;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.pay.model.LoginType;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import app.prefs.UserCache;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.ui.activity.AccountsAndSecurity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DeregisterActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DeregisterHintActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.cloud_shop.wxapi.WXEntryActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in by SMS code and by password, resetting the password, WeChat, logging out, deregistering. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestBase {
    /**
     * The phone that every test logs in with, registers or deregisters; the deregister screen's
     * masked text is derived from it.
     */
    private static final String PHONE = "13800000001";
    /**
     * The toast shown when login or WeChat login is tried with the agreement box unticked.
     */
    private static final String AGREE = "您需要勾选同意示例商城的《服务协议》和《隐私政策》才能进行下一步。";

    /**
     * Collects everything written to System.out during one test; JUnit makes a new instance per
     * test method, so codes from earlier tests are never in it.
     */
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void setUp() throws Exception {
        // the server's console, where the SMS it sends are printed, is read as the user reads the SMS
        console = System.out;
        // Autoflush is on, so each println reaches the buffer at once and code() can see an SMS as
        // soon as it is printed.
        System.setOut(new PrintStream(new Tee(console, sms), true));
    }

    @After
    public void tearDown() throws Exception {
        // Restores the real stream; otherwise later tests would keep writing into this test's
        // buffer.
        System.setOut(console);
    }

    /** The 我的 tab asks for login; the SMS code logs in (registering the phone) once the box is ticked. */
    @Test
    public void smsCodeLogsInOnlyWithTheAgreementTickedAndTheRightCode() throws Exception {
        MainActivity main = TestApp.startToMain();
        tap(main.findViewById(R.id.rl_my));
        // Tapping 我的 while logged out starts LoginActivity, which the test then opens itself.
        LoginActivity login = open(waitFor("the login screen", () -> nextStarted(LoginActivity.class)));
        idle();
        assertEquals("登录/注册", login.titlebar.getCenterTextView().getText().toString());
        tap(login.findViewById(R.id.tv_yszc));
        assertEquals("http://static.shop.example/privacyAgreement.html",
                waitFor("the privacy policy", () -> nextStarted(HtmlActivity.class)).getStringExtra("url"));

        login.et_input_mobile.setText(PHONE);
        // Page 0 is the SMS-code page; its bt_next button sends the code and then shows the
        // countdown.
        Button send = login.pages.get(0).findViewById(R.id.bt_next);
        assertTrue(send.isEnabled());
        tap(send);
        // Waits until code() finds a printed SMS for PHONE.
        String code = waitFor("the SMS", () -> code(PHONE));
        // The countdown replaces the button text with bare digits and disables the button, so both
        // are checked.
        waitFor("the countdown", () -> send.getText().toString().matches("\\d+") && !send.isEnabled());
        int left = Integer.parseInt(send.getText().toString());
        // A 60-second countdown that has just started reads between 51 and 60; a lower value would
        // mean the wait took over ten seconds.
        assertTrue(left > 50 && left <= 60);

        // On the SMS page the view with this id is the code field; on the password page
        // (pages.get(1)) the same id is the password field.
        EditText codeField = login.pages.get(0).findViewById(R.id.view_divider_11);
        codeField.setText(code);
        assertTrue(login.btn_sure.isEnabled());
        tap(login.btn_sure);
        idle();
        // With the box unticked, confirming stops at the agreement toast and no login is sent.
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());

        tap(login.cbox);
        // Picks a code that cannot match: "1111" if the real code is "0000", otherwise "0000".
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        tap(login.btn_sure);
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null login id shows that the wrong code opened no session.
        assertNull(app().getSessionManager().getUser().getLoginId());
        assertFalse(login.isFinishing());

        codeField.setText(code);
        tap(login.btn_sure);
        waitFor("the login screen to close", login::isFinishing);
        assertEquals(PHONE, app().getSessionManager().getUser().getUserName());
        // The newly logged-in user must be the last entry in the cached user list.
        assertEquals(PHONE, UserCache.getUsers(app()).get(UserCache.getUsers(app()).size() - 1).getUserName());
        // The login also settles the session's delivery address on shop S1.
        assertEquals("S1", app().getSessionManager().getAddress().getShopId());
    }

    /** A wrong password is refused; the password is reset by SMS code under its rules, then logs in. */
    @Test
    public void resetPasswordFollowsItsRulesThenThePasswordLogsIn() throws Exception {
        MainActivity main = TestApp.startToMain();
        tap(main.findViewById(R.id.rl_my));
        // Kept as an ActivityController so that the screen can be torn down later, before a second
        // login screen is opened.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                waitFor("the login screen", () -> nextStarted(LoginActivity.class))).setup();
        LoginActivity login = screen.get();
        idle();
        // tv_login_switch moves the screen from SMS login to password login.
        tap(login.tv_login_switch);
        assertEquals(LoginType.LOGIN_PASSWORD, login.mode);
        tap(login.cbox);
        login.et_input_mobile.setText(PHONE);
        ((EditText) login.pages.get(1).findViewById(R.id.view_divider_11)).setText("abc123");
        tap(login.btn_sure);
        waitFor("the unknown password refused", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // tv_voice moves to the forgotten-password mode, which reuses page 0 for the phone and the
        // SMS code.
        tap(login.tv_voice);
        idle();
        assertEquals(LoginType.FORGOT_PASSWORD, login.mode);
        login.et_input_mobile.setText(PHONE);
        tap(login.pages.get(0).findViewById(R.id.bt_next));
        String code = waitFor("the SMS", () -> code(PHONE));
        ((EditText) login.pages.get(0).findViewById(R.id.view_divider_11)).setText(code);
        // Each row is new password, confirmation and expected toast. Letters only fail the mix
        // rule, five characters fail the six-character minimum, and two different entries fail the
        // match.
        String[][] refused = {{"abcdef", "abcdef", "密码过于简单需数字、字母或符号的组合"}, {"abc12", "abc12", "密码长度最少为6位"},
                {"abc123", "abc124", "密码不一致"}};
        // Each refused attempt is read from the latest toast after the main looper has idled. The
        // form must stay usable, because the valid reset follows.
        for (String[] r : refused) {
            login.etInputNewPassword.setText(r[0]);
            login.etInputAffirmPassword.setText(r[1]);
            tap(login.btn_sure);
            idle();
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        login.etInputNewPassword.setText("abc123");
        login.etInputAffirmPassword.setText("abc123");
        tap(login.btn_sure);
        waitFor("the reset and the login with the new password", login::isFinishing);
        assertEquals(PHONE, app().getSessionManager().getUser().getUserName());

        // Ends the first login screen's lifecycle so that only the second one reacts from here on.
        screen.pause().stop().destroy();

        // the new password logs in from the password page
        app().refreshUserData();
        // The shopping cart tab also leads to the login screen here.
        tap(main.findViewById(R.id.rl_shoppingcart));
        LoginActivity again = open(waitFor("the login screen", () -> nextStarted(LoginActivity.class)));
        idle();
        tap(again.tv_login_switch);
        assertEquals(LoginType.LOGIN_PASSWORD, again.mode);
        tap(again.cbox);
        again.et_input_mobile.setText(PHONE);
        ((EditText) again.pages.get(1).findViewById(R.id.view_divider_11)).setText("abc123");
        tap(again.btn_sure);
        waitFor("the password login", again::isFinishing);
        assertEquals(PHONE, app().getSessionManager().getUser().getUserName());
    }

    /** WeChat's answer logs in by open id; the server's W0016 switches to binding a phone by SMS code. */
    @Test
    public void weChatLoginBindsAPhoneWhenTheServerAsks() throws Exception {
        MainActivity main = TestApp.startToMain();
        tap(main.findViewById(R.id.rl_my));
        // Built with a controller so the screen can be paused while the WeChat answer arrives and
        // resumed afterwards, as happens when another app comes to the front.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                waitFor("the login screen", () -> nextStarted(LoginActivity.class))).setup();
        LoginActivity login = screen.get();
        idle();
        tap(login.rl_other_login);
        // Without the ticked box, the WeChat entry is refused with the same agreement toast.
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        tap(login.cbox);
        tap(login.rl_other_login);
        // Once ticked, the entry gets as far as checking for the WeChat client and reports that it
        // is missing.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat (not installed here) answers the login by opening WXEntryActivity, as its SDK sends it
        screen.pause();
        // Packs an auth response with code "open-1" into a Bundle the way the SDK's toBundle
        // writes it, plus the token key that the SDK expects.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "open-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=" + WXEntryActivity.APP_ID;
        args.bundle = answer;
        // Sends the answer to this app's package with the appid in the content URI, which makes
        // the SDK start WXEntryActivity.
        MMessageActV2.send(app(), args);
        WXEntryActivity wx = open(waitFor("WeChat's answer", () -> nextStarted(WXEntryActivity.class)));
        // WXEntryActivity finishes after it has made the token call with the code.
        waitFor("the token call", wx::isFinishing);
        screen.resume();
        // The server's answer for this open id turns the login screen into phone-binding mode.
        waitFor("the binding mode", () -> login.mode == LoginType.BINDING);
        assertEquals("请绑定手机号码", login.titlebar.getCenterTextView().getText().toString());
        login.et_input_mobile.setText(PHONE);
        tap(login.pages.get(0).findViewById(R.id.bt_next));
        String code = waitFor("the SMS", () -> code(PHONE));
        ((EditText) login.pages.get(0).findViewById(R.id.view_divider_11)).setText(code);
        tap(login.btn_sure);
        waitFor("the login screen to close", login::isFinishing);
        // After the phone is bound, the session user carries the open id "wx-open-1" that is
        // expected for code "open-1".
        assertEquals("wx-open-1", app().getSessionManager().getUser().getOpenid());
    }

    /** 我的 ▸ 设置 ▸ 退出登录 ▸ 确定 ends the session and opens the login screen. */
    @Test
    public void logoutFromSettingsClearsTheSessionAndOpensLogin() throws Exception {
        SettingActivity setting = openSettings();
        tap(setting.tvBtnLogout);
        // Returns the dialog only when it is showing with the logout question; otherwise it
        // returns null.
        AlertDialog ask = waitFor("the logout prompt", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "确定要退出登录吗?".equals(shadowOf(d).getMessage().toString()) ? d : null;
        });
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = waitFor("the login screen", () -> nextStarted(LoginActivity.class));
        // The login screen is started with IsToMain set to true.
        assertTrue(next.getBooleanExtra("IsToMain", false));
        assertNull(app().getSessionManager().getUser().getLoginId());
        // Logout leaves the user cache either absent or empty; both count as cleared.
        assertTrue(UserCache.getUsers(app()) == null || UserCache.getUsers(app()).isEmpty());
        LoginActivity login = open(next);
        // The fresh login screen starts in the plain SMS-login mode.
        assertEquals(LoginType.LOGIN, login.mode);
    }

    /** 设置 ▸ 账户与安全 ▸ 注销: the hint page, the SMS code (a wrong one refused), the success panel, home. */
    @Test
    public void deregisterWithTheSmsCodeReturnsToTheHomeTab() throws Exception {
        SettingActivity setting = openSettings();
        tap(setting.accountsAndSecurity);
        AccountsAndSecurity menu = open(waitFor("the account menu", () -> nextStarted(AccountsAndSecurity.class)));
        tap(menu.findViewById(R.id.de_activation_linear_layout));
        DeregisterHintActivity hint = open(waitFor("the hint page", () -> nextStarted(DeregisterHintActivity.class)));
        tap(hint.findViewById(R.id.btn_ok));
        DeregisterActivity deregister = open(waitFor("the deregister screen", () -> nextStarted(DeregisterActivity.class)));
        // The masked phone keeps the first three and the last four digits: 13800000001 becomes
        // 138****0001.
        assertEquals("请验证手机号码138****0001", deregister.mobile.getText().toString());

        // Confirming before any code has been sent is refused locally with a toast.
        tap(deregister.btnOk);
        idle();
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        tap(deregister.sendCode);
        String code = waitFor("the SMS", () -> code(PHONE));
        deregister.etCode.setText(code.equals("0000") ? "1111" : "0000");
        tap(deregister.btnOk);
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The success panel stays hidden after a wrong code.
        assertEquals(View.GONE, deregister.rlSuccess.getVisibility());
        deregister.etCode.setText(code);
        tap(deregister.btnOk);
        waitFor("the success panel", () -> deregister.rlSuccess.getVisibility() == View.VISIBLE);

        tap(deregister.complete);
        Intent home = waitFor("the home tab", () -> nextStarted(MainActivity.class));
        // MainActivity is started with tag "deregister", and the session no longer has a login id.
        assertEquals("deregister", home.getStringExtra("tag"));
        assertNull(app().getSessionManager().getUser().getLoginId());
    }

    /**
     * Logs PHONE in from the home screen, opens the 我的 tab and waits until its fragment, tagged
     * "user", is visible. It then taps 设置 and returns the opened SettingActivity.
     */
    private SettingActivity openSettings() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        tap(main.findViewById(R.id.rl_my));
        Fragment user = waitFor("the 我的 tab", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("user");
            return f != null && f.isVisible() ? f : null;
        });
        tap(user.getView().findViewById(R.id.fragment_user_tv_Setting));
        return open(waitFor("the settings", () -> nextStarted(SettingActivity.class)));
    }

    /**
     * Returns the digits after the last "[SMS] to <phone>:" line in the buffer, or null if there
     * is none yet. For example, "[SMS] to 13800000001: 验证码 4821" gives "4821". The last match is
     * kept because a test that sends several codes needs the newest one.
     */
    private String code(String phone) {
        Matcher m = Pattern.compile("\\[SMS] to " + phone + ": \\D*(\\d+)").matcher(sms.toString());
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /**
     * Clicks, then runs the main looper so that the click's posted work and any started activity
     * are in place before the next step.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs every task queued on the paused main looper that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes to the console and keeps a copy. */
    private static final class Tee extends OutputStream {
        /**
         * Every byte is written to a first and then to b, so if writing to a throws, b never gets
         * that byte.
         */
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
