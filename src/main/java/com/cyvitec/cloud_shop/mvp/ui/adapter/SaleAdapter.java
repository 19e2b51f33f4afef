/*
 * Binds a list of SaleBean return records into RecyclerView rows inflated from item_saleedit. Each
 * bind reads the bean at the row's position and fills in the status label, commodity name,
 * application date, quantity, refund amount, optional processing method and picture. The public
 * fields saleBeans, context and listener are assigned from outside. context must be set before the
 * first row is created, and saleBeans before binding, while listener may stay null. Row taps are
 * forwarded to the listener with the position captured at bind time.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.SaleViewHolder> {
    /**
     * Rows read this list by index at bind time, and a null list counts as zero rows.
     */
    public List<SaleBean> saleBeans;
    /**
     * Serves both as the LayoutInflater source and as the Glide request scope, so it must be
     * non-null before rows are created or bound.
     */
    public Context context;
    /**
     * Optional: the click handler checks for null before calling it.
     */
    public SaleItemClickListener listener;

    public interface SaleItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        return saleBeans == null ? 0 : saleBeans.size();
    }

    @NonNull
    @Override
    public SaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_saleedit, parent, false);
        return new SaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleViewHolder holder, final int position) {
        // Only the first row shows the header. Every other position sets it to GONE, so a holder
        // reused from position 0 does not keep a visible header.
        if (position == 0) {
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        // Status is matched as a string. "0" gets green text on gray2rectangle, while "1" and "2"
        // share gray text on gray3rect_shap and differ only in wording. The label goes into the
        // view held in name, and the commodity name goes into status.
        switch (saleBeans.get(position).getStatus()) {
            case "0":
                holder.name.setText("申请中");
                holder.name.setTextColor(Color.parseColor("#6bc90e"));
                holder.name.setBackgroundResource(R.drawable.gray2rectangle);
                break;
            case "1":
                holder.name.setText("已退款");
                holder.name.setTextColor(Color.parseColor("#999999"));
                holder.name.setBackgroundResource(R.drawable.gray3rect_shap);
                break;
            case "2":
                holder.name.setText("已取消");
                holder.name.setTextColor(Color.parseColor("#999999"));
                holder.name.setBackgroundResource(R.drawable.gray3rect_shap);
                break;
        }
        holder.status.setText(saleBeans.get(position).getCommodityAppName());
        // The return date is a millisecond timestamp string. Only the formatting call sits inside
        // the try, so a formatting exception is printed and the date view keeps its previous text.
        long millis = Long.parseLong(saleBeans.get(position).getReturnDate());
        try {
            holder.number.setText("申请日期:" + DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Quantity goes into the amount view and the refund total, prefixed with "¥", into the
        // date view.
        holder.amount.setText("数量:" + saleBeans.get(position).getNumber());
        holder.date.setText("退款:¥" + saleBeans.get(position).getTotalAmount());
        // The processing method is optional: a null process hides the row, otherwise its
        // processName is shown after the label.
        if (saleBeans.get(position).getProcess() == null) {
            holder.process.setVisibility(View.GONE);
        } else {
            holder.process.setText("处理方式：" + saleBeans.get(position).getProcess().getProcessName());
            holder.process.setVisibility(View.VISIBLE);
        }
        // Clearing the Glide request before setting the default drawable stops an earlier load for
        // this reused holder from later replacing the default image.
        if (StringUtils2.isEmpty(saleBeans.get(position).getCommodityPicUrl())) {
            Glide.with(context).clear(holder.picture);
            holder.picture.setImageResource(R.drawable.ic_jd_defalt);
        } else {
            // DiskCacheStrategy.ALL keeps both the source and transformed images on disk, and the
            // default drawable covers both loading and failure.
            Glide.with(context)
                    .load(saleBeans.get(position).getCommodityPicUrl())
                    .placeholder(R.drawable.ic_jd_defalt)
                    .error(R.drawable.ic_jd_defalt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.picture);
        }
        // The listener is read at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    public class SaleViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView picture;
        public TextView status;
        public TextView name;
        public TextView date;
        public TextView number;
        public TextView amount;
        public TextView process;
        public View headerView;

        public SaleViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_edit_iv);
            status = itemView.findViewById(R.id.item_edit_status2);
            name = itemView.findViewById(R.id.item_edit_name2);
            date = itemView.findViewById(R.id.item_edit_date);
            number = itemView.findViewById(R.id.item_edit_number2);
            // The fields do not follow the ids: amount comes from item_edit_date2 and process from
            // item_edit_status1.
            amount = itemView.findViewById(R.id.item_edit_date2);
            process = itemView.findViewById(R.id.item_edit_status1);
            headerView = itemView.findViewById(R.id.header);
        }
    }
}
