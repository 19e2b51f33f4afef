/*
 * Caches only the icon_image view, found in the item view when the holder is built.
 */
package view.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.cloud_shop.R;

public class ImageOnlyViewHolder extends BaseViewHolder2 {
    public ImageView iconView;
    public ImageOnlyViewHolder(View itemView) {
        iconView = itemView.findViewById(R.id.icon_image);
    }
}
