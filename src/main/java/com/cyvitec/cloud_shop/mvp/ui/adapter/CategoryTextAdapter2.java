/*
 * Supplies the rows of a ListView-style category list in which at most one row is marked as
 * selected. getView inflates a row or reuses one, reads its ViewHolder from the R.id.cat_tag tag,
 * and then styles the text, background and top and bottom corner strips. That styling depends on
 * the row's position, on selectedIndex and on the list size. setSelectedPosition changes the
 * selection and redraws every row, because a row's look also depends on whether the row next to it
 * is selected.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ResourceUtils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;

import java.util.List;

public class CategoryTextAdapter2 extends BaseAdapter {
    public List<Category> categories;
    /**
     * Index of the selected row. The value -1 means no selection, and no position can equal it.
     */
    public int selectedIndex = -1;
    public Context context;

    public CategoryTextAdapter2(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Pass a valid index or -1. notifyDataSetChanged redraws all rows, so the rows next to both
     * the old and the new selection also change their backgrounds.
     */
    public void setSelectedPosition(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getView or getItem for it.
        return null == categories ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The cast needs the constructor's context to be an Activity. Inflating with
            // attachToRoot false leaves it to the list to add the row.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_category_unselected2, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored under a keyed tag, not the plain tag, and the else branch reads
            // it back from the same key when a row is reused.
            convertView.setTag(R.id.cat_tag, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.cat_tag);
        }

        final Category category = categories.get(position);
        // A null category keeps whatever text the reused row showed last, but the styling below
        // still runs.
        if (category != null) {
            holder.tv_name.setText(category.getCategoryName());
        }
        if (position == selectedIndex) {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.favorable_price));
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_line.setVisibility(View.VISIBLE);
            holder.rl_root.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
        } else {
            // An unselected row gets a shaped background when it sits next to the selected one.
            // With five rows and selectedIndex 2, row 1 gets t_r_gray_bg, row 3 gets b_r_gray_bg,
            // and rows 0 and 4 get the flat #F1F1F1 colour.
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.color_7D7D7D));
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            holder.v_line.setVisibility(View.INVISIBLE);
            //画分割线上下圆角
            if (position == selectedIndex - 1) {
                holder.rl_root.setBackgroundResource(R.drawable.t_r_gray_bg);
            } else if (position == selectedIndex + 1 && selectedIndex >= 0) {
                // This is reached only when a row is selected. Without the selectedIndex >= 0
                // guard, no selection (-1) would give row 0 this shape, because 0 equals -1 + 1.
                holder.rl_root.setBackgroundResource(R.drawable.b_r_gray_bg);
            } else {
                holder.rl_root.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
        }
        //上下边圆角线
        if (position == 0) {
            // Only the first row shows ivTop, and only the last row shows iv_bottom. A one-row
            // list takes this first branch, and the size check further down shows both strips for
            // it.
            holder.iv_bottom.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
        } else if (position == categories.size() - 1) {
            holder.ivTop.setVisibility(View.GONE);
            holder.iv_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.iv_bottom.setVisibility(View.GONE);
        }
        // The strip backgrounds depend on the selection. ivTop gets a rounded drawable only when
        // row 0 is selected, and iv_bottom only when the last row is selected. Otherwise both
        // strips are flat.
        if (selectedIndex == 0) {
            holder.ivTop.setBackgroundResource(R.drawable.t_r_gray_bg);
            holder.iv_bottom.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else if (selectedIndex == categories.size() - 1) {
            holder.ivTop.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.iv_bottom.setBackgroundResource(R.drawable.b_r_gray_bg);
        } else {
            //隐藏上下圆角条
            holder.ivTop.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.iv_bottom.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }

        // A single row is both first and last, so this block overrides the choices above. Both
        // strips are shown, and they are rounded only when that row is selected.
        if (categories.size() == 1) {
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.iv_bottom.setVisibility(View.VISIBLE);
            if (selectedIndex == 0) {
                holder.ivTop.setBackgroundResource(R.drawable.t_r_gray_bg);
                holder.iv_bottom.setBackgroundResource(R.drawable.b_r_gray_bg);
            } else {
                holder.ivTop.setBackgroundColor(Color.parseColor("#F1F1F1"));
                holder.iv_bottom.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
        }
        return convertView;
    }

    /**
     * Holds the row's five views. ButterKnife.bind fills them through the ViewHolder_ViewBinding
     * class.
     */
    public class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.v_line)
        public View v_line;
        @BindView(R.id.iv_top)
        public View ivTop;
        @BindView(R.id.iv_bottom)
        public View iv_bottom;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
