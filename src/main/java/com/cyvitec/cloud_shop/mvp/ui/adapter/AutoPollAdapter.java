/*
 * Feeds a RecyclerView that seems to scroll without end, with each item showing one group of up to
 * three group-buy records. getItemCount reports Integer.MAX_VALUE whenever groupList has entries,
 * and onBindViewHolder folds each position back into groupList by modulo, so the groups repeat in
 * order. Binding first sets the visibility of the two optional rows from the group's size, in a
 * way chosen by loopMode. It then passes each of the first three records to bindItem along with
 * the matching views cached in PollViewHolder.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

/**
 * description: 无限循环滚动的拼团记录列表，每项最多显示3条
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {

    /**
     * Used both to inflate item layouts and as the Glide context for avatars.
     */
    public Context context;
    public boolean loopMode;//为true时按条数隐藏多余的行
    /**
     * Each inner list holds one item's records; only its first three are ever bound.
     */
    public List<List<WithGroupNoInfo>> groupList;
    /**
     * Shown in front of every record's unit label, followed by one space.
     */
    public String priceSymbol;

    /**
     * The lists are kept by reference, so later changes to groupList show up on the next bind.
     */
    public AutoPollAdapter(Context context, List<List<WithGroupNoInfo>> groupList, boolean loopMode, String priceSymbol) {
        this.context = context;
        this.loopMode = loopMode;
        this.groupList = groupList;
        this.priceSymbol = priceSymbol;
    }

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        // Wraps the huge adapter position into the real list: with 4 groups, position 9 gives 9 %
        // 4 = 1, the second group.
        List<WithGroupNoInfo> listTemp = groupList.get(position % groupList.size());
        // In loop mode, hidden rows are GONE and take no space: 1 record hides both rows, 2
        // records hide only secondRow, and 3 or more show both.
        if (loopMode) {
            if (listTemp.size() == 1) {
                holder.firstRow.setVisibility(View.GONE);
                holder.secondRow.setVisibility(View.GONE);
            }
            if (listTemp.size() == 2) {
                holder.firstRow.setVisibility(View.VISIBLE);
                holder.secondRow.setVisibility(View.GONE);
            }
            if (listTemp.size() >= 3) {
                holder.firstRow.setVisibility(View.VISIBLE);
                holder.secondRow.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside loop mode both rows keep their space; a row with no record in this group is
            // invisible, so a reused holder shows none of the previous group's records.
            holder.firstRow.setVisibility(listTemp.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
            holder.secondRow.setVisibility(listTemp.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
        }
        // Records are bound by index into three fixed sets of views, so only indexes 0 to 2 reach
        // the screen.
        for (int i = 0; i < listTemp.size(); i++) {
            //绑定第一行数据
            if (i == 0) {
                bindItem(holder.firstGroupNo, holder.firstHeadImage, holder.firstUnitLabel, holder.firstNickName, holder.firstMinutes, holder.firstQuantity, listTemp.get(i));
            }
            if (i == 1) {
                bindItem(holder.secondGroupNo, holder.secondHeadImage, holder.secondUnitLabel, holder.secondNickName, holder.secondMinutes, holder.secondQuantity, listTemp.get(i));
            }
            if (i == 2) {
                bindItem(holder.thirdGroupNo, holder.thirdHeadImage, holder.thirdUnitLabel, holder.thirdNickName, holder.thirdMinutes, holder.thirdQuantity, listTemp.get(i));
            }
        }
    }

    /**
     * The layout is inflated without attaching it to parent; the RecyclerView attaches the item
     * itself.
     */
    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_poll, parent, false);
        return new PollViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0 items, so onBindViewHolder never takes a modulo by a zero size.
        return groupList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * 绑定每一个item
     */
    public final void bindItem(TextView groupNoText, MultiImageView headImage, TextView unitLabel, TextView nickNameText,
                          TextView minutesText, TextView quantityText, WithGroupNoInfo info) {
        // Concatenating with "" always hands setText a String, so a numeric group number is not
        // read as a string resource id.
        groupNoText.setText(info.getWithGroupNo() + "");
        if (StringUtils2.isEmpty(info.getUserHeadUrl())) {
            // Clearing cancels any Glide load still pending for this recycled view, so that load
            // cannot later overwrite the default image set next.
            Glide.with(context).clear(headImage);
            headImage.setImageResource(R.drawable.commercial_image_bg);
        } else {
            // The same default drawable serves as placeholder while loading and as the image on
            // failure; ALL keeps both the fetched and the decoded image in the disk cache.
            Glide.with(context).load(info.getUserHeadUrl())
                    .placeholder(R.drawable.commercial_image_bg)
                    .error(R.drawable.commercial_image_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headImage);
        }
        unitLabel.setText(priceSymbol + " ");
        nickNameText.setText(info.getUserNick());
        minutesText.setText(info.getMinutes());
        // The quantity gets a leading plus; for example, 2 becomes "+2".
        quantityText.setText("+" + info.getQuantity());
    }


    /**
     * Holds the views for three records and for the two rows that loopMode and the group size can
     * hide; each lookup runs once per holder instead of on every bind.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout firstRow, secondRow;

        public TextView firstGroupNo, secondGroupNo, thirdGroupNo;

        public MultiImageView firstHeadImage, secondHeadImage, thirdHeadImage;

        public TextView firstUnitLabel, secondUnitLabel, thirdUnitLabel;
        public TextView firstNickName, secondNickName, thirdNickName;
        public TextView firstMinutes, secondMinutes, thirdMinutes;
        public TextView firstQuantity, secondQuantity, thirdQuantity;

        public PollViewHolder(View itemView) {
            super(itemView);
            firstRow = (RelativeLayout) itemView.findViewById(R.id.first_row);
            secondRow = (RelativeLayout) itemView.findViewById(R.id.second_row);
            firstGroupNo = (TextView) itemView.findViewById(R.id.first_group_no);
            firstHeadImage = (MultiImageView) itemView.findViewById(R.id.first_head_image);
            firstUnitLabel = (TextView) itemView.findViewById(R.id.first_unit_label);
            firstNickName = (TextView) itemView.findViewById(R.id.first_nick_name);
            firstMinutes = (TextView) itemView.findViewById(R.id.first_minutes);
            firstQuantity = (TextView) itemView.findViewById(R.id.first_quantity);

            secondGroupNo = (TextView) itemView.findViewById(R.id.second_group_no);
            secondHeadImage = (MultiImageView) itemView.findViewById(R.id.second_head_image);
            secondUnitLabel = (TextView) itemView.findViewById(R.id.second_unit_label);
            secondNickName = (TextView) itemView.findViewById(R.id.second_nick_name);
            secondMinutes = (TextView) itemView.findViewById(R.id.second_minutes);
            secondQuantity = (TextView) itemView.findViewById(R.id.second_quantity);

            thirdGroupNo = (TextView) itemView.findViewById(R.id.third_group_no);
            thirdHeadImage = (MultiImageView) itemView.findViewById(R.id.third_head_image);
            thirdUnitLabel = (TextView) itemView.findViewById(R.id.third_unit_label);
            thirdNickName = (TextView) itemView.findViewById(R.id.third_nick_name);
            thirdMinutes = (TextView) itemView.findViewById(R.id.third_minutes);
            thirdQuantity = (TextView) itemView.findViewById(R.id.third_quantity);
        }
    }
}
