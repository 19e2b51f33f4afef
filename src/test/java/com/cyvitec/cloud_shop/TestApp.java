package com.cyvitec.cloud_shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.UserApi;
import app.prefs.PrefsStore;
import app.prefs.UserCache;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.shop.lib.env.BaseUrlReader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Shared test helper: the server stand-in, the app pointed at it, and bounded waits on the main looper. */
public final class TestApp {

    /** A bound on real time: a loaded machine (parallel builds) slows the app's first start in a fresh JVM past 30 s. */
    private static final long TIMEOUT_MS = 90_000;

    private TestApp() {
    }

    /** Starts the server and points the app at it through the server switch's setting, as at the next start. */
    public static ShopServer startServer() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("location.latitude", "30.2741");
        System.setProperty("location.longitude", "120.1551");
        System.setProperty("location.city", "杭州市");
        System.setProperty("wechat.api", server.url());
        App app = app();
        app.getSharedPreferences(BaseUrlReader.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(BaseUrlReader.KEY_BASE_URL, server.url()).commit();
        app.initServerUrls();
        return server;
    }

    /** Stops the server and ends the test's "process" (Robolectric runs the next test in the same class loader). */
    public static void stop(ShopServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        endProcess();
    }

    /**
     * Each test is a new start of the app, a new process on Android: process-wide state must not outlive it. The home
     * page kept in a static is dropped, as at logout; Glide forgets that a view was tagged (else App's next onCreate
     * is refused its tag id); the event bus, the activity list and the tab shown are new.
     */
    public static void endProcess() throws Exception {
        HomeFragment.clearHomeData();
        set(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(org.simple.eventbus.EventBus.class, "sDefault", null);
        set(com.jess.arms.integration.AppManager.class, "sAppManager", null);
        App.stateCode = -1;
        // the tab shown, and ButterKnife's double-tap guard, whose re-enabling post is dropped with the looper's queue
        MainActivity.currentTabName = null;
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // timers still pending (MainActivity's update check a second after it opens) die with the process
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** For a test class whose first App is created before any teardown has run. */
    public static void allowGlideTagIdAgain() throws ReflectiveOperationException {
        set(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** One of the app's Retrofit interfaces, as its models obtain them. */
    public static <T> T api(Class<T> type) {
        return app().getAppComponent().repositoryManager().obtainRetrofitService(type);
    }

    /**
     * The start on a day the optional update was offered already: its prompt, a second after MainActivity opens (in
     * real time), would otherwise come up over the job's own dialogs at a time that depends on the machine's load.
     */
    public static MainActivity startToMain() throws InterruptedException {
        PrefsStore.putString(app(), "isShow", String.valueOf(System.currentTimeMillis()));
        return startToMainOfferingTheUpdate();
    }

    /** The launcher, the privacy agreement's 同意, and the MainActivity that InitActivity opens. */
    public static MainActivity startToMainOfferingTheUpdate() throws InterruptedException {
        App app = app();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(InitActivity.class, launcher).setup();
        // among all shown dialogs: a former test's MainActivity may still show its update check (timed in real time)
        Dialog agreement = waitFor("the privacy agreement", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btOk) != null).reduce((a, b) -> b).orElse(null));
        agreement.findViewById(R.id.btOk).performClick();
        return open(waitFor("MainActivity", () -> nextStarted(MainActivity.class)));
    }

    /**
     * Logs the phone in by SMS through the app's UserApi, reading the code from the server's console as the user
     * reads the SMS, and keeps the user as the login screen does (call after the start, which fetches the token).
     */
    public static void login(String phone) {
        App app = app();
        UserApi api = api(UserApi.class);
        Map<String, Object> send = new HashMap<>();
        send.put("telephone", phone);
        send.put("codeType", "YC_APP_LOGIN_CODE");
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            api.sendVerificationCode(send).blockingFirst();
        } finally {
            System.setOut(out);
        }
        Matcher sms = Pattern.compile("验证码 (\\d+)").matcher(console.toString());
        if (!sms.find()) {
            throw new AssertionError("no SMS: " + console);
        }
        LoginEntity login = new LoginEntity();
        login.setLoginType("SMS");
        login.setLoginId(phone);
        login.setPassword(sms.group(1));
        UserCache.addUser(app, api.login(login).blockingFirst());
        app.restoreLoginUser();
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, if it is of the given class (others started before it are skipped). */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock and the app's worker threads until the check gives a value. */
    public static <T> T waitFor(String what, Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the visible views under the root. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first visible view under the root that shows the text. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
