/*
 * Exercises the 我的 tab's pay password, gift-card wallet, binding, card list and bills, and the
 * reset-password row, all as one logged-in phone number. The mine helper starts the app, logs in
 * and waits for the user tab's user info, optionally setting a pay password first through UserApi
 * and GiftCardApi with the code read from SmsInbox. Most cards are bound straight through
 * GiftCardApi; the binding test instead calls the screen's BindCardPresenter, read by reflection,
 * with a map built from the screen's fields. tap clicks a view and idles the main looper, so work
 * posted by the click runs before the next check.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.api;
import static com.cyvitec.cloud_shop.TestApp.app;
import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import app.api.GiftCardApi;
import app.api.UserApi;
import app.pay.model.LoginType;

import com.cyvitec.cloud_shop.mvp.presenter.BindCardPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.AccountsAndSecurity;
import com.cyvitec.cloud_shop.mvp.ui.activity.BindCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayBillsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.QmCardListActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CardListPagerFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.SmsInbox;

/** The gift-card wallet, binding, the card list, the bills, the pay password; the account's 重置密码 row. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardJobsTest extends JobTestBase {
    /**
     * Every test logs in with this number; SmsInbox is read by it, and the wallet shows it masked
     * as 138****0021.
     */
    private static final String PHONE = "13800000021";

    /** Without a pay password the row asks to set one; the SMS code and the password's rules; then the row opens the wallet. */
    @Test
    public void payPasswordIsSetByCodeThenTheWalletShowsTheBalance() throws Exception {
        // No pay password yet, so the row prompts instead of opening the wallet.
        UserFragment mine = mine(false);
        tap(mine.payPwdText);
        // Only a showing dialog that contains 去设置 counts; anything else yields null and waitFor
        // keeps waiting.
        Dialog ask = waitFor("the pay-password prompt", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "去设置") != null ? d : null;
        });
        tap(findText(ask.getWindow().getDecorView(), "去设置"));
        SetPayPwdActivity set = open(waitFor("the pay-password screen", () -> nextStarted(SetPayPwdActivity.class)));
        tap(set.tvSendCode);
        String code = waitFor("the SMS", () -> SmsInbox.code(server, PHONE));
        // The button's text turns into a count ending in "s" once the code is sent.
        waitFor("the countdown", () -> set.tvSendCode.getText().toString().endsWith("s"));
        set.etCode.setText(code);
        // Each row is password, repeat and the expected toast: too short, a letter, and a
        // mismatch; each toast is asserted right after the tap, without waiting.
        String[][] refused = {{"12345", "12345", "请输入6位数字支付密码"}, {"12345a", "12345a", "请输入6位数字支付密码"},
                {"135790", "135791", "两次输入的密码不一致"}};
        for (String[] r : refused) {
            set.etPwd.setText(r[0]);
            set.etPwdAgain.setText(r[1]);
            tap(set.btnSure);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // etPwd still holds 135790 from the last refused row, so only the repeat needs changing.
        set.etPwdAgain.setText("135790");
        // A code sure to differ from the real one: 1111 if the sent code happens to be 0000,
        // otherwise 0000.
        set.etCode.setText(code.equals("0000") ? "1111" : "0000");
        tap(set.btnSure);
        waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        set.etCode.setText(code);
        tap(set.btnSure);
        waitFor("the pay password set", set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        // One bound card worth 100.00 gives the wallet a balance to show.
        bind("880000000000001", "123456");
        // Reloading the user info is what turns isPayPassword true; without it the row would
        // prompt again.
        mine.refreshData();
        waitFor("the pay password in the user info", () -> mine.userInfo.isPayPassword());
        Thread.sleep(600); // the row's listener drops a tap within 0.5 s (real time) of the one before
        tap(mine.payPwdText);
        MyQmCardActivity wallet = open(waitFor("the wallet", () -> nextStarted(MyQmCardActivity.class)));
        waitFor("the balance", () -> "100.00".equals(wallet.availableBalance.getText().toString()));
        assertEquals("用户名：138****0021", wallet.userName.getText().toString());
    }

    /**
     * 绑定 takes a 15-digit number and a 6-digit password; the card is previewed, then bound. The screen's
     * embedded RSA key does not parse (as in the first commit), so its submitBind sends nothing: the lookup and the
     * bind are handed the map it builds, with the password as typed.
     */
    @Test
    public void bindingPreviewsTheCardThenBindsIt() throws Exception {
        MyQmCardActivity wallet = wallet();
        tap(wallet.bindCard);
        BindCardActivity bind = open(waitFor("the bind screen", () -> nextStarted(BindCardActivity.class)));
        assertEquals("下一步", bind.btn_sure.getText().toString());
        // Fourteen digits keep the button off even with a six-digit password, and a five-digit
        // password does the same for fifteen digits.
        bind.etSerialNumber.setText("88000000000000");
        bind.etCardPwd.setText("123456");
        assertFalse(bind.btn_sure.isEnabled());
        bind.etSerialNumber.setText("880000000000001");
        bind.etCardPwd.setText("12345");
        assertFalse(bind.btn_sure.isEnabled());
        // Only the lengths enable the button; the wrong password is refused by the lookup, which
        // leaves the preview hidden.
        bind.etCardPwd.setText("123457");
        assertTrue(bind.btn_sure.isEnabled());
        // The presenter is driven directly with the map the fields give, for both the lookup and
        // the bind.
        presenter(bind).loadCardInfo(card(bind));
        waitFor("the wrong password refused", () -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, bind.rlCardInfo.getVisibility());

        bind.etCardPwd.setText("123456");
        presenter(bind).loadCardInfo(card(bind));
        waitFor("the card's preview", () -> bind.rlCardInfo.getVisibility() == View.VISIBLE);
        // After a successful preview the same button turns into the confirm step.
        assertEquals("确认绑定", bind.btn_sure.getText().toString());
        assertEquals("面值：100.00元", bind.faceValue.getText().toString());
        presenter(bind).bindCard(card(bind));
        waitFor("the card bound", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // onResume is called by hand so the wallet reloads its balance after the bind screen
        // finishes.
        wallet.onResume();
        waitFor("the balance", () -> "100.00".equals(wallet.availableBalance.getText().toString()));
    }

    /**
     * mPresenter is declared on BaseActivity, not on BindCardActivity, so getDeclaredField must be
     * asked of that class; setAccessible lets a private or protected field be read.
     */
    private static BindCardPresenter presenter(BindCardActivity bind) throws ReflectiveOperationException {
        java.lang.reflect.Field field = com.jess.arms.base.BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (BindCardPresenter) field.get(bind);
    }

    private static Map<String, Object> card(BindCardActivity bind) {
        Map<String, Object> card = new HashMap<>();
        // The password is trimmed as the screen would send it; the card number goes as typed.
        card.put("cardPassword", bind.etCardPwd.getText().toString().trim());
        card.put("cardNo", bind.etSerialNumber.getText().toString());
        return card;
    }

    /** 我的卡 pages the bound cards under the wallet's totals; 账单 lists this month's card bills. */
    @Test
    public void theCardListAndTheMonthsBillsShowTheBoundCards() throws Exception {
        MyQmCardActivity wallet = wallet();
        // The two cards add up to 300.00: 100.00 and 200.00.
        bind("880000000000001", "123456");
        bind("880000000000002", "654321");
        wallet.onResume();
        waitFor("the balance", () -> "300.00".equals(wallet.availableBalance.getText().toString()));
        tap(wallet.myQmCards);
        QmCardListActivity list = open(waitFor("the card list", () -> nextStarted(QmCardListActivity.class)));
        // The list's first fragment is the page of available cards; it is returned only once it
        // holds both cards.
        CardListPagerFragment page = waitFor("the available cards", () -> {
            CardListPagerFragment f = (CardListPagerFragment) list.getSupportFragmentManager().getFragments().get(0);
            return f.cards.size() == 2 ? f : null;
        });
        assertEquals("可用余额：300.00元", page.tvTotalAmount.getText().toString());
        waitFor("the cards shown", () -> findText(page.recyclerView, "卡号：880000000000002"));

        Thread.sleep(600); // the wallet takes taps 0.5 s apart (by the wall clock)
        tap(wallet.payBills);
        PayBillsActivity bills = open(waitFor("the bills", () -> nextStarted(PayBillsActivity.class)));
        // The second card's 200.00 (300.00 less the first card's 100.00) is the +¥200.00 the bills
        // must show.
        waitFor("this month's bills", () -> bills.adapter.getData().size() == 2);
        waitFor("the bills shown", () -> findText(bills.recyclerView, "+¥200.00"));
    }

    /** 设置 ▸ 账户与安全 ▸ 重置密码 opens the login screen in its reset mode. */
    @Test
    public void resetPasswordRowOpensLoginInResetMode() throws Exception {
        // No pay password is needed to reach the settings.
        UserFragment mine = mine(false);
        tap(mine.getView().findViewById(R.id.fragment_user_tv_Setting));
        SettingActivity setting = open(waitFor("the settings", () -> nextStarted(SettingActivity.class)));
        tap(setting.accountsAndSecurity);
        AccountsAndSecurity menu = open(waitFor("the account menu", () -> nextStarted(AccountsAndSecurity.class)));
        tap(menu.findViewById(R.id.reset_pwd_linear_layout));
        LoginActivity login = open(waitFor("the login screen", () -> nextStarted(LoginActivity.class)));
        waitFor("the reset mode", () -> login.mode == LoginType.FORGOT_PASSWORD);
    }

    /** Starts the app, logs in and opens 我的 once its user info has loaded; with a pay password set by SMS code if asked. */
    private UserFragment mine(boolean payPassword) throws Exception {
        // Logging in before opening the tab lets the user info load for this account.
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        // The pay password is set straight through the APIs: a code of the screen's CODE_TYPE is
        // sent, then read from SmsInbox and sent with 135790.
        if (payPassword) {
            Map<String, Object> send = new HashMap<>();
            send.put("telephone", PHONE);
            send.put("codeType", SetPayPwdActivity.CODE_TYPE);
            api(UserApi.class).sendVerificationCode(send).blockingFirst();
            Map<String, Object> set = new HashMap<>();
            set.put("code", SmsInbox.code(server, PHONE));
            set.put("payPassword", "135790");
            api(GiftCardApi.class).setPayPassword(set).blockingFirst();
        }
        tap(main.findViewById(R.id.rl_my));
        // Waits until the fragment tagged user is visible and its user info has loaded, since the
        // rows act on that info.
        return waitFor("the 我的 tab", () -> {
            UserFragment f = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
            return f != null && f.isVisible() && f.userInfo != null ? f : null;
        });
    }

    private MyQmCardActivity wallet() throws Exception {
        // With the pay password already set, the row opens the wallet directly.
        tap(mine(true).payPwdText);
        return open(waitFor("the wallet", () -> nextStarted(MyQmCardActivity.class)));
    }

    /** Binds a card through the app's GiftCardApi, as the bind screen sends it. */
    private static void bind(String cardNo, String password) {
        Map<String, Object> card = new HashMap<>();
        card.put("cardNo", cardNo);
        card.put("cardPassword", password);
        // blockingFirst waits for the bind's response, so the card is bound before the caller
        // reloads a screen.
        api(GiftCardApi.class).bindGiftCard(card).blockingFirst();
    }

    private static void tap(View view) {
        // Idling the main looper runs what the click posted before tap returns.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
