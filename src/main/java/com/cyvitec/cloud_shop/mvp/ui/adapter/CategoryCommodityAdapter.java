/*
 * Displays commodities grouped under second-level categories in a grouped RecyclerView, with one
 * header per group and a child row per commodity. setSecondCategories must run before any binding;
 * it resets the expanded state and may move commodities out of a trailing "-6" group into
 * overflowCommodities. Child rows read that shared state to decide whether to offer an expand row,
 * and clicking that row puts the moved items back. Header clicks re-sort a group in place through
 * CommoditySortUtils. Add-to-cart clicks go through addToCart, which reports sold-out and
 * header-bound events to the host through CommodityListener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.util.CartHelper;
import app.util.CartItemFactory;
import app.util.Listener;
import app.util.CommoditySortUtils;
import app.util.ResourceUtils;
import app.util.TextViewUtils;
import app.image.ImageLoader2;

import com.cyvitec.cloud_shop.R;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryListFragment;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;

import java.util.ArrayList;
import java.util.List;

public class CategoryCommodityAdapter extends GroupedRecyclerViewAdapter implements View.OnClickListener {

    /**
     * Host callbacks: onSoldOut is raised from addToCart's onStop, and onCategoryBound from
     * onBindHeaderViewHolder when the header's view type equals its -101 tag.
     */
    public interface CommodityListener {
        void onSoldOut();
        void onCategoryBound(String secondCategoryId);
    }

    public CategoryListFragment fragment;
    public List<SecondCategory> secondCategories;
    /**
     * Filled only by setSecondCategories and cleared on every call to it; onBindChildViewHolder
     * and the expand click read it while expanded is false.
     */
    public List<CategoryCommodity> overflowCommodities = new ArrayList<>(); //暂存从"-6"分组中移出的商品
    /**
     * Goes false in setSecondCategories and true only when the expand row is clicked, after which
     * no row shows the expand row until the next data set.
     */
    public boolean expanded;//是否展开了

    public CommodityListener commodityListener;

    public CategoryCommodityAdapter(CategoryListFragment fragment) {
        // The old CategoryFragment hands in no fragment; the view holders take their context from the parent.
        super(fragment == null ? null : fragment.getContext());
        this.fragment = fragment;
    }

    /**
     * recycleView Bind方法
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // Returns before anything is set, so a recycled row keeps its old content until data
        // arrives.
        if (secondCategories == null) {
            return;
        }
        // Group and child positions come from the counts below, so they index straight into
        // secondCategories and the group's commodity list.
        CategoryCommodity commodity = secondCategories.get(groupPosition).getCommodityList().get(childPosition);
        if (commodity == null) {
            return;
        }

        // 设置商品的数据
        holder.setVisible(R.id.imgFlash, commodity.getCommodityIsQuickFreeze() == 1);

        ImageView iv_image = holder.get(R.id.iv_image);
        TextView addShoppingCart = holder.get(R.id.addShoppingCart);
        TextView cartNum = holder.get(R.id.tx_shoppingCartNum);
        ImageLoader2.loadImage(iv_image.getContext(), iv_image, commodity.getThumbnail());
        // The stock flag decides the add button, the sold-out label, the expand row and the image
        // alpha; out-of-stock images are drawn at 128 of 255, about half opacity.
        if (commodity.isHasStock()) {
            addShoppingCart.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.soldOut, false);
            holder.setVisible(R.id.retractLayout, false);
            iv_image.setImageAlpha(255);
        } else {
            // 商品缺货了
            addShoppingCart.setVisibility(View.GONE);
            holder.setVisible(R.id.soldOut, true);
            // 仅"-6"分组未展开且有收起的商品时显示展开行
            holder.setVisible(R.id.retractLayout,
                    !expanded
                    && "-6".equals(secondCategories.get(groupPosition).getSecondDisplayedLevelId())
                    && overflowCommodities.size() > 0) ;
            iv_image.setImageAlpha(128);
        }

        // The name and sale spec are joined with one space into a single line.
        holder.setText(R.id.tx_commoditySpec, commodity.getCommName() + " " + commodity.getSaleSpec());

        // 商品标题，不为空才显示
        String title = commodity.getTitle();
        if (TextUtils.isEmpty(title)) {
            holder.setVisible(R.id.tx_commodityTitle, false);
        } else {
            holder.setVisible(R.id.tx_commodityTitle, true);
            holder.setText(R.id.tx_commodityTitle, commodity.getTitle());
        }

        // 商品的标签
        CommodityTagView tagView = holder.get(R.id.ctv_tag);
        tagView.q(commodity.getRetailPrice(), commodity.getBargainedPrice(),
                commodity.isNewArrivaled(), commodity.getBargainedPriceViewType(), commodity.getPromotionName(), commodity.getCustTags());

        // 价格展示/隐藏
        TextView tx_commodityPrice = holder.get(R.id.tx_commodityPrice);
        TextView tx_retailPrice = holder.get(R.id.tx_retailPrice);
        // The discount shows only when the bargained price is above zero and below retail: retail
        // 12 with bargained 9 shows 9 plus a struck-through 12, while a bargained price of 0 or 15
        // shows only 12.
        if (commodity.getBargainedPrice() > 0 && commodity.getBargainedPrice() < commodity.getRetailPrice()) {
            tx_retailPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(tx_commodityPrice, ResourceUtils.getStringSafe(tx_commodityPrice.getContext(), R.string.character_monetary_symbol) + PriceFormatter.format(commodity.getBargainedPrice(), 2));
            TextViewUtils.setStrikePriceText(tx_retailPrice, ResourceUtils.getStringSafe(tx_retailPrice.getContext(), R.string.character_monetary_symbol) + PriceFormatter.format(commodity.getRetailPrice(), 2));
        } else {
            // INVISIBLE rather than GONE, so the row keeps the struck-through price's space and
            // its layout does not shift.
            tx_retailPrice.setVisibility(View.INVISIBLE);
            TextViewUtils.setPriceText(tx_commodityPrice, ResourceUtils.getStringSafe(tx_commodityPrice.getContext(), R.string.character_monetary_symbol) + PriceFormatter.format(commodity.getRetailPrice(), 2));
        }
        // The bound commodity rides on the button's tag, so the click handler reads whichever
        // commodity the recycled holder shows now.
        addShoppingCart.setTag(commodity);
        addShoppingCart.setOnClickListener(v -> {
            onAddToCartClicked(iv_image, cartNum, addShoppingCart, holder, v);
        });

        // 展开收起的商品
        holder.get(R.id.retractLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends every overflow item back to this group and refreshes only its children;
                // overflowCommodities is not cleared here, so it is emptied on the next
                // setSecondCategories.
                expanded = true;
                secondCategories.get(groupPosition).getCommodityList().addAll(overflowCommodities);
                notifyChildrenChanged(groupPosition);
            }
        });

        // 根据前后商品是否同组设置背景
        final int prePosition = childPosition - 1;
        final int nextPosition = childPosition + 1;
        final List<CategoryCommodity> goodsList = secondCategories.get(groupPosition).getCommodityList();
        CategoryCommodity aboveCategoryCommodity = null;
        CategoryCommodity belowCategoryCommodity = null;

        if (prePosition >= 0) {
            aboveCategoryCommodity = goodsList.get(prePosition);
        }
        if (nextPosition < goodsList.size()) {
            belowCategoryCommodity = goodsList.get(nextPosition);
        }

        // -1 stands for "no neighbour" at the first and last positions of the list.
        long aboveGroupNumber = -1;
        long belowGroupNumber = -1;
        // 上一项的分组
        if (aboveCategoryCommodity != null) {
            aboveGroupNumber = aboveCategoryCommodity.getHeaderId();
        }
        // 下一项的分组
        if (belowCategoryCommodity != null) {
            belowGroupNumber = belowCategoryCommodity.getHeaderId();
        }

        // Rounded corners follow runs of equal header ids. For ids [7,7,8], position 0 matches
        // only below and gets the bottom drawable, position 1 matches only above and gets the top
        // drawable, and position 2 matches neither and gets the fully rounded one. A row that
        // matches on both sides gets a plain white fill.
        if (commodity.getHeaderId() != aboveGroupNumber && commodity.getHeaderId() != belowGroupNumber) {
            holder.itemView.setBackgroundResource(R.drawable.circle_rectangle);
        } else if (commodity.getHeaderId() == aboveGroupNumber && commodity.getHeaderId() != belowGroupNumber) {
            holder.itemView.setBackgroundResource(R.drawable.circle_rectangle_top);
        } else if (commodity.getHeaderId() != aboveGroupNumber && commodity.getHeaderId() == belowGroupNumber) {
            holder.itemView.setBackgroundResource(R.drawable.circle_rectangle_bottom);
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColor(holder.itemView.getContext(), R.color.white));
        }

        // The cart views are set a second time here, after the stock branch above, so this block
        // decides their final visibility.
        if (!commodity.isHasStock()) {
            cartNum.setText("");
            cartNum.setVisibility(View.GONE);
            addShoppingCart.setVisibility(View.GONE);
            // A sold-out commodity's id is removed from the app-wide secondary table on every
            // bind.
            App.getAppInstance().getSecondaryTable().remove(commodity.getCommodityId());
        } else {
            cartNum.setVisibility(View.VISIBLE);
            addShoppingCart.setVisibility(View.VISIBLE);
            // The cart count and the minimum-purchase hint are looked up by commodity id, not kept
            // in the holder.
            CartItemFactory.bindCartCountByKey(commodity.getCommodityId(), cartNum);
            CartItemFactory.bindMinPurchaseHint(commodity.getCommodityId(), commodity.getMinOrderQuantity(), addShoppingCart);
        }
    }

    /**
     * recycleView Header of data
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Guards against a bind that comes before data is set or after the list has shrunk.
        if (secondCategories == null  || groupPosition >= secondCategories.size() ) {
            return;
        }
        TextView tx_categoryTitle = holder.get(R.id.tx_categoryTitle);
        TextView order_title = holder.get(R.id.order_title);
        TextView salesFirst = holder.get(R.id.sales_first);
        ImageView priceImg = holder.get(R.id.price_img);

        SecondCategory secondCategory = secondCategories.get(groupPosition);
        int viewType = getItemViewType(getPositionForGroupHeader(groupPosition));
        try {
            // The tag is unboxed to int, so a missing or non-integer tag throws here; the catch
            // then skips the callback and binding goes on.
            if (viewType == ((int) holder.itemView.getTag(-101))) {
                if (null != commodityListener) {
                    // 回调当前分组的二级分类LevelId
                    commodityListener.onCategoryBound(secondCategory.getSecondDisplayedLevelId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        tx_categoryTitle.setText(secondCategory.getSecondDisplayedLevelName());
        // The sort code picks the header style: 1 highlights sales, 2 highlights price with the
        // default icon, 3 highlights price with the down icon, and any other value highlights
        // neither.
        switch (secondCategory.getHeaderSort()) {
            case 1:
                order_title.setTextColor(ResourceUtils.getColor(order_title.getContext(), R.color.tab_unselected));
                salesFirst.setTextColor(ResourceUtils.getColor(salesFirst.getContext(), R.color.tab_selected));
                priceImg.setImageResource(R.mipmap.com_icon_no);
                break;
            case 2:
                order_title.setTextColor(ResourceUtils.getColor(order_title.getContext(), R.color.tab_selected));
                salesFirst.setTextColor(ResourceUtils.getColor(salesFirst.getContext(), R.color.tab_unselected));
                priceImg.setImageResource(R.mipmap.com_icon_default);
                break;
            case 3:
                order_title.setTextColor(ResourceUtils.getColor(order_title.getContext(), R.color.tab_selected));
                salesFirst.setTextColor(ResourceUtils.getColor(salesFirst.getContext(), R.color.tab_unselected));
                priceImg.setImageResource(R.mipmap.com_icon_down);
                break;
            default:
                order_title.setTextColor(ResourceUtils.getColor(order_title.getContext(), R.color.tab_unselected));
                salesFirst.setTextColor(ResourceUtils.getColor(salesFirst.getContext(), R.color.tab_unselected));
                priceImg.setImageResource(R.mipmap.com_icon_no);
                break;
        }

        // The group index is stored on the category and the category is set as the tag of all
        // three sort controls, so onClick can find the group to re-sort and refresh.
        secondCategory.setGroupPosition(groupPosition);
        order_title.setTag(secondCategory);
        salesFirst.setTag(secondCategory);
        priceImg.setTag(secondCategory);
        order_title.setOnClickListener(this);
        salesFirst.setOnClickListener(this);
        priceImg.setOnClickListener(this);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        if (secondCategories == null) {
            return 0;
        } else {
            return secondCategories.size();
        }
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.header_category_commodity;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (secondCategories == null || secondCategories.get(groupPosition).getCommodityList() == null) {
            return 0;
        } else {
            return secondCategories.get(groupPosition).getCommodityList().size();
        }
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_category_commodity;
    }

    /**
     * recycleView 添加商品到购物车
     *
     * @param iv_image    商品图片
     * @param cartNum     购物车数量显示
     * @param addCart     购物车按钮
     * @param holder      子条目ViewHolder
     * @param view        购物车按钮
     */
    private void onAddToCartClicked(ImageView iv_image, TextView cartNum, TextView addCart, BaseViewHolder holder, View view) {
        // The commodity comes from the tag set in onBindChildViewHolder, not from a position, so
        // it stays correct after rows move.
        CategoryCommodity commodity = (CategoryCommodity) view.getTag();

        TextView soldOut = holder.get(R.id.soldOut);

        addToCart(commodity, iv_image, cartNum, addCart, soldOut);
    }

    /**
     *   recycleView  分组头部价格、销量排序点击事件
     */
    @Override
    public void onClick(View view) {
        // The tag set in onBindHeaderViewHolder gives both the category to sort and its group
        // position.
        SecondCategory secondCategory = (SecondCategory) view.getTag();
        int groupPosition = secondCategory.getGroupPosition();

        switch (view.getId()) {
            case R.id.price_img:
            case R.id.order_title:
                // 价格排序点击切换处理
                if (secondCategories.get(groupPosition).getHeaderSort() == 2) {
                    CommoditySortUtils.sortCommodities(secondCategory, 3);
                } else {
                    CommoditySortUtils.sortCommodities(secondCategory, 2);
                }
                // Only this group is redrawn; its header restyles from the new sort code and its
                // children show the new order.
                notifyGroupChanged(groupPosition);
                break;
            case R.id.sales_first:
                CommoditySortUtils.sortCommodities(secondCategory, 1);
                notifyGroupChanged(groupPosition);
                break;
        }
    }

    /**
     * 添加商品到购物车
     *
     * @param commodity 商品
     * @param iv_image  商品图片
     */
    public final void addToCart(final CategoryCommodity commodity, ImageView iv_image, final TextView cartNum, final TextView addShoppingCart, final TextView soldOut) {
        // A fragment is needed by CartHelper, so an adapter built with a null fragment ignores
        // add-to-cart clicks.
        if (commodity == null || fragment == null) {
            return;
        }

        // The cart icon in MainActivity is the animation target; if no MainActivity is found, null
        // is passed in its place.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity mainActivity = activity != null ? (MainActivity) activity : null;
        CartHelper.addToCartAnimated(fragment, commodity, fragment, iv_image, mainActivity != null ? mainActivity.getShoppingCartIcon() : null, true, cartNum, addShoppingCart, new Listener() {
            @Override
            public void onStart() {
                // Rebinds every row, so cart counts read again through CartItemFactory.
                notifyDataSetChanged();
            }

            @Override
            public void onStop() {
                // 商品缺货 按钮隐藏、缺货标签显示、数量标签隐藏、商品图片变灰
                commodity.setHasStock(false);
                // The views are changed directly because the commodity's stock flag has just been
                // set to false; a later rebind gives the same result through
                // onBindChildViewHolder.
                addShoppingCart.setVisibility(View.GONE);
                cartNum.setVisibility(View.GONE);
                soldOut.setVisibility(View.VISIBLE);
                iv_image.setImageAlpha(128);
                if (commodityListener != null) {
                    // 通知商品缺货
                    commodityListener.onSoldOut();
                }
            }
        });
    }

    /**
     * Must be called before binding; it resets the expanded state and fills overflowCommodities
     * again from the new list.
     */
    public void setSecondCategories(List<SecondCategory> secondCategories) {
        expanded = false;
        overflowCommodities.clear();

        if (secondCategories != null && secondCategories.size() > 0) {
            SecondCategory secondCategory = secondCategories.get(secondCategories.size() - 1);
            // 最后一个分组为"-6"时收起其商品
            if ("-6".equals(secondCategory.getSecondDisplayedLevelId()) && secondCategory.getCommodityList() != null) {
                List<CategoryCommodity> list = secondCategory.getCommodityList();
                // The loop walks from the end down to index 1, leaving only the first commodity.
                // With five items it removes indices 4, 3, 2 and 1, so overflow holds items 5, 4,
                // 3, 2 in that order, and after expanding the group reads 1, 5, 4, 3, 2.
                int last = list.size() - 1;
                // 只保留第一个商品，其余先拿走
                for (int i = last; i > 0; i--) {
                    overflowCommodities.add(list.remove(i));
                }
            }
        }

        // The caller's list is stored as is, so the removals above change the list the caller
        // passed in.
        this.secondCategories = secondCategories;
        notifyDataChanged();
    }

    public void setCommodityListener(CommodityListener commodityListener) {
        this.commodityListener = commodityListener;
    }


}
