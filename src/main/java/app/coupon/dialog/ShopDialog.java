/*
 * Presents a shop's name and address in a centered dialog with map links and cancel and confirm
 * buttons that report to a ConfirmCallback<ShopInfo>. onCreate finds the views, sets the window to
 * 80% width with wrapped height, binds the click handlers, and then fills the texts from the
 * ShopInfo given to the constructor. The Activity is kept because the map screen is started from
 * it.
 */
package app.coupon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ConfirmCallback;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;

public class ShopDialog extends Dialog implements View.OnClickListener {

    public ShopInfo shopInfo;
    public TextView titleView, addressView, mapLink;
    public ImageView mapIcon;
    public Button cancelButton, confirmButton;
    public ConfirmCallback<ShopInfo> callback;
    public Activity activity;

    public ShopDialog(Activity activity, ShopInfo shopInfo, ConfirmCallback<ShopInfo> callback) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.shopInfo = shopInfo;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop);
        initViews();
        initWindow();
        bindListeners();
        showShopInfo();
    }

    public final void initViews() {
        titleView = findViewById(R.id.id_tv_shop_name);
        addressView = findViewById(R.id.id_tv_shop_address);
        mapLink = findViewById(R.id.id_tv_click_map);
        mapIcon = findViewById(R.id.id_iv_click_map);
        cancelButton = findViewById(R.id.id_btn_cancel);
        confirmButton = findViewById(R.id.id_btn_commit);
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Width is 80% of the display (864 px on a 1080 px screen), and the height wraps the
        // content.
        window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void bindListeners() {
        mapLink.setOnClickListener(this);
        mapIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void showShopInfo() {
        fillShopInfo(shopInfo);
    }

    public final void fillShopInfo(ShopInfo shopInfo) {
        // A null shop sets both texts to empty strings.
        if (shopInfo != null) {
            titleView.setText(this.shopInfo.getShopName());
            addressView.setText(this.shopInfo.getShopAddress());
        } else {
            titleView.setText("");
            addressView.setText("");
        }
    }

    // 打开地图
    public final void openMap() {
        // The map screen needs a shop id, so nothing happens when the shop is null or its id is
        // empty.
        if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getShopId())) {
            ShopMapActivity.start(activity, shopInfo.getShopId());
        }
    }

    @Override
    public void onClick(View v) {
        // The text link and the icon both open the map and leave the dialog showing.
        if (v.getId() == R.id.id_tv_click_map) {
            openMap();
        } else if (v.getId() == R.id.id_iv_click_map) {
            openMap();
        } else if (v.getId() == R.id.id_btn_cancel) {
            // Cancel notifies the callback, if any, and then always dismisses the dialog.
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.id_btn_commit) {
            if (callback != null) {
                // Confirm hands back the same ShopInfo this dialog was created with.
                callback.onConfirm(shopInfo);
                dismiss();
            }
        }
    }

}
