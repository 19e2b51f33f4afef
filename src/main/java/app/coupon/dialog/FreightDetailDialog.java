/*
 * Bottom sheet that breaks a shipping fee into a base freight line, an optional overweight
 * surcharge line and a total, all read from the order info given at construction. onCreate
 * inflates the layout, finds the views, stretches the window, wires the close button and then
 * fills the text. Filling must come after initViews because it writes into the views found there.
 * refresh can be called again later to redraw from the current orderInfo field.
 */
package app.coupon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.util.ConfirmCallback;
import app.util.TextViewUtils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

/**
 * 商品运费详情提示
 */
public class FreightDetailDialog extends Dialog implements View.OnClickListener {

    public ConfirmCallback callback;
    public Activity activity;

    public CreateOrderInfo orderInfo;

    public ImageView closeButton;

    public TextView freightAmountView;
    public TextView oldFreightView;
    public TextView freightTipsView;

    public TextView overweightAmountView;
    public TextView overweightTipsView;

    public TextView totalView;

    public ConstraintLayout rootLayout;

    public Group overweightGroup;

    public FreightDetailDialog(Activity activity, CreateOrderInfo orderInfo, ConfirmCallback<ShopInfo> callback) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    /**
     * Only the close icon gets a listener; the rest of the sheet is display-only.
     */
    public final void bindClick() {
        closeButton.setOnClickListener(this);
    }

    public final void refresh() {
        bindFreightInfo();
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Full screen width with the height wrapping the content, so the sheet grows or shrinks
        // with whether the overweight group is shown.
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.cl_freight);
        closeButton = findViewById(R.id.iv_freight_close);
        freightAmountView = findViewById(R.id.tv_freight_amount);
        oldFreightView = findViewById(R.id.tv_old_freight_amount);
        freightTipsView = findViewById(R.id.tv_freight_tips);
        overweightAmountView = findViewById(R.id.tv_overweight_amount);
        overweightTipsView = findViewById(R.id.tv_overweight_tips);
        totalView = findViewById(R.id.tv_total_amount);
        overweightGroup = findViewById(R.id.group_overweight);
    }

    /**
     * When order info is present, amounts get a ¥ prefix and TextViewUtils fills the old-price
     * view from the old and base fees. When order info is null, every field shows "--" and the
     * overweight group is hidden.
     */
    public final void bindFreightInfo() {
        if (orderInfo != null) {
            freightAmountView.setText("¥" + orderInfo.getBaseFreightAmount());
            TextViewUtils.showOldPrice(oldFreightView, orderInfo.getOldFreightFee(), orderInfo.getBaseFreightAmount());
            freightTipsView.setText(orderInfo.getFreightAmountTips());

            // The overweight rows appear only for overweight orders. Otherwise their texts are
            // reset to "--" and the group is hidden, so a refresh after the order stops being
            // overweight leaves no stale surcharge behind.
            if (orderInfo.isOverweight()) {
                overweightAmountView.setText("¥" + orderInfo.getOverweightFreightAmount());
                overweightTipsView.setText(orderInfo.getOverweightFreightTips());
                overweightGroup.setVisibility(View.VISIBLE);
            } else {
                overweightAmountView.setText("--");
                overweightTipsView.setText("--");
                overweightGroup.setVisibility(View.GONE);
            }

            // The total is taken from the order's own freight amount, not summed from the lines
            // above.
            totalView.setText("¥" + orderInfo.getFreightAmount());
        } else {
            freightAmountView.setText("--");
            oldFreightView.setText("--");
            freightTipsView.setText("--");
            overweightAmountView.setText("--");
            overweightTipsView.setText("--");
            overweightGroup.setVisibility(View.GONE);
            totalView.setText("--");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_freight_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_freight_detail);
        initViews();
        setupWindow();
        bindClick();
        refresh();
    }
}
