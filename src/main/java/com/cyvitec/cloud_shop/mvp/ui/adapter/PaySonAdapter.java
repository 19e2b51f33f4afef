/*
 * Lists tip strings, one per row, each shown in the tvTips text of an item_pay_son row. A null
 * list gives zero rows.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PaySonAdapter extends RecyclerView.Adapter<PaySonAdapter.ViewHolder> {
    public List<String> tips;

    public PaySonAdapter(List<String> tips) {
        this.tips = tips;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always below getItemCount, so it indexes straight into the tips list.
        holder.tvTips.setText(tips.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_son, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTips through the PaySonAdapter$ViewHolder_ViewBinding class. This call must
            // run before onBindViewHolder uses the field.
            ButterKnife.bind(this, itemView);
        }
    }
}
