/*
 * Loads images with Glide into ImageViews, or into a View's background, with DiskCacheStrategy.ALL
 * so that both the source data and the transformed result are kept on disk. Most methods build a
 * RequestOptions with a placeholder and then compare the URL with the view's tag, starting no
 * request when they match. The tag is cleared before the request and set to the URL after into()
 * returns, so a view holds a URL tag only once a request for it has been started. A null URL
 * either still goes to Glide as a null model or sets a fixed drawable directly.
 */
package app.image;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;

public class ImageLoader2 {
    public ImageLoader2() {
    }

    /**
     * 加载本地，网络图片，并且开启缓存
     */
    public static void loadImage(Context context, ImageView target, String url) {
        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ib_w_w_bg);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                // The tag is cleared before the request, so if into() throws, the view is not left
                // marked with the new URL and the next call retries.
                target.setTag(null);
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(target);
                target.setTag(url);
            }
        } else {
            // A null URL still issues a request, so Glide's into() replaces whatever request the
            // view had before instead of leaving an old image on a recycled view.
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 加载本地，网络图片，并且开启缓存
     */
    public static void loadImageWithPlaceholder(Context context, ImageView target, String url, int placeholder) {
        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                target.setTag(null);
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(target);
                target.setTag(url);
            }
        } else {
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 加载本地，网络图片，并且开启缓存
     */
    public static void loadImageWithPriority(Context context, ImageView target, String url, Priority priority) {
        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default_4);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                // Same flow as loadImage; the only differences are the fixed placeholder and the
                // caller's Priority, which orders this request against other pending Glide
                // requests.
                target.setTag(null);
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(priority)
                        .apply(options)
                        .into(target);
                target.setTag(url);
            }
        } else {
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(priority)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 设置背景
     */
    public static void loadBackground(Context context, final View target, String url) {

        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ib_w_h_bg);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                target.setTag(null);
                // asBitmap() with a SimpleTarget is used because a background is not an ImageView
                // target; the decoded bitmap is wrapped and set by hand in onResourceReady.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable bd = new BitmapDrawable(resource);
                                target.setBackground(bd);
                            }
                        });
                target.setTag(url);
            }
        } else {
            // Unlike the ImageView loaders, a null URL makes no Glide call and sets a fixed
            // drawable as the background directly.
            target.setBackgroundResource(R.drawable.i_center_bottom);
        }
    }

    /**
     * 默认占位符
     */
    public static void loadImageDefault(Context context, ImageView target, String url) {
        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ib_w_h_bg);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                target.setTag(null);
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(target);
                target.setTag(url);
            }
        } else {
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        }
    }


    /**
     * Same same-URL skip as loadImage, but the RequestOptions has no placeholder, so nothing is
     * shown while the request is pending.
     */
    public static void loadImageNoPlaceholder(Context context, ImageView target, String url) {
        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions();

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {
                target.setTag(null);
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(target);
                target.setTag(url);
            }
        } else {
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 加载本地，网络图片，并且开启缓存 没有错误占位符
     */
    public static void loadImageNoFallback(Context context, ImageView target, String url) {

        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_default_4);

        // There is no tag comparison here, so every call starts a new request even for the URL
        // already shown; the disk cache still serves repeat URLs.
        if (url != null) {
            // 不判断是否为相同图片，每次都重新加载
            target.setTag(null);
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
            target.setTag(url);
        } else {
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        }
    }


    /**
     * 网络图片进行缩放,缩放比例是原始比例
     *
     * @param target         target
     * @param url            图片url
     * @param originalWidth  原始宽度
     * @param originalHeight 原始高度
     */
    public static void loadScaledImage(final Context context, final ImageView target, String url, final int originalWidth, final int originalHeight) {

        //加载本地，网络图片，并且开启缓存
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ib_w_h_bg);

        if (url != null) {
            //防止加载相同图片
            if (!url.equals(target.getTag())) {

                target.setTag(null);
                Glide.with(context).asBitmap().load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int height = resource.getHeight();
                                int width = resource.getWidth();
                                int newWidth = ScreenUtils.getScreenWidth(context);
                                target.getLayoutParams().width = newWidth;
                                // The view is stretched to the screen width and keeps the bitmap's
                                // aspect ratio. Multiplying before dividing keeps integer
                                // precision, e.g. an 800x600 bitmap on a 1080-pixel-wide screen
                                // gives 1080 * 600 / 800 = 810.
                                target.getLayoutParams().height = newWidth * height / width;
                                target.setImageBitmap(resource);
                            }
                        });

                // The tag set here is the view itself, not the URL. The String comparison above
                // therefore never matches on a later call, and each call reloads.
                target.setTag(target);

            }
        } else {
            //使用原始比例
            int screenWidth = ScreenUtils.getScreenWidth(context);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.width = screenWidth;
            // With no URL, the caller's dimensions set the ratio, e.g. 1080 * 400 / 800 = 540.
            // originalWidth must be non-zero, or the integer division throws ArithmeticException.
            params.height = screenWidth * originalHeight / originalWidth;
            target.setLayoutParams(params);
            target.setImageResource(R.drawable.ib_w_h_bg);
        }
    }

}
