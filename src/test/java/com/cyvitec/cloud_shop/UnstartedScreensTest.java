package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.app;
import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.CartApi;
import app.api.OrderApi;

import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoverySearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ImageLookActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.IndependentHomeActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettlementActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VerifyPayPwdActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.DiscoveryFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchAllFragment;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens nothing in the app starts, each opened directly (an activity by the Intent an outside caller
 * sends, a fragment in the activity whose code creates it) after the app's start, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class UnstartedScreensTest extends JobTestBase {

    private static final String PHONE = "13800007070";

    private static <A extends Activity> A openDirectly(Class<A> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The discovery tab shows the recipes of the server's first category, then of a tapped one; its search finds a recipe by name and keeps the word. */
    @Test
    public void discoveryTabFiltersRecipesAndItsSearchFindsOne() throws Exception {
        MainActivity main = TestApp.startToMain();
        main.switchTab("discovery");
        DiscoveryFragment tab = waitFor("the discovery tab", () -> (DiscoveryFragment) main.getSupportFragmentManager().findFragmentByTag("discovery"));
        waitFor("the categories", () -> tab.menuClassAdapter != null && tab.menuClassAdapter.getData().size() == 3);
        waitFor("the recipes", () -> tab.discoveryAdapter.getData().size() > 0);
        int all = tab.discoveryAdapter.getData().size();
        RecyclerView tabs = tab.menuClassRecyclerView;
        waitFor("the category row", () -> tabs.findViewHolderForAdapterPosition(1)).itemView.performClick();
        waitFor("the other category's recipes", () -> tab.discoveryAdapter.getData().size() != all);
        assertTrue(tab.menuClassAdapter.getData().get(1).isSelected());

        tab.ll_search.performClick();
        DiscoverySearchActivity search = open(waitFor("the recipe search", () -> nextStarted(DiscoverySearchActivity.class)));
        search.edtSearch.setText("番茄");
        search.tvSearch.performClick();
        waitFor("the tomato recipe", () -> search.fragmentAdapter.getData().size() == 1);
        assertEquals("番茄炒蛋", search.fragmentAdapter.getData().get(0).getCookbookName());
        assertEquals("番茄", search.historyList.get(0));
    }

    /** An order's tracking page loads the order from the server and lists its goods; its 再次购买 puts them back in the cart and shows the cart tab, leaving the order as it was. */
    @Test
    public void orderMapShowsTheOrder() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        String orderId = placeOrder(2);
        String status = TestApp.api(OrderApi.class).getOrderDetail(orderId).blockingFirst().getStatus();
        OrderMapDetailActivity map = openDirectly(OrderMapDetailActivity.class, "orderId", orderId, "type", "0");
        waitFor("the order's goods", () -> findText(root(map), "红富士苹果"));
        assertEquals("再次购买", map.cancelOrderButton.getText().toString());
        map.cancelOrderButton.performClick();
        waitFor("the order's apples in the cart", () -> cartCount() == 2);
        Fragment cart = waitFor("the cart tab", () -> main.getSupportFragmentManager().findFragmentByTag("shoppingcart"));
        waitFor("the cart tab shown", cart::isVisible);
        assertTrue(map.isFinishing());
        assertEquals("the order as it was", status, TestApp.api(OrderApi.class).getOrderDetail(orderId).blockingFirst().getStatus());
    }

    /** The other commodity page shows the commodity from the server; share draws its picture and offers the share dialog; its back arrow closes it. */
    @Test
    public void commodityDetailShowsTheCommodity() throws Exception {
        TestApp.startToMain();
        CommodityDetailActivity page = openDirectly(CommodityDetailActivity.class, "commodityId", "C1001");
        waitFor("the commodity", () -> findText(root(page), "红富士苹果 1kg"));
        assertNotNull(findText(root(page), "¥9.90"));
        page.findViewById(R.id.iv_share).performClick();
        waitFor("the share dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "分享到".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** The stand-alone home page builds the home modules the server sends, one under another. */
    @Test
    public void independentHomeShowsTheHomeModules() throws Exception {
        TestApp.startToMain();
        IndependentHomeActivity home = openDirectly(IndependentHomeActivity.class);
        waitFor("the home modules one under another", () -> HomeJobsTest.stacked(home.ll_home));
    }

    /** The older search finds a typed word, whose row and add button work; its hot words come from the server. */
    @Test
    public void oldSearchFindsATypedWord() throws Exception {
        TestApp.startToMain();
        SearchShopActivity search = openDirectly(SearchShopActivity.class);
        waitFor("the hot words", () -> findText(root(search), "牛奶"));
        EditText box = search.findViewById(R.id.edt_search);
        box.setText("苹果");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the apple", () -> findText(search.findViewById(R.id.recycler_view_top), "红富士苹果"));
        tapResult(search.findViewById(R.id.recycler_view_top));
    }

    /** The tabbed search hands the typed word to its 综合 page, which shows the results, whose row and add button work. */
    @Test
    public void tabbedSearchShowsResultsOnItsFirstPage() throws Exception {
        TestApp.startToMain();
        SearchShopNewActivity search = openDirectly(SearchShopNewActivity.class);
        waitFor("the hot words", () -> search.flowHotLayout.getChildCount() > 0);
        search.edtSearch.setText("苹果");
        search.search.performClick();
        SearchAllFragment all = (SearchAllFragment) search.fragments.get(0);
        waitFor("the apple", () -> all.searchList.size() == 1);
        assertEquals("红富士苹果", all.searchList.get(0).getCommName());
        tapResult(all.mRecyclerViewTop);
    }

    /** Taps a search result row, which opens the commodity's page, then its add button, which puts it in the server's cart. */
    private static void tapResult(RecyclerView results) throws Exception {
        TestApp.login(PHONE);
        View row = PaymentJobsTest.row(results, 0);
        row.findViewById(R.id.ll_search_container).performClick();
        assertEquals("C1001", waitFor("the commodity page", () -> nextStarted(CommodityActivity.class)).getStringExtra("commodityId"));
        row.findViewById(R.id.item_search_buy_add).performClick();
        waitFor("the apple in the cart", () -> cartCount() == 1);
    }

    private static int cartCount() {
        return TestApp.api(CartApi.class).getCart("S1").blockingFirst().getTotalCount();
    }

    /** Six digits are sent (encrypted) to the pay-password check; the server's refusal is shown and the digits cleared. */
    @Test
    public void payPasswordCheckShowsTheServersAnswer() throws Exception {
        TestApp.startToMain();
        TestApp.login(PHONE);
        VerifyPayPwdActivity verify = openDirectly(VerifyPayPwdActivity.class);
        verify.inputView.setText("123456");
        waitFor("the server's answer", () -> verify.lockedHint.getVisibility() == View.VISIBLE);
        assertEquals("请先设置支付密码", verify.lockedHint.getText().toString());
        assertEquals("", verify.inputView.getText().toString());
        assertNull(nextStarted(VipCardActivity.class));
    }

    /** The settlement page opens on its own layout and stays. */
    @Test
    public void settlementPageOpens() throws Exception {
        TestApp.startToMain();
        SettlementActivity page = openDirectly(SettlementActivity.class);
        assertFalse(page.isFinishing());
        assertNull(nextStarted(InitActivity.class));
    }

    /** A screen on CyvitecBaseActivity opened before the app has started sends the user to the start instead. */
    @Test
    public void screenOpenedBeforeTheStartGoesToTheStart() throws Exception {
        SettlementActivity page = openDirectly(SettlementActivity.class);
        assertNotNull(nextStarted(InitActivity.class));
        assertNull("no layout is set", ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Both older searches refuse a blank word with a toast and send nothing. */
    @Test
    public void olderSearchesRefuseABlankWord() throws Exception {
        TestApp.startToMain();
        SearchShopActivity old = openDirectly(SearchShopActivity.class);
        EditText box = old.findViewById(R.id.edt_search);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        SearchShopNewActivity tabbed = openDirectly(SearchShopNewActivity.class);
        ShadowToast.reset();
        tabbed.edtSearch.setText(" ");
        tabbed.search.performClick();
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(((SearchAllFragment) tabbed.fragments.get(0)).searchKey);
    }

    /** The old category page, in MainActivity's content as a tab, shows the server's first-level categories. */
    @Test
    public void oldCategoryPageShowsTheCategories() throws Exception {
        MainActivity main = TestApp.startToMain();
        CategoryFragment category = new CategoryFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, category, "category").commitNow();
        waitFor("the first categories", () -> CategoryFragment.firstCategories.size() == 4);
        waitFor("the first category's second-level tabs", () -> category.tabItems.size() == 2);
        assertEquals("苹果梨", category.tabItems.get(0).getName());
    }

    /** The image preview pages through the pictures it is given, from the one asked for; 返回 closes it. */
    @Test
    public void imagePreviewPagesThroughThePictures() throws Exception {
        ArrayList<ThumbViewInfo> pictures = new ArrayList<>();
        pictures.add(new ThumbViewInfo(server.url() + "/gateXdApi/files/a.png"));
        pictures.add(new ThumbViewInfo(server.url() + "/gateXdApi/files/b.png"));
        Intent intent = new Intent(app(), ImageLookActivity.class);
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGE_PATHS, pictures);
        intent.putExtra(GPreviewActivity.KEY_POSITION, 1);
        ImageLookActivity look = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = find(root(look), androidx.viewpager.widget.ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        find(look.titleBar, android.widget.ImageButton.class).performClick();
        assertTrue(look.isFinishing());
    }

    private static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tabbed search sent right after typing keeps its results: the typing's pending suggestion lookup is dropped. */
    @Test
    public void tabbedSearchRightAfterTypingKeepsItsResults() throws Exception {
        TestApp.startToMain();
        SearchShopNewActivity search = openDirectly(SearchShopNewActivity.class);
        waitFor("the hot words", () -> search.flowHotLayout.getChildCount() > 0);
        search.edtSearch.setText("苹果");
        search.search.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("the results panel", View.VISIBLE, search.llAfter.getVisibility());
        assertEquals("no suggestion list", View.GONE, search.rvFormer.getVisibility());
    }

    /** An order of apples placed through the server's API for the logged-in user; returns its id. */
    static String placeOrder(int number) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderSourceType", "9");
        order.put("buyNow", true);
        order.put("commodityId", "C1001");
        order.put("number", number);
        order.put("deliveryMode", 3);
        order.put("shopId", "S1");
        order.put("receiveMan", "张三");
        order.put("receiveMobile", PHONE);
        return TestApp.api(OrderApi.class).createPayment(order).blockingFirst().getOrderId();
    }

    /** An order's tracking page shows the sub-tips the server gives, here why the order was cancelled. */
    @Test
    public void orderMapShowsTheCancelReason() throws Exception {
        TestApp.startToMain();
        TestApp.login(PHONE);
        String orderId = placeOrder(1);
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("orderId", orderId);
        cancel.put("reasonOptionId", "1");
        TestApp.api(OrderApi.class).cancelOrderV2(cancel).blockingFirst();
        OrderMapDetailActivity map = openDirectly(OrderMapDetailActivity.class, "orderId", orderId, "type", "0");
        waitFor("the cancel reason", () -> "不想买了".contentEquals(map.orderSubTipsText.getText()));
        assertEquals(View.VISIBLE, map.orderSubTipsText.getVisibility());
    }

    /** A commodity's video plays from its own url. */
    @Test
    public void commodityVideoPlaysItsOwnUrl() throws Exception {
        TestApp.startToMain();
        CommodityDetailActivity page = openDirectly(CommodityDetailActivity.class, "commodityId", "C1001");
        waitFor("the commodity", () -> findText(root(page), "红富士苹果 1kg"));
        String video = server.url() + "/gateXdApi/files/C1001.mp4";
        page.setBannerUrls(new String[]{video});
        cn.jzvd.JZVideoPlayerStandard player = waitFor("the video row", () -> find(page.bannerView, cn.jzvd.JZVideoPlayerStandard.class));
        assertEquals(video, player.dataSourceObjects[0]);
    }
}
