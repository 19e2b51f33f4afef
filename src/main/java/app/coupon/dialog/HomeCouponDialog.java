/*
 * Popup that shows a promotional cover image and a list of coupon items, with an optional action
 * button and a close button. HomeCouponBuilder collects the listener and coupon and passes them to
 * the constructor. onCreate inflates the layout, then runs four steps in order: initViews builds
 * the list adapter from the coupon's items, setupWindow sizes the window and scales the cover,
 * bindListeners wires the clicks, and fillCoupon applies the coupon's image, color and action
 * visibility. The coupon must be non-null before onCreate, since each of these steps reads it
 * without a check.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils2;
import app.util.ViewUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeCouponsAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;

/**
 * 首页优惠券
 */
public class HomeCouponDialog extends Dialog implements View.OnClickListener {
    public CouponClickListener listener;

    public HomeCoupons coupon;

    public ConstraintLayout rootLayout;
    public ImageView coverImage;
    public RecyclerView recyclerView;
    public TextView actionView;
    public ImageButton closeButton;

    public HomeCouponsAdapter adapter;

    public HomeCouponDialog(Context context, CouponClickListener listener, HomeCoupons coupon) {
        super(context, R.style.imgDialog);
        this.listener = listener;
        this.coupon = coupon;
    }

    public interface CouponClickListener {
        void onClick(View view);
    }

    /**
     * Any field left unset stays null. build performs no checks, so a coupon must still be set
     * before the dialog is shown, as onCreate requires.
     */
    public static class HomeCouponBuilder {
        public Context context;
        public CouponClickListener listener;
        public HomeCoupons coupon;

        public HomeCouponBuilder(Context context) {
            this.context = context;
        }

        public HomeCouponDialog build() {
            HomeCouponDialog dialog = new HomeCouponDialog(context, listener, coupon);
            return dialog;
        }

        public HomeCouponBuilder setCoupon(HomeCoupons coupon) {
            this.coupon = coupon;
            return this;
        }

        public HomeCouponBuilder setListener(CouponClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
        actionView.setOnClickListener(this);
        // Child clicks are not filtered by view id. Any registered child in a row opens the
        // coupon-use screen for that row's coupon id, with type 1 and false, then closes this
        // dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCouponsItem item = (HomeCouponsItem) adapter.getItem(position);
                if (item != null) {
                    CouponUseActivity.openWithType(1, item.getCouponId(), false);
                    dismiss();
                }
            }
        });
    }

    public final void fillCoupon() {
        // Publish type 1 hides the action button; any other value shows it.
        if (coupon.getPublishType() == 1) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }

        // A null or empty URL skips loading, leaving the cover view with whatever the layout set.
        if (!TextUtils.isEmpty(coupon.getImgUrl())) {
            ImageLoader2.loadImage(getContext(), coverImage, coupon.getImgUrl());
        }

        ViewUtils.setCornerBackground(rootLayout, coupon.getColor(), new float[]{0.0f, 0.0f, 0.0f, 0.0f, 50.0f, 50.0f, 50.0f, 50.0f});
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px portrait screen gives a window 864 px wide. If the orientation is
        // neither landscape nor portrait, the width attribute is left as it was.
        int width = dm.widthPixels;
        WindowManager.LayoutParams wlp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wlp.width = (int) (width * 0.35);         //宽度占屏幕0.35
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            wlp.width = (int) (width * 0.8);          //宽度占屏幕0.8
        }
        window.setAttributes(wlp);
        // 按图片实际宽高比设置高度
        if (coupon.getRealHeight() > 0 && coupon.getRealWidth() > 0) {
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            float ratio = coupon.getRealHeight() / coupon.getRealWidth();
            int inner = (int)(wlp.width * ratio);
            params.height = inner;
        }
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.root);
        coverImage = findViewById(R.id.iv_coupon_image);
        recyclerView = findViewById(R.id.recycler_view);
        actionView = findViewById(R.id.tv_action);
        closeButton = findViewById(R.id.ib_close);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        int spacing = ScreenUtils2.dp2px(8);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing, spacing));
        adapter = new HomeCouponsAdapter(getContext(), coupon.getItemList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The action button forwards the click to the listener, if one is set, and then closes the
        // dialog; the close button only closes it.
        switch (v.getId()) {
            case R.id.tv_action: {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                break;
            }
            case R.id.ib_close: {
                dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_coupon);
        initViews();
        setupWindow();
        bindListeners();
        fillCoupon();
    }
}
