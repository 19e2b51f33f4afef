/*
 * Tests the order list, order pages, cancelling, reviews, refunds and invoices, starting from the
 * app's main screen with a fresh ShopServer for each test. Its static helpers are also used by
 * other job tests. pickUpOrder builds the map that checkout sends to createPayment.
 * placeUnpaidOrder, placeCardPaidOrder and placeDeliveredOrder create orders in three states
 * directly through OrderApi, while mine and openFromAllOrders walk the UI to an order's page.
 * placeDeliveredOrder sets the system property shop.deliveryStepSeconds so the server moves paid
 * orders along quickly, and stop() clears it after each test so the next test does not inherit it.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.api;
import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceInfoActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceProduceActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.GiftCardApi;
import app.api.OrderApi;
import app.api.UserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.SmsInbox;

/** My orders and acting on them, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends JobTestBase {

    @After
    public void stop() throws Exception {
        // Clearing the property is harmless when no test set it.
        System.clearProperty("shop.deliveryStepSeconds");
    }

    /**
     * The login and the receiver mobile in every order these helpers place.
     */
    static final String PHONE = "13800001234";

    /** Places a pick-up order from the cart as checkout's submit does; the payment app never answers, so it stays unpaid. */
    static String placeUnpaidOrder() {
        // Same map as MineJobsTest's placeOrder, plus isCloudShop set to true; pay type 8 is never
        // answered.
        Map<String, Object> map = pickUpOrder(PHONE, 8);
        map.put("isCloudShop", true);
        // blockingFirst waits for the server's reply, so the order exists when the id is returned.
        return api(OrderApi.class).createPayment(map).blockingFirst().getOrderId();
    }

    /** What checkout sends for the cart's apples picked up at 城东店, paid by the given pay type. */
    static Map<String, Object> pickUpOrder(String phone, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "9");
        // Mode 3 is pick-up; placeCardPaidOrder replaces it with 1 for delivery to the default
        // address.
        map.put("deliveryMode", 3);
        map.put("shopId", "S1");
        // Only C1001 is ordered, so the callers here put C1001 in the cart before placing an
        // order.
        map.put("orderCommodityIds", Collections.singletonList("C1001"));
        map.put("receiveMan", "张三");
        map.put("receiveMobile", phone);
        map.put("payType", payType);
        return map;
    }

    /** A card bound and pay password 135790 set by SMS code, as the wallet screens do. */
    static void bindCardWithPayPassword(ShopServer server, String phone, String cardNo, String cardPassword) {
        Map<String, Object> send = new HashMap<>();
        send.put("telephone", phone);
        send.put("codeType", SetPayPwdActivity.CODE_TYPE);
        // Asks for an SMS code with SetPayPwdActivity's code type. SmsInbox.code then reads it
        // from the server, so this request must come first.
        api(UserApi.class).sendVerificationCode(send).blockingFirst();
        Map<String, Object> pwd = new HashMap<>();
        pwd.put("code", SmsInbox.code(server, phone));
        pwd.put("payPassword", "135790");
        // The pay password set here is the one that placeCardPaidOrder sends as giftCardPassword.
        api(GiftCardApi.class).setPayPassword(pwd).blockingFirst();
        Map<String, Object> card = new HashMap<>();
        card.put("cardNo", cardNo);
        card.put("cardPassword", cardPassword);
        api(GiftCardApi.class).bindGiftCard(card).blockingFirst();
    }

    /** Pays as checkout does with the shop's own card. */
    static String placeCardPaidOrder(ShopServer server) {
        // Defaults to pick-up, mode 3.
        return placeCardPaidOrder(server, 3);
    }

    /** The same, picked up (mode 3) or delivered to the user's default address (mode 1). */
    static String placeCardPaidOrder(ShopServer server, int deliveryMode) {
        // Binds the card and sets the pay password each time it is called, before the order that
        // uses them.
        bindCardWithPayPassword(server, PHONE, "880000000000001", "123456");
        // Pay type 6 is the card payment; the map otherwise matches a pick-up order.
        Map<String, Object> map = pickUpOrder(PHONE, 6);
        map.put("deliveryMode", deliveryMode);
        map.put("giftCardPassword", "135790");
        return api(OrderApi.class).createPayment(map).blockingFirst().getOrderId();
    }

    /** A card-paid order, picked up: the stand-in moves a paid order a step along every shop.deliveryStepSeconds. */
    static String placeDeliveredOrder(ShopServer server) throws InterruptedException {
        return placeDeliveredOrder(server, 3);
    }

    static String placeDeliveredOrder(ShopServer server, int deliveryMode) throws InterruptedException {
        // Set before the order is placed, so the server steps this order every second; stop()
        // clears it after the test.
        System.setProperty("shop.deliveryStepSeconds", "1");
        String orderId = placeCardPaidOrder(server, deliveryMode);
        // Polls the server's order detail until the status is "6", the state this helper waits
        // for.
        waitFor("the order picked up", () -> "6".equals(api(OrderApi.class).getOrderDetail(orderId).blockingFirst().getStatus()));
        return orderId;
    }

    /** The start, a login, two apples in the cart and the 我的 tab once its user info has loaded. */
    static UserFragment mine(ShopServer server) throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        // Two apples go into the cart before the tab opens, for the orders the tests place next.
        CheckoutJobsTest.addToCart("C1001", 2);
        main.findViewById(R.id.rl_my).performClick();
        return waitFor("the 我的 tab", () -> {
            UserFragment f = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
            // Null until the fragment tagged "user" is visible with its user info loaded.
            return f != null && f.isVisible() && f.userInfo != null ? f : null;
        });
    }

    /** 我的 ▸ 全部订单, then a tap on the order's row. */
    static OrderDetailActivity openFromAllOrders(UserFragment mine, String orderId) throws Exception {
        Thread.sleep(600); // the header's listener drops a tap within 0.5 s (real time) of the one before
        mine.headerView.findViewById(R.id.tv_order_all).performClick();
        OrderHomeActivity home = TestApp.open(waitFor("the order list", () -> TestApp.nextStarted(OrderHomeActivity.class)));
        // Page 0 of the order list is 全部. The tests use index 1 for 待支付 and index 3 for 待评价.
        OrderAllFragment all = (OrderAllFragment) home.fragments.get(0);
        // find returns null until the list has loaded the order, which keeps the wait going.
        waitFor("the order", () -> find(all.orders, orderId));
        // Takes the first order_item_pay_later view found in the list and taps it to open the
        // order page.
        waitFor("its row", () -> all.getView().<View>findViewById(R.id.order_item_pay_later)).performClick();
        OrderDetailActivity detail = TestApp.open(waitFor("the order page", () -> TestApp.nextStarted(OrderDetailActivity.class)));
        // orderDetail is null until the page has loaded, and the fields checked afterwards are
        // filled from it.
        waitFor("the order's details", () -> detail.orderDetail);
        return detail;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next click through only then). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo grid's add cell; the picker hands back one photo, compressed, as it returns them. */
    static void pickPhoto(Activity screen, View addCell) throws IOException {
        tap(addCell);
        // The add cell starts the picker for a result. Its intent is kept so the result below can
        // be matched to that request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        // A small temp file, so the path handed back points at a file that exists and is not
        // empty.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // putIntentResult packs the one-item list into a result intent. It is delivered with
        // RESULT_OK, as the picker's own return would be.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    static OrderListBean find(List<OrderListBean> orders, String orderId) {
        // A null list, as before a fragment's first load, counts as empty, so polls can call this
        // early; an order that is absent gives null.
        for (OrderListBean o : orders == null ? Collections.<OrderListBean>emptyList() : orders) {
            if (orderId.equals(o.getOrderId())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void unpaidOrderShowsUnpaidAndCancelsWithAReason() throws Exception {
        TestApp.startToMain();
        TestApp.login(PHONE);
        CheckoutJobsTest.addToCart("C1001", 2);
        // The order needs the two apples added just before; its payment is never answered, so it
        // stays unpaid.
        String orderId = placeUnpaidOrder();

        // The payment app never answers: the result screen, opened as PayResultActivity.start does, shows it unpaid
        PayResultActivity result = TestApp.open(new Intent(TestApp.app(), PayResultActivity.class).putExtra("orderId", orderId)
                .putExtra("payBillId", orderId).putExtra("payType", 8).putExtra("payStatus", 0));
        waitFor("the unpaid result", () -> findText(result.getWindow().getDecorView(), "等待中"));
        result.findViewById(R.id.tv_to_order_page).performClick();
        OrderHomeActivity home = TestApp.open(waitFor("the order list", () -> TestApp.nextStarted(OrderHomeActivity.class)));
        // Moving the pager to page 1 brings the 待支付 fragment up so it loads its orders.
        home.pager.setCurrentItem(1);
        OrderDPayFragment toPay = (OrderDPayFragment) home.fragments.get(1);
        OrderAllFragment all = (OrderAllFragment) home.fragments.get(0);
        // Status "1" is the unpaid state that the 待支付 list holds.
        assertEquals("1", waitFor("the unpaid order", () -> find(toPay.orders, orderId)).getStatus());

        // the row's 取消订单, giving a reason
        tap(waitFor("its 取消订单", () -> findText(toPay.getView(), "取消订单")));
        CancelOrderActivity cancel = TestApp.open(waitFor("the cancel screen", () -> TestApp.nextStarted(CancelOrderActivity.class)));
        cancel.findViewById(R.id.ll_reason).performClick();
        // The reasons appear in the most recently shown dialog, opened by the tap on ll_reason.
        View reason = waitFor("the reasons", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想买了"));
        reason.performClick();
        cancel.findViewById(R.id.tv_btn_ok).performClick();
        // The cancel screen finishes once the server has accepted the cancellation.
        waitFor("the cancel to finish", cancel::isFinishing);

        // The lists refresh: the order is no longer to pay, and 全部 shows it cancelled
        waitFor("the to-pay list without it", () -> find(toPay.orders, orderId) == null);
        home.pager.setCurrentItem(0);
        waitFor("the cancelled order", () -> {
            OrderListBean o = find(all.orders, orderId);
            // Status "0" is what 全部 shows for a cancelled order.
            return o != null && "0".equals(o.getStatus());
        });
    }

    /** 我的 ▸ 全部订单, the rows' buttons: 去支付, 取消订单, 评价, 申请售后, the 待评价 row, then 再次购买 back to the cart. */
    @Test
    public void ordersAreActedOnFromTheirRows() throws Exception {
        UserFragment mine = mine(server);
        // The delivered order is placed first, using mine()'s two apples. Two more apples follow
        // for the unpaid order, which is therefore the newer one.
        String delivered = placeDeliveredOrder(server);
        CheckoutJobsTest.addToCart("C1001", 2);
        String unpaid = placeUnpaidOrder();
        Thread.sleep(600); // the header's listener drops a tap within 0.5 s (real time) of the one before
        mine.headerView.findViewById(R.id.tv_order_all).performClick();
        OrderHomeActivity home = TestApp.open(waitFor("the order list", () -> TestApp.nextStarted(OrderHomeActivity.class)));
        OrderAllFragment all = (OrderAllFragment) home.fragments.get(0);
        // Returns the list view only once both orders are loaded, so every later findText searches
        // a complete list.
        View list = waitFor("both orders", () -> find(all.orders, unpaid) != null && find(all.orders, delivered) != null ? all.getView() : null);

        tap(waitFor("去支付", () -> findText(list, "去支付")));
        // 去支付 opens the pay dialog, and the wait lasts until its pay types are loaded; cancelText
        // is then tapped before the next button.
        waitFor("the pay methods", () -> all.payDialog != null && all.payDialog.isShowing() && !all.payTypes.isEmpty());
        all.cancelText.performClick();
        tap(findText(list, "取消订单"));
        // Only the unpaid order offers 取消订单, so the started intent must carry that order's id.
        assertEquals(unpaid, waitFor("the cancel screen", () -> TestApp.nextStarted(CancelOrderActivity.class)).getStringExtra("orderId"));
        all.mRecyclerView.scrollToPosition(all.orderAdapter.getItemCount() - 1); // the older order's buttons, below the screen
        tap(waitFor("评价", () -> findText(list, "评价")));
        assertEquals(delivered, waitFor("the review screen", () -> TestApp.nextStarted(EvaluationOrderActivity.class)).getStringExtra("orderId"));
        tap(findText(list, "申请售后"));
        Intent refund = waitFor("the refund form", () -> TestApp.nextStarted(RefundApplyActivity.class));
        // Checks both extras in one assert: the delivered order's id and a returnOrderFlag of "1".
        assertEquals(delivered + " 1", refund.getStringExtra("orderId") + " " + refund.getStringExtra("returnOrderFlag"));

        home.pager.setCurrentItem(3);
        // Page 3 is 待评价, which must list the delivered order.
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        waitFor("the order to review", () -> find(toReview.mOrderList, delivered));
        assertEquals("no pay countdown on a paid order", "00:00:00",
                waitFor("its row", () -> toReview.getView().<TextView>findViewById(R.id.order_item_ok)).getText().toString());
        tap(toReview.getView().findViewById(R.id.order_item_pay_later));
        assertEquals(delivered, waitFor("the order page", () -> TestApp.nextStarted(OrderDetailActivity.class)).getStringExtra("orderId"));

        // 再次购买: its apples back in the server's cart, shown on the cart tab
        tap(findText(list, "再次购买"));
        MainActivity main = (MainActivity) mine.getActivity();
        ShopCartFragment cart = waitFor("the cart tab", () -> (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart"));
        // Passes only when the visible cart tab holds a C1001 line with quantity 2, the order's
        // two apples.
        waitFor("the order's apples", () -> cart.isVisible() && cart.cartItems.stream().anyMatch(i -> "C1001".equals(i.getCommodityId()) && i.getNum() == 2));
        assertTrue(home.isFinishing());
    }

    /** An unpaid order's page counts down to its pay deadline and offers 取消订单. */
    @Test
    public void unpaidOrderPageCountsDownToItsDeadline() throws Exception {
        // mine() runs first and puts the apples in the cart, then the unpaid order is placed, then
        // its page is opened.
        OrderDetailActivity detail = openFromAllOrders(mine(server), placeUnpaidOrder());
        assertEquals("待支付", detail.titlebar.getCenterTextView().getText().toString());
        assertEquals("应付金额", detail.payLabelText.getText().toString());
        assertEquals(View.VISIBLE, detail.cancelOrderButton.getVisibility());
        assertEquals(View.GONE, detail.refundButton.getVisibility());
        String left = waitFor("the countdown", () -> detail.countdownText.length() > 0 ? detail.countdownText.getText().toString() : null);
        // Accepting 29 or 30 minutes allows the clock to pass a minute boundary between placing
        // the order and reading the text.
        assertTrue(left, left.matches("(29|30) : \\d\\d"));
    }

    /** A delivered order's page shows its receiver and address, and 联系骑手. */
    @Test
    public void deliveredOrderPageShowsItsReceiverAndRider() throws Exception {
        UserFragment mine = mine(server);
        // The saved address becomes the user's default, which the mode-1 order below is delivered
        // to.
        PaymentJobsTest.saveAddress("文三路口", 30.2817, 120.1092);
        OrderDetailActivity detail = openFromAllOrders(mine, placeDeliveredOrder(server, 1));
        assertEquals("张三 " + PHONE, detail.receiverNameText.getText().toString());
        assertEquals("杭州市西湖区文三路口1号楼", detail.receiverInfoText.getText().toString());
        assertTrue("联系骑手", detail.callRiderButton.isShown());
    }

    /** A paid pick-up order's page shows its status, amounts and pick-up person, no 联系骑手; 补开发票 with a company title, then 查看发票信息. */
    @Test
    public void paidOrderPageShowsAmountsAndTakesAnInvoice() throws Exception {
        UserFragment mine = mine(server);
        String orderId = placeCardPaidOrder(server);
        OrderDetailActivity detail = openFromAllOrders(mine, orderId);
        assertEquals("待提货", detail.titlebar.getCenterTextView().getText().toString());
        assertEquals("实付金额", detail.payLabelText.getText().toString());
        // Two apples at the paid unit price of 9.90 checked below give 19.80; adding the 6.00
        // freight gives 25.80.
        assertEquals("¥6.00", detail.freightText.getText().toString());
        assertEquals("¥25.80", detail.actualPayText.getText().toString());
        assertEquals("示例鲜生 城东店", detail.pickupShopNameText.getText().toString());
        assertEquals("张三 " + PHONE, detail.receiverInfoText.getText().toString()); // the pick-up person sent
        assertTrue("the person shown, no 联系骑手", detail.receiverInfoText.isShown() && !detail.callRiderButton.isShown());
        View line = PaymentJobsTest.row(detail.mRecyclerView, 2); // the order's line, below its two headers
        assertNotNull("the paid unit price", findText(line, "实付单价: ¥9.90"));
        assertNull("not a gift", findText(line, "赠品"));
        assertEquals("补开发票", detail.invoiceText.getText().toString());

        detail.invoiceText.performClick();
        Intent asked = waitFor("the invoice form", () -> TestApp.nextStarted(InvoiceProduceActivity.class));
        InvoiceProduceActivity produce = TestApp.open(asked);
        tap(produce.cbCompany);
        produce.edtTitle.setText("示例科技有限公司");
        produce.edtEmail.setText("fp@example.com");
        // Each pair is a tax number and the toast it must raise: first empty, then 17 characters,
        // since only 18 or 20 are accepted.
        String[][] refused = {{"", "请填写发票税号"}, {"91330100MA2B3C4D5", "税号必须为18位或20位"}};
        for (String[] r : refused) {
            produce.edtNo.setText(r[0]);
            tap(produce.tvBtnOk);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // Appending one character makes the number 18 long, so the email check is reached next.
        produce.edtNo.setText("91330100MA2B3C4D5E");
        // An email address with no domain suffix is refused.
        produce.edtEmail.setText("fp@example");
        tap(produce.tvBtnOk);
        assertEquals("发票邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        produce.edtEmail.setText("fp@example.com");
        tap(produce.tvBtnOk);
        // The form finishes once the server has accepted the request.
        waitFor("the request sent", produce::isFinishing);
        // The form was opened on its own rather than from the order page, so its result is handed
        // to the order page by hand; that result makes the page reload the order.
        shadowOf(detail).receiveResult(asked, shadowOf(produce).getResultCode(), shadowOf(produce).getResultIntent());
        waitFor("the order reloaded", () -> "查看发票信息".equals(detail.invoiceText.getText().toString()));

        detail.invoiceText.performClick();
        InvoiceInfoActivity info = TestApp.open(waitFor("the invoice", () -> TestApp.nextStarted(InvoiceInfoActivity.class)));
        waitFor("its fields", () -> "示例科技有限公司".equals(info.tvInvoiceName.getText().toString()));
        assertEquals("91330100MA2B3C4D5E", info.tvInvoiceNo.getText().toString());
        // The invoice amount equals the 25.80 actually paid.
        assertEquals("¥ 25.80", info.tvInvoiceMoney.getText().toString());
        assertEquals("开票中…完成后电子发票将发送至您的邮箱", info.tvInvoiceStatus.getText().toString());
    }
}
