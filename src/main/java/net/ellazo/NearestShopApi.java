/*
 * Posts the session address's coordinates to the nearest-shop endpoint and delivers the parsed
 * User, or an error, to a ResultCallback on the activity's UI thread. Each request builds its own
 * OkHttpClient with a TokenInterceptor, which may fetch a token synchronously and then signs the
 * call. The result block in the JSON body decides the outcome. On success, data is mapped into
 * User; otherwise the server message is wrapped in ApiException, and a W0001 code also clears the
 * stored user token.
 */
package net.ellazo;

import android.app.Activity;

import app.util.JsonHelper;
import app.event.ApiConstants;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NearestShopApi {

    /**
     * 请求接口回调
     * @param <T>
     */
    public interface ResultCallback<T> {
        /**
         * Both methods are invoked only through Activity.runOnUiThread, both here and in
         * TokenInterceptor.
         */
        void onSuccess(T response);
        void onFailure(Exception e);
    }

    /**
     * 通过经纬度获取最近的商家店铺的信息
     */
    public static void fetchNearestShop(Activity activity,  ResultCallback<User> callback) {
        // Null params make requestNearestShop fall back to the session address.
        requestNearestShop(activity, null, callback);
    }

    /**
     * 通过经纬度获取最近的商家店铺的信息
     * @param context Activity
     * @param params Map
     * @param callback ResultCallback
     */
    public static void requestNearestShop(Activity context, Map<String, Object> params, ResultCallback<User> callback) {

        final String url = ApiConstants.baseUrl + "/gateXdApi/shop/xsShop/queryXdTheNearestShop";
        // A new client is built for each call, with 15 s connect and read timeouts. The
        // interceptor gets the same callback, so token failures also reach the caller.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(context, callback))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

        // A non-empty map from the caller is sent unchanged; only a null or empty map is replaced.
        // With no address, both coordinates are sent as empty strings.
        if(params == null || params.isEmpty()) {
            Address address = App.getAppInstance().getSessionManager().getAddress();
            String longitude = "";
            String latitude = "";
            if (address != null) {
                longitude = "" + address.getBaiduLongitude();
                latitude = "" + address.getBaiduLatitude();
            }

            params = new HashMap<>();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }

        // 创建一个Request对象
        String requestBodyJson = new JSONObject(params).toString();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, requestBodyJson);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // 发送异步网络请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败时的处理
                if (callback != null) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 请求成功时的处理
                try {
                    ResponseBody body = response.body();
                    String content = new String(body.bytes());
                    JSONObject responseJSONObject = new JSONObject(content);
                    // The HTTP status is not checked; only result.success decides the outcome. A
                    // body with data but no result object keeps success false and reports the
                    // message 解析出错.
                    boolean success = false;
                    String code = "-10000";
                    String msg = "解析出错";
                    if (responseJSONObject.has("result")) {
                        JSONObject resultJSONObject = responseJSONObject.getJSONObject("result");
                        if(resultJSONObject.has("success"))
                            success = resultJSONObject.getBoolean("success");
                        if(resultJSONObject.has("code"))
                            code = resultJSONObject.getString("code");
                        if(resultJSONObject.has("msg"))
                            msg = resultJSONObject.getString("msg");
                    }

                    if(success) {
                        // getJSONObject throws if data is missing or not an object; the catch
                        // below turns that into onFailure.
                        JSONObject dataJSONObject = responseJSONObject.getJSONObject("data");
                        User data = JsonHelper.getMapper().readValue(dataJSONObject.toString(), User.class);
                        if (callback != null) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(data);
                                }
                            });
                        }
                    } else {
                        // Example: result {success:false, code:"W0001", msg:"m"} clears the token,
                        // then delivers ApiException("m").
                        if("W0001".equals(code)) {
                            App.getAppInstance().setUserToken("");
                        }
                        // msg is reassigned above, so it is copied into a variable that is never
                        // reassigned, which the anonymous Runnable can capture.
                        String errMsg = msg;
                        if (callback != null) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(new ApiException(errMsg));
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // Catches JSON errors, mapping errors and a null body alike, and hands the
                    // exception itself to the callback.
                    e.printStackTrace();
                    if (callback != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }
                }
            }
        });

    }
}
