/*
 * Drives checkout end to end under Robolectric. Each test starts the app, logs in, saves an
 * address and settles a two-apple cart to the order screen through checkout(), then exercises one
 * sub-screen, pay type or payment-app callback. The helpers share the static lastRequest: sub()
 * stores the intent of the screen the checkout started, and back() later answers that same intent,
 * so sub must come before back for each sub-screen. Every asynchronous step is polled with
 * waitFor, and row() forces a layout pass on lists that no frame has laid out yet. Results are
 * checked on the screens and through the services that TestApp.api returns.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AddressApi;
import app.api.GiftCardApi;
import app.api.OrderApi;
import app.api.UserApi2;
import app.coupon.dialog.InputDialog;
import app.coupon.dialog.TimePickerDialog;
import app.util.PayUtils;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddressToManageActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PickUpStoresActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RemarkActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopAddressActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopOrderListActivity;
import com.cyvitec.cloud_shop.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout, its sub-screens, paying and the payment apps' callbacks, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // lastClickTime is a static field, so it keeps its value from one test to the next in the
        // same JVM unless it is reset here.
        PayUtils.lastClickTime = 0; // a new process: the submit button's 2 s double-tap guard starts afresh
    }

    /** Saves an address as the address screen does; between 城东店 and 城西店, which both deliver there. */
    static void saveAddress(String poi, double lat, double lng) {
        // Gson's fromJson(String) reads leniently, so the unquoted keys and single-quoted values
        // parse. The poi title and the coordinates are pasted into the JSON as they are, so a poi
        // containing a quote would break the parse.
        Address a = new Gson().fromJson("{receiveMan:'张三',mobile:'" + CheckoutJobsTest.PHONE + "',provinceName:'浙江省',"
                + "cityName:'杭州市',districtName:'西湖区',poiTitle:'" + poi + "',address:'1号楼',baiduLatitude:" + lat
                + ",baiduLongitude:" + lng + "}", Address.class);
        // blockingFirst waits for the first emission, so the address is stored before checkout()
        // logs in again to pick it up as the default.
        TestApp.api(AddressApi.class).addAddress(a).blockingFirst();
    }

    /** The app's start, a user with a saved address and two apples in the cart, settled to the checkout. */
    static CreateOrderActivity checkout() throws InterruptedException {
        // A no-op set-up gives the plain checkout.
        return checkout(() -> { });
    }

    /** The same, with the user's own set-up (run once logged in) before the cart is settled. */
    static CreateOrderActivity checkout(Runnable setUp) throws InterruptedException {
        MainActivity main = TestApp.startToMain();
        // Every test logs in with the same phone number from CheckoutJobsTest, and the saved
        // address uses that number as its mobile.
        TestApp.login(CheckoutJobsTest.PHONE);
        saveAddress("文三路口", 30.2817, 120.1092);
        TestApp.login(CheckoutJobsTest.PHONE); // the user now comes with the default address
        // The set-up runs after the second login and before the cart is filled, so anything it
        // binds is already in place when the order is first priced.
        setUp.run();
        // Two of item C1001 are added, which is why the settle button is awaited with the count
        // (2) in its label.
        CheckoutJobsTest.addToCart("C1001", 2);
        main.findViewById(R.id.rl_shoppingcart).performClick();
        waitFor("the settle button", () -> findText(main.getWindow().getDecorView(), "去结算(2)")).getClass();
        main.findViewById(R.id.tv_settlement).performClick();
        // The intent the main screen started is opened, and openPriced returns only after the
        // screen has priced the order itself.
        CreateOrderActivity order = openPriced(waitFor("checkout", () -> TestApp.nextStarted(CreateOrderActivity.class)));
        // The confirm button shows the amount to pay only once pricing has come back.
        waitFor("the priced order", () -> findText(order.getWindow().getDecorView(), "提交订单(待支付"));
        return order;
    }

    /** Opens the order screen and waits for its own pricing: it shows the one it was opened with, prices again and rebuilds its rows. */
    static CreateOrderActivity openPriced(Intent checkout) throws InterruptedException {
        CreateOrderActivity order = TestApp.open(checkout);
        // This is a reference comparison. The screen starts with the entity passed under "info",
        // and its own pricing replaces orderEntity with a new object, so the wait ends as soon as
        // the field no longer holds the one passed in.
        waitFor("the screen's own pricing", () -> order.orderEntity != checkout.getSerializableExtra("info"));
        return order;
    }

    /**
     * The view is looked up by its resource entry name, so a timeout names the missing view.
     */
    static View view(Activity a, int id) throws InterruptedException {
        return waitFor("view " + a.getResources().getResourceEntryName(id), () -> a.<View>findViewById(id));
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first lets the adapter bind the holder for that position if the list is
        // already laid out.
        list.scrollToPosition(position);
        return waitFor("row " + position, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // After a forced layout this poll still returns null, because holder was read before
            // the layout; the next poll finds the bound holder.
            if (holder == null) { // a list in a list's header or a dialog is laid out with the next frame
                // The list is measured at exactly 1080 wide and at most 4000 tall, then laid out
                // at the height it measured.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
            }
            return holder == null ? null : holder.itemView;
        });
    }

    /** The order's row (the list's header is position 0). */
    static View orderRow(CreateOrderActivity order, int id) throws InterruptedException {
        // Position 0 is the header, so position 1 is the first order row.
        return row(order.mRecyclerView, 1).findViewById(id);
    }

    static String text(Activity a, int id) {
        // This read does not wait, so the view must already exist; a missing id throws
        // NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen the checkout started for a result, lets the action run, and hands its result back. */
    static <A extends Activity> A sub(CreateOrderActivity order, Class<A> type) throws InterruptedException {
        // The started intent is kept in lastRequest so that back() can match the result to this
        // request.
        Intent intent = waitFor(type.getSimpleName(), () -> TestApp.nextStarted(type));
        lastRequest = intent;
        return TestApp.open(intent);
    }

    /**
     * Only one sub-screen can be open at a time, because each call to sub() overwrites this field.
     */
    static Intent lastRequest;

    static void back(CreateOrderActivity order, Activity sub) throws InterruptedException {
        // The sub-screen sets its result before finishing, so both the result code and the result
        // intent are read only after isFinishing turns true.
        waitFor("the result", sub::isFinishing);
        // receiveResult hands the result code and intent to the order screen's onActivityResult,
        // matched against the request that sub() stored.
        shadowOf(order).receiveResult(lastRequest, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** The user allowed the app the location earlier. */
    static void allowLocation() {
        // Both coarse and fine location are granted on the application's shadow. Tests call this
        // before tapping anything that checks for location.
        shadowOf(TestApp.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A phone with the payment app: the package is there, signed (not by WeChat: its SDK finds no usable WeChat). */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // A single placeholder signature is enough for the package to be installed and found by
        // name.
        info.signatures = new Signature[] {new Signature("0123")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Registers the package with the shadow PackageManager, so a lookup by this package name
        // finds it as installed.
        shadowOf(TestApp.app().getPackageManager()).installPackage(info);
    }

    /** Picks the first delivery slot in the time picker of the order's row. */
    static void pickTime(CreateOrderActivity order) throws InterruptedException {
        // A tap on the row's pay-way entry opens the time picker dialog.
        orderRow(order, R.id.rl_order_pay_way).performClick();
        // The latest dialog is accepted only when it is a TimePickerDialog and is showing;
        // otherwise the wait keeps polling.
        TimePickerDialog picker = waitFor("the time picker", () -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (TimePickerDialog) ShadowDialog.getLatestDialog() : null);
        waitFor("a slot picked", () -> { // a tap on a row that the dialog's first frame lays out again is lost: tap again
            try {
                row(picker.rightList, 0).performClick();
            } catch (InterruptedException e) {
                // The lambda cannot throw a checked exception, so an interrupt is turned into an
                // AssertionError, which fails the test.
                throw new AssertionError(e);
            }
            // selectedTime stays null until a tap is registered, so waitFor keeps tapping the
            // first slot until one counts.
            return picker.selectedTime;
        });
        // Confirming writes the slot into the first order in orderInfoAdapter, and the next wait
        // checks for it.
        picker.findViewById(R.id.pick_time_confirm).performClick();
        waitFor("the chosen time", () -> order.orderInfoAdapter.getData().get(0).getDeliveryBeginDate() != null);
    }

    /** A delivery order with 50 of the user's 100 points, placed unpaid; it goes to the address's receiver. */
    @Test
    public void checkoutPlacesTheDeliveryOrderAndShowsItUnpaid() throws Exception {
        CreateOrderActivity order = checkout();
        View root = order.getWindow().getDecorView();
        waitFor("the delivery shop for the address", () -> findText(root, "示例鲜生"));
        assertEquals("文三路口1号楼", text(order, R.id.tv_address_detail));
        // Ticks the order row's check box before the points entry is opened.
        orderRow(order, R.id.iv_order_check).performClick();
        orderRow(order, R.id.tv_use_points).performClick();
        InputDialog points = waitFor("the points dialog", () -> ShadowDialog.getLatestDialog() instanceof InputDialog
                ? (InputDialog) ShadowDialog.getLatestDialog() : null);
        points.inputView.setText("500");
        // Typing 500 leaves the field at 100, the most the order allows for this user.
        assertEquals("100", points.inputView.getText().toString()); // capped at the most the order allows
        points.inputView.setText("50");
        points.confirmView.performClick();
        // The amount on the button changes only after the 50 points are applied.
        waitFor("50 points off", () -> findText(root, "提交订单(待支付¥25.30)"));
        pickTime(order);
        order.etReceiverName.setText("李四"); // typed on the pick-up tab, not for a delivery
        // The payment app has to be installed for the submit to go on to placing the order.
        install("com.tencent.mm");
        order.tvConfirm.performClick();
        Intent result = waitFor("the pay result screen", () -> TestApp.nextStarted(PayResultActivity.class));
        PayResultActivity pay = TestApp.open(result);
        waitFor("the unpaid order", () -> findText(pay.getWindow().getDecorView(), "等待中"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_pay_again).getVisibility());
        OrderDetailBean placed = TestApp.api(OrderApi.class).getOrderDetail(PayUtils.orderId).blockingFirst();
        // Fifty points show up as a 0.50 deduction, so each point is worth 0.01.
        assertEquals("张三 0.50 25.30", placed.getReceiverName() + " " + placed.getPointsDeduction() + " " + placed.getActualPay());
        // Available points fall from 100 to 50, the number that was spent.
        assertEquals(50, TestApp.api(UserApi2.class).getUserInfo("", "").blockingFirst().getAvailableIntegral());
        // Clearing orderId means the next wait can pass only once the pay-again tap sets it again.
        PayUtils.orderId = null;
        pay.findViewById(R.id.tv_pay_again).performClick(); // 重新支付 sends the bill: the payment app is asked again
        waitFor("the same order paid again", () -> pay.orderId.equals(PayUtils.orderId));
        // Paying again reuses the bill id that the result screen holds, rather than starting a new
        // bill.
        assertEquals(pay.payBillId, PayUtils.payBillId);
    }

    /** With a bound card and a pay password, 悦鲜品卡 pays the order after the password; the card's balance falls by it. */
    @Test
    public void giftCardPaysTheOrderAfterThePayPassword() throws Exception {
        // The set-up binds a card with a pay password for the logged-in user before the cart is
        // settled.
        CreateOrderActivity order = checkout(() -> OrderJobsTest.bindCardWithPayPassword(server, CheckoutJobsTest.PHONE, "880000000000002", "654321"));
        pickTime(order);
        int card = 0;
        while (order.payTypeAdapter.getData().get(card).getPayType() != 6) card++;
        View cardRow = row(order.rvPayTypes, card);
        assertEquals("悦鲜品卡支付", ((TextView) cardRow.findViewById(R.id.tv_pay_type)).getText().toString());
        cardRow.performClick();
        // getSelectedPayType must report 6 before the submit, or the card is not the method used
        // to pay.
        waitFor("the card chosen", () -> order.getSelectedPayType() == 6);
        order.tvConfirm.performClick();
        waitFor("the pay password", () -> order.payPasswordDialog != null && order.payPasswordDialog.isDialogShowing());
        View title = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入支付密码");
        ((EditText) ((ViewGroup) title.getParent()).getChildAt(3)).setText("135790");
        PayResultActivity pay = TestApp.open(waitFor("the pay result screen", () -> TestApp.nextStarted(PayResultActivity.class)));
        waitFor("the order paid", () -> findText(pay.getWindow().getDecorView(), "支付成功"));
        // The card's balance is read back from GiftCardApi after the payment.
        assertEquals("174.20", TestApp.api(GiftCardApi.class).getGiftAccount().blockingFirst().getAvailableAllAmount());
    }

    @Test
    public void checkoutTakesAnotherAddressFromTheAddressList() throws Exception {
        CreateOrderActivity order = checkout();
        // The second address is saved after the checkout has opened, so only the address list
        // loads it.
        saveAddress("城东路口", 30.2741, 120.1551);
        view(order, R.id.layout_pick_up).performClick();
        AddressToManageActivity list = sub(order, AddressToManageActivity.class);
        // The list loads asynchronously, so it is awaited until both saved addresses are present.
        waitFor("both addresses", () -> list.possibleAddresses != null && list.possibleAddresses.size() == 2);
        assertEquals("城东路口", list.possibleAddresses.get(1).getPoiTitle());
        row(list.mRecyclerView, 2).performClick(); // after the list's header
        back(order, list);
        // The detail text is the poi title followed by the saved address line.
        waitFor("the chosen address", () -> text(order, R.id.tv_address_detail).equals("城东路口1号楼"));
    }

    @Test
    public void pickUpTakesTheStoreChosenInTheStoreList() throws Exception {
        CreateOrderActivity order = checkout();
        view(order, R.id.tv_pick_up_tab).performClick();
        // Location is granted only after the pick-up tab is shown and before the tab extra is
        // tapped, which opens the store list.
        allowLocation();
        view(order, R.id.tv_tab_extra).performClick();
        PickUpStoresActivity stores = sub(order, PickUpStoresActivity.class);
        // The store list loads asynchronously, so it is awaited until at least one store is
        // present.
        waitFor("the stores, nearest first", () -> !stores.shopAdapter.getData().isEmpty());
        row(stores.mRecyclerView, 0).performClick();
        back(order, stores);
        waitFor("the pick-up store", () -> text(order, R.id.tv_shop_name).equals("示例鲜生 城东店"));
    }

    @Test
    public void deliveryShopIsTheOneChosenAmongThoseServingTheAddress() throws Exception {
        CreateOrderActivity order = checkout();
        // Waits until the delivery shop name is filled in, then keeps it as the first shop to
        // compare against.
        String first = waitFor("the recommended shop", () -> text(order, R.id.tv_pick_up_shop_name).isEmpty() ? null
                : text(order, R.id.tv_pick_up_shop_name));
        view(order, R.id.layout_pick_up_info).performClick();
        ShopAddressActivity shops = sub(order, ShopAddressActivity.class);
        // The tap goes to the content view of the first row, not to the row itself.
        row(shops.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.content).performClick();
        // The priced entity is captured before the result arrives, so the wait that follows
        // detects the new pricing by a change of reference.
        Object priced = order.orderEntity;
        back(order, shops);
        waitFor("the order priced again", () -> order.orderEntity != priced);
        String other = text(order, R.id.tv_pick_up_shop_name);
        // The shop name is used as the failure message, so a failing run shows which shop was
        // picked.
        assertTrue(other, !other.equals(first) && other.startsWith("示例鲜生"));
        pickTime(order);
        install("com.tencent.mm");
        order.tvConfirm.performClick();
        waitFor("the pay result screen", () -> TestApp.nextStarted(PayResultActivity.class));
        // The placed order's shop name must be the shop chosen in the list, not the first one that
        // was shown.
        assertEquals(other, TestApp.api(OrderApi.class).getOrderDetail(PayUtils.orderId).blockingFirst().getShopName());
    }

    /** With location allowed but no fix on the phone, the store list is still asked for, without coordinates. */
    @Test
    public void pickUpStoresListWithoutALocationFix() throws Exception {
        CreateOrderActivity order = checkout();
        view(order, R.id.tv_pick_up_tab).performClick();
        allowLocation();
        // Clears the location.latitude system property before the store list opens; the test only
        // requires that stores still arrive.
        System.clearProperty("location.latitude");
        view(order, R.id.tv_tab_extra).performClick();
        PickUpStoresActivity stores = sub(order, PickUpStoresActivity.class);
        waitFor("the stores", () -> !stores.shopAdapter.getData().isEmpty());
    }

    @Test
    public void pickUpShopOnTheMapNavigatesAndCalls() throws Exception {
        CreateOrderActivity order = checkout();
        view(order, R.id.tv_pick_up_tab).performClick();
        allowLocation();
        view(order, R.id.tv_tab_extra).performClick();
        PickUpStoresActivity stores = sub(order, PickUpStoresActivity.class);
        waitFor("the stores", () -> !stores.shopAdapter.getData().isEmpty());
        row(stores.mRecyclerView, 0).performClick();
        back(order, stores);
        waitFor("the pick-up store", () -> !text(order, R.id.tv_shop_name).isEmpty());
        // The GPS provider is enabled on the shadow LocationManager before the map screen is
        // opened.
        shadowOf((LocationManager) order.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        view(order, R.id.iv_pick_up_icon).performClick();
        ShopMapActivity map = TestApp.open(waitFor("the map", () -> TestApp.nextStarted(ShopMapActivity.class)));
        waitFor("the shop", () -> text(map, R.id.tv_shop_name).equals("示例鲜生 城东店"));
        map.findViewById(R.id.fl_map).performClick();
        Dialog navi = waitFor("the map apps", () -> ShadowDialog.getShownDialogs().stream() // a former screen's may come later
                .filter(d -> d.isShowing() && d.findViewById(R.id.id_rv_navi_list) != null).reduce((x, y) -> y).orElse(null));
        row(navi.findViewById(R.id.id_rv_navi_list), 1).performClick(); // 百度地图
        // The next started activity is read from the application's shadow, where the route intent
        // is recorded.
        Intent route = waitFor("the route", () -> shadowOf(TestApp.app()).getNextStartedActivity());
        assertEquals("baidumap", route.getData().getScheme());
        // The route's destination must carry the chosen store's latitude and longitude.
        assertEquals(true, route.getDataString().contains("destination=latlng:30.2741,120.1551"));
        map.findViewById(R.id.fl_call).performClick();
        Intent call = waitFor("the dialer", () -> shadowOf(TestApp.app()).getNextStartedActivity());
        // The call button starts the dialer with the shop's number as a tel: URI.
        assertEquals(Uri.parse("tel:0571-88880001"), call.getData());
    }

    @Test
    public void remarkIsKeptOnTheOrderRow() throws Exception {
        CreateOrderActivity order = checkout();
        orderRow(order, R.id.rl_order_remark).performClick();
        RemarkActivity remark = sub(order, RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("放门口");
        // Three characters typed out of a 100-character limit leave the counter at 97/100.
        assertEquals("97/100个字", text(remark, R.id.tv_count));
        ((CommonTitleBar) remark.findViewById(R.id.title_bar_remark)).getRightTextView().performClick();
        back(order, remark);
        // The row is fetched again after the result, because the list rebuilds its rows when the
        // remark comes back.
        View row = row(order.mRecyclerView, 1);
        waitFor("the remark on the row", () -> findText(row, "放门口"));
    }

    @Test
    public void subOrderListsItsItems() throws Exception {
        CreateOrderActivity order = checkout();
        // This row's tap opens the list of the order's items.
        orderRow(order, R.id.rl_order_address).performClick();
        ShopOrderListActivity items = TestApp.open(waitFor("the items", () -> TestApp.nextStarted(ShopOrderListActivity.class)));
        waitFor("the apples", () -> findText(items.getWindow().getDecorView(), "红富士苹果"));
        // findText returns null when the text is absent, so assertNull checks that no gift appears
        // among the items.
        assertNull("no gift among them", findText(items.getWindow().getDecorView(), "赠品"));
    }

    @Test
    public void payingNeedsThePayAppAndWechatAnswersUnpaid() throws Exception {
        CreateOrderActivity order = checkout();
        pickTime(order);
        RecyclerView types = order.rvPayTypes;
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            // Pay type 12 is the one that needs the UnionPay app, which is not installed at this
            // point.
            if (order.payTypeAdapter.getData().get(i).getPayType() == 12) {
                row(types, i).performClick();
            }
        }
        order.tvConfirm.performClick();
        assertEquals("手机未安装云闪付App", ShadowToast.getTextOfLatestToast());
        // With the UnionPay app missing, the submit shows a toast and no result screen is started.
        assertNull("no order without the UnionPay app", TestApp.nextStarted(PayResultActivity.class));

        // Selecting WeChat at position 0 replaces the UnionPay choice before the second submit.
        row(types, 0).performClick(); // WeChat
        install("com.tencent.mm");
        order.tvConfirm.performClick();
        PayResultActivity pay = TestApp.open(waitFor("the pay result screen", () -> TestApp.nextStarted(PayResultActivity.class)));
        // The result screen is opened for the order id that PayUtils recorded.
        assertEquals(PayUtils.orderId, pay.orderId);
        assertEquals("未安装微信或微信版本过低", App.getAppInstance().resultMessage); // WechatPayHelper's answer
        // With no usable WeChat found, the pay attempt is recorded with status "2", and the order
        // stays unpaid.
        assertEquals("2", App.getAppInstance().resultStatus);
        waitFor("the order, unpaid", () -> findText(pay.getWindow().getDecorView(), "等待中"));
    }

    @Test
    public void payAppsReportTheirResultsBack() throws Exception {
        // The Alipay callback screen reads its result from the URI query and copies errCode into
        // the app-wide result fields.
        AlipayMiniProgramCallbackActivity alipay = TestApp.open(new Intent(TestApp.app(), AlipayMiniProgramCallbackActivity.class)
                .setData(Uri.parse("cyvitec://pay?errCode=1000&errStr=cancel")));
        // An errCode of 1000 in the query is stored as status "3".
        assertEquals("3", App.getAppInstance().resultStatus);
        assertEquals("1000", App.getAppInstance().resultCode);

        CreateOrderActivity order = checkout();
        pickTime(order);
        install("com.tencent.mm");
        order.tvConfirm.performClick();
        waitFor("the pay result screen", () -> TestApp.nextStarted(PayResultActivity.class));
        // The PayResp is written into a Bundle and sent with MMessageActV2 to the entry screen,
        // the same route by which WeChat returns a pay result.
        PayResp resp = new PayResp();
        // An errCode of -2 is the cancel answer in the WeChat SDK.
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = TestApp.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        MMessageActV2.send(TestApp.app(), args);
        WXPayEntryActivity entry = TestApp.open(waitFor("WeChat's answer", () -> TestApp.nextStarted(WXPayEntryActivity.class))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")); // the mark WeChat puts on its callbacks
        assertEquals("支付取消", App.getAppInstance().resultMessage);
        // Both callback screens finish themselves once they have recorded their result.
        assertEquals(true, entry.isFinishing() && alipay.isFinishing());
    }
}
