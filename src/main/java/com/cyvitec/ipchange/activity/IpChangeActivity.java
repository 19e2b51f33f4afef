package com.cyvitec.ipchange.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvitec.cloud_shop.app.App;
import com.shop.lib.env.BaseUrlReader;

/**
 * Server switch (hidden debug entry): shows the base URL in use, takes a new address and stores
 * it where BaseUrlReader reads it at the next start. An empty address goes back to the compiled
 * default. A different address drops the old server's token, shop id and logged-in user.
 */
public class IpChangeActivity extends AppCompatActivity {
    public static final String EXTRA_BASE_URL = "base_url";

    public EditText etUrl;

    public static void launch(Context context, String baseUrl) {
        Intent intent = new Intent(context, IpChangeActivity.class);
        intent.putExtra(EXTRA_BASE_URL, baseUrl);
        context.startActivity(intent);
    }

    public static void start(Context context, String baseUrl) {
        launch(context, baseUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        String current = getIntent().getStringExtra(EXTRA_BASE_URL);
        TextView tvCurrent = new TextView(this);
        tvCurrent.setText("当前地址：" + (current == null ? "" : current));
        root.addView(tvCurrent);

        etUrl = new EditText(this);
        etUrl.setHint("http://host:port/");
        etUrl.setSingleLine(true);
        etUrl.setText(getSharedPreferences(BaseUrlReader.PREFS_NAME, MODE_PRIVATE)
                .getString(BaseUrlReader.KEY_BASE_URL, current));
        root.addView(etUrl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnSave = new Button(this);
        btnSave.setText("保存（重启后生效）");
        btnSave.setOnClickListener(v -> save());
        root.addView(btnSave);
        setContentView(root);
    }

    public void save() {
        String url = etUrl.getText().toString().trim();
        android.content.SharedPreferences prefs = getSharedPreferences(BaseUrlReader.PREFS_NAME, MODE_PRIVATE);
        if (!url.equals(prefs.getString(BaseUrlReader.KEY_BASE_URL, getIntent().getStringExtra(EXTRA_BASE_URL)))) {
            // the old server's token, shop and login mean nothing to the new one: the next start fetches them anew
            App app = App.getAppInstance();
            app.setUserToken("");
            app.setCloudShopId("");
            app.clearSession();
        }
        android.content.SharedPreferences.Editor editor = prefs.edit();
        if (TextUtils.isEmpty(url)) {
            editor.remove(BaseUrlReader.KEY_BASE_URL);
        } else {
            editor.putString(BaseUrlReader.KEY_BASE_URL, url);
        }
        editor.commit();
        Toast.makeText(this, "已保存，重启应用后生效", Toast.LENGTH_SHORT).show();
        finish();
    }
}
