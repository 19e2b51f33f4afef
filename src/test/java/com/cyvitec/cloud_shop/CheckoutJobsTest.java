/*
 * Drives the cart tab through MainActivity after putting goods in the cart straight through
 * CartApi, then taps the rows, select-all and settle buttons and waits on the fragment's fields
 * and the totals on screen. One test steps an apple line's count up and down, checks the 99 cap of
 * the amount dialog and selection, and reaches checkout; the other claims a coupon, refreshes the
 * cart and picks the gift it unlocks. The static helpers find a line by name and count, or the
 * gift line by its item type, and map a line to its RecyclerView row through PaymentJobsTest.row.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;

import java.util.HashMap;
import java.util.Map;

import app.api.CartApi;
import app.coupon.dialog.ExchangeCouponsDialog;
import app.coupon.dialog.InputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, checkout and payment, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends JobTestBase {

    /**
     * Phone number both tests log in with before touching the cart.
     */
    static final String PHONE = "13800001234";

    /** Adds to the cart as the commodity page's add button does. */
    static void addToCart(String commodityId, int num) {
        App app = TestApp.app();
        // The body names the commodity, the count to add and the current shop id from the App;
        // blockingFirst waits for the first response, so the cart already holds the goods before
        // the tab is opened.
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("appendNum", num);
        map.put("shopId", app.getCloudShopId());
        TestApp.api(CartApi.class).addToCart(map).blockingFirst();
    }

    /**
     * Two apples at 9.90 each: one more gives 29.70, one less brings it back to 19.80, and
     * checkout adds 6.00 of freight for 25.80.
     */
    @Test
    public void cartShowsTheLinesAndSettlesToCheckout() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        addToCart("C1001", 2);
        main.findViewById(R.id.rl_shoppingcart).performClick();
        View root = main.getWindow().getDecorView();
        // The fragment is looked up by its tag after the tab click and polled until it exists.
        ShopCartFragment cart = waitFor("the cart tab",
                () -> (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart"));
        TextView total = main.findViewById(R.id.tv_totalAmount);
        // The line is re-fetched by count after each change, because cartRow finds the row by the
        // line object and the adapter holds a new one once the cart reloads.
        cartRow(cart, waitFor("the cart's line", () -> line(cart, 2))).findViewById(R.id.iv_add_basket).performClick();
        waitFor("one more on the server", () -> line(cart, 3) != null && total.getText().toString().contains("29.7"));
        // On this row iv_addfunction takes one off: the test expects the count back at 2 and the
        // total at 19.8.
        cartRow(cart, line(cart, 3)).findViewById(R.id.iv_addfunction).performClick();
        waitFor("one less on the server", () -> line(cart, 2) != null && total.getText().toString().contains("19.8"));
        cartRow(cart, line(cart, 2)).findViewById(R.id.amount_edit).performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        // Typing 150 is turned into 99 by the dialog itself; cancel then closes it without
        // changing the line.
        input.inputView.setText("150");
        assertEquals("no more than 99", "99", input.inputView.getText().toString());
        input.cancelView.performClick();
        assertNotNull("the settle button counts the selected lines", findText(root, "去结算(2)"));
        // The first select-all click must clear every selection (getSelectedCount 0) before the
        // second one selects everything again.
        main.findViewById(R.id.cb_selectAll).performClick();
        waitFor("nothing selected", () -> cart.cartInfo.getSelectedCount() == 0);
        main.findViewById(R.id.cb_selectAll).performClick();
        waitFor("all selected again", () -> findText(root, "去结算(2)"));

        View settle = waitFor("the settle button", () -> main.<View>findViewById(R.id.tv_settlement));
        settle.performClick();
        // nextStarted gives the intent the settle button started, and open brings that
        // CreateOrderActivity up.
        Intent checkout = waitFor("checkout", () -> TestApp.nextStarted(CreateOrderActivity.class));
        CreateOrderActivity order = TestApp.open(checkout);
        // 19.80 of goods and 6.00 of freight under the 49 yuan of free delivery
        waitFor("the checkout's amount", () -> findText(order.getWindow().getDecorView(), "提交订单(待支付¥25.80)"));
    }

    @Test
    public void cartClaimsTheExchangeCouponAndTakesItsGift() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        addToCart("C1001", 9); // 89.10, over the 88 the milk coupon asks for
        main.findViewById(R.id.rl_shoppingcart).performClick();
        ShopCartFragment cart = waitFor("the cart tab",
                () -> (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart"));
        waitFor("the cart", () -> cart.cartInfo != null && cart.cartInfo.getTotalCount() == 9);
        main.findViewById(R.id.tv_get_coupons).performClick();
        waitFor("the coupons to claim", () -> cart.couponDialog != null && cart.couponDialog.isShowing());
        // The coupon is found by its name, so the test does not rely on the order of
        // haveCouponList.
        int milk = -1;
        for (int i = 0; i < cart.haveCouponList.size(); i++) {
            if ("满88赠鲜牛奶".equals(cart.haveCouponList.get(i).getCouponName())) milk = i;
        }
        PaymentJobsTest.row(cart.couponRecyclerView, milk).findViewById(R.id.tv_coupon_status).performClick();
        waitFor("claimed", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        cart.couponDialog.dismiss();
        // The refresh reloads the cart, which is what brings the newly claimed exchange coupon
        // into exchangeCouponsAdapter.
        cart.mSmartRefreshLayout.autoRefresh(); // pulled down
        waitFor("the exchange coupon in the cart", () -> cart.exchangeCouponsAdapter.getData().size() == 1);
        PaymentJobsTest.row(cart.exchangeRecyclerView, 0).performClick();
        // Yields null until the latest dialog is an ExchangeCouponsDialog, so waitFor keeps
        // waiting through any other dialog.
        ExchangeCouponsDialog gifts = waitFor("the gifts", () -> ShadowDialog.getLatestDialog() instanceof ExchangeCouponsDialog
                ? (ExchangeCouponsDialog) ShadowDialog.getLatestDialog() : null);
        View milkRow = PaymentJobsTest.row(gifts.recyclerView, 0);
        assertEquals("鲜牛奶", ((TextView) milkRow.findViewById(R.id.tv_exchange_commodity)).getText().toString());
        milkRow.performClick();
        gifts.findViewById(R.id.tv_confirm).performClick();
        ShoppingCartItem gift = waitFor("the gift line", () -> giftLine(cart));
        // The gift arrives selected (status 1); tapping its check mark must turn it to 0, re-read
        // on each poll since the line is replaced on reload.
        assertEquals(1, gift.getCheckStatus());
        cartRow(cart, gift).findViewById(R.id.iv_check_sign).performClick();
        waitFor("the gift unselected", () -> giftLine(cart) != null && giftLine(cart).getCheckStatus() == 0);
    }

    /** The cart's row of a line. */
    static View cartRow(ShopCartFragment cart, ShoppingCartItem line) throws InterruptedException {
        // Header rows come before the data rows, so the position is the line's index in the
        // adapter data plus the header count; with one header the first line is row 1.
        return PaymentJobsTest.row(cart.mRecyclerView, cart.shoppingCartAdapter.getData().indexOf(line)
                + cart.shoppingCartAdapter.getHeaderLayoutCount());
    }

    /** The cart's line of apples when it holds that many. */
    static ShoppingCartItem line(ShopCartFragment cart, int num) {
        // Null until a line with exactly that count exists, which lets waitFor poll for the
        // server's change.
        for (ShoppingCartItem item : cart.cartItems) {
            if ("红富士苹果".equals(item.getCommodityName()) && item.getNum() == num) return item;
        }
        return null;
    }

    /**
     * The gift line is the one of item type 3 named 鲜牛奶; null until it is in the cart.
     */
    static ShoppingCartItem giftLine(ShopCartFragment cart) {
        for (ShoppingCartItem item : cart.cartItems) {
            if (item.getItemType() == 3 && "鲜牛奶".equals(item.getCommodityName())) return item;
        }
        return null;
    }
}
