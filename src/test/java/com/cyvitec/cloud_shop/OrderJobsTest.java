package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDPayFragment;
import com.jess.arms.utils.ArmsUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrderApi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Issue 20: my orders and acting on them, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private ShopServer server;

    @BeforeClass
    public static void glide() throws Exception {
        TestApp.allowGlideTagIdAgain();
    }

    @Before
    public void start() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Places a pick-up order from the cart as checkout's submit does; the payment app never answers, so it stays unpaid. */
    static String placeUnpaidOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "9");
        map.put("isCloudShop", true);
        map.put("deliveryMode", 3);
        map.put("shopId", "S1");
        map.put("orderCommodityIds", Collections.singletonList("C1001"));
        map.put("receiveMan", "张三");
        map.put("receiveMobile", CheckoutJobsTest.PHONE);
        map.put("payType", 8);
        return ArmsUtils.obtainAppComponentFromContext(TestApp.app()).repositoryManager()
                .obtainRetrofitService(OrderApi.class).createPayment(map).blockingFirst().getOrderId();
    }

    static OrderListBean find(List<OrderListBean> orders, String orderId) {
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
        CheckoutJobsTest.login(server);
        CheckoutJobsTest.addToCart("C1001", 2);
        String orderId = placeUnpaidOrder();

        // The payment app never answers: the result screen, opened as PayResultActivity.start does, shows it unpaid
        PayResultActivity result = TestApp.open(new Intent(TestApp.app(), PayResultActivity.class).putExtra("orderId", orderId)
                .putExtra("payBillId", orderId).putExtra("payType", 8).putExtra("payStatus", 0));
        waitFor("the unpaid result", () -> findText(result.getWindow().getDecorView(), "等待中"));
        result.findViewById(R.id.tv_to_order_page).performClick();
        OrderHomeActivity home = TestApp.open(waitFor("the order list", () -> TestApp.nextStarted(OrderHomeActivity.class)));
        home.pager.setCurrentItem(1);
        OrderDPayFragment toPay = (OrderDPayFragment) home.fragments.get(1);
        OrderAllFragment all = (OrderAllFragment) home.fragments.get(0);
        assertEquals("1", waitFor("the unpaid order", () -> find(toPay.orders, orderId)).getStatus());

        // 取消订单, giving a reason
        CancelOrderActivity cancel = TestApp.open(new Intent(TestApp.app(), CancelOrderActivity.class).putExtra("orderId", orderId));
        cancel.findViewById(R.id.ll_reason).performClick();
        View reason = waitFor("the reasons", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想买了"));
        reason.performClick();
        cancel.findViewById(R.id.tv_btn_ok).performClick();
        waitFor("the cancel to finish", cancel::isFinishing);

        // The lists refresh: the order is no longer to pay, and 全部 shows it cancelled
        waitFor("the to-pay list without it", () -> find(toPay.orders, orderId) == null);
        home.pager.setCurrentItem(0);
        waitFor("the cancelled order", () -> {
            OrderListBean o = find(all.orders, orderId);
            return o != null && "0".equals(o.getStatus());
        });
    }
}
