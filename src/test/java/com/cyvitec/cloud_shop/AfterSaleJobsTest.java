/*
 * Covers what follows a picked-up order: a refund for part of one line, its listing under 退款/售后
 * and its cancellation, a review with stars, text and a photo, and an approved whole-order return
 * showing its QR code and shop. The order setup, the 我的 fragment, tap() and the photo picking all
 * come from OrderJobsTest. A refund's list row is read from each tab's BaseQuickAdapter data
 * through list() and first(), which return null until the tab has something to show.
 */
package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.OrderJobsTest.tap;
import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.OrderApi;
import app.api.RefundApi;
import app.coupon.dialog.QrCodeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After a picked-up order, its review and a refund applied for, listed, viewed and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest extends JobTestBase {

    /**
     * Clears the timing properties after each test so that a value set here does not carry over
     * into other tests in the same JVM.
     */
    @After
    public void stop() throws Exception {
        System.clearProperty("shop.deliveryStepSeconds");
        System.clearProperty("shop.refundCheckSeconds");
    }

    /** One line of a picked-up order refunded with a photo; 退款/售后 lists it; its page cancels it. */
    @Test
    public void refundOfOneLineIsListedThenCancelled() throws Exception {
        UserFragment mine = OrderJobsTest.mine(server);
        String orderId = OrderJobsTest.placeDeliveredOrder(server);
        OrderDetailActivity detail = OrderJobsTest.openFromAllOrders(mine, orderId);
        assertEquals("已提货", detail.titlebar.getCenterTextView().getText().toString());

        // 申请退款 on the item's row: quantity 1 of the 2 bought, raised to 2 and no further
        detail.mRecyclerView.scrollToPosition(2);
        tap(waitFor("the item's refund button", () -> detail.mRecyclerView.<View>findViewById(R.id.btn_return)));
        // The intent is kept because receiveResult below needs it to deliver the form's result
        // back to the detail page.
        Intent asked = waitFor("the refund form", () -> TestApp.nextStarted(RefundApplyActivity.class));
        RefundApplyActivity apply = TestApp.open(asked);
        View plus = waitFor("the item", () -> apply.findViewById(R.id.rv_list).<View>findViewById(R.id.item_increase_refund_number));
        tap(plus);
        tap(plus);
        // Starting at 1, the first tap gives 2 and the second is refused at the 2 bought, so the
        // number reads "2".
        assertEquals("2", text(apply, R.id.item_refund_number));

        tap(apply.findViewById(R.id.tv_reason));
        // Waits for a dialog that is showing and holds the reason text; any other dialog counts as
        // not yet open.
        Dialog reasons = waitFor("the reasons", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "少送漏送") != null ? d : null;
        });
        // The tap goes to the text's parent, the row that carries the click.
        tap((View) findText(reasons.getWindow().getDecorView(), "少送漏送").getParent());
        assertEquals("少送漏送", text(apply, R.id.tv_reason));
        ((TextView) apply.findViewById(R.id.edt_content)).setText("少了一袋");

        // A photo from the picker, compressed as it hands it back
        OrderJobsTest.pickPhoto(apply, ((RecyclerView) apply.findViewById(R.id.RecyclerView)).getChildAt(0));

        // 申请退款: a picked-up order confirms the shop the goods go back to first
        tap(apply.findViewById(R.id.bt_confirm));
        // The shop confirmation is the newest showing dialog that is not the reasons dialog,
        // compared by identity.
        Dialog shop = waitFor("the return shop", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != reasons && d.isShowing() ? d : null;
        });
        assertEquals("示例鲜生 城东店", ((TextView) shop.findViewById(R.id.id_tv_shop_name)).getText().toString());
        tap(shop.findViewById(R.id.id_btn_commit));
        waitFor("the refund applied for", apply::isFinishing);
        // Robolectric does not hand a finished activity's result back to the caller, so the result
        // code and intent are passed to the detail page by hand.
        shadowOf(detail).receiveResult(asked, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        // Both units are now under refund, so the line's refundable count drops to "0".
        waitFor("the line no longer refundable", () -> "0".equals(detail.orderDetail.getItems().get(0).getAbleReturnNum()));

        // 我的 ▸ 退款/售后: 全部 and 申请中 list it
        tap(mine.headerView.findViewById(R.id.tv_order_refund));
        RefundAndSaleActivity sales = TestApp.open(waitFor("the after-sales", () -> TestApp.nextStarted(RefundAndSaleActivity.class)));
        SaleItemBean item = waitFor("the refund listed", () -> first(sales.fragments.get(0)));
        // The listed refund carries the quantity of 2 and return status "1".
        assertEquals("2", item.getOrderCommodityNumber());
        assertEquals("1", item.getReturnStatus());
        // Tab 1 is 申请中, which must list the same refund.
        sales.pager.setCurrentItem(1);
        waitFor("the refund 申请中", () -> first(sales.fragments.get(1)));

        // Its page shows it 申请中; 取消退款 moves it to 已取消
        tap(waitFor("the row", () -> list(sales.fragments.get(0)).getChildAt(0)));
        RefundApplyActivity view = TestApp.open(waitFor("the refund's page", () -> TestApp.nextStarted(RefundApplyActivity.class)));
        // Waits until the top message starts with 申请中 and returns the whole text.
        String progress = waitFor("its progress", () -> text(view, R.id.tv_top_message).startsWith("申请中") ? text(view, R.id.tv_top_message) : null);
        // The last index being 0 means that 申请中 appears only at the start of the message; the
        // message itself is shown if the check fails.
        assertEquals(progress, 0, progress.lastIndexOf("申请中"));
        assertEquals("少送漏送", text(view, R.id.tv_reason));
        assertEquals("少了一袋", text(view, R.id.tv_content));
        // One photo was attached, so the page lists exactly one image.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
        tap(view.findViewById(R.id.bt_confirm));
        waitFor("the refund cancelled", view::isFinishing);
        // Tab 3 is 已取消; the cancelled refund must appear there and leave tab 1.
        sales.pager.setCurrentItem(3);
        waitFor("the refund 已取消", () -> first(sales.fragments.get(3)));
        waitFor("no longer 申请中", () -> first(sales.fragments.get(1)) == null);
    }

    /** A picked-up order's 评价 with stars, text and a photo uploaded to the stand-in; the order then offers no 评价. */
    @Test
    public void pickedUpOrderIsReviewedWithStarsTextAndAPhoto() throws Exception {
        UserFragment mine = OrderJobsTest.mine(server);
        String orderId = OrderJobsTest.placeDeliveredOrder(server);
        OrderDetailActivity detail = OrderJobsTest.openFromAllOrders(mine, orderId);
        tap(detail.evaluateButton);
        EvaluationOrderActivity review = TestApp.open(waitFor("the review", () -> TestApp.nextStarted(EvaluationOrderActivity.class)));
        // Children of each rating bar are its stars in order, so index 3 is the fourth star, 4 the
        // fifth and 2 the third.
        tap(review.barPrice.getChildAt(3));
        tap(review.barOrder.getChildAt(4));
        tap(review.barShop.getChildAt(2));
        review.edtContent.setText("苹果很甜");
        OrderJobsTest.pickPhoto(review, review.mRecyclerView.getChildAt(0));
        assertEquals(1, review.selectedMedia.size());
        // The four-character text leaves 496 of the 500 allowed characters.
        assertEquals("496/500字", review.tvNum.getText().toString());

        tap(review.tvBtnOk);
        waitFor("the review sent", review::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        // One picked photo gives exactly one uploaded image URL.
        assertEquals(1, review.uploadedImageUrls.size());
        OrderDetailActivity again = OrderJobsTest.openFromAllOrders(mine, orderId);
        // The reloaded order has comment status "1", and its 评价 button is gone.
        assertEquals("1", again.orderDetail.getCommentStatus());
        assertEquals(View.GONE, again.evaluateButton.getVisibility());
    }

    /** A picked-up order's return, once the shop approves it, is 待退货 with the return code's QR and the shop to take it to. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void approvedPickUpReturnShowsItsQrCodeAndShop() throws Exception {
        // The shop checks the return after one second, so the approval below comes quickly.
        System.setProperty("shop.refundCheckSeconds", "1");
        UserFragment mine = OrderJobsTest.mine(server);
        String orderId = OrderJobsTest.placeDeliveredOrder(server);
        // 整单退款 as the refund form sends it; the shop checks it within shop.refundCheckSeconds
        Map<String, Object> apply = new HashMap<>();
        apply.put("orderId", orderId);
        // refundType 1 is the whole-order refund the comment above describes, sent without any
        // images.
        apply.put("refundType", 1);
        apply.put("returnOrderImgList", new ArrayList<String>());
        apply.put("returnReasonId", "1");
        apply.put("returnOrderFlag", "1");
        TestApp.api(OrderApi.class).applyReturn(apply).blockingFirst();
        // Polls the first listed return until its status is "2", which this test treats as the
        // shop's approval.
        waitFor("the shop's approval", () -> "2".equals(TestApp.api(RefundApi.class).getReturnApplyList(new HashMap<>())
                .blockingFirst().getList().get(0).getReturnStatus()));

        tap(mine.headerView.findViewById(R.id.tv_order_refund));
        RefundAndSaleActivity sales = TestApp.open(waitFor("the after-sales", () -> TestApp.nextStarted(RefundAndSaleActivity.class)));
        SaleItemBean item = waitFor("the return listed", () -> first(sales.fragments.get(0)));
        View row = waitFor("its row", () -> list(sales.fragments.get(0)).getChildAt(0));
        // The approved return's row reads 待退货 and shows the QR code button.
        assertEquals("待退货", ((TextView) row.findViewById(R.id.tv_after_sale_state)).getText().toString());
        View qr = row.findViewById(R.id.qr_code);
        assertEquals(View.VISIBLE, qr.getVisibility());
        sales.pager.setCurrentItem(1);
        waitFor("the return 申请中", () -> first(sales.fragments.get(1)));

        tap(qr);
        QrCodeDialog dialog = waitFor("the QR code", () -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (QrCodeDialog) ShadowDialog.getLatestDialog() : null);
        // The QR code in the dialog must decode to the listed return code.
        assertEquals(item.getReturnCode(), decode(((BitmapDrawable) dialog.qrImage.getDrawable()).getBitmap()));

        tap(row.findViewById(R.id.rl_shop_info));
        Intent map = waitFor("the shop map", () -> TestApp.nextStarted(ShopMapActivity.class));
        // Tapping the shop block opens the map for shop S1.
        assertEquals("S1", map.getStringExtra("shopId"));
    }

    private static String decode(Bitmap qr) throws Exception {
        // Copies the bitmap's ARGB pixels row by row into one array for ZXing's luminance source.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, so it decodes
        // directly; the decode throws if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment tab) {
        // A tab that has not created its view yet yields null, which the waitFor conditions treat
        // as not ready.
        if (tab.getView() == null) {
            return null;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerViewSale);
        // The list tabs use one of two ids for their RecyclerView, so the second id is tried when
        // the first is not found.
        return list != null ? list : tab.getView().findViewById(R.id.recycler_view_sale);
    }

    @SuppressWarnings("unchecked")
    private static SaleItemBean first(Fragment tab) {
        RecyclerView list = list(tab);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // The cast assumes that every tab's adapter is a BaseQuickAdapter of SaleItemBean.
        List<SaleItemBean> items = ((BaseQuickAdapter<SaleItemBean, ?>) list.getAdapter()).getData();
        return items.isEmpty() ? null : items.get(0);
    }
}
