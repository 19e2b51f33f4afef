/*
 * Makes sure an access token exists before a request goes out, then stamps every request with
 * token, timestamp, signature and app version headers. When the stored token is empty, intercept
 * fetches one synchronously through a separate client with no interceptor. handleTokenResponse
 * then stores the token from the reply or reports failure to the shared callback on the UI thread.
 * intercept compares each URL to tokenUrl, so initTokenUrl must run first; the constructor calls
 * it.
 */
package net.ellazo;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ResourceUtils;
import app.util.SignUtils;
import app.util.ToastUtils;
import app.event.ApiConstants;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AuthEntity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 拦截请求，动态添签名到header中
 */
public class TokenInterceptor implements Interceptor {

    /**
     * The lock belongs to each interceptor instance. NearestShopApi builds one per request, so it
     * only serializes calls made through that one client.
     */
    public final Object lock = new Object();

    // 保存Token请求地址
    public String tokenUrl;

    public final Activity activity;
    public final NearestShopApi.ResultCallback callback;

    public TokenInterceptor(Activity activity, NearestShopApi.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.initTokenUrl();
    }

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Requests to tokenUrl itself skip the token check, so a token call never waits for a
        // token.
        if(!request.url().toString().equals(tokenUrl)) {
            String token = App.getAppInstance().getAccessToken();
            if(TextUtils.isEmpty(token)) {
                // Double-checked: the second read inside the lock prevents a second fetch.
                // Example: two calls run with no token; the first fetches while the second blocks,
                // then finds the stored token and skips.
                synchronized (lock) {
                    if(TextUtils.isEmpty(App.getAppInstance().getAccessToken())) {
                        this.fetchToken();
                    }
                }
            }
        }

        // Signing comes after any fetch, so a token obtained just now goes into the headers. If
        // the fetch failed, the request still proceeds without a token header.
        request = this.signRequest(request);
        return chain.proceed(request);
    }

    /**
     * 获取令牌
     */
    public final void fetchToken() {

        Gson gson = new Gson();
        String requestBodyJson = gson.toJson(new AuthEntity(App.getAppInstance()));
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, requestBodyJson);

        // 创建一个Request对象
        Request request = new Request.Builder()
                .url(tokenUrl)
                .post(requestBody)
                .build();
        request = this.signRequest(request);

        // 创建一个OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        // 发送同步网络请求
        Response response = null;
        try {
            // execute blocks the calling thread; inside intercept, that is the OkHttp thread
            // running the original call.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the callback is told here and response stays null, so
            // handleTokenResponse also takes its failure branch and shows a toast.
            if(callback != null) {
                IOException finalE1 = e;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(finalE1);
                    }
                });
            }
        }

        this.handleTokenResponse(response);
    }

    /**
     * 签名
     */
    public final Request signRequest(Request request) {
        if(request == null) request = new Request.Builder().build();

        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());

        Headers headers = request.headers();
        for(String name : headers.names()) {
            builder.header(name, headers.get(name));
        }

        // The millisecond timestamp is read fresh on each call and is both signed and sent, so
        // each signature matches its own timestamp header.
        String timestamp = System.currentTimeMillis()+"";
        String token = App.getAppInstance().getAccessToken();
        // The signature input is the fixed prefix, then the timestamp, then the token, joined
        // together; with an empty token, only the prefix and timestamp count.
        String signature = SignUtils.sign("YOUR_API_SIGN_KEY"+timestamp+token);
        // header() replaces any existing value, so a request signed twice keeps only the latest
        // token, timestamp and signature.
        if(!TextUtils.isEmpty(token))
            builder.header("token", token);
        builder.header("timestamp", timestamp);
        builder.header("signature", signature);
        builder.header("appVersion", ResourceUtils.getVersionName(activity)); // app-version

        return builder.build();
    }

    /**
     * 初始化Token的请求地址
     */
    public final void initTokenUrl() {
        tokenUrl = ApiConstants.baseUrl + "/gateXdApi/auth";
    }

    /**
     * 处理获取token接口返回数据
     */
    public final void handleTokenResponse(Response response) {
        // 请求成功时的处理
        if (response != null && response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                String content = new String(body.bytes());
                JSONObject responseJSONObject = new JSONObject(content);
                // Read the same way as in NearestShopApi: without result.success true the reply
                // counts as failure, with the default message.
                boolean success = false;
                String msg = "解析出错";
                if (responseJSONObject.has("result")) {
                    JSONObject resultJSONObject = responseJSONObject.getJSONObject("result");
                    if(resultJSONObject.has("success"))
                        success = resultJSONObject.getBoolean("success");
                    if(resultJSONObject.has("code"))
                        resultJSONObject.getString("code");
                    if(resultJSONObject.has("msg"))
                        msg = resultJSONObject.getString("msg");
                }

                if(success) {
                    JSONObject dataJSONObject = responseJSONObject.getJSONObject("data");
                    // A success reply without data.token stores nothing and shows a toast;
                    // intercept then sends the request with no token.
                    if(dataJSONObject.has("token")) {
                        String token = dataJSONObject.getString("token");
                        App.getAppInstance().setUserToken(token);
                    } else {
                        ToastUtils.show("获取Token失败：没返回token");
                    }

                } else {
                    String errorMsg = msg;
                    if(callback != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(new ApiException(errorMsg));
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(callback != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        } else {
            // A missing or non-2xx response is closed and reported by toast only; the callback is
            // not invoked here.
            if (response != null) response.close();
            ToastUtils.show("获取Token失败：请求失败");
        }

    }
}
