package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CartApi;

import com.cyvitec.cloud_shop.mvp.ui.activity.CategoryActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchPageActivity;
import com.jess.arms.integration.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search, a commodity's page (with its add), categories: from MainActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BrowseJobsTest extends JobTestBase {

    /** The home search bar, a keyword, its results; then a word with no match shows the empty result. */
    @Test
    public void searchesFromTheHomeSearchBar() throws Exception {
        MainActivity main = TestApp.startToMain();
        waitFor("the home search bar", () -> main.<View>findViewById(R.id.rl_Search)).performClick();
        ScreenSearchActivity entry = open(waitFor("the search screen", () -> nextStarted(ScreenSearchActivity.class)));
        waitFor("the hot words", () -> entry.flowHotLayout.getChildCount() > 0);

        ((EditText) entry.findViewById(R.id.edtSearch)).setText("苹果");
        entry.findViewById(R.id.search).performClick();
        Intent results = waitFor("the results page", () -> nextStarted(SearchPageActivity.class));
        assertEquals("苹果", results.getStringExtra("searchKey"));
        SearchPageActivity page = open(results);
        waitFor("the apple in the results", () -> findText(page.mRecyclerViewTop, "红富士苹果"));
        assertEquals(1, page.searchAdapter.getData().size());
        assertEquals(0, page.searchAdapter.getHeaderLayoutCount());

        ((EditText) entry.findViewById(R.id.edtSearch)).setText("榴莲");
        entry.findViewById(R.id.search).performClick();
        SearchPageActivity none = open(waitFor("the results page", () -> nextStarted(SearchPageActivity.class)));
        waitFor("the recommendations under the empty result", () -> none.recommendAdapter.getData().size() > 0);
        assertTrue(none.searchAdapter.getData().isEmpty());
        assertEquals("the empty-result header shows", none.headerView, none.searchAdapter.getHeaderLayout().getChildAt(0));
    }

    /**
     * A result of the category tab's search box opens the commodity's page, which shows it from the
     * server; its add button puts it in the cart (the badge follows) until the stock is used up, when the server's
     * W0022 is shown and the button is off.
     */
    @Test
    public void commodityPageAddsToCartUntilSoldOut() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login("13800000001");
        main.findViewById(R.id.rl_category).performClick();
        waitFor("the category tab's search box", () -> main.<View>findViewById(R.id.tvSearch)).performClick();
        SearchPageActivity page = search("吐司");
        waitFor("the toast in the results", () -> findText(page.mRecyclerViewTop, "全麦吐司"));
        page.mRecyclerViewTop.findViewById(R.id.ll_search_container).performClick();
        CommodityActivity commodity = open(waitFor("the commodity page", () -> nextStarted(CommodityActivity.class)));
        View root = commodity.getWindow().getDecorView();
        waitFor("the commodity's name", () -> findText(root, "全麦吐司"));
        assertNotNull("its price", findText(root, "11.90"));
        assertEquals("5天", commodity.qualityDaysText.getText().toString());

        for (int added = 1; added <= 15; added++) {
            commodity.bt_addShoppingCart.performClick();
            String count = String.valueOf(added);
            waitFor("the badge at " + count, () -> count.equals(commodity.tv_redPoint.getText().toString()));
        }
        assertEquals(15, TestApp.app().getRequestCode());
        commodity.bt_addShoppingCart.performClick();
        waitFor("the sold-out refusal", () -> !commodity.bt_addShoppingCart.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("仅剩15"));
        assertEquals("15", commodity.tv_redPoint.getText().toString());
    }

    /**
     * The category tab shows the first-level categories, the first one's second levels and their goods; the
     * second level tapped on the left is the one shown; a commodity and the level's ad open their page.
     */
    @Test
    public void browsesCategoriesFromTheTab() throws Exception {
        MainActivity main = TestApp.startToMain();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.rl_category).performClick();
        waitFor("the first-level categories", () -> findText(root, "蔬菜豆品"));
        waitFor("the fruit's second levels", () -> findText(root, "柑橘橙柚"));
        View orange = waitFor("the fruit's goods", () -> findText(root, "赣南脐橙"));
        assertNotNull(findText(root, "红富士苹果"));

        itemOf(orange).performClick();
        Intent page = waitFor("the commodity page", () -> nextStarted(CommodityActivity.class));
        assertEquals("C1003", page.getStringExtra("commodityId"));

        main.findViewById(R.id.iv_image).performClick(); // the first level's ad: 脐橙上新
        page = waitFor("the ad's commodity page", () -> nextStarted(CommodityActivity.class));
        assertEquals("C1003", page.getStringExtra("commodityId"));
    }

    /** The list row that holds the view. */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The search screen that a search box opened, a keyword typed and searched, and its results page. */
    private static SearchPageActivity search(String keyword) throws InterruptedException {
        ScreenSearchActivity entry = open(waitFor("the search screen", () -> nextStarted(ScreenSearchActivity.class)));
        ((EditText) entry.findViewById(R.id.edtSearch)).setText(keyword);
        entry.findViewById(R.id.search).performClick();
        return open(waitFor("the results page", () -> nextStarted(SearchPageActivity.class)));
    }

    /** A category screen of its own, MainActivity closed: a good's add button still puts it in the cart. */
    @Test
    public void categoryScreenAddsToCartWithoutMainActivity() throws Exception {
        TestApp.startToMain();
        TestApp.login("13800000001");
        AppManager.getAppManager().killActivity(MainActivity.class); // off the app manager stack
        CategoryActivity category = open(new Intent(TestApp.app(), CategoryActivity.class));
        View orange = waitFor("the fruit's goods", () -> findText(category.getWindow().getDecorView(), "赣南脐橙"));
        itemOf(orange).findViewById(R.id.addShoppingCart).performClick();
        waitFor("the orange in the cart", () -> TestApp.api(CartApi.class).getCart(TestApp.app().getCloudShopId())
                .blockingFirst().getTotalCount() == 1);
    }
}
