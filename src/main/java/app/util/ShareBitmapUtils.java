/*
 * Turns an off-screen view or a WebView page into a bitmap for sharing, and holds helpers for
 * cropping, size-limiting and reading URL parameters. shareCommodity and shareGroupBuy inflate a
 * share layout, fill it, lay it out at screen width with measureAndLayout, and capture it with
 * captureView once its images are in place. They then pass the bitmap with a title and page path
 * to WeChatShare.shareMiniProgram. shareWebPage captures a WebView, crops the top of it to a 5:4
 * frame and shows it in a preview dialog. cutBitmap pads an image onto a 5:4 canvas, then shrinks
 * it through compressBitmap until its full-quality JPEG is at most 128 KB.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CTag;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CTagShareAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShareGroupInfoAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ShareImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.youth.banner.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享图生成
 */
public class ShareBitmapUtils {

    /**
     * 截取View的截图
     *
     * @param view 目标View
     * @param cut 是否处理为固定比例的裁切图
     */
    public static Bitmap captureView(View view, boolean cut) {
        // Thin wrapper; the zero-size check and the optional padding all happen in
        // captureViewBitmap.
        return captureViewBitmap(view, cut);
    }

    /**
     * 按比例裁切Bitmap（宽度不变，高度为宽度的4/5）
     * @param original 目标Bitmap
     * @param reason 方式（0->顶部裁切，1->中心裁切，2->底部裁切）
     * @return 裁切后Bitmap
     */
    public static Bitmap cropToRatio(Bitmap original,int reason) {
        int width = original.getWidth();
        int height = original.getHeight();

        // The crop keeps the full source width.
        float cropWidth = width;
        // Height is four fifths of the width, e.g. a 1080-wide page gives an 864-high crop. The
        // source must be at least that tall, or Bitmap.createBitmap rejects the region.
        float cropHeight = 4 * cropWidth / 5;
        int x,y;

        // Because cropWidth equals width, x is always 0, so the crop only ever trims rows.
        x=(int) ((width - cropWidth) / 2);

        switch (reason){
            case 1:
                // Centre crop, e.g. height 2000 with a crop of 864 gives y = 568.
                y = (int) ((height - cropHeight) / 2);
                break;
            case 2:
                // Bottom crop: the window ends at the last row of the source.
                y = (int) (height - cropHeight);
                break;
            default:
                // Any reason other than 1 or 2, including 0, keeps the top rows.
                y = 0;
                break;
        }
        // Float sizes are truncated to int here, e.g. width 1001 gives a crop height of 800.8,
        // which becomes 800.
        return Bitmap.createBitmap(original, x, y, (int) cropWidth, (int) cropHeight);
    }

    /**
     * 处理Bitmap为固定比例的裁切图
     *
     * @param bitmap 截取的长图，View转换的Bitmap
     * @return 处理好的Bitmap
     */
    public static Bitmap cutBitmap(Bitmap bitmap) {
        int width;
        int height;
        // A landscape source keeps its width and gets height width/1.25, e.g. 2000x1000 becomes
        // 2000x1600. A portrait or square source keeps its height and gets width height*1.25, e.g.
        // 1000x2000 becomes 2500x2000, so the canvas is always 5:4 landscape.
        boolean isWantWideScreen = (bitmap.getWidth() > bitmap.getHeight());
        if (isWantWideScreen) {
            width = bitmap.getWidth();
            height = (int) (width / (float) 1.25);
        } else {
            height = bitmap.getHeight();
            width = (int) (height * (float) 1.25);
        }

        Bitmap mBit = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(mBit);
        // The white fill shows as bars wherever the source does not cover the canvas.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        canvas.drawBitmap(mBit, 0, 0, paint);
        int biWidth = bitmap.getWidth();
        int biHeight = bitmap.getHeight();
        if (isWantWideScreen) {
            // Centred vertically, e.g. a 2000x1000 source on a 2000x1600 canvas starts at y = 300.
            // A landscape source taller than the canvas gets a negative offset and loses rows at
            // both ends.
            canvas.drawBitmap(bitmap, 0, (height - biHeight) / 2f, paint);
        } else {
            // Centred horizontally, e.g. a 1000x2000 source on a 2500x2000 canvas starts at x =
            // 750.
            canvas.drawBitmap(bitmap, (width - biWidth) / 2f, 0, paint);
        }

        canvas.save();
        canvas.restore();

        //判断裁剪图是否过大
        while (isOverSize(mBit, 128)) {
            // When compressBitmap scales, scaleBitmap recycles the bitmap it replaced, so only the
            // latest mBit stays usable. The original input bitmap is never recycled here.
            mBit = compressBitmap(mBit);
        }

        System.out.println("----------**-----cutBitmap size: H[" + mBit.getHeight() + "]," + "W[" + mBit.getWidth() + "]");
        return mBit;
    }

    /**
     * 直接获取View位图的方法
     *
     * @param view 目标View
     * @param cut 是否处理为固定比例的裁切图
     * @return View尺寸为0时返回null
     */
    public static Bitmap captureViewBitmap(View view, boolean cut) {
        System.out.println("----------**-----View size: H[" + view.getHeight() + "]," + "W[" + view.getWidth() + "]");
        // A view that has not been laid out reports zero size, and Bitmap.createBitmap rejects
        // zero dimensions, so null is returned instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // RGB_565 stores no alpha and uses two bytes per pixel. The white fill beneath view.draw
        // gives transparent parts of the view a white background.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        System.out.println("----------**-----viewBitmap size: H[" + bitmap.getHeight() + "]," + "W[" + bitmap.getWidth() + "]");
        if (cut) {
            return cutBitmap(bitmap);
        } else {
            return bitmap;
        }
    }

    /**
     * WebView转位图
     * @param webView 目标WebView
     * @return 转换好的位图Bitmap
     */
    public static Bitmap captureWebView(WebView webView,float needScale){
        Picture picture = webView.capturePicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        // An empty picture reports zero width or height, and null is returned rather than creating
        // a zero-size bitmap.
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            picture.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * 获取拼团信息
     * @param detail 详情内容
     * @return 拼团信息集，最多三个
     */
    public static List<WithGroupNoInfo> getTopWithGroupNos(BuyDetailBean detail){
        List<WithGroupNoInfo> result = new ArrayList<>();
        // A null bean or a null list yields an empty list, never null.
        if(detail!=null && detail.getWithGroupNoList()!=null){
            // Keeps the first three entries in order, e.g. five entries give indices 0 to 2.
            if(detail.getWithGroupNoList().size()>3){
                for (int i =0;i<3;i++) {
                    result.add(detail.getWithGroupNoList().get(i));
                }
            }
            else{
                result.addAll(detail.getWithGroupNoList());
            }
        }

        return result;
    }

    /**
     * 获取商品图片链接集
     * @param detail 详情内容
     * @return 图片链接集，最多三个
     */
    public static List<String> getTopImageUrls(BuyDetailBean detail){
        List<String> result = new ArrayList<>();
        // A null detail yields an empty list.
        if(detail!=null){
            if(detail.getImageListUrl()!=null){
                if(detail.getImageListUrl().size()>3){
                    for (int i =0;i<3;i++) {
                        result.add(detail.getImageListUrl().get(i));
                    }
                }
                else{
                    result.addAll(detail.getImageListUrl());
                }
            }

            // Falls back to the single imageUrl only when the list gave nothing, so a detail with
            // neither returns an empty list.
            if(result.size()==0 && !TextUtils.isEmpty(detail.getImageUrl())){
                result.add(detail.getImageUrl());
            }
        }

        return result;
    }

    /**
     * Splits on '?', then on '&', and takes the text after the first '=' in the first piece
     * containing param followed by '='. For example, with a?x=1&templateId=7&y=2 and templateId,
     * it returns 7.
     */
    public static String getUrlParam(String url,String param){
        String flag = param + "=";
        System.out.println("----------**-----"+"从链接："+url);
        System.out.println("----------**-----"+"中，取值："+param);
        String result = null;
        // url must be non-null, since split is called on it directly; unlike hasUrlParam, there is
        // no guard here.
        for (String str : url.split("\\?")) {
            if (str.contains(flag)) {
                System.out.println("----------**-----"+"先按?分割，含"+param+"："+str);
                for (String str1 : str.split("&")) {
                    if (str1.contains(flag)) {
                        System.out.println("----------**-----"+"再按&分割，含"+param+"："+str1);
                        String[] tt = str1.split("=");
                        // An empty value such as templateId= splits to a single element and leaves
                        // result null. A value containing '=', such as a=b=c, yields only b.
                        if(tt.length>1){
                            result = tt[1];
                        }
                        break;
                    }
                }
                break;
            }
        }
        System.out.println("----------**-----"+param+"："+result);
        return result;
    }

    public static boolean hasUrlParam(String url,String param){
        if(TextUtils.isEmpty(url)||TextUtils.isEmpty(param)){
            return false;
        }
        else{
            String flag = param+"=";
            // Plain substring test for param followed by '=' anywhere in the URL. It does not
            // parse query boundaries.
            return url.contains(flag);
        }
    }

    public static Bitmap compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(CompressFormat.JPEG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        // Size is the byte count of a quality-100 JPEG encoding, in kilobytes. The encoding is
        // only measured; the returned bitmap is not JPEG data.
        float sz = bitmapByte.length / (float) 1024;
        if (sz > 128) {

            // Dividing both sides by sqrt(i) cuts the pixel count by a factor of about i. For
            // example, 512 KB gives i = 4, so a 2000x1600 bitmap is scaled to 1000x800.
            double i = sz / 128;
            LogUtils.d("i : " + i);
            // scaleBitmap recycles bmp when it returns a new bitmap, so callers must use only the
            // returned one afterwards.
            bmp = scaleBitmap(bmp, bmp.getWidth() / Math.sqrt(i), bmp.getHeight() / Math.sqrt(i));
        }

        return bmp;
    }

    public static boolean isOverSize(Bitmap bmp, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(CompressFormat.JPEG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        // Encodes afresh on each call, so the loop in cutBitmap encodes every intermediate bitmap
        // once here and again in compressBitmap.
        double sz = bitmapByte.length / (float) 1024;
        LogUtils.d("isOverSize : " + sz);
        // Strict comparison: exactly size KB counts as within the limit.
        return sz > size;
    }

    public static void measureAndLayout(Activity activity, View view){

        //获取当前屏幕的宽、高
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth  = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // EXACTLY pins the width to the screen width. AT_MOST lets the height grow with the
        // content up to the screen height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec,heightSpec);
        // Layout gives the detached view real bounds, which captureViewBitmap needs for a non-zero
        // width and height.
        view.layout(0, 0,  view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void shareCommodity(Activity activity, Commodity commodity) {
        if(activity==null || commodity==null){
            return;
        }

        // Inflated with no parent, so the view never joins a window and gets its size only through
        // measureAndLayout.
        final View shareView = LayoutInflater.from(activity).inflate(R.layout.view_share_commodity, null, false);
        ImageView commodityImageView = shareView.findViewById(R.id.imageview);
        TextView priceTextView = shareView.findViewById(R.id.text_price_new);
        TextView originalPriceTextView = shareView.findViewById(R.id.text_price_old);
        RecyclerView tagRecyclerView = shareView.findViewById(R.id.recyclerview);
        // With isPromotion 0, only the regular price is shown, and a price of exactly 0 hides the
        // price text entirely.
        if(commodity.getIsPromotion()==0){
            TextViewUtils.setPriceText(priceTextView,ResourceUtils.getStringSafe(activity,R.string.fmt_commodity_price_new_rmb)+ PriceFormatter.format(commodity.getPrice(),2));
            originalPriceTextView.setVisibility(View.GONE);
            if(commodity.getPrice()==0){
                priceTextView.setVisibility(View.GONE);
            }
        }
        else{
            // On promotion, the original price is shown only when the special price is lower. For
            // example, special 8.00 against price 10.00 shows both, while an equal or higher
            // special price falls back to the regular price alone.
            if(commodity.getSpecialPrice()<commodity.getPrice()){
                originalPriceTextView.setVisibility(View.VISIBLE);
                TextViewUtils.setPriceText(priceTextView,ResourceUtils.getStringSafe(activity,R.string.fmt_commodity_price_new_rmb)+ PriceFormatter.format(commodity.getSpecialPrice(),2));
                TextViewUtils.setOriginalPriceText(originalPriceTextView,ResourceUtils.getStringSafe(activity,R.string.fmt_commodity_price_new_rmb)+ PriceFormatter.format(commodity.getPrice(),2));
            }
            else{
                originalPriceTextView.setVisibility(View.GONE);
                TextViewUtils.setPriceText(priceTextView,ResourceUtils.getStringSafe(activity,R.string.fmt_commodity_price_new_rmb)+ PriceFormatter.format(commodity.getPrice(),2));
            }
        }

        // Tags are built from the commodity and shown in a horizontal list inside the share
        // layout.
        List<CTag> tagList = CTagUtils.buildPromotionTags(commodity);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Guard keeps a single spacing decoration on the list.
        if (tagRecyclerView.getItemDecorationCount() == 0) {
            tagRecyclerView.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
        }
        CTagShareAdapter adapter = new CTagShareAdapter(tagList);
        tagRecyclerView.setAdapter(adapter);

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.home_icon_shared_default);

        // Capture runs inside the Glide callback, so the commodity image is in the view before the
        // bitmap is taken.
        Glide.with(activity)
                .asBitmap()
                .load(commodity.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        commodityImageView.setImageBitmap(resource);
                        // Measured and laid out again after the image is set, so the captured
                        // layout reflects the loaded bitmap.
                        measureAndLayout(activity,shareView);
                        Bitmap shareBitmap = captureView(shareView, false);
                        if(shareBitmap==null){
                            return;
                        }
                        System.out.println("----------**-----shareBitmap size: H[" + shareBitmap.getHeight() + "]," + "W[" + shareBitmap.getWidth() + "]");
                        // Title joins name and spec with two spaces; the page path carries the
                        // commodity id as grouponCommodityId, and the description argument is
                        // passed empty.
                        String title = commodity.getCommodityName()+"  "+commodity.getCommoditySpec();
                        String path = "/pages/groupOrder/product?grouponCommodityId="+commodity.getCommodityId();
                        WeChatShare.getInstance(activity).shareMiniProgram(activity, title, "", shareBitmap, path);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        //测量并布局分享视图，使截图有尺寸
        measureAndLayout(activity,shareView);
    }

    public static void shareGroupBuy(final Activity activity, final BuyDetailBean bean){
        if(activity==null || bean==null){
            return;
        }

        final View shareView = LayoutInflater.from(activity).inflate(R.layout.view_share_groupbuy, null, false);
        RecyclerView bannerRecyclerView = shareView.findViewById(R.id.recyclerview_banners);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRecyclerView.setLayoutManager(linearLayoutManager1);
        RecyclerView groupbuyRecyclerView = shareView.findViewById(R.id.recyclerview_groupbuy);
        groupbuyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // At most three image URLs and three group entries go into the layout, via getTopImageUrls
        // and getTopWithGroupNos.
        ShareImageAdapter imageAdapter = new ShareImageAdapter(getTopImageUrls(bean));
        //图片加载完成的回调中再截图分享
        imageAdapter.setLoadCompleteListener(new ShareImageAdapter.LoadCompleteListener() {
            @Override
            public void onAllLoaded() {
                // Runs when ShareImageAdapter reports all images loaded, by which time
                // measureAndLayout below has sized the view.
                Bitmap shareBitmap = captureView(shareView, false);
                if (shareBitmap == null) {
                    return;
                }
                String title = bean.getCommodityName()+"  "+bean.getCommoditySpec();
                // Unlike shareCommodity, the path uses getGroupCommodityId from the detail bean.
                String path = "/pages/groupOrder/product?grouponCommodityId="+bean.getGroupCommodityId();
                //分享到微信
                WeChatShare.getInstance(activity).shareMiniProgram(activity, title, "", shareBitmap, path);
            }
        });
        bannerRecyclerView.setAdapter(imageAdapter);
        groupbuyRecyclerView.setAdapter(new ShareGroupInfoAdapter(getTopWithGroupNos(bean)));
        //测量并布局分享视图，使截图有尺寸
        measureAndLayout(activity,shareView);
    }

    /**
     * WebView转换成图片，裁切后弹窗预览
     */
    public static void shareWebPage(final Activity activity,String title,String subtitle,String targetUrl,WebView webView,float scale){
        Bitmap shareBitmapOrig = captureWebView(webView,scale);
        if (shareBitmapOrig == null) {
            return;
        }

        // Mode 0 keeps the top of the page in the 5:4 crop.
        Bitmap shareBitmap = cropToRatio(shareBitmapOrig, 0);
        System.out.println("----------**-----shareBitmap size: H[" + shareBitmap.getHeight() + "]," + "W["
                + shareBitmap.getWidth() + "]");

        String path = "/pages/activity/index?templateId="+getUrlParam(targetUrl,"templateId")+"&targetUrl"+targetUrl;

        //预览截图
        Dialog dialog = new Dialog(activity);
        // The cropped bitmap is only previewed, in an ImageView set as the whole content of a
        // default Dialog.
        ImageView preview = new ImageView(activity);
        preview.setImageBitmap(shareBitmap);
        dialog.setContentView(preview);
        dialog.show();
    }

    /**
     * 缩放Bitmap，缩放后回收原图
     *
     * @param src    原位图
     * @param width  缩放后的宽度
     * @param height 缩放后的高度
     * @return 缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap src, double width, double height) {
        Bitmap dst = null;
        // Casting truncates, e.g. 999.7 becomes 999. Passing false turns off filtering, so pixels
        // are sampled without smoothing.
        dst = Bitmap.createScaledBitmap(src, (int) width,
                (int) height, false);
        if (src != dst) { // 如果没有缩放，那么不回收
            src.recycle(); // 释放Bitmap的native像素数组
        }
        return dst;
    }

}
