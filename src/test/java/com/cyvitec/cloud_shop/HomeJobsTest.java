package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.CartApi;

import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.CategoryActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab against the server stand-in. In a class of its own, with a screen of its own, so that Robolectric gives
 * it a fresh class loader: the app keeps process-wide state (statics) that a test before it in the same loader
 * would leave behind (its two tests end the process between them, as each job test does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class HomeJobsTest extends JobTestBase {

    /**
     * The home tab shows the server's modules (category menu, hot-sale floor, the tab strip), one under
     * another, and, under them, the first recommendation tab's goods; a good opens its page, a menu icon its category.
     */
    @Test
    public void homeShowsTheServersModules() throws Exception {
        MainActivity main = TestApp.startToMain();
        View root = main.getWindow().getDecorView();
        ViewGroup modules = root.findViewById(R.id.ll_home);
        waitFor("the hot-sale floor", () -> findText(modules, "热销推荐"));
        waitFor("the modules one under another", () -> stacked(modules));
        View apple = waitFor("the fruit tab's goods", () -> findText(root, "红富士苹果 1kg"));
        assertNotNull(findText(root, "赣南脐橙 2.5kg"));
        itemOf(apple).performClick();
        Intent page = waitFor("the commodity page", () -> nextStarted(CommodityActivity.class));
        assertEquals("C1001", page.getStringExtra("commodityId"));

        itemOf(findText(modules, "肉禽蛋品")).performClick();
        Intent category = waitFor("the category page", () -> nextStarted(CategoryActivity.class));
        assertEquals("30", category.getStringExtra("firstCategoryId"));
    }

    /**
     * A good in stock in the home tab's list goes into the server's cart; so does one of the hot-sale
     * floor, through the processing dialog, which opens at 1 and sends the quantity and the way chosen.
     */
    @Test
    public void homeAddsGoodsToTheCart() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login("13800000020");
        View root = main.getWindow().getDecorView();
        View orange = waitFor("the fruit tab's goods", () -> findText(root, "赣南脐橙 2.5kg"));
        itemOf(orange).findViewById(R.id.tv_7).performClick();
        assertEquals(1, waitFor("the orange in the cart", () -> cartLine("C1003")).getNum());

        ViewGroup modules = root.findViewById(R.id.ll_home);
        ((RecyclerView) itemOf(findText(modules, "鲜牛奶")).getParent()).scrollToPosition(1);
        View eggs = waitFor("the hot-sale eggs", () -> findText(modules, "土鸡蛋"));
        itemOf(eggs).findViewById(R.id.add_to_cart_btn).performClick();
        Dialog dialog = waitFor("the processing dialog", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.text_product_number) != null).findFirst().orElse(null));
        TextView number = dialog.findViewById(R.id.text_product_number);
        assertEquals("1", number.getText().toString());
        dialog.findViewById(R.id.text_product_plus).performClick();
        assertEquals("2", number.getText().toString());
        ((ViewGroup) dialog.findViewById(R.id.layout_processing_method1)).getChildAt(1).performClick();
        dialog.findViewById(R.id.text_product_add).performClick();
        CommoditiesBean line = waitFor("the eggs in the cart", () -> cartLine("C3003"));
        assertEquals(2, line.getNum());
        assertEquals("切片", line.getProcessName());
    }

    /** The server's cart line of the commodity, if any. */
    private static CommoditiesBean cartLine(String commodityId) {
        for (CommoditiesBean line : TestApp.api(CartApi.class).getCart("S1").blockingFirst().getValidateGroup().getCommodities()) {
            if (commodityId.equals(line.getCommodityId())) {
                return line;
            }
        }
        return null;
    }

    /** Whether the home modules stand one under another, each with a width (in a row all but the first are 0 wide). */
    static boolean stacked(ViewGroup modules) {
        for (int i = 0; i < modules.getChildCount(); i++) {
            View module = modules.getChildAt(i);
            if (module.getWidth() == 0 || i > 0 && module.getTop() < modules.getChildAt(i - 1).getBottom()) {
                return false;
            }
        }
        return modules.getChildCount() > 1;
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A MainActivity opened after the first one is closed, in the same process, shows the home tab again. */
    @Test
    public void aNewMainActivityShowsTheHomeTabAgain() throws Exception {
        MainActivity first = TestApp.startToMain();
        waitFor("the home tab", () -> first.getSupportFragmentManager().findFragmentByTag("home"));
        first.finish();
        MainActivity again = TestApp.open(new Intent(TestApp.app(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("home"));
    }

    /** A good in stock (soldOut 1) added from the home tab's list shows its cart count on its card. */
    @Test
    public void homeCardShowsTheCartCountOfAGoodInStock() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login("13800000020");
        View root = main.getWindow().getDecorView();
        View orange = waitFor("the fruit tab's goods", () -> findText(root, "赣南脐橙 2.5kg"));
        itemOf(orange).findViewById(R.id.tv_7).performClick();
        waitFor("the orange's count on its card", () -> {
            TextView count = itemOf(findText(root, "赣南脐橙 2.5kg")).findViewById(R.id.tv_cart_count);
            return count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString());
        });
    }
}
