/*
 * Turns throwables from network calls into a small JSON string with "code" and "msg" fields, and
 * then into a ParseErrorThrowableEntity. Connection failures share code WL1001, parse failures get
 * J1001, and HTTP errors are mapped by status through httpStatusJson. toErrorEntity ties these
 * together. It picks one message out of a CompositeException or maps a single throwable, then
 * parses that string back to fill the entity's code and msg.
 */
package app.util;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import rx.error.IgnoredException;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ErrorParser {

    public static String httpStatusJson(Throwable e) {

        String defaultJson;
        // The cast throws ClassCastException for anything other than an HttpException, so this is
        // only called after an instanceof check, as in toErrorJson.
        HttpException httpException = (HttpException) e;

        if (httpException.code() == 500) {
            defaultJson = buildJson("500", "服务器发生错误");
        } else if (httpException.code() == 404) {
            defaultJson = buildJson("404", "请求地址不存在");
        } else if (httpException.code() == 403) {
            defaultJson = buildJson("403", "请求被服务器拒绝");
        } else if (httpException.code() == 307) {
            defaultJson = buildJson("307", "请求被重定向到其他页面");
        } else {
            // Any status other than the four above, such as 401 or 502, becomes code 999.
            defaultJson = buildJson("999", "连接异常");
        }
        return defaultJson;
    }

    public static String toErrorJson(Throwable t) {
        String defaultJson;
        if (t instanceof UnknownHostException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof ConnectException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof SocketTimeoutException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof HttpException) {
            //请求状态码报错，如404 500
            defaultJson = httpStatusJson(t);
        } else if (t instanceof JsonParseException
            || t instanceof ParseException
            || t instanceof JSONException
            || t instanceof JsonIOException) {
            defaultJson = buildJson("J1001", "数据解析错误");
        } else {
            //都不是，直接返回Throwable的信息。
            defaultJson = t.getMessage();
        }
        // For an unrecognised throwable, the result is its raw message, which may be null or plain
        // text rather than JSON.
        return defaultJson;
    }

    /**
     * Uses the same mapping as toErrorJson, but an unrecognised throwable yields null. That lets
     * toErrorEntity keep searching the inner exceptions of a CompositeException.
     */
    public static String toErrorJsonOrNull(Throwable t) {
        String defaultJson = null;
        if (t instanceof UnknownHostException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof ConnectException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof SocketTimeoutException) {
            defaultJson = buildJson("WL1001", "网络无服务请检查网络设置！");
        } else if (t instanceof HttpException) {
            //请求状态码报错，如404 500
            defaultJson = httpStatusJson(t);
        } else if (t instanceof JsonParseException
            || t instanceof ParseException
            || t instanceof JSONException
            || t instanceof JsonIOException) {
            defaultJson = buildJson("J1001", "数据解析错误");
        }
        return defaultJson;
    }

    /**
     * Produces, for example, {"code":"404","msg":"..."}. A JSONException from put is only logged,
     * so the output may lack a field.
     */
    public static String buildJson(String code, String msg) {
        JSONObject json = new JSONObject();

        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }


    public static ParseErrorThrowableEntity toErrorEntity(Throwable e) {

        String errorMsg = null;
        // Inner exceptions are checked in list order. IgnoredException is skipped, and the first
        // IllegalStateException wins with its raw message. Otherwise the first one
        // toErrorJsonOrNull recognises is used. For [IgnoredException, SocketTimeoutException] the
        // result is the WL1001 JSON.
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            List<Throwable> exceptions = compositeException.getExceptions();
            for (int i = 0; i < exceptions.size(); i++) {
                if (exceptions.get(i) instanceof IgnoredException) {
                    continue;
                } else if (exceptions.get(i) instanceof IllegalStateException) {
                    errorMsg = exceptions.get(i).getMessage();
                    break;
                } else {
                    errorMsg = ErrorParser.toErrorJsonOrNull(exceptions.get(i));
                    if (errorMsg != null) {
                        break;
                    }
                }
            }
        } else {
            errorMsg = ErrorParser.toErrorJson(e);
        }

        //其他错误
        if (errorMsg == null) {
            // This fallback covers the case where nothing matched or the mapped message was null.
            errorMsg = e.getMessage();
        }
        ParseErrorThrowableEntity errorThrowableEntity = new ParseErrorThrowableEntity();
        if (errorMsg != null) {
            try {
                // Non-JSON text, or JSON missing a field, throws here. The catch keeps the whole
                // string as msg. The code stays unset unless "code" was read before "msg" failed.
                JSONObject json = new JSONObject(errorMsg);
                errorThrowableEntity.setCode(json.getString("code"));
                errorThrowableEntity.setMsg(json.getString("msg"));
            } catch (JSONException ex) {
                ex.printStackTrace();
                errorThrowableEntity.setMsg(errorMsg);
            }
        } else {
            // Reached only when e.getMessage() is also null, so msg ends up null.
            errorThrowableEntity.setMsg(e.getMessage());
        }
        return errorThrowableEntity;
    }

}
