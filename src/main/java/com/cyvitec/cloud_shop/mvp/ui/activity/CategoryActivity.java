/*
 * Hosts a NewCategoryFragment in R.id.container. The fragment is built from the first and second
 * category ids and the back flag carried in the launch intent. launch packs those extras and can
 * finish the calling screen first.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.fragment.NewCategoryFragment;

public class CategoryActivity extends CyvitecBaseActivity {
    private String firstCategoryId;
    private String secondCategoryId;
    private boolean isBack;

    /**
     * When isFinish is true, the calling activity is finished before the new screen starts. The
     * type argument is stored as the second category id.
     */
    public static void launch(Activity activity, boolean isFinish, String categoryId, String type, boolean isBack) {
        if (isFinish) activity.finish();
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("firstCategoryId", categoryId);
        intent.putExtra("secondCategoryId", type);
        intent.putExtra("isBack", isBack);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        firstCategoryId = getIntent().getStringExtra("firstCategoryId");
        secondCategoryId = getIntent().getStringExtra("secondCategoryId");
        isBack = getIntent().getBooleanExtra("isBack", false);
        if (findViewById(R.id.container) != null) {
            // When the activity is recreated, the fragment manager restores the existing fragment.
            // Returning here stops a second copy from being added on top of it.
            if (savedInstanceState != null) {
                return;
            }
            NewCategoryFragment categoryFragment = NewCategoryFragment.newInstance(firstCategoryId, secondCategoryId, isBack, false);
            // 在 Activity 中添加 fragment
            getSupportFragmentManager().beginTransaction().add(R.id.container, categoryFragment).commit();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_categories;
    }

    /**
     * No dependency injection is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
