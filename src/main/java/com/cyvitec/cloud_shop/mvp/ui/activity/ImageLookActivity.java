/*
 * Runs the preview library's screen with the app's own layout. The layout's title bar gets a bold
 * centre text, and its action 2 goes back.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.cyvitec.cloud_shop.R;
import com.previewlibrary.GPreviewActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description: 图片查看
 */
public class ImageLookActivity extends GPreviewActivity {

    public CommonTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(this::onTitleBarAction);
        titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_gpreview;
    }

    /**
     * Only action code 2 is handled; every other title bar action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        //按钮点击
        if (action == 2) {
            onBackPressed();
        }
    }
}
