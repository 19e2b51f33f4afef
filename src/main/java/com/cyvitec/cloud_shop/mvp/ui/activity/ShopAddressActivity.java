/*
 * Lets the user pick a store from a list passed in the starting Intent and returns the choice to
 * the caller. initData reads the list under infoList and a flag under isNull. When the flag is
 * "0", the recommended store fills a separate header and is taken out of the list; otherwise the
 * header is hidden and cleared. The remaining stores fill a RecyclerView, and tapping one finishes
 * with result code 100 and the store under selectShop.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.TextViewUtils;
import app.di.component.DaggerShopAddressComponent;
import app.contract.RefundListView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShopAddressAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 选择地址
 */
public class ShopAddressActivity extends BaseActivity<ShopAddressPresenter>implements RefundListView {
   @BindView(R.id.mRecyclerView)
   public RecyclerView mRecyclerView;
   @BindView(R.id.titlebar)
   public CommonTitleBar titlebar;   //标题栏

   @BindView(R.id.tv_shop_and_name)
   public TextView tvShopAndName;
   @BindView(R.id.tv_phone)
   public TextView tv_phone;
   @BindView(R.id.tv_top)
   public TextView tvTop;

   @BindView(R.id.tv_shop_and_address)
   public TextView tvShopAndAddress;
   @BindView(R.id.tv_one)
   public TextView tvOne;

   @BindView(R.id.rl_one)
   public RelativeLayout rlOne;

   public ShopAddressAdapter adapter;
   /**
    * initData replaces this with the list from the Intent, or an empty list if there is none. The
    * adapter and the click handler use the same list, so positions match.
    */
   public ArrayList<ShopInfo> shopList = new ArrayList<>();
   public String shopId;
   /**
    * The Intent must carry isNull, because initData calls equals on it.
    */
   public String isNullValue;

   @Override
   public int initView(@Nullable Bundle savedInstanceState) {
       return R.layout.shop_address   ;
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
      titlebar.setListener((v, action, extra) -> {
         if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
         }
      });
      titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      // The extra must be an ArrayList of ShopInfo; a missing extra is replaced by an empty list
      // below.
      shopList= (ArrayList<ShopInfo>)getIntent().getSerializableExtra("infoList");
      isNullValue = getIntent().getStringExtra("isNull");
     if (shopList==null){
        shopList=new ArrayList<ShopInfo>();
     }
      if (isNullValue.equals("0")) {
         // 推荐门店单独显示，并从列表中移除
         int s = -1;
         for (int i = 0; i < shopList.size(); i++) {
            boolean setPriceType = shopList.get(i).isRecommendFlag();
            if (setPriceType) {
               tvShopAndName.setText("" + shopList.get(i).getShopName());
               tvShopAndAddress.setText("" + shopList.get(i).getAddress());
               TextViewUtils.setLabeledText(tv_phone, "门店电话：", shopList.get(i).getMobile());
               shopId = shopList.get(i).getShopId();
               s=i;
            }
         }
         // remove(int) removes by index, after the scan so no index shifts mid-loop; s stays -1
         // when nothing is flagged.
         if (s >= 0) {
            shopList.remove(s);
         }

            // The header is shown whenever the flag is "0", whether or not a flagged store was
            // found.
            rlOne.setVisibility(View.VISIBLE);
            tvOne.setVisibility(View.VISIBLE);
         }else{
            rlOne.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);
         tvShopAndName.setText("");
         tvShopAndAddress.setText("");
         tv_phone.setText("");
      }
      // The list heading shows only if stores remain. For example, a one-item list whose only
      // store is flagged hides it.
      if (shopList.size()==0){
         tvTop.setVisibility(View.GONE);
      }else{
         tvTop.setVisibility(View.VISIBLE);
      }
      LinearLayoutManager manager=new LinearLayoutManager(this);
      mRecyclerView.setLayoutManager(manager);
      adapter = new ShopAddressAdapter(this,shopList);
      mRecyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new ShopAddressAdapter.OnItemClickListener2() {
         @Override
         public void onItemClick(View view, int position) {
            // position indexes shopList after the recommended store was removed, matching what the
            // adapter was given. The caller reads the store under selectShop with result code 100.
            ShopInfo dto = shopList.get(position);
            Intent intent = new Intent();
            intent.putExtra("selectShop", dto);
            setResult(100, intent);
            finish();
         }
      });


   }

   @Override
   public void setupActivityComponent(@NonNull AppComponent appComponent) {
      DaggerShopAddressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
   }

   /**
    * This screen shows no loading indicator.
    */
   @Override
   public void showLoading() {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   public void showMessage(@NonNull String message) {
      Preconditions.checkNotNull(message);
      // Messages appear as a snackbar, not the toast the settings screen uses.
      ArmsUtils.snackbarText(message);
   }

   @Override
   public void launchActivity(@NonNull Intent intent) {
      Preconditions.checkNotNull(intent);
      ArmsUtils.startActivity(intent);
   }

   @Override
   public void killMyself() {
      finish();
   }
}
