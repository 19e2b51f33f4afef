/*
 * Bottom-anchored dialog that lists a commodity's promotions and coupons in one RecyclerView,
 * grouped under header rows. onCreate inflates the layout, sizes the window, wires the listeners,
 * then builds the rows from the commodity given to the constructor; showCommodity rebuilds the
 * whole list each time it is called. The int item type marks each row: 0 for a header, 1 for a
 * promotion, 2 for a coupon. Promotion rows open CouponUseActivity and close the dialog. Coupon
 * rows either toggle their expanded state, open CouponUseActivity for a coupon already held, or
 * pass the coupon to the owning activity's claimCoupon.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityDiscountItem;
import com.cyvitec.cloud_shop.mvp.model.entity.Coupon;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityDiscountAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommodityDiscountDialog extends Dialog implements View.OnClickListener{

    public RecyclerView recyclerView;
    public ImageView backView;

    public CommodityDiscountAdapter adapter;

    public CommodityActivity activity;
    public Commodity commodity;

    public List<CommodityDiscountItem> items;

    public CommodityDiscountDialog(CommodityActivity context, Commodity commodity){
        super(context, R.style.Theme_AppCompat_Dialog_Alert_Me);

        this.activity = context;
        this.commodity = commodity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity_discount);
        // initViews must run first, because bindListeners and populateItems both use the adapter
        // and backView it creates.
        initViews();
        initWindow();
        bindListeners();

        populateItems();
    }

    public final void initViews(){
        recyclerView = findViewById(R.id.discount_list);
        backView = findViewById(R.id.pub_tb_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; showCommodity fills it through setNewData.
        adapter = new CommodityDiscountAdapter(activity, null);
        recyclerView.addItemDecoration(new ListSpacesItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    public final void initWindow(){
        // 获取Dialog所在的Window
        Window window = getWindow();
        // The height is 60% of the screen height, cut to an int. For example, a 2000 px tall
        // display gives a 1200 px window.
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕分辨率
        // 设置窗口高度和宽度，宽度要占满屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(dm.heightPixels * 0.6));
        // 设置窗口方向，底部
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners(){
        backView.setOnClickListener(this);

        // 促销项点击进入优惠使用页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityDiscountItem item  = (CommodityDiscountItem) adapter.getItem(position);
                if(item == null) return;
                // Only promotion rows (type 1) react to a whole-row click; headers and coupon rows
                // are ignored here. The id is the promotion id that buildDiscountItems stored.
                if(item.getItemType() == 1){
                    CouponUseActivity.openWithType(3, item.getId(), false);
                    dismiss();
                }
            }
        });
        // 其他事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Child clicks matter only for coupon rows, and handleCouponAction picks the
                // action from the clicked view's id.
                CommodityDiscountItem item = (CommodityDiscountItem) adapter.getItem(i);
                if(item == null) return;
                if(item.getItemType() == 2){ // 处理优惠卷
                    handleCouponAction(item, view, i);
                }
            }
        });
    }

    public final void populateItems(){
        showCommodity(commodity);
    }

    // 条目类型：0 标题，1 促销，2 优惠券
    public final List<CommodityDiscountItem> buildDiscountItems(Commodity commodity){
        List<CommodityDiscountItem> list = new ArrayList<>();

        // A null commodity gives an empty list, so the adapter shows no rows.
        if(commodity == null) return list;
        // 活动1
        if(TextViewUtils.isNotEmpty(commodity.getPromotionTips())){
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(1);
            item.setTitle(commodity.getPromotionTips());
            item.setSubTitle("促销");
            item.setId(commodity.getPromotionId());
            list.add(item);
        }
        if(TextViewUtils.isNotEmpty(commodity.getPromotionTipsThird())){
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(1);
            item.setTitle(commodity.getPromotionTipsThird());
            item.setSubTitle("促销");
            item.setId(commodity.getPromotionThirdId());
            list.add(item);
        }
        // The "优惠活动" header is added only if at least one promotion row exists, and it goes in at
        // index 0 so it sits above them. With both tips set, the list is [header, promo, promo].
        if(!list.isEmpty()){
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("优惠活动");
            list.add(0,item);
        }

        // 优惠卷处理
        if(commodity.getUnreceivedList() != null && !commodity.getUnreceivedList().isEmpty()){
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("领取优惠券");
            list.add(item);
            for (Coupon coupon : commodity.getUnreceivedList()) {
                // The Coupon objects in the commodity's lists are changed in place. Every rebuild
                // starts collapsed, and had=false marks a coupon not yet received, which
                // handleCouponAction treats as claimable.
                coupon.setShowMore(false);
                coupon.setHad(false);

                CommodityDiscountItem item2 = new CommodityDiscountItem();
                item2.setItemType(2);
                item2.setData(coupon);
                list.add(item2);
            }
        }
        if(commodity.getUnusedList() != null && !commodity.getUnusedList().isEmpty()){
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("可用优惠券");
            list.add(item);
            for (Coupon coupon : commodity.getUnusedList()) {
                coupon.setShowMore(false);
                // Coupons from the unused list are already held, so had=true sends a tap on the
                // get button to CouponUseActivity instead of a claim.
                coupon.setHad(true);

                CommodityDiscountItem item2 = new CommodityDiscountItem();
                item2.setItemType(2);
                item2.setData(coupon);
                list.add(item2);
            }
        }
        return list;
    }

    public final void handleCouponAction(CommodityDiscountItem item, View v, int pos){
        // Only type 2 rows reach this method, and their data was set to a Coupon in
        // buildDiscountItems.
        Coupon coupon = (Coupon) item.getData();
        if(coupon == null) return;
        // 展开更多
        if(v.getId() == R.id.tv_coupon_receive || v.getId() == R.id.iv_arrow){
            // 设置展示更多内容
            coupon.setShowMore(!coupon.isShowMore());
            // Only the tapped row is redrawn; pos is the adapter position from the child-click
            // callback.
            adapter.notifyItemChanged(pos);
        }else if(v.getId() == R.id.tv_get_coupon){
            if(coupon.isHad()){ // 已领取
                CouponUseActivity.openWithType(1, coupon.getCouponId(), false);
                dismiss();
            }else{
                // The claim is handed to the owning activity, and the dialog stays open.
                activity.claimCoupon(coupon);
            }
        }
    }

    public void showCommodity(Commodity commodity){
        // The field is replaced by a freshly built list on every call.
        this.items = buildDiscountItems(commodity);
        adapter.setNewData(items);
    }

    @Override
    public void onClick(View view) {
        // backView is the only view that registers this listener.
        if(view.getId() == R.id.pub_tb_back){
            dismiss();
        }
    }

}
