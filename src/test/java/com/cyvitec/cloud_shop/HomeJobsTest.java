package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab against the server stand-in. Alone in its class, with a screen of its own, so that Robolectric gives
 * it a fresh class loader: the app keeps process-wide state (statics) that a test before it in the same loader
 * would leave behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class HomeJobsTest extends JobTestBase {

    /**
     * J18 + J20: the home tab shows the server's modules (category menu, hot-sale floor, the tab strip) and, under
     * them, the first recommendation tab's goods; a good opens its page.
     */
    @Test
    public void homeShowsTheServersModules() throws Exception {
        MainActivity main = TestApp.startToMain();
        View root = main.getWindow().getDecorView();
        waitFor("the hot-sale floor", () -> findText(root, "热销推荐"));
        assertNotNull("the category menu", findText(root, "肉禽蛋品"));
        View apple = waitFor("the fruit tab's goods", () -> findText(root, "红富士苹果 1kg"));
        assertNotNull(findText(root, "赣南脐橙 2.5kg"));
        itemOf(apple).performClick();
        Intent page = waitFor("the commodity page", () -> nextStarted(CommodityActivity.class));
        assertEquals("C1001", page.getStringExtra("commodityId"));
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
