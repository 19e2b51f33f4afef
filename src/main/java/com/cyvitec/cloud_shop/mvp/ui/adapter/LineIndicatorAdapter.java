/*
 * Shows ModelItem entries as picture-and-label cells from item_indicator_layout. There is no
 * constructor, so the caller must assign the public context and items fields before the
 * RecyclerView lays out. context is used to inflate rows and as the owner of Glide requests. Each
 * bind either loads the picture URL with Glide or falls back to a local drawable, then sends taps
 * on the item layout to onItemClickListener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;

import java.util.List;

public class LineIndicatorAdapter extends RecyclerView.Adapter<LineIndicatorAdapter.IndicatorViewHolder> {

  public Context context;
  public List<ModelItem> items;
  public IndicatorItemClickListener onItemClickListener;

  @NonNull
  @Override
  public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_indicator_layout, parent, false);
    return new IndicatorViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull IndicatorViewHolder holder, final int position) {
    // For an empty URL, clear cancels any pending Glide request on this recycled ImageView, so a
    // late load cannot overwrite the default icon set on the next line.
    if (StringUtils2.isEmpty(items.get(position).getPicUrl())){
      Glide.with(context).clear(holder.picImage);
      holder.picImage.setImageResource(R.drawable.icon_def_llt);
    } else {
      // dontTransform skips Glide's size transformations, and image_placeholder shows both while
      // loading and on failure. DiskCacheStrategy.ALL caches both the source data and the decoded
      // result.
      Glide.with(context).load(items.get(position).getPicUrl()).dontTransform().placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picImage);
    }

    // Concatenating with "" turns whatever getLabel returns into its string form before it is
    // displayed.
    holder.labelText.setText(""+items.get(position).getLabel());

    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener!=null){
          onItemClickListener.onItemClick(v, position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // Returns 0 until items has been assigned.
    return items == null ? 0 : items.size();
  }

  public class IndicatorViewHolder extends RecyclerView.ViewHolder {

    public TextView labelText;
    public ImageView picImage;
    public LinearLayout itemLayout;

    public IndicatorViewHolder(View itemView) {
      super(itemView);
      itemLayout = itemView.findViewById(R.id.layout_item);
      labelText = itemView.findViewById(R.id.text_name);
      picImage = itemView.findViewById(R.id.image_pic);
    }
  }

  public interface IndicatorItemClickListener {
    void onItemClick(View view, int position);
  }
}
