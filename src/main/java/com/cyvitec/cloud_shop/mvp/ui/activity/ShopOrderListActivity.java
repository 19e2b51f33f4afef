/*
 * Lists the commodities passed in the "info" extra and opens the matching detail screen on tap. As
 * a CyvitecBaseActivity subclass it supplies the layout through initView. initData then runs after
 * ButterKnife binding, wires the title bar's back action, sets up a vertical list with dividers
 * and hands the list to OrderCommodityAdapter. A tapped item with a group-buy id goes to
 * BuyShopDetailActivity, and any other goes to CommodityActivity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LoadingManager;
import app.util.TextViewUtils;
import app.di.component.DaggerShopOrderListComponent;
import app.contract.PayResultView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.OrderCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoLastLineItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class ShopOrderListActivity extends CyvitecBaseActivity<ShopOrderListPresenter>
    implements PayResultView {

  /**
   * Replaced in initData by the list from the intent; the empty list is only the value before
   * that.
   */
  public ArrayList<CommoditiesBean> commodities = new ArrayList<>();
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.titlebar)
  public CommonTitleBar titlebar;
  public OrderCommodityAdapter orderAdapter;

  @Override
  public void showLoading() {
    // Loading uses the shared LoadingManager instance; show takes this activity, dismiss takes
    // nothing.
    LoadingManager.getInstance().show(this);
  }

  @Override
  public void hideLoading() {
    LoadingManager.getInstance().dismiss();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_shop_order_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Runs after binding in the base onCreate, so titlebar and mRecyclerView are already set here.
    titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // The extra must be a serialized ArrayList of CommoditiesBean; if it is absent the field
    // becomes null, and that value is what the adapter receives.
    commodities = (ArrayList<CommoditiesBean>) getIntent().getSerializableExtra("info");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);

    // Each row separator is drawn with the shape_divider_1px drawable in vertical orientation.
    NoLastLineItemDecoration decoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
    decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_1px));
    mRecyclerView.addItemDecoration(decoration);

    orderAdapter = new OrderCommodityAdapter(this, commodities);
    mRecyclerView.setAdapter(orderAdapter);

    orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommoditiesBean commoditiesBean = (CommoditiesBean) adapter.getItem(position);
        // getItem gives null for a position outside the data, in which case the tap is ignored.
        if (commoditiesBean == null) return;
        // 是否拼团商品
        if (TextViewUtils.isNotEmpty(commoditiesBean.getGrouponCommodityId())) {
          // Both detail screens are opened with isOver set to false.
          openBuyShopDetail(commoditiesBean.getGrouponCommodityId(), false); // 拼团详情
        } else {
          openCommodityDetail(commoditiesBean.getCommodityId(), false); // 商品详情
        }
      }
    });
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerShopOrderListComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    // Messages go out through ArmsUtils.makeText on the application context rather than a
    // snackbar.
    ArmsUtils.makeText(App.getAppInstance(), message);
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

  private void onTitleBarAction(View view, int id, String s) {
    // 2: 左侧按钮被点击
    if (id == 2) {
      onBackPressed();
    }
  }


  public final void openCommodityDetail(String goodsId, boolean isOver) {
    // Thin wrappers so the item listener has one call per destination; goodsId is passed through
    // unchanged.
    CommodityActivity.launchCommodity(this, goodsId, isOver);
  }

  public final void openBuyShopDetail(String goodsId, boolean isOver) {
    BuyShopDetailActivity.start(this, goodsId, isOver);
  }
}
