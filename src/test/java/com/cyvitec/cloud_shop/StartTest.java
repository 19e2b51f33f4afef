/*
 * Runs the app's first launch under Robolectric against a ShopServer that is started before each
 * test and stopped after it. Before each test, system properties set the device's location fix;
 * the first test also stores the server URL in BaseUrlReader's preferences so the app calls this
 * server. Each test builds the launcher activity, idles the main looper until the agreement dialog
 * shows and clicks one of its buttons. It then follows started Intents through nextStarted,
 * building each next activity itself. waitFor steps the looper and sleeps until a check yields a
 * value, and screen renders pages and dialogs to PNG files.
 */
package com.cyvitec.cloud_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VisitActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.shop.lib.env.BaseUrlReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The app's start, as a first-time user meets it (README, "Start the app"). Robolectric is the host: it creates
 * {@link App} from the manifest, then this test opens the launcher activity with the launcher intent, taps "agree"
 * on the privacy agreement and follows the activities the app starts, to MainActivity's home tab, against the shop's
 * server stand-in (stubs/server). Each screen's visible texts are printed and its picture saved as
 * target/start-&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /**
     * Wall-clock limit for each waitFor call; the looper's own clock advances separately, in 50 ms
     * steps.
     */
    private static final long TIMEOUT_MS = 30_000;

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed to start; url() later gives the address the app is pointed at.
        server = ShopServer.start(0);
        // The device's fix, which the Baidu location stand-in reports: by the seed's third shop, not its default first
        System.setProperty("location.latitude", "30.2101");
        System.setProperty("location.longitude", "120.2093");
        System.setProperty("location.province", "浙江省");
        System.setProperty("location.city", "杭州市");
        System.setProperty("location.district", "滨江区");
        System.setProperty("location.address", "江南大道 228 号");
    }

    @After
    public void stopServer() throws Exception {
        TestApp.stop(server);
    }

    @Test
    public void firstStartAgreesAndOpensTheHomeTab() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // the user allowed the location
        // The server switch's setting, read as at the app's next start
        app.getSharedPreferences(BaseUrlReader.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(BaseUrlReader.KEY_BASE_URL, server.url()).commit();
        // initServerUrls rereads the preference just written; commit is synchronous, so the value
        // is already stored when it runs.
        app.initServerUrls();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launcher);
        // The manifest's launcher must be InitActivity, and that activity is built with the same
        // launcher Intent.
        assertEquals(InitActivity.class.getName(), launcher.getComponent().getClassName());
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launcher).setup().get();
        // Idling runs the posted work, so the agreement dialog is showing before getLatestDialog
        // reads it.
        idle();

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement shows on the first launch", agreement);
        assertTrue(agreement.isShowing());
        screen("privacy", init, agreement);
        View agree = agreement.findViewById(R.id.btOk);
        assertEquals("同意", ((TextView) agree).getText().toString());
        agree.performClick();

        // Robolectric only records the Intent that InitActivity starts, so the test builds
        // MainActivity from it.
        Intent next = waitFor("InitActivity to open MainActivity", () -> nextStarted(app, MainActivity.class));
        assertEquals("the shop nearest the fix is saved", "S3", app.getSessionManager().getAddress().getShopId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> seedTexts = seedTexts();
        // The home tab counts as loaded once any visible text contains any seed name or label;
        // null rather than false keeps waitFor polling.
        waitFor("the home tab to show the server's goods", () -> {
            for (String text : visibleTexts(main.getWindow().getDecorView())) {
                for (String seed : seedTexts) {
                    if (text.contains(seed)) {
                        return true;
                    }
                }
            }
            return null;
        });
        // About 1.5 s of looper time lets delayed posts run before the header address and the
        // screenshot are checked.
        idleFor(1500);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());
        assertEquals("the place located", "星光大道", home.tvHeaderAddress.getText().toString());
        // The cloud shop id can be set after the goods appear, so it is awaited rather than
        // asserted.
        waitFor("the home page's shop to be the one nearest the fix", () -> "S3".equals(app.getCloudShopId()));
        screen("home", main, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.rl_category).performClick();
        waitFor("the category tab", () -> {
            androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("category");
            // The check gives true or null, because waitFor treats only null as not yet.
            return tab != null && tab.isVisible() ? true : null;
        });
        idleFor(1500);
        screen("category", main, null);

        // A user who isn't logged in is asked to log in first
        main.findViewById(R.id.rl_shoppingcart).performClick();
        // Each tab click must start LoginActivity; nextStarted discards the Intents it reads, so
        // the second wait sees only Intents started after the first match.
        waitFor("the cart tab to ask for login", () -> nextStarted(app, LoginActivity.class));
        main.findViewById(R.id.rl_my).performClick();
        waitFor("the \"mine\" tab to ask for login", () -> nextStarted(app, LoginActivity.class));
    }

    @Test
    public void decliningOpensTheBrowseOnlyPage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launcher).setup().get();
        idle();
        // Cancelling the agreement opens a second dialog, which holds the browse-only choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btCancel).performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        screen("privacy-declined", init, choice);
        View browse = choice.findViewById(R.id.btNeutral);
        assertEquals("不同意，进入基础浏览模式", ((TextView) browse).getText().toString());
        browse.performClick();

        Intent next = waitFor("InitActivity to open VisitActivity", () -> nextStarted(app, VisitActivity.class));
        // InitActivity finishes itself once it starts VisitActivity.
        assertTrue(init.isFinishing());
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class, next).setup().get();
        idleFor(1000);
        screen("visit", visit, null);
    }

    /** The next activity the app started, if it is of the given class (others started before it are printed). */
    private static Intent nextStarted(App app, Class<? extends Activity> type) {
        Intent intent;
        // getNextStartedActivity removes each Intent it returns, so non-matching ones are lost;
        // they are printed instead. The method returns null once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // An Intent without a component is printed whole, since it has no class name to
            // compare.
            String name = intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
            System.out.println("started: " + name);
            if (type.getName().equals(name)) {
                return intent;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) throws InterruptedException {
        // For 1000 ms this runs 20 steps of 50 ms looper time, each followed by a 10 ms real sleep
        // for worker threads, so about 200 ms of wall time pass.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, its clock and the app's worker threads until the check gives a value. */
    private static <T> T waitFor(String what, Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = check.get();
            if (value != null) {
                return value;
            }
            // fail throws an AssertionError, which ends the loop with the last toast and the
            // dialog's texts in the message.
            if (System.currentTimeMillis() > end) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast()
                        + "; last dialog: " + (dialog == null ? null : visibleTexts(dialog.getWindow().getDecorView())));
            }
            Thread.sleep(20);
        }
    }

    /** Names and labels of the server's seed data, one of which a page loaded from the server shows. */
    @SuppressWarnings("unchecked")
    private static List<String> seedTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        // The seed is read from the test classpath as UTF-8; a missing resource makes the stream
        // null and the reader constructor throws.
        try (Reader in = new InputStreamReader(StartTest.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)) {
            // Gson reads untyped JSON, so each list becomes a List of Maps; a missing list would
            // be null and fail in the loop below.
            Map<String, Object> seed = new Gson().fromJson(in, Map.class);
            for (String list : new String[]{"commodities", "categories", "banners", "ads"}) {
                for (Map<String, Object> item : (List<Map<String, Object>>) seed.get(list)) {
                    // "name" is used when present, otherwise "label"; an item with neither is
                    // skipped.
                    Object text = item.containsKey("name") ? item.get("name") : item.get("label");
                    if (text != null) {
                        texts.add(text.toString());
                    }
                }
            }
        }
        return texts;
    }

    /** Prints the screen's visible texts and saves its picture, the dialog (if any) over the activity. */
    private static void screen(String name, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out to the display size before drawing; 360x640 dp
        // at xhdpi (scale 2) gives 720x1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " " + visibleTexts(root));
        if (dialog != null && dialog.isShowing()) {
            View panel = dialog.getWindow().getDecorView();
            // Full-width dialogs are measured to exactly the display width; the others take at
            // most that width.
            boolean fullWidth = dialog.getWindow().getAttributes().width == ViewGroup.LayoutParams.MATCH_PARENT;
            panel.measure(View.MeasureSpec.makeMeasureSpec(width, fullWidth ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
            // A half-transparent black scrim (alpha 128) covers the activity, then the panel is
            // centred: a 600 px wide panel on 720 px is shifted (720 - 600) / 2 = 60 px.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((width - panel.getMeasuredWidth()) / 2f, (height - panel.getMeasuredHeight()) / 2f);
            panel.draw(canvas);
            System.out.println("== " + name + ": " + dialog.getClass().getSimpleName() + " " + visibleTexts(panel));
        }
        new File("target").mkdirs();
        // The path is relative to the working directory, which is why target is created there
        // first.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Newlines become spaces, so each text stays on one printed line.
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
