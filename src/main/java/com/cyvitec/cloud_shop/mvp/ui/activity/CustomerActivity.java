/*
 * Shows a customer-service screen: a phone number, service hours, and a list of question items
 * that opens a detail screen when an item is tapped. initData builds the title bar, list and
 * adapter, then asks the injected presenter to load data. The presenter answers through
 * showCustomers, which stores the bean that later drives the call buttons. Loading, message and
 * error callbacks go to shared helpers.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.CustomerView;
import app.di.component.DaggerCustomerActivityComponent;
import app.util.LoadingManager;
import app.util.ResourceUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerItem;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CustomerAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends CyvitecBaseActivity<CustomerPresenter> implements CustomerView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.ivCall)
    public ImageView ivCall;
    @BindView(R.id.tvCall)
    public TextView tvCall;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initData before any data arrives, so showCustomers can always hand it new items.
     */
    public CustomerAdapter adapter;
    /**
     * Starts empty and is replaced by the loaded list. The item click listener reads positions
     * from this field, so it must match what the adapter shows.
     */
    public List<CustomerItem> items = new ArrayList<>();
    public CustomerBean customerBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any title bar event goes through handleTitleBarClick, which acts only on action 2.
        titlebar.setListener((view, action, extra) -> {
            handleTitleBarClick(view, action, extra);
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The adapter gets the initially empty list, so the screen shows no rows until the
        // presenter responds.
        adapter = new CustomerAdapter(this, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CustomerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerActivity.this, CustomerDetailActivity.class);
                // The tapped item's id travels as the "id" extra, which CustomerDetailActivity
                // reads as a string.
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
            }
        });

        // Loading starts only after the adapter and listeners exist, so a fast response still has
        // views to fill.
        presenter.loadCustomer();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }

    @Override
    public void showError(String exception) {
        ToastUtils.show(exception);
    }

    /**
     * Keeps the bean for cusEvent, and points items at the same question list given to the
     * adapter, so a tap at position 2 opens the third loaded question.
     */
    @Override
    public void showCustomers(CustomerBean bean) {
        this.customerBean = bean;
        items = customerBean.getQaList();
        tvPhone.setText(bean.getPhone());
        tvTime.setText(bean.getPhoneTime());
        adapter.updateItems(bean.getQaList());
    }

    /**
     * Both the call icon and the call text lead here.
     */
    @OnClick({R.id.ivCall, R.id.tvCall})
    public void cusEvent(View v) {
        int id = v.getId();
        if (id == R.id.ivCall || id == R.id.tvCall) {
            // Before the presenter has answered, customerBean is null and a tap does nothing; an
            // empty phone string is also ignored.
            if (customerBean != null && !StringUtils2.isEmpty(customerBean.getPhone())) {
                ResourceUtils.callPhone(this, customerBean.getPhone(), 3);
            }
        }
    }

    /**
     * 处理title点击
     */
    private void handleTitleBarClick(View view, int action, String extra) {
        // title bar action 2 navigates back
        if (action == 2) {
            onBackPressed();
        }
    }
}
