/*
 * Looks up three views in the item view once at construction: the title_view and subtitle_view
 * texts and the icon_image image, all exposed as public fields.
 */
package view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;

public class TwoTextImageViewHolder extends BaseViewHolder2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public TwoTextImageViewHolder(View itemView) {
        titleView = itemView.findViewById(R.id.title_view);
        subtitleView = itemView.findViewById(R.id.subtitle_view);
        iconView = itemView.findViewById(R.id.icon_image);
    }
}
