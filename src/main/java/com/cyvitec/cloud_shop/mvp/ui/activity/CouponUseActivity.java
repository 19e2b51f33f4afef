/*
 * Shows the goods that a coupon or a promotion can be used on, in a two-column staggered grid with
 * keyword search, sales and price sort tabs, a category drop-down and paged loading. initData
 * reads the intent extras, builds the grid and listeners, then initSearchState asks for the first
 * page and for the category tree. Each request builds a parameter map and picks a presenter method
 * by activityType. Results come back through showCommodities, showCommoditiesFailed and
 * showCategories. Every load reads the shared fields firstCategoryId, secondCategoryId, sortField,
 * sortOrder and pageNumber, which the tabs, the drop-down and the search box change before they
 * call refreshList.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import common.model.TabItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.ScreenUtils2;
import app.util.CartHelper;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.TextViewUtils;
import app.util.ToastUtils;
import app.util.Listener;
import app.util.ResourceUtils;
import app.util.ActivityUtils;
import app.contract.CategoryView;
import app.event.MessageEvent;
import app.di.component.DaggerCouponUseComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvitec.cloud_shop.R;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.presenter.CouponUsePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CategoryTextAdapter2;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description 优惠券可用商品
 */
public class CouponUseActivity extends CyvitecBaseActivity<CouponUsePresenter> implements CategoryView {

    /**
     * Cart icon: it is the end point of the add-to-cart animation, and tapping it opens the
     * shopping cart.
     */
    @BindView(R.id.iv_shoppingCart)
    public ImageView iv_shoppingCart;
    @BindView(R.id.ll_tab_all)
    public LinearLayout ll_tab_all;
    @BindView(R.id.tv_tab_all)
    public TextView tv_tab_all;
    @BindView(R.id.iv_tab_all)
    public ImageView iv_tab_all;

    /**
     * Line under the tab bar. The category popup is anchored below it and takes its width.
     */
    @BindView(R.id.v_tabLine)
    public View v_tabLine;
    @BindView(R.id.ll_tab_salesVolume)
    public LinearLayout ll_tab_salesVolume;
    @BindView(R.id.tv_tab_salesVolume)
    public TextView tv_tab_salesVolume;
    @BindView(R.id.iv_sort_price)
    public ImageView iv_sort_price;
    @BindView(R.id.ll_tab_price)
    public LinearLayout ll_tab_price;
    @BindView(R.id.tv_tab_price)
    public TextView tv_tab_price;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    /**
     * Cart badge. It is set once in initSearchState and then updated by the "ShoppingCart" event
     * with key 5001.
     */
    @BindView(R.id.tv_redPoint)
    public TextView tv_redPoint;
    /**
     * Switches between the product grid and the empty view.
     */
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;

    /**
     * Category tree, replaced wholesale by showCategories. The popup refuses to open while it is
     * null or empty.
     */
    public List<Category> categories = new ArrayList<>();
    public CategoryTextAdapter2 categoryAdapter;
    public PopupWindow categoryPopup;
    /**
     * Created in showCategoryPopup, so refreshTags and the popup's click handlers may only run
     * after that method has set it.
     */
    public AutoFlowLayout categoryTagLayout;

    /**
     * Passes the ids as extras keyed "type", "id", "firstCategoryId" and "secondCategoryId", then
     * starts the screen from AppManager's top activity. When isKilled is true it also finishes the
     * activity AppManager reports as top after the start call.
     */
    public static void open(int type, String activityId, String firstCategoryId, String secondCategoryId, boolean isKilled) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CouponUseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", activityId);
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        ArmsUtils.startActivity(intent);
        if (isKilled) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    /**
     * Leaves both category ids null, so the first load sends an empty lv1_id and no lv2_id.
     */
    public static void openWithType(int type, String activityId, boolean isKilled) {
        open(type, activityId, null, null, isKilled);
    }

    public CommodityAdapter commodityAdapter;
    public LinearLayout footerLayout;
    /**
     * Registered as an item touch listener on the RecyclerView, not on the adapter. A tap on a row
     * with no item, such as the footer, does nothing.
     */
    public OnItemClickListener commodityClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            if (commodity == null) return;
            CommodityActivity.launchCommodity(CouponUseActivity.this, commodity.getCommodityId(), false);
        }
    };
    /**
     * Fires for child views of an item. Out-of-stock or missing items only get a toast. The price
     * and title views are looked up among the tapped view's siblings so the cart animation can use
     * them.
     */
    public BaseQuickAdapter.OnItemChildClickListener addToCartClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            if (commodity == null || !commodity.isHasStock()) {
                ToastUtils.show("没有库存了哦");
                return;
            }
            TextView tv_price = ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodsClassify_price);
            TextView tv_title = ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodsClassify_title);

            addToCart(commodity, view, position, tv_price, tv_title);
        }
    };

    /**
     * 0 until a sort tab is tapped, 1 for sales volume, and 2 or 3 for the two price orders chosen
     * in applySort.
     */
    public int tabState;
    public final int defaultTabIndex = 2;
    public String activityId;
    public String firstCategoryId;
    public String secondCategoryId;
    public int activityType; /*1 优惠券， 2 商品活动优惠券*/

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon_use;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "type" extra counts as 1, the coupon case. Any value other than 1 takes the
        // promotion branch everywhere.
        this.activityType = getIntent().getIntExtra("type", 1);
        this.activityId = getIntent().getStringExtra("id");
        this.firstCategoryId = getIntent().getStringExtra("firstCategoryId");
        this.secondCategoryId = getIntent().getStringExtra("secondCategoryId");

        // White status bar with dark icons so the icons stay visible.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);

        // The order matters: initListeners attaches to commodityAdapter, which initRecyclerView
        // creates, and initSearchState starts the first load, which fills that adapter.
        initRecyclerView();
        initListeners();
        initSearchState();
    }

    public final void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from shifting between the two columns after layout.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, 30, false,
                true, true, false));
        commodityAdapter = new CommodityAdapter(this, new ArrayList<CategoryCommodity>());
        mRecyclerView.setAdapter(commodityAdapter);

        // Inflated with attachToRoot false because the adapter owns the footer. showCommodities
        // shows it only on the last page.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_end, mRecyclerView, false);
        footerLayout = footerView.findViewById(R.id.footer_layout);
        commodityAdapter.setFooterView(footerView);
    }

    public final void initListeners() {
        commodityAdapter.setOnItemChildClickListener(addToCartClickListener);
        // This OnItemClickListener is itself a RecyclerView item touch listener, which is why it
        // is added here rather than set on the adapter.
        mRecyclerView.addOnItemTouchListener(commodityClickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false lets the default
                // editor handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CouponUseActivity.this.refreshList();
                }
                return false;
            }
        });

        // The search icon does not search. It focuses the field, puts the caret at the end and
        // opens the keyboard.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponUseActivity.this.et_search.requestFocus();
                CouponUseActivity.this.et_search.setSelection(CouponUseActivity.this.et_search.getText().length());
                CouponUseActivity.this.showKeyboard();
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                CouponUseActivity.this.loadMoreCommodities();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                CouponUseActivity.this.refreshList();
                // Turns load-more back on after showCommodities switched it off on a last page.
                CouponUseActivity.this.mSmartRefreshLayout.setEnableLoadMore(true);
            }
        });

    }

    /**
     * Choosing a first-level row selects it and clears the second-level id, then rebuilds the tags
     * and highlights the row. The list is not reloaded until a tag is picked. A null item leaves
     * the ids unchanged but still rebuilds the tags.
     */
    public AdapterView.OnItemClickListener categoryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Category category = (Category) parent.getAdapter().getItem(position);
            if (category != null) {
                CouponUseActivity.this.setSelectedCategory(category.getCategoryId(), null);
            }

            refreshTags();
            if (categoryAdapter != null) {
                categoryAdapter.setSelectedPosition(position);
            }
        }
    };

    /**
     * Replaces every tag view with one per child of the current first-level category. The selected
     * child gets the theme colour and inner background. The list is stored as the layout's tag so
     * the tag click handler can map a position back to its item.
     */
    public final void refreshTags() {
        List<TabItem> tagList = buildChildTags();
        categoryTagLayout.removeAllViews();
        for (TabItem tagItem : tagList) {
            View child = LayoutInflater.from(this).inflate(R.layout.flowlayout_text_item, null);
            TextView tv = child.findViewById(R.id.flowlayout_txt);
            tv.setText(tagItem.getName());
            if (tagItem.isSelected()) {
                tv.setTextColor(ResourceUtils.getColor(this, R.color.theme_color));
                tv.setBackgroundResource(R.drawable.bt_bg_inter);
            } else {
                tv.setTextColor(ResourceUtils.getColor(this, R.color.transparent_color8));
                tv.setBackgroundResource(R.drawable.bt_bg_exter2);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            categoryTagLayout.addView(child, layoutParams);
            categoryTagLayout.setTag(tagList);
        }
    }

    /**
     * Returns an empty list when no first-level id is set or no categories are loaded. Otherwise
     * only the first category whose id matches is used. Example: firstCategoryId "A" has children
     * "B" and "C", and secondCategoryId is "C", which gives two tags with only "C" selected. A
     * null secondCategoryId selects none.
     */
    public final List<TabItem> buildChildTags() {
        List<TabItem> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(this.firstCategoryId) && this.categories != null && this.categories.size() > 0) {
            for (Category category : this.categories) {
                if (category.getCategoryId().equals(this.firstCategoryId)) {
                    List<Category> childList = category.getChildren();
                    for (Category childCategory : childList) {
                        boolean isSelect = childCategory.getCategoryId().equals(this.secondCategoryId);
                        tags.add(new TabItem(childCategory.getCategoryId(), childCategory.getCategoryName(), childCategory, isSelect));
                    }
                    break;
                }
            }
        }

        return tags;
    }

    /**
     * Sent as "asc" and "sort". They stay -1 and "" until a sort tab is tapped, and the sales tab
     * leaves sortOrder at its previous value.
     */
    public int sortOrder = -1;
    public String sortField = "";

    public OnItemClickListener subCategoryClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (categoryPopup != null) {
                categoryPopup.dismiss();
            }

            TabItem tagItem = (TabItem) adapter.getItem(position);
            if (tagItem == null) return;
            Category category = (Category) tagItem.getData();
            CouponUseActivity.this.setSelectedCategory(category.getParentCategoryId(), category.getCategoryId());
            refreshList();
        }
    };
    /**
     * Restores the down arrow that showCategoryPopup swapped for an up arrow.
     */
    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iv_tab_all.setImageResource(R.mipmap.icon_down);
        }
    };

    // Loads the categories that the coupon or promotion applies to
    public final void loadActivityInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("chanl", "9");
        param.put("lid", App.getAppInstance().getCloudShopId());

        // Type 1 sends the id as coup_id to loadCategories. Any other type sends it as
        // promotion_id to loadUsableCategories. The list arrives in showCategories, and on failure
        // categories keeps its previous value.
        if (this.activityType == 1) {
            param.put("coup_id", this.activityId);
            mPresenter.loadCategories(param);
        } else {
            param.put("promotion_id", this.activityId);
            mPresenter.loadUsableCategories(param);
        }
    }

    /**
     * One-based page index. refreshList resets it to 1 and loadMoreCommodities advances it before
     * each request.
     */
    public int pageNumber;
    public PageInfo<CategoryCommodity> commodityPage;

    /**
     * Hides the keyboard and sends the trimmed search text as "kw", with a fixed page size of 100.
     * The type decides both the id key and the presenter call, as in loadActivityInfo.
     */
    public final void loadCommodities() {
        hideKeyboard();
        String content = et_search.getText().toString().trim();
        Map<String, Object> param = new HashMap<>();
        param.put("chanl", "9");
        param.put("lid", App.getAppInstance().getCloudShopId());
        param.put("p", pageNumber);
        param.put("ps", 100);
        param.put("sort", sortField);
        param.put("asc", sortOrder);
        param.put("kw", content);
        // A null first-level id is sent as an empty string rather than left out.
        param.put("lv1_id", this.firstCategoryId == null ? "" : this.firstCategoryId);

        // lv2_id is added only when the second-level id is non-empty and is not "-5". Otherwise
        // the filter uses the first level alone.
        if (!TextUtils.isEmpty(this.secondCategoryId)){
            if(!"-5".equals(this.secondCategoryId)) {
                param.put("lv2_id", this.secondCategoryId);
            }
        }

        if (this.activityType == 1) {
            param.put("coup_id", this.activityId);
            mPresenter.loadCouponCommodities(param);
        } else {
            param.put("promotion_id", this.activityId);
            mPresenter.loadCouponCommodityPage(param);
        }
    }

    /**
     * Only stores the ids. Callers decide whether to rebuild tags or reload.
     */
    public final void setSelectedCategory(String firstCategoryId, String secondCategoryId) {
        this.firstCategoryId = firstCategoryId;
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Sets the sort fields and tab colours, then always reloads from page 1. Example: the first
     * price tap gives state 2, so "price" with order 1; the next gives state 3, so order 0. Sales
     * (state 1) keeps whatever sortOrder was last set. Any other state only reloads.
     */
    public final void applySort(int state) {
        switch (state) {
            case 1: {
                this.sortField = "salesVolume";
                tv_tab_salesVolume.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.theme_color));
                tv_tab_price.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.black));
                iv_sort_price.setImageResource(R.mipmap.icon_price_old);
            }
            break;
            case 2: {
                this.sortField = "price";
                this.sortOrder = 1;
                tv_tab_salesVolume.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.black));
                tv_tab_price.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.theme_color));
                iv_sort_price.setImageResource(R.mipmap.icon_price1);
            }
            break;
            case 3: {
                this.sortField = "price";
                this.sortOrder = 0;
                tv_tab_salesVolume.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.black));
                tv_tab_price.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.theme_color));
                iv_sort_price.setImageResource(R.mipmap.icon_price2);
            }
            break;
        }

        refreshList();
    }

    /**
     * Builds a fresh adapter and popup on each call. If firstCategoryId matches no loaded
     * category, the first category is selected and the second-level id is cleared before the tags
     * are built.
     */
    public final void showCategoryPopup() {
        if (categories == null || categories.size() == 0) return;
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_category, null);
        ListView lv_category = popupView.findViewById(R.id.lv_category);
        categoryAdapter = new CategoryTextAdapter2(this, this.categories);
        lv_category.setAdapter(categoryAdapter);

        int pos = -1;
        for (int i = 0; i < this.categories.size(); i++) {
            if (this.categories.get(i).getCategoryId().equals(this.firstCategoryId)) {
                pos = i;
                break;
            }
        }

        if (pos == -1) {
            pos = 0;
            this.setSelectedCategory(this.categories.get(pos).getCategoryId(), null);
        }
        categoryAdapter.setSelectedPosition(pos);
        lv_category.setSelection(pos);
        lv_category.setOnItemClickListener(categoryClickListener);

        categoryTagLayout = popupView.findViewById(R.id.categoryTagFlowLayout);
        categoryTagLayout.setLineCenter(false);
        categoryTagLayout.setSingleLine(false);
        categoryTagLayout.setMultiChecked(false);
        // Tapping a tag closes the popup, reads the list that refreshTags stored, and ignores a
        // missing tag or a position past its end. It then sets both ids from the tag's category
        // and reloads.
        categoryTagLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if(categoryPopup != null) {
                    categoryPopup.dismiss();
                }

                // The tag list is stored on the layout by refreshTags()
                List<TabItem> list = null;
                Object object = categoryTagLayout.getTag();
                if (object instanceof List) {
                    try {
                        list = (List<TabItem>) object;
                    } catch (Exception e) {

                    }
                }

                if (list == null) {
                    return;
                }

                if (position >= list.size()) {
                    return;
                }

                TabItem tagItem = list.get(position);
                if (tagItem == null) return;
                Category category = (Category) tagItem.getData();
                CouponUseActivity.this.setSelectedCategory(category.getParentCategoryId(), category.getCategoryId());
                refreshList();
            }
        });
        refreshTags();

        // Width matches the tab line and height is two thirds of the screen, for example 1280 px
        // on a 1920 px screen. Passing true makes the popup focusable.
        categoryPopup = new PopupWindow(popupView, v_tabLine.getWidth(), ScreenUtils2.getScreenHeight(this) * 2 / 3, true);
        categoryPopup.setOnDismissListener(dismissListener);
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.showAsDropDown(v_tabLine);
        iv_tab_all.setImageResource(R.mipmap.icon_up);
    }

    public final void showContent() {
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
    }

    public final void showEmpty() {
        if (mStateLayout != null) {
            mStateLayout.showEmptyView(R.mipmap.icon_no_data, "暂无商品数据", null);
        }
    }

    /**
     * Acts on whichever view has focus and does nothing when none has.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.showSoftInput(getCurrentFocus(), 0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Sets the badge from App.getAppInstance().getRequestCode(), picks the hint by type, then
     * requests page 1 of goods before the category tree.
     */
    public final void initSearchState() {
        TextViewUtils.setBadgeCount(tv_redPoint, App.getAppInstance().getRequestCode());
        if (activityType == 1) {
            this.et_search.setHint("搜索优惠券可用商品");
        } else {
            this.et_search.setHint("请输入商品名称");
        }

        this.refreshList();
        loadActivityInfo();
    }

    /**
     * Runs on the main thread for events tagged "ShoppingCart". Only key 5001 is handled, and its
     * body must be the Integer badge count.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case 5001: {
                TextViewUtils.setBadgeCount(tv_redPoint, (Integer) event.getBody());
            }
            break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_shoppingCart, R.id.ll_tab_all, R.id.ll_tab_salesVolume, R.id.ll_tab_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                killMyself();
            }
            break;
            case R.id.iv_shoppingCart: {
                ActivityUtils.openShoppingCart(this, false);
            }
            break;
            case R.id.ll_tab_all: {
                showCategoryPopup();
            }
            break;
            case R.id.ll_tab_salesVolume: {
                tabState = 1;
                applySort(tabState);
            }
            break;
            // The price tab flips between 2 and 3. Coming from 0 or from sales, it always starts
            // at 2.
            case R.id.ll_tab_price: {
                if (tabState == 2)
                    tabState = 3;
                else
                    tabState = 2;
                applySort(tabState);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Animates the tapped item into the cart icon. When the animation stops, the item is marked
     * out of stock and redrawn, so later taps show the no-stock toast.
     */
    public final void addToCart(final CategoryCommodity commodity, View view, int position, TextView tv_price, TextView tv_title) {
        CartHelper.addToCartAnimated(this, commodity, this,
                view, iv_shoppingCart, true,
                tv_price, tv_title, new Listener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        commodity.setHasStock(false);
                        commodityAdapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // every load call uses.
        DaggerCouponUseComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null argument.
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
    public void showCategoriesFailed() {
    }

    /**
     * Stops both indicators and shows the empty view, even when earlier pages are already in the
     * grid.
     */
    @Override
    public void showCommoditiesFailed() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (commodityAdapter != null) {
            commodityAdapter.loadMoreFail();
        }
        showEmpty();
    }

    @Override
    public void showCommodities(PageInfo<CategoryCommodity> result) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            showEmpty();
        } else {
            commodityPage = result;
            if (commodityPage.getCurrentPage() > 1) {
                commodityAdapter.addData(commodityPage.getList());
            } else {
                commodityAdapter.setNewData(commodityPage.getList());
                mRecyclerView.scrollToPosition(0);
            }

            if (commodityPage.isHasNextPage()) {
                footerLayout.setVisibility(View.GONE);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(false);
                footerLayout.setVisibility(View.VISIBLE);
            }

            commodityAdapter.loadMoreComplete();
            showContent();
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Stores the reference as given, and a null list keeps the popup from opening.
        this.categories = categories;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every item on return, for example after stock or cart state changed on another
        // screen.
        if (commodityAdapter != null) {
            commodityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets to page 1 and re-enables load-more, so each new search, sort or category starts a
     * fresh list.
     */
    public void refreshList() {
        this.pageNumber = 1;
        mSmartRefreshLayout.setEnableLoadMore(true);
        loadCommodities();
    }

    private void loadMoreCommodities() {
        pageNumber++;
        loadCommodities();
    }
}
