/*
 * Wraps the WeChat open SDK to share images, media and mini-program cards, to launch a mini
 * program and to request login authorization. One shared instance holds the IWXAPI and the Context
 * it was created with. getInstance must run before any send, because it creates and registers the
 * api that every send goes through. Thumbnails are encoded to bytes here, and mini-program
 * thumbnails are squeezed under 128 KiB by lowering the JPEG quality.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jess.arms.mvp.IView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.cloud_shop.R;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * Shared by all callers; each getInstance call rebinds it to the latest Context.
     */
    public static WeChatShare instance;
    public IWXAPI api;
    public Context context;

    public static WeChatShare getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShare();
        }

        // The previous registration is dropped before a new api is created for the new context.
        if (instance.api != null) {
            instance.api.unregisterApp();
        }

        instance.context = context;
        instance.registerWithWeChat();

        return instance;
    }

    public static void launchMiniProgram(final Context context, final String targetPath) {
        // Creates its own api object rather than using the shared instance, so it works without
        // getInstance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = targetPath;  // 拉起小程序页面的路径
        req.miniprogramType = 0; // 正式版
        api.sendReq(req);
    }

    /**
     * Encodes as lossless PNG. When recycle is true, the bitmap cannot be used after this call.
     */
    public final byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

        if (recycle) {
            bitmap.recycle();
        }

        byte[] bytes = os.toByteArray();

        try {
            os.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bytes;
    }

    public final void registerWithWeChat() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final boolean shareMedia(WXMediaMessage.IMediaObject mediaObject, Bitmap thumbBitmap, final int targetScene) {
        return sendMedia(mediaObject, null, thumbBitmap, null, targetScene);
    }

    public final boolean sendMedia(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumbBitmap, final String description, final int targetScene) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);

        if (title != null) {
            msg.title = title;
        }

        if (description != null) {
            msg.description = description;
        }

        // The thumbnail bitmap is recycled once encoded, so callers must not use it afterwards.
        if (thumbBitmap != null) {
            msg.thumbData = bitmapToBytes(thumbBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = targetScene;
        return api.sendReq(req);
    }

    public void shareMiniProgram(final Context context, String title, String webPageUrl, Bitmap bitmap, String userName) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://shop.example/download/index.html"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0; // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The page path is the userName argument, and the description set below is the webPageUrl
        // argument.
        miniProgramObj.path = userName;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                        // 小程序消息title
        msg.description = webPageUrl;                 // 小程序消息desc

        msg.thumbData = compressThumb(bitmap);

        // If the thumbnail is still over 131072 bytes after compression, the default avatar image
        // encoded at quality 100 replaces it.
        if (msg.thumbData.length > 128 * 1024) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.avatar_default_69);
            msg.thumbData = BitmapUtils.compressToJpeg(b, 100);
        }

        sendMiniProgramMessage(msg);
    }

    /**
     * 分享图片
     *
     * @param targetScene Session = 0; Timeline = 1; Favorite = 2; SpecifiedContact = 3;
     */
    public boolean shareImage(Bitmap bmp, final int targetScene) {
        WXImageObject imageObject = new WXImageObject(bmp);
        // A 60x60 copy is made for the thumbnail before the source bitmap is recycled; shareMedia
        // then recycles that copy after encoding it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        bmp.recycle();

        return shareMedia(imageObject, thumbBmp, targetScene);
    }

    public final String buildTransaction(final String type) {
        return type;
    }

    public final void sendMiniProgramMessage(WXMediaMessage message) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction returns its argument unchanged, so every mini-program message uses the
        // transaction "miniProgram".
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        req.scene = 0;  // SendMessageToWX.Req.WXSceneSession: Timeline = 1; Favorite = 2; SpecifiedContact = 3;
        api.sendReq(req);
    }

    //微信授权登录
    public void sendAuthRequest(IView v) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current millisecond timestamp.
            req.state = "" + System.currentTimeMillis();
            api.sendReq(req);
        }
    }

    public final byte[] compressThumb(Bitmap bitmap) {
        int quality = 100;
        // Tries JPEG qualities 100, 95 and so on down to 55, ten attempts in all. It returns the
        // first result of at most 131072 bytes, encoded again at that quality. If none fits, the
        // quality-100 encoding is returned, and shareMiniProgram checks its size again.
        for (int i = 0; i < 10; i++) {
            byte[] bitmapBytes = BitmapUtils.compressToJpeg(bitmap, quality);
            if (bitmapBytes.length <= 128 * 1024) {
                return BitmapUtils.compressToJpeg(bitmap, quality);
            }
            quality -= 5;
        }

        return BitmapUtils.compressToJpeg(bitmap, 100);
    }
}
