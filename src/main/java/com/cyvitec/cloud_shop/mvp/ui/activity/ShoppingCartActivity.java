/*
 * Hosts the shopping cart screen. onCreate sets the layout, finds the back button and moves it
 * below the status bar. It then makes the status bar transparent and switches it to light mode,
 * and places a ShopCartFragment in root_layout. The back button finishes the activity, and start
 * can also finish the calling activity.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.StatusBarUtils;
import app.util.ResourceUtils;

import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;

/**
 * 购物车页
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;

    public static void start(Activity mContext, boolean isPaySucceed) {
        Intent intent = new Intent(mContext, ShoppingCartActivity.class);
        ArmsUtils.startActivity(intent);
        // After a successful payment the caller closes itself once the cart has been launched.
        if (isPaySucceed) mContext.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);

        // findViews must run first, because the margin and listener steps dereference backButton.
        findViews();
        adjustBackButtonMargin();
        initStatusBar();
        setBackButtonListener();
        initFragment();
    }

    public final void findViews() {
        backButton = findViewById(R.id.back_button);
    }

    public final void setBackButtonListener(){
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button){
            finish();
        }
    }

    public final void initStatusBar() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.transparent), 0);
        StatusBarUtils.setLightMode(this);
    }

    public final void adjustBackButtonMargin(){
        // The cast assumes the back button's parent is a ConstraintLayout; its top margin becomes
        // the status bar height so the button sits below the transparent bar.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backButton.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        backButton.setLayoutParams(lp);
    }

    public final void initFragment(){
        addCartFragment();
    }

    public final void addCartFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the restored fragment is already in the container, and adding another
        // would stack a second cart.
        if (fm.findFragmentById(R.id.root_layout) != null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added when none is restored in the container, with 1 passed to newInstance.
        transaction.add(R.id.root_layout, ShopCartFragment.newInstance(1));
        transaction.commit();
    }


}
