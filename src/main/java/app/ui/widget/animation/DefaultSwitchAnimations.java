package app.ui.widget.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A short cross-fade: the view shown fades in, the view hidden fades out.
 */
public class DefaultSwitchAnimations implements SwitchAnimations {

    private static final long DURATION_MS = 250;

    @Override
    public Animation getShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION_MS);
        return animation;
    }

    @Override
    public Animation getHideAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION_MS);
        return animation;
    }
}
