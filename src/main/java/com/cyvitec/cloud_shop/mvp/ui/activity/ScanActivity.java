/*
 * Runs a camera barcode scan and hands the first decoded text back to the caller. start() must be
 * called first, because it stores the callback and an optional barcode type in static fields that
 * the new activity reads. onStart opens the camera and begins recognition, and onStop closes the
 * camera. A successful decode stops the scanner, passes the text to the stored callback and
 * finishes the activity. onDestroy clears both statics.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AddressCallback;
import app.util.ResourceUtils;
import app.util.StatusBarUtils;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyvitec.cloud_shop.R;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    public ImageView ivBack;
    public ZXingView zxingView;

    // Handed over by the caller of start() and released again in onDestroy()
    public static AddressCallback<String> scanCallback;
    /**
     * Optional barcode format restriction; when null, initScanView leaves the scanner's default
     * type in place.
     */
    public static BarcodeType scanEvent;

    /**
     * Both values go into static fields rather than the Intent, so a second call before the first
     * screen closes overwrites the callback and type used by the first.
     */
    public static void start(Activity activity, BarcodeType scanEventHints, AddressCallback<String> callback) {
        scanCallback = callback;
        scanEvent = scanEventHints;
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
    }

    public final void bindBackClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.transparent), 0);
        StatusBarUtils.applyLightMode(this);
        // Must run before bindBackClick, which dereferences the ivBack found here.
        initScanView();
        bindBackClick();
        initExtras();
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();
        // Clearing the statics drops the reference to the caller's callback once this screen is
        // gone.
        scanEvent = null;
        scanCallback = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    public final void initExtras() {

    }

    public final void initScanView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        zxingView = (ZXingView) findViewById(R.id.zxing_view);
        zxingView.setDelegate(this);
        // A null type, meaning start() was given no hint, keeps the scanner's default formats.
        if (scanEvent != null) {
            zxingView.setType(scanEvent, null);
        }
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition and camera are stopped before the callback runs, so no further decode result
        // reaches this delegate.
        zxingView.stopSpot();
        zxingView.stopCamera();
        zxingView.onDestroy();
        if (scanCallback != null) {
            scanCallback.onResult(result);
        }
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
