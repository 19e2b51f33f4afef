/*
 * Feeds a ListView of second-level categories, marking one row as selected by position.
 * selectedPosition starts at -1, so no row is highlighted until setSelectedPosition is called, and
 * that call refreshes the whole list. getView reuses rows through a ButterKnife-bound ViewHolder
 * stored under the tag_holder key. Icons load through Glide only when a category has a picture.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ResourceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {

    public Context context;
    public List<SecondCategory> categories;
    /**
     * -1 matches no position, so every row draws in the unselected style.
     */
    public int selectedPosition = -1;

    public CategoryTextAdapter(Context context, List<SecondCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Redraws the whole list, since the old highlighted row must also return to the unselected
     * style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow order rather than category identity.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so the adapter must be built
            // with an Activity context.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_category2, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored under a keyed tag, which leaves the view's plain tag free.
            convertView.setTag(R.id.tag_holder, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_holder);
        }
        SecondCategory categorie = categories.get(position);
        if (categorie != null) {
            holder.tv_name.setText(categorie.getSecondDisplayedLevelName());
        }

        // Both branches set the colour, typeface, underline and background, so a recycled row
        // never keeps the other state.
        if (position == selectedPosition) {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.category_select_solid));
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_line.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
        } else {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.tab_unselected));
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            // INVISIBLE keeps the underline's space, so rows are the same height whether selected
            // or not.
            holder.v_line.setVisibility(View.INVISIBLE);
            convertView.setBackgroundColor(ResourceUtils.getColor(context, R.color.list_item_bg));
        }
        // A null category or an empty picture hides the icon without clearing it, keeping the
        // layout slot reserved.
        if (categorie == null || TextUtils.isEmpty(categorie.getSecondDisplayedLevelPic())) {
            holder.iv_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon.setVisibility(View.VISIBLE);
            //如果是图片，采用Glide框架加载
            Glide.with(context)
                    .load(categories.get(position).getSecondDisplayedLevelPic())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存加载原图及将其转换后的其它尺寸
                    .into(holder.iv_icon);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.v_line)
        public View v_line;

        public ViewHolder(View view) {
            // Binding goes through the generated ViewHolder_ViewBinding class, which fills the
            // four fields from this row.
            ButterKnife.bind(this, view);
        }
    }

}
