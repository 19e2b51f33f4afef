/*
 * Shows a group-buy screen: a two-tab header above a paged, two-column product grid with
 * pull-to-refresh and load-more. initData sets up the grid, header and footer, then asks the
 * presenter for the tab configuration. showTabBuy picks the visible tabs, the starting groupType
 * and each tab's header image and background, then requests page 1. Each list response goes to
 * showBuyShopList, which replaces or appends to shopList depending on isLoadingMore, advances
 * pageNo and toggles load-more. Tab clicks, refresh and load-more all go through requestShopList
 * and share the groupType, pageNo and isLoadingMore fields.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.StatusBarUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.ResourceUtils;
import app.util.ActivityUtils;
import app.util.StringUtils2;
import app.di.component.DaggerRegimentBuyComponent;
import app.contract.BuyView;
import app.event.MessageEvent;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;
import com.cyvitec.cloud_shop.mvp.presenter.RegimentBuyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.BuyCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RegimentBuyActivity extends CyvitecBaseActivity<RegimentBuyPresenter> implements BuyView {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.mRecyclerView)
    public AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    @BindView(R.id.rl_left)
    public RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;
    @BindView(R.id.tv_l)
    public TextView tvL;
    @BindView(R.id.tv_l_l1)
    public TextView tvL1;
    @BindView(R.id.tv_r)
    public TextView tvR;
    @BindView(R.id.tv_r_l1)
    public TextView tvR1;
    @BindView(R.id.llTab)
    public LinearLayout llTab;
    @BindView(R.id.llNull)
    public LinearLayout llNull;
    @BindView(R.id.iv_shopping_cart)
    public ImageView ivShoppingCart;
    @BindView(R.id.tv_red_point)
    public TextView tvRedPoint;
    /**
     * Selected list type, sent as "type" in every list request. Value 1 is the right-hand tab and
     * 2 is the left-hand tab, as RegClick and updateTabColors show.
     */
    public int groupType;
    public String bannerPicUrl;
    /**
     * Header image URL, background color and real pixel size for list type 1. showTabBuy fills
     * them from pictures with positionType 1; the *Tab2 fields come from positionType 2.
     */
    public String picUrlTab1;
    public int picWidthTab1;
    public int picHeightTab1;
    public String bgColorTab1;
    public String picUrlTab2;
    public int picWidthTab2;
    public int picHeightTab2;
    public String bgColorTab2;
    /**
     * Last tab configuration from showTabBuy. showBuyShopList reads its settings, so a list
     * response is only requested after this is set.
     */
    public TabBuyEntity tabBuyEntity;
    public ImageView headerImage;
    /**
     * Root of the "end of list" footer. It is shown only when there is no next page and the list
     * is not empty.
     */
    public LinearLayout footerView;
    public BuyCommodityAdapter commodityAdapter;
    /**
     * Data list behind commodityAdapter. It is replaced on a fresh load and appended to on
     * load-more, so item clicks read whatever list the adapter was last given.
     */
    public List<BuyShopBean> shopList = new ArrayList<>();


    /**
     * Sets the cart badge from App's getRequestCode value. Called on resume and from both EventBus
     * subscribers.
     */
    public final void refreshCartBadge() {
        TextViewUtils.setBadge(tvRedPoint, App.getAppInstance().getRequestCode());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_buy_commodity;
    }

    /**
     * Handles back, the two tab containers and the title. The title opens the shopping cart only
     * after ensureLoggedIn succeeds.
     */
    @OnClick({R.id.iv_back, R.id.rl_left, R.id.rl_right, R.id.tv_title})
    public void RegClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_left://左边
                // Clicking the tab that is already selected does nothing. Otherwise paging resets
                // to page 1 in replace mode before the request is made.
                if (groupType != 2) {
                    groupType = 2;
                    pageNo = 1;
                    isLoadingMore = false;
                    updateTabColors();
                    footerView.setVisibility(View.GONE);
                    // A new empty list is set before the request, so the old tab's items disappear
                    // at once and the response replaces rather than appends.
                    shopList = new ArrayList<>();
                    commodityAdapter.setNewData(shopList);
                    requestShopList();
                }
                break;
            case R.id.rl_right://右边
                if (groupType != 1) {
                    groupType = 1;
                    pageNo = 1;
                    isLoadingMore = false;
                    updateTabColors();
                    footerView.setVisibility(View.GONE);
                    shopList = new ArrayList<>();
                    commodityAdapter.setNewData(shopList);
                    requestShopList();
                }
                break;
            case R.id.tv_title:
                if (App.getAppInstance().ensureLoggedIn(RegimentBuyActivity.this)) {
                    ActivityUtils.openShoppingCart(this, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The selected side gets the accent color on both of its text views. The other side goes back
     * to the two grey shades, so exactly one tab looks active.
     */
    public final void updateTabColors() {
        if (groupType == 1) {
            tvL.setTextColor(Color.parseColor("#666666"));
            tvL1.setTextColor(Color.parseColor("#999999"));

            tvR.setTextColor(Color.parseColor("#6BC90E"));
            tvR1.setTextColor(Color.parseColor("#6BC90E"));
        } else {
            tvL.setTextColor(Color.parseColor("#6BC90E"));
            tvL1.setTextColor(Color.parseColor("#6BC90E"));

            tvR.setTextColor(Color.parseColor("#666666"));
            tvR1.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Next page to request. It starts at 1 on a tab change, a refresh or a new tab configuration,
     * and goes up by one after each list response.
     */
    public int pageNo;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 展示团购商品列表
     *
     * @param buyShopListBean 团购商品列表数据集合
     */
    @Override
    public void showBuyShopList(BuyShopListBean buyShopListBean) {
        // The header spans the full screen width. When the picture's real size is known, its
        // height keeps the aspect ratio.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        layoutParams.width = screenWidth;

        // Type 1 uses the *Tab1 picture and color; any other type uses *Tab2. The background falls
        // back to the default unless chooseColor accepts the server value.
        if (groupType == 1) {
            refreshLayout.setBackgroundColor(chooseColor("#F3F7E6", bgColorTab1));
            if (StringUtils2.isEmpty(picUrlTab1)) {
                headerImage.setVisibility(View.GONE);
            } else {
                headerImage.setVisibility(View.VISIBLE);
                if (picHeightTab1 != 0 && picWidthTab1 != 0) {
                    // Multiplying before dividing keeps integer precision. For example, a 1080 px
                    // screen with a 750×375 picture gives 1080*375/750 = 540 px.
                    layoutParams.height = screenWidth * picHeightTab1 / picWidthTab1;
                    headerImage.setLayoutParams(layoutParams);
                    ImageLoader2.loadImageDefault(this, headerImage, picUrlTab1);

                } else {
                    // Without both real dimensions, the image goes through loadScaledImage with
                    // fixed 390 and 195 arguments instead of resizing the header.
                    ImageLoader2.loadScaledImage(RegimentBuyActivity.this, headerImage, picUrlTab1, 390, 195);
                }
            }
        } else {
            refreshLayout.setBackgroundColor(chooseColor("#F3F7E6", bgColorTab2));
            if (StringUtils2.isEmpty(picUrlTab2)) {
                headerImage.setVisibility(View.GONE);
            } else {
                headerImage.setVisibility(View.VISIBLE);
                if (picHeightTab2 != 0) {
                    if (picWidthTab2 != 0) {
                        layoutParams.height = screenWidth * picHeightTab2 / picWidthTab2;
                        headerImage.setLayoutParams(layoutParams);
                        ImageLoader2.loadImageDefault(this, headerImage, picUrlTab2);
                    } else {
                        ImageLoader2.loadScaledImage(RegimentBuyActivity.this, headerImage, picUrlTab2, 390, 195);
                    }
                } else {
                    ImageLoader2.loadScaledImage(RegimentBuyActivity.this, headerImage, picUrlTab2, 390, 195);
                }
            }
        }

        commodityAdapter.setTopInfo(tabBuyEntity.getSettingODTO());

        // Load-more appends the new page to the current list. A fresh load clears the old list,
        // shows either the empty state or the content, and takes the response list as the new
        // shopList.
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
            shopList.addAll(buyShopListBean.getList());
        } else {
            if (shopList != null) {
                shopList.clear();
            }
            if (StringUtils2.isEmptyList(buyShopListBean.getList())) {
                mStateLayout.showEmpty(R.mipmap.no_data_tuangou, "暂无团购商品");
            } else {
                mStateLayout.showContent();
            }
            refreshLayout.finishRefresh();
            shopList = buyShopListBean.getList();
        }
        // pageNo advances on every response. After page 1 loads it becomes 2, which is the page
        // the next load-more asks for.
        pageNo++;
        // With another page, the footer stays hidden and load-more is enabled. On the last page
        // load-more is turned off, and the footer appears only if some items were loaded.
        if (buyShopListBean.isHasNextPage()) {//还有下一页
            footerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        } else {
            if (shopList == null || shopList.size() == 0) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
            refreshLayout.setEnableLoadMore(false);
        }

        // The adapter gets shopList again because a fresh load replaced the list object.
        commodityAdapter.setNewData(shopList);
        commodityAdapter.setEnableLoadMore(buyShopListBean.isHasNextPage());

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegimentBuyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData, so the subscribers stop receiving events once
        // the screen is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only events with key 5001 on the "ShoppingCart" tag refresh the badge. Every event on
        // the count-refresh tag does.
        if (event.getKey() == 5001) {
            refreshCartBadge();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_COUNT_REFRESH")
    public void onShoppingCartCountRefreshEvent(MessageEvent event) {
        refreshCartBadge();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //接收消息
        EventBus.getDefault().register(this);
        // The status bar is made translucent, and the title bar's top margin is pushed down by the
        // status-bar height so the title is not drawn under it.
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.transparent), 0);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        llParams.topMargin = StatusBarUtils.getStatusBarHeight(this);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // A staggered grid with no gap handling can leave uneven columns. Calling
        // invalidateSpanAssignments whenever the scroll state changes makes the layout
        // redistribute items across the two columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));//中间间隙及外边距
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态变化时重新分配各列的item
                layoutManager.invalidateSpanAssignments();
            }
        });
        commodityAdapter = new BuyCommodityAdapter(this, shopList, this);
        mRecyclerView.setAdapter(commodityAdapter);
        //头部
        View headerView = getLayoutInflater().inflate(R.layout.banner_buy_commodity_head, (ViewGroup) mRecyclerView.getParent(), false);
        // The header is inflated against the list's parent for its layout params but not attached
        // there; the adapter owns it, and headerImage is kept for showBuyShopList to size and
        // load.
        headerImage = headerView.findViewById(R.id.imageView);
        commodityAdapter.setHeaderView(headerView);
        //添加脚布局
        View footerViewG = LayoutInflater.from(this).inflate(R.layout.layout_footer_text, mRecyclerView, false);
        // footerView is the inner root of the footer layout, so its visibility can be switched
        // while the footer stays registered with the adapter.
        footerView = footerViewG.findViewById(R.id.llRoot);
        commodityAdapter.setFooterView(footerViewG);

        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item layout open the detail screen, using the group commodity
                // id at that position in shopList.
                if (view.getId() == R.id.item_layout) {
                    //跳转详情
                    BuyShopDetailActivity.start(RegimentBuyActivity.this, shopList.get(position).getGroupCommodityId(), false);
                }
            }
        });
        initRefreshLayout();
        Map<String, Object> params = new HashMap<>();
        // Only the tab configuration is requested here. Its response in showTabBuy triggers the
        // first product-list request.
        presenter.loadTabBuy(params);
    }

    /**
     * Decides whether the next list response appends (true, load-more) or replaces (false,
     * refresh, tab change or first load).
     */
    public boolean isLoadingMore;

    /**
     * 获取团购Tab按钮，banner 数据
     *
     * @param bean tabbanner数据
     */
    @Override
    public void showTabBuy(TabBuyEntity bean) {
        tabBuyEntity = bean;
        // With no tabs, both the tabs and the list are hidden and only the llNull placeholder
        // shows; no list request is made.
        if (bean.getTabList() == null || bean.getTabList().size() == 0) {
            //清空数据
            llTab.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        } else {
            llTab.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);

            // With two tabs, both sides show and the left side (type 2) starts selected. With one
            // tab, the loop below shows only that tab's side.
            if (tabBuyEntity.getTabList().size() == 2) {
                rlRight.setVisibility(View.VISIBLE);
                rlLeft.setVisibility(View.VISIBLE);
                groupType = 2;
            }
            // Pictures are matched by positionType: 1 and 2 fill the per-type header fields and 3
            // fills bannerPicUrl. If a type appears twice, the later entry wins.
            for (int i = 0; i < tabBuyEntity.getPicODTOList().size(); i++) {
                //按位置类型取各Tab的头图、背景色和banner图
                if (tabBuyEntity.getPicODTOList().get(i).getPositionType() == 1) {
                    picUrlTab1 = tabBuyEntity.getPicODTOList().get(i).getPicUrl();
                    bgColorTab1 = tabBuyEntity.getPicODTOList().get(i).getBackGroundColor();
                    picHeightTab1 = bean.getPicODTOList().get(i).getRealHeight();
                    picWidthTab1 = bean.getPicODTOList().get(i).getRealWidth();
                }
                if (tabBuyEntity.getPicODTOList().get(i).getPositionType() == 2) {
                    picUrlTab2 = tabBuyEntity.getPicODTOList().get(i).getPicUrl();
                    bgColorTab2 = tabBuyEntity.getPicODTOList().get(i).getBackGroundColor();
                    picHeightTab2 = bean.getPicODTOList().get(i).getRealHeight();
                    picWidthTab2 = bean.getPicODTOList().get(i).getRealWidth();
                }
                if (tabBuyEntity.getPicODTOList().get(i).getPositionType() == 3) {
                    bannerPicUrl = tabBuyEntity.getPicODTOList().get(i).getPicUrl();
                }
            }
            // A tab with grouponType 1 labels the right side; every other tab labels the left
            // side. For example, one tab with grouponType 2 shows only the left side and sets
            // groupType to 2.
            for (int i = 0; i < tabBuyEntity.getTabList().size(); i++) {
                if (tabBuyEntity.getTabList().get(i).getGrouponType() == 1) {
                    if (tabBuyEntity.getTabList().size() == 1) {
                        rlRight.setVisibility(View.VISIBLE);
                        rlLeft.setVisibility(View.GONE);
                        groupType = 1;
                    }

                    tvR1.setText("" + tabBuyEntity.getTabList().get(i).getGrouponLabel());

                } else {
                    if (tabBuyEntity.getTabList().size() == 1) {
                        rlRight.setVisibility(View.GONE);
                        rlLeft.setVisibility(View.VISIBLE);
                        groupType = 2;
                    }
                    tvL1.setText("" + tabBuyEntity.getTabList().get(i).getGrouponLabel());
                }
            }
            updateTabColors();
            isLoadingMore = false;
            pageNo = 1;
            requestShopList();
        }

    }


    /**
     * 请求团购数据，刷新加载数据
     */
    public void requestShopList() {
        // Does nothing until the presenter has been injected.
        if (presenter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Page size is fixed at 10, and pageNo and groupType come from the screen's current state.
        params.put("pageSize", 10);
        params.put("type", groupType);
        presenter.loadBuyShopList(params);
    }


    public void initRefreshLayout() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableOverScrollBounce(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After the short delay, a refresh restarts from page 1 in replace mode.
                refreshLayout.getLayout().postDelayed(() -> {
                    isLoadingMore = false;
                    pageNo = 1;
                    requestShopList();
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNo, which the previous response already advanced, and
                // switches to append mode.
                refreshLayout.getLayout().postDelayed(() -> {
                    isLoadingMore = true;
                    requestShopList();
                }, 100);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all items and the badge on return to the screen, so changes made elsewhere show
        // without a new request.
        commodityAdapter.notifyDataSetChanged();
        refreshCartBadge();
    }

    /**
     * 颜色，有传入的颜色返回传入的颜色，不传返回默认颜色colorDefaultStr
     *
     * @param colorDefaultStr 默认颜色
     * @param colorStr        传入的颜色值
     * @return 颜色
     */

    public int chooseColor(String colorDefaultStr, String colorStr) {
        // Uses colorStr only when it is seven characters long and starts with "#", like "#F3F7E6".
        // An empty value or a shorter form such as "#FFF" falls back to colorDefaultStr.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.parseColor(colorDefaultStr);
        } else if (!TextUtils.isEmpty(colorStr) && colorStr.length() == 7 && colorStr.startsWith("#")) {
            return Color.parseColor(colorStr);
        } else {
            return Color.parseColor(colorDefaultStr);
        }
    }
}
