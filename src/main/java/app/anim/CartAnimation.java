/*
 * Flies a thumbnail along a quadratic Bézier curve, for a fixed time, over the activity's content
 * view. The Builder collects the activity, the picture size in dp, the image URL and an optional
 * listener. build() keeps that same Builder object rather than a copy, so settings changed on it
 * afterwards reach later start() calls. Each start() adds a fresh ImageView to the content root
 * and turns the two window points into root-relative translations. A ValueAnimator then drives the
 * view from 0 to 1 and removes it when the animator ends.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageLoader2;
import app.util.ScreenUtils2;

/**
 * The add-to-cart animation: a small picture of the commodity flies in an arc from where it was
 * tapped (start, window coordinates) to the cart (end), over the activity's content, then goes
 * away. The listener hears the start and the end.
 */
public class CartAnimation {

    private static final long DURATION_MS = 600;

    public interface AnimationListener {
        void onAnimationStart(CartAnimation animation);

        /**
         * Called only after the flying image has already been removed from the content root.
         */
        void onAnimationEnd(CartAnimation animation);
    }

    public static class Builder {
        private Activity activity;
        private int imageWidthDp;
        private int imageHeightDp;
        private String imageUrl;
        private AnimationListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setImageWidth(int dp) {
            imageWidthDp = dp;
            return this;
        }

        public Builder setImageHeight(int dp) {
            imageHeightDp = dp;
            return this;
        }

        public Builder setImageUrl(String url) {
            imageUrl = url;
            return this;
        }

        public Builder setListener(AnimationListener listener) {
            this.listener = listener;
            return this;
        }

        public CartAnimation build() {
            return new CartAnimation(this);
        }
    }

    private final Builder b;

    private CartAnimation(Builder builder) {
        b = builder;
    }

    /**
     * start and end hold x at index 0 and y at index 1, in window coordinates. An activity must
     * have been set on the builder, because b.activity is used here without a null check.
     */
    public void start(int[] start, int[] end) {
        final ViewGroup root = b.activity.findViewById(android.R.id.content);
        final ImageView image = new ImageView(b.activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int w = ScreenUtils2.dp2px(b.activity, b.imageWidthDp);
        int h = ScreenUtils2.dp2px(b.activity, b.imageHeightDp);
        root.addView(image, new FrameLayout.LayoutParams(w, h));
        ImageLoader2.loadImageNoPlaceholder(b.activity, image, b.imageUrl);
        int[] rootOnScreen = new int[2];
        root.getLocationInWindow(rootOnScreen);
        // Subtracting the root's window position gives translations from the root's top-left
        // corner, which is where the image sits untranslated. For example, a root at (0, 75) and a
        // start point of (200, 500) give x0 = 200 and y0 = 425.
        final float x0 = start[0] - rootOnScreen[0];
        final float y0 = start[1] - rootOnScreen[1];
        final float x1 = end[0] - rootOnScreen[0];
        final float y1 = end[1] - rootOnScreen[1];
        // control point above the higher of the two ends gives the arc
        final float cx = (x0 + x1) / 2;
        // Smaller y is higher on screen, so min picks the upper end. If dp2px scales by a density
        // of 3, 80 dp is 240 px, so y1 = 50 gives cy = -190.
        final float cy = Math.min(y0, y1) - ScreenUtils2.dp2px(b.activity, 80);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(a -> {
            // With the default AccelerateInterpolator, the animated value is the elapsed fraction
            // squared. Halfway through the time, t is therefore 0.25, and most of the curve is
            // covered near the end.
            float t = (float) a.getAnimatedValue();
            float u = 1 - t;
            // Quadratic Bézier: t = 0 gives the start point and t = 1 gives the end point. With y0
            // = 425, y1 = 50 and cy = -190, t = 0.5 gives 0.25·425 + 0.5·(−190) + 0.25·50 = 23.75.
            image.setTranslationX(u * u * x0 + 2 * u * t * cx + t * t * x1);
            image.setTranslationY(u * u * y0 + 2 * u * t * cy + t * t * y1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (b.listener != null) {
                    b.listener.onAnimationStart(CartAnimation.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view before notifying means the listener never sees the finished
                // image still attached.
                root.removeView(image);
                if (b.listener != null) {
                    b.listener.onAnimationEnd(CartAnimation.this);
                }
            }
        });
        animator.start();
    }
}
