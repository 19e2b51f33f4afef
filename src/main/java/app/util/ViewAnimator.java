/*
 * Swaps which of two views is shown, either at once or through a pair of animations from
 * SwitchAnimations. DefaultSwitchAnimations is used when no pair is given.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;

import app.ui.widget.animation.DefaultSwitchAnimations;
import app.ui.widget.animation.SwitchAnimations;

public class ViewAnimator {
    public static void switchView(boolean cached, SwitchAnimations animations, final View fromView, final View toView) {
        // Switching a view to itself, including when both are null, does nothing.
        if (fromView == toView) {
            return;
        }

        if (cached) {
            if (animations == null) {
                animations = new DefaultSwitchAnimations();
            }
            Animation showAnimation = animations.getShowAnimation();
            Animation hideAnimation = animations.getHideAnimation();

            if (fromView != null) {
                // The outgoing view plays the show animation and is set to GONE only when it ends,
                // so it stays visible while animating. Without that animation it is hidden at
                // once.
                if (showAnimation != null) {
                    showAnimation.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                            fromView.setVisibility(View.GONE);
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // Fill-after is off, so the view does not keep the animation's final transform
                    // once it finishes.
                    showAnimation.setFillAfter(false);
                    fromView.startAnimation(showAnimation);
                } else {
                    fromView.setVisibility(View.GONE);
                }
            }

            if (toView != null) {
                // The incoming view is made visible before its hide animation starts, so the
                // animation is drawn.
                if (toView.getVisibility() != View.VISIBLE) {
                    toView.setVisibility(View.VISIBLE);
                }
                if (hideAnimation != null) {
                    hideAnimation.setFillAfter(false);
                    toView.startAnimation(hideAnimation);
                }
            }
        } else {
            if (fromView != null) {
                fromView.setVisibility(View.GONE);
            }
            if (toView != null) {
                toView.setVisibility(View.VISIBLE);
            }
        }
    }
}
