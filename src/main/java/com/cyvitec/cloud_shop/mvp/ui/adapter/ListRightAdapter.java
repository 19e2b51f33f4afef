/*
 * Lists DeliveryTimesEntity delivery slots as text rows from item_list_right, with context and
 * times assigned directly by the caller. Each bind colours the time by state. A slot whose
 * getIsFull is 1 is greyed and shows the full marker. Any other slot uses the highlight colour
 * when checked and the normal colour otherwise, with the marker hidden. Taps on every row, full
 * ones included, reach the listener with the position, so the listener decides what a tap on a
 * full slot does.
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

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DeliveryTimesEntity;

import java.util.List;

public class ListRightAdapter extends RecyclerView.Adapter<ListRightAdapter.TimeViewHolder> {

  public TimeItemClickListener onItemClickListener;

  public Context context;
  public List<DeliveryTimesEntity> times;

  @NonNull
  @Override
  public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_right, parent, false);
    return new TimeViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
    holder.timeText.setText(times.get(position).getDeliveryOnlyTimeDisplay());
    // The full check comes first, so a slot that is full and also checked is still shown grey.
    if (times.get(position).getIsFull() == 1) {
      holder.timeText.setTextColor(Color.parseColor("#999999"));
      holder.fullText.setVisibility(View.VISIBLE);
    } else {
      if (times.get(position).isChecked()) {
        holder.timeText.setTextColor(Color.parseColor("#95DF18"));
      } else {
        holder.timeText.setTextColor(Color.parseColor("#333333"));
      }
      // INVISIBLE keeps the marker's space in the layout, so the time text does not shift between
      // full and open rows.
      holder.fullText.setVisibility(View.INVISIBLE);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return times == null ? 0 : times.size();
  }

  public class TimeViewHolder extends RecyclerView.ViewHolder {
    public TextView timeText;
    public TextView fullText;

    public TimeViewHolder(View itemView) {
      super(itemView);
      timeText = itemView.findViewById(R.id.text_time);
      fullText = itemView.findViewById(R.id.text_full);
    }
  }

  public interface TimeItemClickListener {
    void onItemClick(View view, int position);
  }
}
