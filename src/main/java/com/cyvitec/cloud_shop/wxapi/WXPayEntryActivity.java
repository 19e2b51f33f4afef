/*
 * Handles WeChat's callback intent both on creation and when the running activity is reused,
 * passing it to the API held by the WechatPayHelper instance; a pay response's errCode goes to
 * that helper. Each callback and each unhandled intent closes the screen.
 */
package com.cyvitec.cloud_shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.wechat.WechatPayHelper;

/**
 * WeChat returns here after a payment; the result code goes to WechatPayHelper.onPayResult, which
 * tells the waiting caller. The screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WechatPayHelper helper = WechatPayHelper.getInstance();
        if (helper == null || !helper.getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayHelper.getInstance().onPayResult(resp.errCode);
        }
        // Responses of other types close the screen without being reported.
        finish();
    }
}
