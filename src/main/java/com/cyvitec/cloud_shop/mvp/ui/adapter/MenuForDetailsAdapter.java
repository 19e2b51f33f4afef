/*
 * Binds the mixed list on a recipe details page using two layouts chosen by item type. TYPE_GROUP
 * entries are cast to CookbookGroupEntry and show a group name above a horizontal nested list of
 * commodities. TYPE_PIC entries are cast to CookbookPicEntry and show a numbered step, its
 * description and a picture sized to the screen width. Each entry's item type must match its
 * concrete class, because convert dispatches on the holder's view type and the bind methods cast
 * without checking. The activity supplies the context for layout managers, screen size and image
 * loading.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;
import app.util.ScaleUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.MenuForDetailsSuper;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.cloud_shop.mvp.ui.widget.CustomRoundAngleImageView;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;

import java.util.List;

public class MenuForDetailsAdapter extends BaseMultiItemQuickAdapter<MenuForDetailsSuper, BaseViewHolder> {
    /**
     * View type ids that the constructor pairs with their layouts; each entry must report one of
     * these as its item type.
     */
    private static final int TYPE_GROUP = 1001;
    private static final int TYPE_PIC = 1002;

    public MenuForDetailsActivity activity;

    public MenuForDetailsAdapter(MenuForDetailsActivity activity, List<MenuForDetailsSuper> data) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_GROUP, R.layout.item_menu_for_details_group);
        addItemType(TYPE_PIC, R.layout.item_menu_for_details_pic);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuForDetailsSuper item) {
        // Any other view type falls through the switch and nothing is bound.
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:
                bindGroup(helper, item);
                break;
            case TYPE_PIC:
                bindPic(helper, item);
                break;
        }
    }

    public final void bindGroup(BaseViewHolder helper, MenuForDetailsSuper item) {

        TextView textView = helper.getView(R.id.tv_group_name);
        CookbookGroupEntry entry = (CookbookGroupEntry) item;
        textView.setText(entry.getGroupName());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A null or empty commodity list hides the nested list and returns before any adapter is
        // attached.
        if (entry.getCommodityList() == null || entry.getCommodityList().size() < 1) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);

        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The count check stops repeated binds of a recycled holder from stacking extra spacing
        // decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
        }
        MenuForDetailsItemCommodityAdapter adapter = new MenuForDetailsItemCommodityAdapter(activity, entry.getCommodityList());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CookbookGroupCommodityEntry commodityEntry = (CookbookGroupCommodityEntry) adapter1.getData().get(position);
        });


        // A tap opens CommodityActivity for the tapped commodity's id, with false as the second
        // argument.
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            CookbookGroupCommodityEntry commodityEntry = (CookbookGroupCommodityEntry) adapter12.getData().get(position);
            CommodityActivity.launchCommodityFromTop(commodityEntry.getCommodityId(), false);
        });
        recyclerView.setAdapter(adapter);
    }

    public final void bindPic(BaseViewHolder helper, MenuForDetailsSuper item) {
        TextView tvTitle = helper.getView(R.id.tv_menu_for_details_title);
        CustomRoundAngleImageView imageView = helper.getView(R.id.img_menu_for_details_demo);

        CookbookPicEntry entry = (CookbookPicEntry) item;

        if (entry.isSetpTitleEnable()) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Builds the step counter from the entry's numbers; sort number 2 with a total of 5 gives
        // "第2步" and "/共5步".
        helper.setText(R.id.tv_pic_sort, "第" +entry.getPicSortNum()+ "步");
        helper.setText(R.id.tv_pic_sort_sum, "/共" + entry.getLongPicTotalQuantity()+ "步");
        helper.setText(R.id.tv_menu_for_details_desc, entry.getPicDesc());
        // Only a null URL hides the image and skips sizing and loading; an empty string still goes
        // on to load.
        if (entry.getPicUrl() == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        int picWidth = entry.getPicWidth();
        int picHeight = entry.getPicHeight();

        // The width is the screen width minus 20dp, for example 1080px - 60px = 1020px at density
        // 3. The height comes from ScaleUtils.scaleSize with the picture's own width and height.
        int normalWidth = ArmsUtils.getScreenWidth(activity) - ArmsUtils.dip2px(activity, 20);
        int normalHeight = ScaleUtils.scaleSize(picWidth, picHeight, normalWidth);
        // LinearLayout.LayoutParams requires the image's parent in item_menu_for_details_pic to be
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(normalWidth, normalHeight);
        imageView.setLayoutParams(layoutParams2);

        ImageLoader2.loadImage(activity, imageView, entry.getPicUrl());
    }
}
