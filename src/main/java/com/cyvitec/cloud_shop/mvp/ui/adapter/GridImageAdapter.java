/*
 * Shows the picked media as RecyclerView cells, with a trailing add cell while the count is under
 * the cap. The caller supplies the list with setList and the cap with setSelectMax. getItemCount
 * and isAddCell both read the list's current size, so the add cell sits just past the last photo.
 * A delete removes the photo from the held list in place and notifies the grid, so the caller's
 * list reflects the removal.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvitec.cloud_shop.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos picked for an upload, each with a delete mark, and an "add" cell after them
 * while fewer than the maximum are picked. The add cell calls the add-photo listener; a tap on a
 * photo calls the item click listener with its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPhotoListener {
        void onAddPhoto();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPhotoListener addPhotoListener;
    /**
     * Starts empty. setList replaces it by reference, and delete taps remove from that same list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine; once the list reaches the cap, no add cell is shown.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, OnAddPhotoListener addPhotoListener) {
        this.context = context;
        this.addPhotoListener = addPhotoListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * True only for the slot right after the last photo, which exists only while the count is
     * below the cap.
     */
    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos with a cap of 9 give 4 cells, the fourth being the add cell; 9 photos
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            // Recycled holders are reset here: the add cell swaps in the add icon, hides the
            // delete mark and replaces the cell's click handler before returning.
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPhotoListener.onAddPhoto());
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when the picker compressed the photo, and the original path
        // otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletions shift the rows. The
            // bounds check ignores taps on a row already being removed, which reports -1.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Marks the rows from the removed index onward as changed, so they rebind and
                // their handlers pick up the new positions.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and may be -1 for a row that is being removed.
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            delete = itemView.findViewById(R.id.iv_grid_delete);
        }
    }
}
