/*
 * Handles the deep-link return from a payment. It reads errCode and errStr from the launching
 * Intent's data URI and logs them with a readable description from codeMap. It then records a
 * status/code/message triple on the App singleton, reports success or failure to
 * PayUtils.onResult, and closes itself. onCreate has to fill codeMap before getData runs, because
 * getStatus reads that map.
 */
package com.cyvitec.cloud_shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PayUtils;

import com.cyvitec.cloud_shop.app.App;

import java.util.HashMap;

/**
 * 此Activity用于响应支付后的回调状态码
 */
public class AlipayMiniProgramCallbackActivity extends AppCompatActivity {
    //回调状态码对应的状态说明
    public HashMap<String , String> codeMap = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_null);

        //收到返回的状态码之后，提示状态码对应状态说明的内容
        initCodeData();
        // Called after initCodeData on purpose. If the order were swapped, getStatus would find an
        // empty map and every logged status would be the fallback "状态不存在".
        getData();
    }

    /**
     * 根据code获值
     */
    public final String getStatus(String code) {
        // The key starts empty, so a null or blank code is looked up as "" and misses. Trimming
        // lets a padded value such as " 1000 " still match "1000".
        String key = "";
        if (!TextUtils.isEmpty(code)) {
            key = code.trim();
        }
        String status = codeMap.get(key);
        // Unknown and missing codes both get the fallback text. For example, "5555" is not in
        // codeMap, so it yields "状态不存在".
        if (TextUtils.isEmpty(status)) {
            status = "状态不存在";
        }
        return status;
    }

    /**
     * 状态码数据
     */
    public final void initCodeData() {
        // Keys are four-character strings compared against the raw errCode query value. This map
        // only feeds the log line; the stored result fields come from the explicit branches in
        // getData.
        codeMap.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        codeMap.put("1000", "用户取消支付");
        codeMap.put("1001", "参数错误");
        codeMap.put("1002", "网络连接错误");
        codeMap.put("1003", "支付客户端未安装");
        codeMap.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        codeMap.put("2002", "订单号重复");
        codeMap.put("2003", "订单支付失败");
        codeMap.put("9999", "其他支付错误");

    }

    /**
     * 获取返回的数据
     */
    public final void getData() {
        Intent intent = getIntent();
        // Only a launch that carries a data URI is handled. Without one, nothing is recorded and
        // finish() is not called here.
        if (intent.getData() != null) {
            try {
            Uri data = intent.getData();

            data.toString();
            // getQueryParameter returns null when the parameter is absent. The equals calls below
            // then throw, the catch ends handling, and neither the result fields, PayUtils nor
            // finish() are reached.
            String errCode = data.getQueryParameter("errCode");
            String errStr = data.getQueryParameter("errStr");

            String resultInfo = "全民付支付宝支付结果 ===》 errCode = "+errCode+" ------ errStr = "+errStr+"\n 支付状态 ---> " + getStatus(errCode);
            System.out.println("YSF----------" + resultInfo);
            //status 1：成功 2：失败 3: 取消
            if (errCode.equals("0000")) {
                // Success is stored as status "1" with result code "9000", not the incoming
                // "0000", and is the only path that passes true to PayUtils.onResult.
                App.getAppInstance().setResultStatus("1");
                App.getAppInstance().setResultCode("9000");
                App.getAppInstance().setResultMessage("支付成功");
                PayUtils.onResult(true);
            } else {
                // Cancel ("1000") is the one failure stored with status "3". Every other known
                // code keeps status "2" and copies its own code and message into the App fields.
                if (errCode.equals("1000")) {
                    App.getAppInstance().setResultStatus("3");
                    App.getAppInstance().setResultCode("1000");
                    App.getAppInstance().setResultMessage("用户取消支付");

                } else if (errCode.equals("1001")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("1001");
                    App.getAppInstance().setResultMessage("参数错误");

                } else if (errCode.equals("1002")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("1002");
                    App.getAppInstance().setResultMessage("网络连接错误");

                } else if (errCode.equals("1003")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("1003");
                    App.getAppInstance().setResultMessage("支付客户端未安装");

                } else if (errCode.equals("2001")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("2001");
                    App.getAppInstance().setResultMessage("订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");

                } else if (errCode.equals("2002")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("2002");
                    App.getAppInstance().setResultMessage("订单号重复");

                } else if (errCode.equals("2003")) {
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("2003");
                    App.getAppInstance().setResultMessage("订单支付失败");

                } else {
                    // Any code not listed falls here. For example, errCode "5555" is stored as
                    // status "2", code "9999", "其他支付错误".
                    App.getAppInstance().setResultStatus("2");
                    App.getAppInstance().setResultCode("9999");
                    App.getAppInstance().setResultMessage("其他支付错误");

                }
                // A single onResult(false) covers every non-success branch, including user
                // cancellation.
                PayUtils.onResult(false);
            }

            // The activity closes only after the result has been written and reported.
            finish();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }
}
