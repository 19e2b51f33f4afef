package app.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the upload server as multipart/form-data (part "file", plus any extra form
 * fields) and hands the server's answer to the one callback set on the shared instance. Uploads
 * run on the calling thread, so callers start them off the main thread. The tag passed with an
 * upload comes back to the callback as its request code (a number, else 0). A failed connection
 * is reported as {"success":false,"msg":"…"}.
 */
public class ApiClient {

    /** Progress of one upload; the request code is the upload's tag. */
    public interface ApiCallback {
        void onStart(int requestCode);

        void onResult(int requestCode, String result);

        void onFinish(int requestCode);
    }

    private static final ApiClient INSTANCE = new ApiClient();

    private long connectTimeoutMs = 10000;
    private long readTimeoutMs = 10000;
    private volatile ApiCallback callback;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void setConnectTimeout(long millis) {
        connectTimeoutMs = millis;
    }

    public void setReadTimeout(long millis) {
        readTimeoutMs = millis;
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void request(ApiCallback callback) {
        setCallback(callback);
    }

    public void upload(String path, String tag, String url, Map<String, String> params) {
        int code = requestCode(tag);
        ApiCallback cb = callback;
        if (cb != null) {
            cb.onStart(code);
        }
        String result;
        try {
            File file = new File(path);
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder().url(url).post(body.build()).build();
            try (Response response = client.newCall(request).execute()) {
                result = response.body() == null ? "" : response.body().string();
            }
        } catch (IOException | RuntimeException e) {
            result = "{\"success\":false,\"msg\":" + org.json.JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        if (cb != null) {
            cb.onResult(code, result);
            cb.onFinish(code);
        }
    }

    public void uploadFile(String path, String tag, String url, Map<String, String> params) {
        upload(path, tag, url, params);
    }

    private static int requestCode(String tag) {
        try {
            return Integer.parseInt(tag);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
