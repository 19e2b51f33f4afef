/*
 * Caches the title_view text and the frame_all_layout container from the item view, looked up once
 * in the constructor.
 */
package view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;

public class FrameTextViewHolder extends BaseViewHolder2 {
    public TextView titleView;
    public FrameLayout frameView;
    public FrameTextViewHolder(View itemView) {
        titleView = itemView.findViewById(R.id.title_view);
        frameView = itemView.findViewById(R.id.frame_all_layout);
    }
}
