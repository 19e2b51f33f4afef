/*
 * Looks up title_view and icon_image in the given item view once and keeps them in public fields
 * for callers to fill.
 */
package view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;

public class TextImageViewHolder extends BaseViewHolder2 {
    public TextView titleView;
    public ImageView iconView;
    public TextImageViewHolder(View itemView) {
        titleView = itemView.findViewById(R.id.title_view);
        iconView = itemView.findViewById(R.id.icon_image);
    }
}
