package com.cyvitec.cloud_shop.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ErrorParser;
import app.util.ResourceUtils;
import app.util.SignUtils;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Hook on every Retrofit call (MVPArms' RequestInterceptor calls it).
 * <p>
 * Before a request it adds the headers the server checks, as net.ellazo.TokenInterceptor does for
 * the raw calls: token (when there is one), timestamp, signature and appVersion.
 * <p>
 * The server wraps every answer as {"result":{"success":bool,"code":"…","msg":"…"},"data":…} while
 * the Retrofit interfaces in app.api declare the bare data. On success the body is replaced by
 * "data" ({} when there is none). On success=false the call fails with an exception whose message
 * is {"code":"…","msg":"…"}: app.util.ErrorParser.toErrorEntity reads it back as code and message,
 * so app.core.ErrorHandlingSubscriber and the presenters see the server's codes (W0001–W0026).
 * Bodies that are not such an envelope pass unchanged.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private final Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        if (httpResult == null) {
            try {
                httpResult = response.peekBody(Long.MAX_VALUE).string();
            } catch (IOException e) {
                return response;
            }
        }
        Object parsed;
        try {
            parsed = new JSONTokener(httpResult).nextValue();
        } catch (JSONException e) {
            return response;
        }
        if (!(parsed instanceof JSONObject) || ((JSONObject) parsed).optJSONObject("result") == null) {
            return response;
        }
        JSONObject envelope = (JSONObject) parsed;
        JSONObject result = envelope.optJSONObject("result");
        if (!result.optBoolean("success", false)) {
            String code = result.isNull("code") ? "" : result.optString("code");
            String msg = result.isNull("msg") ? "" : result.optString("msg");
            throw new IllegalStateException(ErrorParser.buildJson(code, msg));
        }
        Object data = envelope.opt("data");
        String dataJson;
        if (data == null || data == JSONObject.NULL) {
            dataJson = "{}";
        } else if (data instanceof String) {
            dataJson = JSONObject.quote((String) data);
        } else {
            dataJson = data.toString();
        }
        MediaType type = body.contentType();
        return response.newBuilder().body(ResponseBody.create(type, dataJson)).build();
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        String token = App.getAppInstance().getAccessToken();
        if (token == null) {
            token = "";
        }
        String timestamp = System.currentTimeMillis() + "";
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        builder.header("timestamp", timestamp);
        builder.header("signature", SignUtils.sign("YOUR_API_SIGN_KEY" + timestamp + token));
        builder.header("appVersion", ResourceUtils.getVersionName(context));
        return builder.build();
    }
}
