/*
 * Shows a coupon's name and description above a list of commodities it can be exchanged for, lets
 * the user pick one, and hands the coupon to a listener on confirm. onCreate inflates the layout,
 * then initViews finds the views and builds the adapter from the coupon's commodity list,
 * updateWindowLayout sizes the window, and bindListeners wires the clicks. That order matters
 * because bindListeners uses the adapter and buttons that initViews creates. Selection lives as a
 * flag on each commodity item: selectCommodity sets it and onClick reads it.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCouponsCommodity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ExchangeCouponsCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoLastLineItemDecoration;

import java.util.List;

/**
 * 兑换优惠券
 */
public class ExchangeCouponsDialog extends Dialog implements View.OnClickListener {
    public OnExchangeConfirmListener listener;
    public ExchangeCoupons coupon;

    public ExchangeCouponsCommodityAdapter adapter;

    public TextView nameView;
    public TextView descView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView confirmButton;

    public final boolean singleSelect = true;

    /**
     * The coupon must be non-null by the time onCreate runs, since initViews reads its name,
     * description and commodities without a check.
     */
    public ExchangeCouponsDialog(Context context, OnExchangeConfirmListener listener, ExchangeCoupons coupon) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.coupon = coupon;
    }

    public interface OnExchangeConfirmListener {
        void onConfirm(ExchangeCoupons coupon);
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeCouponsCommodity item = (ExchangeCouponsCommodity) adapter.getItem(position);
                selectCommodity(item);
            }
        });
    }

    /**
     * Toggles the tapped commodity and clears every other one, matching items by commodity id
     * rather than by position. With A selected and B tapped, A becomes unselected and B selected.
     * Tapping B again clears B, leaving nothing selected.
     */
    public final void selectCommodity(ExchangeCouponsCommodity item) {
        if (item == null) {
            return;
        }

        List<ExchangeCouponsCommodity> list = adapter.getData();
        for (ExchangeCouponsCommodity inner : list) {
            if (inner.getCommodityId().equals(item.getCommodityId())) {
                // An item with invalidate type 1 can never become selected. Tapping it only clears
                // it, and the else branch still clears every other item.
                if (inner.getInvalidateType() == 1) {
                    inner.setSelected(false);
                } else {
                    inner.setSelected(!inner.isSelected());
                }
            } else {
                // 不是当前点击项，取消其选择状态（单选）
                inner.setSelected(false);
            }
        }
        // A full refresh is needed because any row, not just the tapped one, may have changed
        // state.
        adapter.notifyDataSetChanged();
    }

    public final void onViewsBound() {

    }

    /**
     * Anchors the dialog to the bottom and gives it the full screen width and three quarters of
     * the height. For example, a screen 1920 px tall gives 1920 * 3 / 4 = 1440 px. The multiply
     * runs before the integer divide, so truncation happens only once, at the end.
     */
    public final void updateWindowLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);

        int screenHeight = (int) (dm.heightPixels);
        int screenWidth = (int) (dm.widthPixels);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = screenWidth;
        params.height = screenHeight * 3 / 4;
        window.setAttributes(params);
    }


    public final void initViews() {
        nameView = findViewById(R.id.tv_name);
        descView = findViewById(R.id.tv_exchange_desc);
        closeButton = findViewById(R.id.iv_close);
        confirmButton = findViewById(R.id.tv_confirm);

        nameView.setText(coupon.getCouponName());
        descView.setText(coupon.getCouponDesc());

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NoLastLineItemDecoration decoration = new NoLastLineItemDecoration(getContext(), 1);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vertical_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new ExchangeCouponsCommodityAdapter(coupon.getCommodities());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Confirm only goes through when some item in the coupon's commodity list is selected;
        // this is the same getter the adapter was built from in initViews. Otherwise a toast asks
        // the user to pick a commodity and the dialog stays open.
        if (v.getId() == R.id.tv_confirm) {
            if (coupon != null) {
                List<ExchangeCouponsCommodity> list = coupon.getCommodities();
                boolean selected = false;
                for (ExchangeCouponsCommodity item : list) {
                    if (item.isSelected()) {
                        selected = true;
                        break;
                    }
                }
                if (selected) {
                    if (listener != null) {
                        listener.onConfirm(coupon);
                    }
                    dismiss();
                } else {
                    ToastUtils.show("请选择需要兑换的商品");
                }
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_coupons);
        initViews();
        updateWindowLayout();
        bindListeners();
        onViewsBound();
    }
}
