/*
 * Drives the shop's promotion flows end to end under Robolectric. Each test starts MainActivity
 * through TestApp and logs in where a claim or order needs a user. It then clicks real views and
 * polls with waitFor until the app's asynchronous work shows the expected toast, dialog, list data
 * or started Intent. Each started activity is caught with nextStarted and brought up with open, so
 * every screen is entered only after the screen before it launched it. itemOf climbs from a found
 * text to its RecyclerView row so the row itself is clicked, and FlashSales changes the inherited
 * server's data mid-test.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.OrderApi;
import app.coupon.dialog.HomeCouponDialog;
import app.util.PayUtils;

import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityDiscountItem;
import com.cyvitec.cloud_shop.mvp.model.entity.Coupon;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.BuyShopDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.FlashSaleActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RegimentBuyActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.FlashListFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.FlashSales;

/** Coupons, flash sale, group buy, coupon goods: from MainActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PromotionJobsTest extends JobTestBase {

    /** The home pop-up offers the shop's coupon; its claim button draws it for the user and closes the pop-up. */
    @Test
    public void claimsTheHomePopupsCoupons() throws Exception {
        MainActivity main = TestApp.startToMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.FRAGMENT_TAG_HOME);
        // The pop-up appears asynchronously after the home tab loads, so the supplier returns null
        // until couponDialog exists and is showing, and waitFor then hands back the dialog itself.
        HomeCouponDialog popup = waitFor("the coupon pop-up",
                () -> home.couponDialog != null && home.couponDialog.isShowing() ? home.couponDialog : null);
        assertNotNull(findText(popup.getWindow().getDecorView(), "满49减10元"));
        TestApp.login("13800000019");
        popup.actionView.performClick();
        // String.valueOf turns the toast's CharSequence into a String so equals can match it; with
        // no toast yet it yields "null" and the wait goes on.
        waitFor("the claim's answer",
                () -> "成功领取1张优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, popup.isShowing());
    }

    /**
     * The commodity page's coupon row lists the coupons that apply to it; one is claimed and moves to the
     * usable ones, whose "去使用" opens the goods the coupon applies to.
     */
    @Test
    public void claimsACommoditysCouponAndShowsItsGoods() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login("13800000024");
        View apple = waitFor("the fruit tab's goods", () -> findText(main.getWindow().getDecorView(), "红富士苹果 1kg"));
        itemOf(apple).performClick();
        CommodityActivity commodity = open(waitFor("the commodity page", () -> nextStarted(CommodityActivity.class)));
        // The action text reads 领券 only once the commodity's coupons have loaded, so the coupon
        // dialog is opened after that.
        waitFor("the coupon row", () -> "领券".equals(commodity.couponActionText.getText().toString()));
        commodity.couponEntryLayout.performClick();
        View list = commodity.couponDialog.getWindow().getDecorView();
        View fruit = waitFor("the fruit coupon", () -> findText(list, "水果满30减5元"));
        itemOf(fruit).findViewById(R.id.tv_get_coupon).performClick();
        waitFor("the claim", () -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        RecyclerView rows = commodity.couponDialog.recyclerView;
        // The claim rebuilds the adapter's data, so the claimed coupon's index is found by
        // scanning for a Coupon whose isHad is true; other entries are skipped by the instanceof
        // check, and null rather than -1 keeps waitFor polling.
        int mine = waitFor("the usable coupon", () -> {
            List<CommodityDiscountItem> items = commodity.couponDialog.adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getData() instanceof Coupon && ((Coupon) items.get(i).getData()).isHad()) return i;
            }
            return null;
        });
        // An unbound position has no view holder, so the list is scrolled first and the holder is
        // then awaited.
        rows.scrollToPosition(mine);
        View row = waitFor("its row", () -> rows.findViewHolderForAdapterPosition(mine)).itemView;
        assertEquals("水果满30减5元", ((TextView) row.findViewById(R.id.tv_coupon_money2)).getText().toString());
        TextView usable = row.findViewById(R.id.tv_get_coupon);
        assertEquals("去使用", usable.getText().toString());
        usable.performClick();
        Intent use = waitFor("the coupon's goods", () -> nextStarted(CouponUseActivity.class));
        // getIntExtra defaults to 0, so a missing "type" extra fails this check instead of
        // passing.
        assertEquals(1, use.getIntExtra("type", 0));
        CouponUseActivity goods = open(use);
        waitFor("the fruit goods", () -> goods.commodityAdapter.getData().size() > 0);
        List<String> names = new ArrayList<>();
        for (CategoryCommodity c : goods.commodityAdapter.getData()) names.add(c.getCommName());
        // The list of names is the failure message, so a failing run shows every commodity that
        // was returned.
        assertTrue(names.toString(), names.contains("赣南脐橙") && names.contains("红富士苹果"));
        assertFalse("only the coupon's category", names.contains("全麦吐司"));

        // The cart's 凑单 row: pears short of the claimed coupon's 30 yuan of fruit; 去凑单 opens that coupon's goods
        CheckoutJobsTest.addToCart("C1002", 1);
        main.findViewById(R.id.rl_shoppingcart).performClick();
        // The cart fragment is only added after the tab click, so it is awaited by its tag
        // "shoppingcart".
        ShopCartFragment cart = waitFor("the cart tab", () -> (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart"));
        // clJoinOrder is checked for null as well as for visibility, because the fragment can be
        // found before its views exist.
        waitFor("the 凑单 row", () -> cart.clJoinOrder != null && cart.clJoinOrder.getVisibility() == View.VISIBLE);
        assertTrue(cart.tvJoinOrderTitle.getText().toString(), cart.tvJoinOrderTitle.getText().toString().contains("水果满30减5元"));
        assertEquals("去凑单", cart.tvJoinOrderGo.getText().toString());
        cart.clJoinOrder.performClick();
        // This entry opens the goods page keyed by the coupon id Q2 in the "id" extra.
        assertEquals("Q2", waitFor("the coupon's goods", () -> nextStarted(CouponUseActivity.class)).getStringExtra("id"));
    }

    /**
     * The home 限时抢购 module opens the time slots; the running one sells its goods at the flash price, the next
     * one shows its goods not yet on sale; pulled again after the shop emptied it, it shows none.
     */
    @Test
    public void flashSaleShowsTheRunningSlotsGoods() throws Exception {
        MainActivity main = TestApp.startToMain();
        View root = main.getWindow().getDecorView();
        View module = waitFor("the flash-sale module", () -> findText(root, "限时抢购"));
        ((View) module.getParent()).performClick();
        FlashSaleActivity flash = open(waitFor("the flash sale", () -> nextStarted(FlashSaleActivity.class)));
        // Both time slots' fragments must exist before the page is searched for their prices.
        waitFor("the time slots", () -> flash.fragments.size() == 2);
        View page = flash.getWindow().getDecorView();
        // 2.90 is the running slot's price; 11.80 belongs to the next slot and must stay hidden
        // until that slot is chosen.
        View item = waitFor("the running slot's goods", () -> findText(page, "2.90"));
        assertNull("the next slot's goods wait", findText(page, "11.80"));
        TextView buy = itemOf(item).findViewById(R.id.btn_purchase);
        assertEquals("马上抢", buy.getText().toString());
        buy.performClick();
        Intent commodity = waitFor("the commodity page", () -> nextStarted(CommodityActivity.class));
        assertEquals("C2001", commodity.getStringExtra("commodityId"));

        // The slot labels live in flash.mRecyclerView; clicking the 即将开抢 row switches the page to
        // the next slot.
        itemOf(findText(flash.mRecyclerView, "即将开抢")).performClick();
        TextView soon = itemOf(waitFor("the next slot's goods", () -> findText(page, "11.80"))).findViewById(R.id.btn_purchase);
        assertEquals("即将开抢", soon.getText().toString());
        assertFalse("not yet on sale", soon.isEnabled());

        // The F2 slot's fragment is picked by promotionId; get() throws if no fragment matches,
        // which fails the test.
        FlashListFragment next = (FlashListFragment) flash.fragments.stream()
                .filter(f -> "F2".equals(((FlashListFragment) f).promotionId)).findFirst().get();
        // Once F2 is emptied on the server, the wait requires both an empty list and a finished
        // refresh, so it passes only after the new response has been applied.
        FlashSales.empty(server, "F2");
        next.refreshLayout.autoRefresh();
        waitFor("the emptied slot refreshed", () -> next.items.isEmpty() && !next.refreshLayout.isRefreshing());
    }

    /**
     * The home 云团购 entry lists the running group buys by tab; one opens its page, whose buy-now with the
     * chosen quantity is priced by the server and goes on to the order screen, where a slot on the group row places it.
     */
    @Test
    public void groupBuyListPageAndBuyNow() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login("13800000027");
        PaymentJobsTest.saveAddress("城东路口", 30.2741, 120.1551);
        TestApp.login("13800000027"); // the user now comes with the default address
        View entry = waitFor("the group-buy entry", () -> findText(main.getWindow().getDecorView(), "云团购"));
        itemOf(entry).performClick();
        RegimentBuyActivity list = open(waitFor("the group-buy list", () -> nextStarted(RegimentBuyActivity.class)));
        // shopList is filled from the server asynchronously, so row 0 is read only after the list
        // is non-empty.
        waitFor("the group buys", () -> list.shopList.size() > 0);
        View root = list.getWindow().getDecorView();
        View row = waitFor("a group buy's row", () -> findText(root, list.shopList.get(0).getCommodityName()));
        itemOf(row).findViewById(R.id.item_layout).performClick();
        Intent detail = waitFor("the group buy's page", () -> nextStarted(BuyShopDetailActivity.class));
        assertEquals(list.shopList.get(0).getGroupCommodityId(), detail.getStringExtra("grouponCommodityId"));

        BuyShopDetailActivity page = open(detail);
        waitFor("the group buy's detail", () -> page.detailBean != null);
        // The right button opens buyDialog, whose plus and confirm buttons are then pressed.
        page.tvBtnRight.performClick();
        Dialog buy = page.buyDialog;
        // One press yields the "2" asserted on the order Intent, so the dialog's quantity starts
        // at 1.
        buy.findViewById(R.id.plusButton).performClick();
        buy.findViewById(R.id.tvBtn).performClick();
        Intent order = waitFor("the order screen", () -> nextStarted(CreateOrderActivity.class));
        assertEquals("2", order.getStringExtra("number"));
        assertNotNull(order.getSerializableExtra("info"));
        CreateOrderActivity create = PaymentJobsTest.openPriced(order);
        PaymentJobsTest.pickTime(create);
        // lastClickTime is a static field, so it keeps its value across tests in the same JVM;
        // setting it to 0 gives this confirm a fresh start.
        PayUtils.lastClickTime = 0;
        PaymentJobsTest.install("com.tencent.mm");
        create.tvConfirm.performClick();
        waitFor("the pay result screen", () -> nextStarted(PayResultActivity.class));
        // The placed order is read back from the server through OrderApi, using the id PayUtils
        // kept; blockingFirst waits for the response.
        OrderDetailBean placed = TestApp.api(OrderApi.class).getOrderDetail(PayUtils.orderId).blockingFirst();
        // Order type, group commodity id and quantity are joined into one string, so a failure
        // shows all three values at once.
        assertEquals("2 " + detail.getStringExtra("grouponCommodityId") + " 2", placed.getOrderType() + " "
                + placed.getItems().get(0).getGroupCommodityId() + " " + placed.getItems().get(0).getNum());
    }

    /** The list row that holds the view. */
    private static View itemOf(View view) {
        // The loop stops at the direct child of a RecyclerView; for a view outside any list it
        // climbs to the root, whose parent is not a View, and the cast throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
