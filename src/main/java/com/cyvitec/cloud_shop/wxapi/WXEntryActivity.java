package com.cyvitec.cloud_shop.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat returns here after a login (SendAuth) or a mini-program launch. For an accepted login it
 * exchanges the code for the user's access token and stores WeChat's answer (JSON with "openid")
 * in prefs file {@value #PREFS_NAME}, key {@value #KEY_RESPONSE_INFO}, which LoginActivity reads
 * on resume. Other answers only close the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String PREFS_NAME = "wxUserInfo";
    public static final String KEY_RESPONSE_INFO = "responseInfo";
    /** WeChat's API host; system property {@code wechat.api} points it elsewhere (tests: the server stand-in). */
    public static final String API_HOST = "https://api.weixin.qq.com";

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            requestAccessToken(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /** Stores WeChat's token answer for LoginActivity, then closes; a failed call stores nothing. */
    public void requestAccessToken(String code) {
        String url = System.getProperty("wechat.api", API_HOST) + "/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET + "&code=" + code
                + "&grant_type=authorization_code";
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(WXEntryActivity.this::finish);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful() && body.contains("openid")) {
                    getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                            .putString(KEY_RESPONSE_INFO, body).commit();
                }
                runOnUiThread(WXEntryActivity.this::finish);
            }
        });
    }
}
