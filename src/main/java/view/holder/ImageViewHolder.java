/*
 * Wraps the img_view image. setImageRes ignores ids of zero or below, so passing 0 leaves the
 * current image in place.
 */
package view.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.cloud_shop.R;

public class ImageViewHolder extends BaseViewHolder2 {
    public ImageView image;
    public ImageViewHolder(View itemView) {
        image = itemView.findViewById(R.id.img_view);
    }
    public void setImageRes(int catImageId) {
        if (catImageId > 0) { image.setImageResource(catImageId); }
    }
}
