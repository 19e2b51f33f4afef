package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CookbookApi;
import app.event.MessageEvent;
import app.web.bridge.HtmlJsInterface;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.ui.activity.BindCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CategoryActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScanActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

/** A recipe's page, my favourite recipes, a web page and its JS object "mobile", scanning a code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipeAndWebJobsTest extends JobTestBase {

    @After
    public void stop() throws Exception {
        System.clearProperty("scan.image");
    }

    /** A recipe card opens its page, which shows the server's recipe, its ingredients and steps; an ingredient opens its commodity. */
    @Test
    public void recipePageShowsIngredientsAndSteps() throws Exception {
        TestApp.startToMain();
        MenuForDetailsActivity page = openRecipe("番茄炒蛋").get();
        View root = page.getWindow().getDecorView();
        waitFor("the recipe's name", () -> findText(root, "番茄炒蛋"));
        assertNotNull("its category", findText(root, "家常菜"));
        View tomato = waitFor("the ingredient", () -> findText(page.mRecyclerView, "番茄 500g"));
        assertNotNull("the first step", findText(root, "番茄切块，鸡蛋打散"));
        itemOf(tomato).performClick();
        assertEquals("C2002", waitFor("the commodity page", () -> nextStarted(CommodityActivity.class)).getStringExtra("commodityId"));
    }

    /** The favourite button on a recipe's page stores it; my favourite recipes list it, and it opens again. */
    @Test
    public void favouriteRecipeIsListedAndOpens() throws Exception {
        TestApp.startToMain();
        TestApp.login("13800000001");
        ActivityController<MenuForDetailsActivity> recipe = openRecipe("红烧肉");
        MenuForDetailsActivity page = recipe.get();
        waitFor("the recipe's page", () -> page.cookbookEntry);
        page.iv_collector.performClick();
        waitFor("the favourite stored", () -> page.cookbookEntry.getIsCollect() == 1);
        recipe.pause().stop().destroy();

        EventBus.getDefault().postSticky(new MessageEvent(4002, null), "DiscoveryCollectorActivity");
        DiscoveryCollectorActivity mine = open(new Intent(TestApp.app(), DiscoveryCollectorActivity.class));
        View card = waitFor("the favourite in the list", () -> findText(mine.mPullLoadMoreRecyclerView, "红烧肉"));
        assertEquals(1, mine.adapter.getData().size());
        itemOf(card).performClick();
        MenuForDetailsActivity again = open(waitFor("the recipe page", () -> nextStarted(MenuForDetailsActivity.class)));
        assertEquals("R102", again.discoveryFragmentData.getCookbookId());
    }

    /**
     * The service agreement's link in the first start's agreement dialog opens the web page; its JS object
     * "mobile" answers and opens the native pages, and its scan hands the code back to the page.
     */
    @Test
    public void webPageBridgeOpensNativePages() throws Exception {
        App app = TestApp.app();
        Robolectric.buildActivity(InitActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        TextView agreement = waitFor("the agreement dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.<TextView>findViewById(R.id.tvContent) : null;
        });
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        HtmlActivity html = open(waitFor("the web page", () -> nextStarted(HtmlActivity.class)));
        assertEquals("http://static.shop.example/app/serviceAgreement.html", shadowOf(html.webView).getLastLoadedUrl());
        HtmlJsInterface mobile = (HtmlJsInterface) shadowOf(html.webView).getJavascriptInterface("mobile");

        assertEquals("0", mobile.isLogin());
        mobile.setNavigationTitle("服务协议");
        assertEquals("服务协议", html.titleBar.getCenterTextView().getText().toString());
        mobile.toCategory("{\"firstCategoryId\":\"20\",\"secondCategoryId\":\"201\"}");
        Intent category = waitFor("the category page", () -> nextStarted(CategoryActivity.class));
        assertEquals("20", category.getStringExtra("firstCategoryId"));
        assertEquals("201", category.getStringExtra("secondCategoryId"));
        mobile.toCommodityPage("C1003");
        assertEquals("C1003", waitFor("the commodity page", () -> nextStarted(CommodityActivity.class)).getStringExtra("commodityId"));
        mobile.toLogin();
        assertNotNull(waitFor("the login screen", () -> nextStarted(LoginActivity.class)));

        System.setProperty("scan.image", code(BarcodeFormat.QR_CODE, "shop 8% off"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        mobile.pushScanQRCode("cb");
        open(waitFor("the scanner", () -> nextStarted(ScanActivity.class)));
        waitFor("the code handed to the page", () -> "javascript:cb(\"shop 8%25 off\")".equals(shadowOf(html.webView).getLastLoadedUrl()));
    }

    /** The gift card's scan button opens the scanner; the card's barcode seen by the camera fills the card number. */
    @Test
    public void scannedCardNumberFillsTheBindForm() throws Exception {
        TestApp.startToMain();
        TestApp.login("13800000001");
        System.setProperty("scan.image", code(BarcodeFormat.CODE_128, "8800000000000001"));
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
        BindCardActivity bind = open(new Intent(TestApp.app(), BindCardActivity.class));
        bind.scan.performClick();
        ScanActivity scan = open(waitFor("the scanner", () -> nextStarted(ScanActivity.class)));
        waitFor("the scanner closed", scan::isFinishing);
        assertEquals("8800000000000001", bind.etSerialNumber.getText().toString());
    }

    /**
     * A recipe's category row lists the recipes of its category; one opened from there shows on a new page, while the
     * first page keeps its own recipe.
     */
    @Test
    public void categoryRowOpensAnotherRecipeOnANewPage() throws Exception {
        TestApp.startToMain();
        MenuForDetailsActivity first = openRecipe("番茄炒蛋").get();
        waitFor("the category row", () -> first.<View>findViewById(R.id.relative_layout)).performClick();
        DiscoveryCollectorActivity list = open(waitFor("the category's recipes", () -> nextStarted(DiscoveryCollectorActivity.class)));
        View other = waitFor("the category's other recipe", () -> findText(list.mPullLoadMoreRecyclerView, "红烧肉"));
        assertEquals("家常菜", list.titlebar.getCenterTextView().getText().toString());
        assertEquals(2, list.adapter.getData().size());
        itemOf(other).performClick();
        MenuForDetailsActivity second = open(waitFor("the recipe page", () -> nextStarted(MenuForDetailsActivity.class)));
        waitFor("the other recipe's page", () -> findText(second.mRecyclerView, "红烧肉"));
        assertEquals("番茄炒蛋", first.cookbookEntry.getCookbookName());
    }

    /**
     * The favourite button asks a visitor to log in; after login it toggles, and my favourite recipes follow it
     * (the list is fetched again, not taken from the cache, once the button was used).
     */
    @Test
    public void favouriteNeedsLoginAndTheListFollowsTheToggle() throws Exception {
        TestApp.startToMain();
        ActivityController<MenuForDetailsActivity> recipe = openRecipe("番茄炒蛋");
        MenuForDetailsActivity page = recipe.get();
        waitFor("the recipe's page", () -> page.cookbookEntry);
        page.iv_collector.performClick();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否去登录"));
        assertEquals(0, page.cookbookEntry.getIsCollect());

        TestApp.login("13800000002");
        page.iv_collector.performClick();
        waitFor("the favourite stored", () -> page.cookbookEntry.getIsCollect() == 1);
        assertEquals(1, favourites().size());
        page.iv_collector.performClick();
        waitFor("the favourite dropped", () -> page.cookbookEntry.getIsCollect() == 0);
        recipe.pause().stop().destroy();
        assertTrue(favourites().isEmpty());
    }

    /** The web page learns the login through "mobile": "0" for a visitor; "1" and the user's token and shop once logged in. */
    @Test
    public void bridgeTellsThePageTheLogin() throws Exception {
        MainActivity main = TestApp.startToMain();
        HtmlActivity.start(main, server.url() + "/h5/page.html");
        HtmlActivity html = open(waitFor("the web page", () -> nextStarted(HtmlActivity.class)));
        HtmlJsInterface mobile = (HtmlJsInterface) shadowOf(html.webView).getJavascriptInterface("mobile");
        assertEquals("0", mobile.isLogin());
        TestApp.login("13800000003");
        assertEquals("1", mobile.isLogin());
        JSONObject user = new JSONObject(mobile.getUser());
        assertEquals(TestApp.app().getAccessToken(), user.getString("token"));
        assertEquals(TestApp.app().getCloudShopId(), user.getString("shopId"));
    }

    /** The bind form's scanner looks for barcodes only: a QR code in front of the camera is not read. */
    @Test
    public void bindScannerIgnoresQrCodes() throws Exception {
        System.setProperty("scan.image", code(BarcodeFormat.QR_CODE, "8800000000000001"));
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
        BindCardActivity bind = open(new Intent(TestApp.app(), BindCardActivity.class));
        bind.scan.performClick();
        ScanActivity scan = open(waitFor("the scanner", () -> nextStarted(ScanActivity.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertEquals("", bind.etSerialNumber.getText().toString());
    }

    /** My favourite recipes, opened as the discovery tab opens them, and closed again. */
    private static List<DiscoveryFragmentData> favourites() throws InterruptedException {
        EventBus.getDefault().postSticky(new MessageEvent(4002, null), "DiscoveryCollectorActivity");
        ActivityController<DiscoveryCollectorActivity> list = Robolectric.buildActivity(DiscoveryCollectorActivity.class).setup();
        DiscoveryFragmentAdapter shown = list.get().adapter;
        waitFor("the list loaded", () -> shown.getData().size() > 0 || shown.getEmptyViewCount() > 0);
        list.pause().stop().destroy();
        return shown.getData();
    }

    /**
     * The recipe page the way its callers open it: the card a recipe list holds (here from the server's recipe list)
     * posted sticky under the page's tag, then its Intent.
     */
    private static ActivityController<MenuForDetailsActivity> openRecipe(String name) {
        DiscoveryFragmentData card = TestApp.api(CookbookApi.class)
                .getCookbookPage(new DiscoveryFragmentDataBody(null, name, 1, 10)).blockingFirst().getList().get(0);
        EventBus.getDefault().postSticky(new MessageEvent(2001, card), "MenuForDetailsActivity");
        return Robolectric.buildActivity(MenuForDetailsActivity.class, new Intent(TestApp.app(), MenuForDetailsActivity.class)).setup();
    }

    /** An image file of the code, as the camera would see it. */
    private static String code(BarcodeFormat format, String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 400, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
