/*
 * Stand-in for JiaoZiVideoPlayer 6.x's JZVideoPlayerStandard (a video renderer, see JZVideoPlayer): the player with
 * its thumbnail view. i(boolean, String), K() and M() are members of the app's customised player whose own names
 * are unknown; they keep the names the app calls them by and only keep what they are given.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView thumbImageView;
    private boolean labelShown;
    private String label;

    public JZVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void i(boolean show, String text) {
        labelShown = show;
        label = text;
    }

    public void K() {
    }

    public void M() {
    }
}
