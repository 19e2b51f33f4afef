/*
 * Drives the app under Robolectric along entry routes other than a plain launch: declining and
 * then accepting the privacy terms, the update offer, a tapped push notification, a deep link, and
 * a server switch followed by a simulated restart. Each test acts by clicking views or sending
 * intents, then blocks in waitFor until a supplier yields a dialog or a started-activity intent.
 * open turns such an intent into a running activity for the next step. The shop server each test
 * talks to is the inherited server field, and the server-switch test replaces it with a new one.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.app;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.event.ApiConstants;
import app.privacy.PreferenceUtils;

import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlLinkActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.IntegralActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VisitActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Other ways into the app: the update check, push, a link, the server switch. */
@RunWith(RobolectricTestRunner.class)
public class WaysInJobsTest extends JobTestBase {

    /** Declining the privacy terms leads to basic browsing; agreeing from there opens MainActivity. */
    @Test
    public void browseModeThenAgreeingOpensMain() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(InitActivity.class, launcher).setup();
        // The agreement is shown by InitActivity on its own, so the test waits for it rather than
        // expecting it right after setup.
        Dialog agreement = waitFor("the privacy agreement", ShadowDialog::getLatestDialog);
        // click checks the label first, so a layout that swaps its buttons fails here instead of
        // quietly taking the other path.
        click(agreement.findViewById(R.id.btCancel), "不同意");
        // Excluding the agreement is needed because it can still be the latest dialog just after
        // its cancel button is pressed.
        Dialog browse = waitFor("the browse choice", () -> showingOtherThan(agreement));
        click(browse.findViewById(R.id.btNeutral), "不同意，进入基础浏览模式");
        VisitActivity visit = open(waitFor("the basic browsing", () -> nextStarted(VisitActivity.class)));
        // The default argument is true, so this passes whether the flag was never written or was
        // kept true: declining must not mark the first launch as done.
        assertTrue(PreferenceUtils.getBoolean(app(), "boolean.first_launch", true));

        // From basic browsing, the action text brings the privacy terms back.
        visit.findViewById(R.id.action_text).performClick();
        Dialog again = waitFor("the privacy terms again", () -> showingOtherThan(browse));
        click(again.findViewById(R.id.btOk), "同意协议并退出浏览");
        assertNotNull(waitFor("MainActivity", () -> nextStarted(MainActivity.class)));
        // Agreeing from browsing is what writes the first-launch flag as false.
        assertFalse(PreferenceUtils.getBoolean(app(), "boolean.first_launch", true));
    }

    private static void click(TextView button, String text) {
        assertEquals(text, button.getText().toString());
        button.performClick();
    }

    /**
     * Returns null while the latest dialog is the old one, is hidden, or has no btOk view, so only
     * a newly shown dialog with that button passes.
     */
    private static Dialog showingOtherThan(Dialog old) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d != old && d.isShowing() && d.findViewById(R.id.btOk) != null ? d : null;
    }

    /** A second after MainActivity opens, the server's newer version is offered; 立即更新 downloads it and hands it to the installer. */
    @Test
    public void mainOffersTheNewerVersion() throws Exception {
        // Starts the app with the server set to offer a newer version.
        TestApp.startToMainOfferingTheUpdate();
        AlertDialog update = waitFor("the update dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        assertEquals("发现新版本 120", shadowOf(update).getTitle().toString());
        assertTrue(shadowOf(update).getMessage().toString().startsWith("修复已知问题"));
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = waitFor("the installer", () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            // Robolectric's getNextStartedActivity removes each intent it returns, so activities
            // started meanwhile that are not APK installs are dropped while waiting.
            return i != null && "application/vnd.android.package-archive".equals(i.getType()) ? i : null;
        });
        assertEquals("content://com.cyvitec.cloud_shop.fileprovider", install.getData().toString().replaceAll("(//[^/]*)/.*", "$1"));
    }

    /** Tapping a push notification opens MainActivity, then the message centre for a logged-in user. */
    @Test
    public void aNotificationTapOpensTheMessageCentre() throws Exception {
        TestApp.startToMain();
        TestApp.login("13800000002");
        // Action, category and package are set so the broadcast reaches the app's own receiver the
        // way a tapped notification would, here with notification id 7.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app().getPackageName())
                .setPackage(app().getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        app().sendBroadcast(opened);
        Intent main = waitFor("MainActivity", () -> nextStarted(MainActivity.class));
        // The receiver marks the MainActivity intent with this extra; only after MainActivity is
        // opened with it does the message centre follow.
        assertTrue(main.getBooleanExtra("MessagePage1990", false));
        open(main);
        assertNotNull(waitFor("the message centre", () -> nextStarted(NewsActivity.class)));
    }

    /** A cloudshop:// link opens MainActivity, then the points page (logged in), login, or home. */
    @Test
    public void aLinkOpensMainThenTheLinkedPage() throws Exception {
        // No user is logged in yet, so the points page link ends at the login screen, while the
        // cart link needs no login and stays on MainActivity.
        assertEquals(LoginActivity.class, followLink("cloudshop://app?page=integral"));
        assertEquals(MainActivity.class, followLink("cloudshop://app?page=cart"));
        TestApp.startToMain();
        TestApp.login("13800000003");
        // The same link after a login reaches the points page itself.
        assertEquals(IntegralActivity.class, followLink("cloudshop://app?page=integral"));
    }

    /**
     * The server switch on the login screen stores the address typed of another server; at the next start the
     * app takes a token and the nearest shop from that server, its home page loads from it, and a login there works.
     */
    @Test
    public void theServerSwitchStoresTheAddressForTheNextStart() throws Exception {
        MainActivity main = TestApp.startToMain();
        main.findViewById(R.id.rl_my).performClick();
        LoginActivity login = open(waitFor("the login screen", () -> nextStarted(LoginActivity.class)));
        TestApp.login("13800001515");
        login.tv_third_login.performClick();
        Intent next = waitFor("the server switch", () -> nextStarted(IpChangeActivity.class));
        // The server switch receives the address currently in use as an extra.
        assertEquals(ApiConstants.baseUrl, next.getStringExtra(IpChangeActivity.EXTRA_BASE_URL));
        IpChangeActivity change = open(next);
        ShopServer old = server;
        server = ShopServer.start(0);
        change.etUrl.setText(server.url().replace("http://", ""));
        change.save();
        assertTrue(change.isFinishing());
        // The old server is stopped only after the new address is saved, so after the restart only
        // the new server can answer.
        old.stop();

        // the app started again: its process ends, and App is created anew
        app().onTerminate();
        TestApp.endProcess();
        app().onCreate();
        assertEquals(server.url(), ApiConstants.baseUrl);
        // The login made on the old server does not carry over to the new one.
        assertFalse(app().isLoggedIn());
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(InitActivity.class, launcher).setup();
        open(waitFor("MainActivity", () -> nextStarted(MainActivity.class)));
        assertNotNull("the nearest shop from the new server", app().getSessionManager().getAddress());
        // Waits until the home fragment's static home data is filled, which happens only once the
        // new server has answered.
        waitFor("the home page from the new server", () -> HomeFragment.homeData);
        TestApp.login("13800001515");
        assertTrue(app().isLoggedIn());
    }

    /**
     * Resolves a browsable VIEW intent through the manifest, runs the activity it resolves to, and
     * returns the class of the activity started after MainActivity.
     */
    private static Class<?> followLink(String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app().getPackageManager().resolveActivity(link, 0);
        assertEquals(HtmlLinkActivity.class.getName(), target.activityInfo.name);
        link.setClassName(app(), target.activityInfo.name);
        HtmlLinkActivity html = Robolectric.buildActivity(HtmlLinkActivity.class, link).setup().get();
        // The link handler starts MainActivity first and at once, before any delay has passed.
        assertNotNull(nextStarted(MainActivity.class));
        // Moves the main looper's clock 2000 ms on, so the handler's delayed step runs: it
        // finishes itself and starts the linked page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(html.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        // The class of that second start is what each call site compares against.
        return Class.forName(next.getComponent().getClassName());
    }
}
