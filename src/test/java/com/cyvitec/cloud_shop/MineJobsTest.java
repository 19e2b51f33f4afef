/*
 * Drives the personal-centre tab and the screens it opens, with a fresh ShopServer for each test
 * from JobTestBase. Every test first goes through mine(), which starts the app to its main screen
 * and logs in with PHONE. It then runs a setup action on the app's own API clients, taps the 我的
 * tab, and waits until the UserFragment holds user info. From there the tests tap entries with
 * tapTo or performClick and poll with waitFor until an activity is started or a view changes.
 * dialog finds a shown AlertDialog by its text, and decode reads a QR bitmap back into its text.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.api;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.CartApi;
import app.api.OrderApi;
import app.coupon.dialog.ShopCouponDialog;
import app.util.ResourceUtils;

import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.IntegralActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingAboutActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.IntegralAdapter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.MyCouponFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre and the screens it leads to, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends JobTestBase {
    /**
     * Every test logs in with this number through mine(), and placeOrder sends it as the receiver;
     * the name on 我的 and the member code's prefix are checked against it.
     */
    private static final String PHONE = "13800005601";

    /** The start, a login, what the user did before (on the app's own API), and the 我的 tab once its user info has loaded. */
    private static UserFragment mine(Runnable before) throws Exception {
        // Shares the app instance and ShopServer that JobTestBase sets up; the waits below poll
        // the main looper until the app has caught up.
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        // The setup runs after login, so its API calls are made as this user. It also runs before
        // the tab opens, so the tab's first load already reflects it (a claimed coupon shows as a
        // count of 1).
        before.run();
        main.findViewById(R.id.rl_my).performClick();
        return waitFor("the 我的 tab", () -> {
            UserFragment f = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
            // Returns null until the fragment tagged "user" exists, is visible and has userInfo,
            // so waitFor keeps polling; the text fields the tests read are filled in from that
            // user info.
            return f != null && f.isVisible() && f.userInfo != null ? f : null;
        });
    }

    /**
     * Taps the view and waits until the app has started an activity of the given class. It then
     * opens that intent as a live activity so its fields can be read; the class's simple name
     * labels the wait.
     */
    private static <A extends Activity> A tapTo(View view, Class<A> screen) throws Exception {
        view.performClick();
        return open(waitFor(screen.getSimpleName(), () -> nextStarted(screen)));
    }

    /** The user's name, coupons, points, check-in state and recommendations; each entry opens its screen. */
    @Test
    public void mineShowsTheUserAndLeadsToItsEntries() throws Exception {
        UserFragment mine = mine(() -> { });
        // A new user has no coupons and 100 points; the check-in and points tests build on that
        // 100.
        assertEquals(PHONE, mine.nameText.getText().toString());
        assertEquals("0", mine.couponCountText.getText().toString());
        assertEquals("100", mine.integralValueText.getText().toString());
        assertEquals("签到领积分", mine.signText.getText().toString());
        waitFor("no unpaid-order badge", () -> mine.waitPayText.getVisibility() == View.INVISIBLE); // the order counts come apart from the user info
        waitFor("the recommendations", () -> !mine.commodityAdapter.getData().isEmpty());

        // Each pair is a view to tap and the activity class it must start. The loop checks only
        // that an intent for that class was started; it does not open the screen.
        Object[][] entries = {{mine.fragment_user_tv_Setting, SettingActivity.class}, {mine.iv_message, NewsActivity.class},
                {mine.couponText, MyCouponActivity.class}, {mine.iv_qrCode, VipCardActivity.class},
                {mine.integralText, IntegralActivity.class},
                {mine.headerView.findViewById(R.id.tv_customer_service), CustomerActivity.class}};
        for (Object[] e : entries) {
            Thread.sleep(500); // the entries take one tap each half second
            ((View) e[0]).performClick();
            // The cast is unchecked because the table is typed Object[][] to hold both views and
            // classes.
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) e[1];
            waitFor(type.getSimpleName(), () -> nextStarted(type));
        }
    }

    /** 签到 shows the points earned, then the reloaded user info the new total and 已签到. */
    @Test
    public void checkInAddsPointsOnceADay() throws Exception {
        UserFragment mine = mine(() -> { });
        mine.signText.performClick();
        dialog("签到成功+5");
        // The label changes only after the user info reloads, and the total follows it: 100
        // starting points plus the 5 earned gives 105.
        waitFor("the reloaded user info", () -> "已签到".equals(mine.signText.getText().toString()));
        assertEquals("105", mine.integralValueText.getText().toString());
    }

    /** A claimed coupon is on the 未使用 tab; 哪里可用 lists the shops nearest first, and a shop opens its map page. */
    @Test
    public void myCouponsShowTheClaimedCouponAndWhereItApplies() throws Exception {
        // The coupon is claimed as the logged-in user before the tab loads, so the tab's count is
        // already 1 when mine() returns.
        UserFragment mine = mine(() -> api(CartApi.class).drawCoupon("R1", "Q1").blockingFirst());
        assertEquals("1", mine.couponCountText.getText().toString());
        MyCouponActivity coupons = tapTo(mine.couponCountText, MyCouponActivity.class);
        // The pager holds three status pages; the 未使用 one is the MyCouponFragment whose status is
        // 0.
        assertEquals(3, coupons.pager.getAdapter().getCount());
        MyCouponFragment unused = waitFor("the 未使用 page", () -> {
            for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyCouponFragment && ((MyCouponFragment) f).status == 0) return (MyCouponFragment) f;
            }
            return null;
        });
        // Polls until the list has laid out at least one row, then takes that row's 哪里可用 view.
        View where = waitFor("the coupon", () -> unused.recyclerView.getChildCount() > 0
                ? unused.recyclerView.getChildAt(0).findViewById(R.id.tv_where) : null);
        assertEquals("全场通用", unused.adapter.getData().get(0).getCouponDesc());
        where.performClick();
        // The fragment sets its dialog field when the tap opens it; polling continues until that
        // dialog's adapter has loaded the shops.
        ShopCouponDialog shops = waitFor("the shops", () -> unused.dialog != null && !unused.dialog.adapter.getData().isEmpty()
                ? unused.dialog : null);
        assertEquals(3, shops.adapter.getData().size());
        assertEquals("the list shows, not the empty message", View.GONE, shops.emptyView.getVisibility());
        // Row 0 is the nearest shop, so its go-to-address button must start ShopMapActivity with
        // that same shop's id.
        waitFor("the shop's row", () -> shops.recyclerView.getChildAt(0)).findViewById(R.id.tv_go_address).performClick();
        assertEquals(shops.adapter.getData().get(0).getShopId(),
                waitFor("the shop's map", () -> nextStarted(ShopMapActivity.class)).getStringExtra("shopId"));
    }

    /** 积分 shows the balance, the rate, and the income by default; 支出 has nothing yet. */
    @Test
    public void pointsShowBalanceAndHistoryByType() throws Exception {
        UserFragment mine = mine(() -> { });
        IntegralActivity points = tapTo(mine.integralValueText, IntegralActivity.class);
        // Both texts follow from the 100 starting points and the server's conversion rate.
        assertEquals("当前100积分", points.tvIntegralNum.getText().toString());
        assertEquals("每100积分下单时可抵扣1元，赶紧去积攒积分吧~", points.tvIntegralDetail.getText().toString());
        waitFor("the income", () -> !points.integralList.isEmpty());
        // A view holder is created and bound by hand at position 0, so the check does not depend
        // on the RecyclerView's layout; position 0 is the registration bonus.
        IntegralAdapter.IntegralViewHolder row = points.adapter.onCreateViewHolder(points.mRecyclerView, 0);
        points.adapter.onBindViewHolder(row, 0);
        assertEquals("新用户注册", row.sourceText.getText().toString());
        assertEquals("+100分", row.integralText.getText().toString());

        // llExpend switches the list to spending, which is empty because this user has spent no
        // points yet.
        points.llExpend.performClick();
        waitFor("the spending", () -> points.integralList.isEmpty());
    }

    /** The member code is the server's code for this user, drawn as a QR code, and drawn again on 刷新. */
    @Test
    public void memberCodeShowsTheServersCode() throws Exception {
        UserFragment mine = mine(() -> { });
        VipCardActivity vip = tapTo(mine.iv_qrCode, VipCardActivity.class);
        // Returns null until the ImageView holds a BitmapDrawable, that is, until the code has
        // been drawn.
        Bitmap first = waitFor("the QR code", () -> vip.iv_code.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) vip.iv_code.getDrawable()).getBitmap() : null);
        // Only the prefix is checked: VIP followed by the phone number. Anything the server
        // appends after it is not checked.
        assertTrue(decode(first).startsWith("VIP" + PHONE));
        assertEquals(View.GONE, vip.rl_error.getVisibility());
        vip.ib_refresh.performClick();
        // The check compares Bitmap references, so any new bitmap instance passes, whether or not
        // its pixels differ.
        waitFor("the code drawn again", () -> ((BitmapDrawable) vip.iv_code.getDrawable()).getBitmap() != first);
    }

    /** An order's message is unread; a tap marks it read and opens the order; 全部已读 marks the rest. */
    @Test
    public void messagesLeadToTheirOrderAndAreMarkedRead() throws Exception {
        // An array lets the setup lambda store both ids. orders[1] is placed last, and it is the
        // one that message row 0 opens below.
        String[] orders = new String[2];
        UserFragment mine = mine(() -> {
            orders[0] = placeOrder();
            orders[1] = placeOrder();
        });
        NewsActivity news = tapTo(mine.iv_message, NewsActivity.class);
        // Each order placed gives one message, so two orders give two messages.
        waitFor("the messages", () -> news.newsList.size() == 2);
        assertEquals("订单已提交", news.newsList.get(0).getTitle());
        View row = waitFor("the rows", () -> news.recyclerViewSale.getChildAt(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_news_unread).getVisibility());

        row.performClick();
        assertEquals(orders[1], waitFor("the order", () -> nextStarted(OrderDetailActivity.class)).getStringExtra("orderId"));
        // Only the tapped message is marked read locally; the other stays 0 until 全部已读.
        assertEquals(1, news.newsList.get(0).getIsRead());
        assertEquals(0, news.newsList.get(1).getIsRead());

        // The title bar's right text is 全部已读. The wait passes only once the second message reads
        // 1.
        news.titlebar.getRightTextView().performClick();
        waitFor("all read, once the server has them so", () -> news.newsList.get(1).getIsRead() == 1);
    }

    /** 客服 shows the service phone and the questions; a question opens its answer. */
    @Test
    public void helpListsQuestionsAndOpensAnAnswer() throws Exception {
        UserFragment mine = mine(() -> { });
        CustomerActivity help = tapTo(mine.headerView.findViewById(R.id.iv_customer_service), CustomerActivity.class);
        // The server lists three questions. Tapping the second row must open the answer to that
        // question.
        waitFor("the questions", () -> help.mRecyclerView.getChildCount() == 3);
        assertEquals("400-000-0000", help.tvPhone.getText().toString());
        CustomerDetailActivity answer = tapTo(help.mRecyclerView.getChildAt(1), CustomerDetailActivity.class);
        waitFor("the answer", () -> "订单多久送达？".equals(answer.titlebar.getCenterTextView().getText().toString()));
        assertEquals("支付后按所选时段配送，满 49 元免运费。", answer.tvContent.getText().toString());
    }

    /** 设置 shows the cache size and clears it; 关于 opens the about page; 评分 opens the app's market page, or its web page. */
    @Test
    public void settingsClearTheCacheAndOpenAboutAndRating() throws Exception {
        UserFragment mine = mine(() -> { });
        // A 3 MiB file of zero bytes in the cache directory makes the settings screen report a
        // size starting with 3.0.
        File junk = new File(TestApp.app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity setting = tapTo(mine.fragment_user_tv_Setting, SettingActivity.class);
        assertTrue(setting.tvCacheSize.getText().toString(), setting.tvCacheSize.getText().toString().startsWith("3.0"));
        setting.llCache.performClick();
        dialog("是否清除缓存").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog posts the clearing work. Idling the main looper runs it, so the
        // size text and the file are updated before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00M", setting.tvCacheSize.getText().toString());
        assertFalse(junk.exists());

        Thread.sleep(500);
        SettingAboutActivity about = tapTo(setting.llAbout, SettingAboutActivity.class);
        assertEquals("版本 " + ResourceUtils.getVersionName(about), about.tvVersion.getText().toString());
        Thread.sleep(500);
        setting.llPing.performClick();
        // With Robolectric's default of not checking whether an activity exists, the market intent
        // counts as started.
        assertEquals(Uri.parse("market://details?id=com.cyvitec.cloud_shop"), shadowOf(TestApp.app()).getNextStartedActivity().getData());

        // with no app store to open the market link, the store's web page opens instead
        shadowOf(TestApp.app()).checkActivities(true);
        // A resolver is registered only for the web intent. With checkActivities on, the market
        // intent then cannot be resolved, so the app shows the failure toast and starts the web
        // intent instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.mi.com/detail/163525?ref=search"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(TestApp.app().getPackageManager()).addResolveInfoForIntent(web, browser);
        Thread.sleep(500);
        setting.llPing.performClick();
        assertEquals("打开应用商店失败", ShadowToast.getTextOfLatestToast());
        assertEquals(web.getData(), shadowOf(TestApp.app()).getNextStartedActivity().getData());
    }

    /** A commodity's share goes to WeChat as a mini-program card; WeChat is not installed, so the SDK refuses it. */
    @Test
    public void shareGoesToTheWeChatSdk() throws Exception {
        UserFragment mine = mine(() -> { });
        waitFor("the recommendations", () -> !mine.commodityAdapter.getData().isEmpty());
        // Clears the log first, so the search below only sees lines logged during this share.
        ShadowLog.clear();
        CommodityActivity page = open(waitFor("the commodity", () -> {
            // The adapter's click listener is called directly for position 0 inside the poll, so a
            // click that starts nothing is retried each round.
            mine.itemClickListener.onItemClicked(mine.commodityAdapter, null, 0);
            return nextStarted(CommodityActivity.class);
        }));
        // page.commodity stays null until the page has loaded its commodity, and the share needs
        // it.
        waitFor("the commodity", () -> page.commodity);
        page.findViewById(R.id.iv_share).performClick();
        // The first item of the 分享到 dialog is the share target tested here.
        shadowOf(dialog("分享到")).clickOnItem(0);
        waitFor("the SDK's answer", () -> {
            // The SDK logs under this tag. A line beginning with "sendReq failed" shows that the
            // request reached the SDK and was refused.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (item.msg.startsWith("sendReq failed")) return true;
            }
            return false;
        });
    }

    /** An apple put in the cart and ordered for pick-up, as the commodity page and checkout send them; left unpaid. */
    private static String placeOrder() {
        // Reuses the other job tests' helpers: one apple goes into the cart, then a pick-up order
        // with pay type 8 is created and never paid.
        CheckoutJobsTest.addToCart("C1001", 1);
        return api(OrderApi.class).createPayment(OrderJobsTest.pickUpOrder(PHONE, 8)).blockingFirst().getOrderId();
    }

    /** The dialog with the message or title (the app's update prompt may come up over it). */
    private static AlertDialog dialog(String text) throws InterruptedException {
        // Returns null until a match is shown, so waitFor keeps polling.
        return waitFor(text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is scanned, not just the latest, because another dialog may
                // lie on top. String.valueOf turns a missing message or title into "null", which
                // is never compared as null.
                if (d instanceof AlertDialog && (text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))
                        || text.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))) {
                    return (AlertDialog) d;
                }
            }
            return null;
        });
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels, row by row with its width as stride, into one array for
        // the luminance source.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells the reader that the image holds only the code with its margin, so no
        // search for the code within a larger picture is needed.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** 我的 pulled to refresh once the session has ended (as settings' logout ends it) stops its spinner. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void pullToRefreshLoggedOutStops() throws Exception {
        UserFragment mine = mine(() -> { });
        // Ends the session before the pull, so the refresh runs logged out.
        TestApp.app().refreshUserData();
        mine.mSmartRefreshLayout.autoRefresh();
        // Advances two seconds of the main looper's fake time so the refresh's callbacks run; the
        // layout must then be back in RefreshState.None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, mine.mSmartRefreshLayout.getState());
    }
}
