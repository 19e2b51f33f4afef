package app.ui.widget.animation;

import android.view.animation.Animation;

/**
 * The pair of animations ViewAnimator plays when it switches from one view to another. Either may
 * be null for no animation.
 */
public interface SwitchAnimations {

    Animation getShowAnimation();

    Animation getHideAnimation();
}
