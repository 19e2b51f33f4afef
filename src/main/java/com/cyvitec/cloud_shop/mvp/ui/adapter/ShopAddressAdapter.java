/*
 * Lists shops in a RecyclerView, each row with a name, an address and an optional phone line,
 * styled by its place in the list. Binding picks a background for the first, middle, last or only
 * row and switches which divider shows. A tap on the row's container reports its position to the
 * OnItemClickListener2 the caller set, if any.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;
import app.util.TextViewUtils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import java.util.List;

public class ShopAddressAdapter extends RecyclerView.Adapter<ShopAddressAdapter.AddressViewHolder> {

    public OnItemClickListener2 itemClickListener;
    /**
     * Assigned the caller's list as passed in. getItemCount treats null as empty.
     */
    public List<ShopInfo> shops;
    public Context context;

    public ShopAddressAdapter(Context context, List<ShopInfo> addresses) {
        this.context = context;
        this.shops = addresses;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView addressView;
        public TextView nameView;
        public TextView phoneView;
        public View dividerView;
        public View lastDividerView;

        public AddressViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.content);
            addressView = (TextView) view.findViewById(R.id.tv_shop_address);
            nameView = (TextView) view.findViewById(R.id.tv_shop_name);
            phoneView = (TextView) view.findViewById(R.id.tv_shop_phone);
            dividerView = view.findViewById(R.id.v_div);
            lastDividerView = view.findViewById(R.id.v_final_line);
        }
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.list_item_shop_address, viewGroup, false);
        return new AddressViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder addressViewHolder, final int i) {
        // Example with three shops: row 0 gets coupon_footer1, row 1 coupon_footer2 and row 2
        // coupon_footer. With one shop, row 0 takes the i == 0 branch and the size check below
        // then overrides it with coupon_footer3.
        if (i == 0) {
            addressViewHolder.container.setBackgroundResource(R.drawable.coupon_footer1);
        } else if (i + 1 == shops.size()) {
            addressViewHolder.container.setBackgroundResource(R.drawable.coupon_footer);
        } else {
            addressViewHolder.container.setBackgroundResource(R.drawable.coupon_footer2);
        }

        if (shops.size() == 1) {
            addressViewHolder.container.setBackgroundResource(R.drawable.coupon_footer3);
        }

        // The last row hides the inner divider and shows the closing line, and every other row
        // does the opposite. Both views are set each time because holders are recycled.
        if (shops.size() - 1 == i) {
            addressViewHolder.dividerView.setVisibility(View.GONE);
            addressViewHolder.lastDividerView.setVisibility(View.VISIBLE);
        } else {
            addressViewHolder.dividerView.setVisibility(View.VISIBLE);
            addressViewHolder.lastDividerView.setVisibility(View.GONE);
        }

        // Prefixing "" turns a null name or address into the text "null" instead of failing.
        addressViewHolder.nameView.setText("" + shops.get(i).getShopName());
        addressViewHolder.addressView.setText("" + shops.get(i).getAddress());

        // An empty mobile also clears the text and hides the view, so a recycled holder does not
        // keep the previous shop's number.
        if (StringUtils2.isEmpty(shops.get(i).getMobile())) {
            addressViewHolder.phoneView.setText("");
            addressViewHolder.phoneView.setVisibility(View.GONE);
        } else {
            TextViewUtils.setLabeledText(addressViewHolder.phoneView, "门店电话：", shops.get(i).getMobile());
            addressViewHolder.phoneView.setVisibility(View.VISIBLE);
        }

        // Reports the position captured at bind time, not a live adapter position.
        addressViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }


}
