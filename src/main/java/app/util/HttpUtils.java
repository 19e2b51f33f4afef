/*
 * Sends a signed JSON POST over HttpURLConnection and returns the response as a string. Each
 * request carries a millisecond timestamp header and a signature built from a constant key joined
 * with that timestamp. The return value mixes data and errors: the first response line on HTTP
 * 200, an empty string for any other status, "Timeout" on a socket timeout, and a stack-trace
 * string for any other exception.
 */
package app.util;

import android.text.TextUtils;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpUtils {

    /**
     * 发起带签名的JSON POST请求，出错时返回异常堆栈，超时返回"Timeout"
     */
    public static String doJsonPost(String url, String param, int time) {
        // Stays empty when the status is not 200, because no branch assigns it there.
        String result = "";
        BufferedReader reader = null;
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            // One value in milliseconds is used for both the read and the connect timeout.
            conn.setReadTimeout(time);
            conn.setConnectTimeout(time);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");

            // The timestamp goes into the signed text and is also sent as its own header, so the
            // receiver can recompute the signature.
            String timestamp = System.currentTimeMillis() + "";
            String signature = SignUtils.sign("YOUR_SIGN_KEY" + timestamp);
            conn.setRequestProperty("timestamp", "" + timestamp);
            conn.setRequestProperty("signature", signature);

            // The body and Content-Length are written only when param is non-empty; otherwise
            // getResponseCode sends the POST without a body.
            if (param != null && !TextUtils.isEmpty(param)) {
                conn.setRequestProperty("Content-Length", String.valueOf(param.getBytes().length));
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(param.getBytes());
                outputStream.flush();
                outputStream.close();
                String msg = "doJsonPost: conn" + conn.getResponseCode();
            }

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line of the response body is read and returned.
                result = reader.readLine();
            } else {
                conn.disconnect();
            }
        } catch (Exception e) {
            String msg = "MyOkhttpException" + e.getMessage();
            // Connect and read timeouts both raise SocketTimeoutException, so both return
            // "Timeout" before any stack trace is built.
            if (e instanceof SocketTimeoutException) {
                return "Timeout";
            }

            String baseError = "";
            try {
                baseError = stackTraceToString(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            Timber.tag("doJsonPost-Error").d(baseError + "");
            // The full stack trace becomes the return value, so callers must tell it apart from a
            // real response.
            result = baseError;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    /**
     * Returns null for a null throwable. Closing a ByteArrayOutputStream has no effect, so
     * toString still works after the finally block.
     */
    public static String stackTraceToString(Throwable e) throws IOException {
        if (e == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            e.printStackTrace(new PrintStream(baos));
        } finally {
            baos.close();
        }
        return baos.toString();
    }
}
