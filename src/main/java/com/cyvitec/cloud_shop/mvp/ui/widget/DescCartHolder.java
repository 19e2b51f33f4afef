/*
 * Holds view references for several item layouts and looks up each id once, when the holder is
 * built. findViewById returns null for ids that are absent from the inflated layout, so callers
 * may rely only on fields that their layout defines. Several of the cart-row fields are second
 * names for views found earlier, not separate lookups.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/**
 * A plain ViewHolder with no binding logic; its public fields are filled only in initViews.
 */
public class DescCartHolder extends RecyclerView.ViewHolder{

    /**
     * initViews runs inside the constructor, so every lookup has been made before the holder is
     * handed to an adapter.
     */
    public DescCartHolder(View itemView) {
        super(itemView);
        initViews();
    }


    public MultiImageView images;
    public TextView processText;

    public TextView nameText;
    public TextView priceText;
    public TextView originPriceText;
    public TextView numText;
    public ImageView addIcon;
    public ImageView minusIcon;
    public TextView noProcessText;
    public TextView quickFreezeTag;

    public View stockWarningLayout;
    public TextView tagText;
    public TextView stockWarningText;
    public LinearLayout priceLayout;
    public LinearLayout stockLayout;
    public LinearLayout itemLayout;

    /**
     * Fields from coverImage to remarkText use ids such as thumbnails, title and remark, and they
     * stay null unless the inflated layout contains them.
     */
    public ImageView coverImage;
    public MultiImageView thumbnails;
    public TextView titleText;
    public TextView subTitleText;
    public TextView discountText;
    public TextView saleText;
    public TextView unitText;
    public TextView remarkText;

    // The cart row of ShopCartAdapter: the commodity, its check box and quantity buttons, and the gift row.
    public View container;
    public View divider;
    public View goodsLayout;
    public View giftLayout;
    public MultiImageView image;
    public View processPlaceholder;
    public ImageView checkImage;
    public ImageView addImage;
    public View reduceButton;
    public TextView warningText;
    public View giftHintView;
    public TextView giftNumText;
    public View giftMarkView;
    public ImageView giftImage;
    public TextView giftProcessText;
    public View giftProcessPlaceholder;
    public TextView giftNameText;
    public TextView giftPriceText;

    /**
     * Being final, this method cannot be overridden by a subclass; the constructor calls it before
     * any subclass fields are initialized.
     */
    public final void initViews(){
        coverImage = itemView.findViewById(R.id.coverImage);
        images = itemView.findViewById(R.id.img);
        addIcon = itemView.findViewById(R.id.add_icon);
        minusIcon = itemView.findViewById(R.id.minus_icon);
        processText = itemView.findViewById(R.id.process_text);
        nameText = itemView.findViewById(R.id.name_text);
        quickFreezeTag = itemView.findViewById(R.id.quick_freeze_tag);
        priceText = itemView.findViewById(R.id.price_text);
        numText = itemView.findViewById(R.id.num_text);
        stockWarningLayout = itemView.findViewById(R.id.stockWarning_layout);
        noProcessText = itemView.findViewById(R.id.no_process_text);
        tagText = itemView.findViewById(R.id.tags_view);
        originPriceText = itemView.findViewById(R.id.origin_price_text);
        stockWarningText = itemView.findViewById(R.id.stock_warning_text);
        priceLayout = itemView.findViewById(R.id.price_layout);
        stockLayout = itemView.findViewById(R.id.stock_layout);
        itemLayout = itemView.findViewById(R.id.item_layout);

        thumbnails = itemView.findViewById(R.id.thumbnails);
        discountText = itemView.findViewById(R.id.discount_text);
        saleText = itemView.findViewById(R.id.sale_text);
        unitText = itemView.findViewById(R.id.unit_text);
        titleText = itemView.findViewById(R.id.title);
        subTitleText = itemView.findViewById(R.id.subtitle);
        remarkText = itemView.findViewById(R.id.remark);

        container = itemView.findViewById(R.id.container);
        divider = itemView.findViewById(R.id.divider);
        goodsLayout = itemView.findViewById(R.id.goods_layout);
        giftLayout = itemView.findViewById(R.id.gift_layout);
        // image, addImage, reduceButton and warningText are the same objects as images, addIcon,
        // minusIcon and stockWarningText. They must therefore be assigned after those lookups;
        // placed earlier, they would copy null. Reassigning one field later does not update its
        // alias.
        image = images;
        processPlaceholder = itemView.findViewById(R.id.process_placeholder);
        checkImage = itemView.findViewById(R.id.check_image);
        addImage = addIcon;
        reduceButton = minusIcon;
        warningText = stockWarningText;
        // Gift-row views stay null in layouts that have no gift section, so a caller must check
        // for null before using them with such layouts.
        giftHintView = itemView.findViewById(R.id.gift_hint);
        giftNumText = itemView.findViewById(R.id.gift_num_text);
        giftMarkView = itemView.findViewById(R.id.gift_mark);
        giftImage = itemView.findViewById(R.id.gift_image);
        giftProcessText = itemView.findViewById(R.id.gift_process_text);
        giftProcessPlaceholder = itemView.findViewById(R.id.gift_process_placeholder);
        giftNameText = itemView.findViewById(R.id.gift_name_text);
        giftPriceText = itemView.findViewById(R.id.gift_price_text);
    }


}
