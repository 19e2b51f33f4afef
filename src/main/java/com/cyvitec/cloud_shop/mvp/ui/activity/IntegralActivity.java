/*
 * Points screen: shows the user's available points and their money ratio, plus a paged list of
 * point income or expense entries filtered by time range. The summary comes from the integralNum
 * and integralBill extras when both are non-empty, otherwise from loadUserInfo through
 * showUserInfo. The tabs and the time popup change billType or timeRange and trigger autoRefresh.
 * The refresh and load-more listeners then call requestIntegralList with the current fields.
 * showIntegralList moves pageNo on and either appends to or replaces integralList, which is only
 * changed in place after it is handed to the adapter.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AnchorPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.DateUtils;
import app.util.StatusBarUtils;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.StringUtils2;
import app.di.component.IntegralComponentImpl;
import app.contract.UserView2;
import com.shop.client.mvp.ui.text.TextSpanUtils;

import com.cyvitec.cloud_shop.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.IntegralAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分页
 */
public class IntegralActivity extends CyvitecBaseActivity<IntegralPresenter> implements UserView2 {

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_integral_num)
    public TextView tvIntegralNum;
    @BindView(R.id.tv_integral_detail)
    public TextView tvIntegralDetail;
    @BindView(R.id.ll_income)
    public LinearLayout llIncome;
    @BindView(R.id.ll_expend)
    public LinearLayout llExpend;
    @BindView(R.id.tab_income)
    public TextView tabIncome;
    @BindView(R.id.tab_income_line)
    public View tabIncomeLine;
    @BindView(R.id.tab_expend)
    public TextView tabExpend;
    @BindView(R.id.tab_expend_line)
    public View tabExpendLine;

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Held as strings because they come from intent extras or from concatenation; they are only
     * used as display text.
     */
    public String availableIntegral;
    public String integralToMoneyRatio;
    public int billType;
    public int pageSize;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced by showIntegralList after
     * each response, except an empty page arriving while rows are already shown.
     */
    public int pageNo;
    public List<IntegralBean> integralList = new ArrayList<>();
    public IntegralAdapter adapter;
    public int timeRange;
    public AnchorPopup timePopup;
    /**
     * True makes the next showIntegralList append, false makes it replace; each listener sets it
     * before sending its request.
     */
    public boolean loadingMore; // 记录当前刷新类型

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getResources().getColor(R.color.transparent), IntegralActivity.this);
        StatusBarUtils.setStatusBarLight(IntegralActivity.this);
        //页码初始值
        pageNo = 1;
        //页数大小
        pageSize = 10;
        //类型:1:收入,2:支出
        billType = 1;
        //时间范围:1:月,3:年
        timeRange = 1;
        availableIntegral = getIntent().getStringExtra("integralNum");
        integralToMoneyRatio = getIntent().getStringExtra("integralBill");
        // Both extras must be non-empty for the summary to show now. If either is missing, user
        // info is requested instead and the summary waits for showUserInfo.
        if (!TextUtils.isEmpty(availableIntegral) && !TextUtils.isEmpty(integralToMoneyRatio)) {
            showIntegralSummary();
        } else {
            logStartup();
        }

        // The adapter receives integralList itself, which appendIntegralList and
        // replaceIntegralList change in place.
        adapter = new IntegralAdapter(this, integralList);
        LinearLayoutManager subLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(subLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        //初始化RefreshLayout
        initRefreshLayout();

        // The first page is requested directly with the defaults above and loadingMore still
        // false, so its result replaces the list.
        requestIntegralList();
        //时间弹窗
        initTimePopup();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_income, R.id.ll_expend, R.id.tv_time, R.id.iv_logo})
    public void integraEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Opens the points rules page in HtmlActivity.
                HtmlActivity.start(this, "https://static.shop.example/common/html/point-rules.html");
                break;
            case R.id.tv_time:
            // Both the time label and the logo open the same popup, which is anchored to the logo.
            case R.id.iv_logo:
                timePopup.show();
                break;
            case R.id.ll_income:
                tabIncomeLine.setVisibility(View.VISIBLE);
                tabExpendLine.setVisibility(View.INVISIBLE);
                // billType changes before refreshLayout.autoRefresh(), so any request sent afterwards asks
                // for expense or income as chosen.
                billType = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_expend:
                tabIncomeLine.setVisibility(View.INVISIBLE);
                tabExpendLine.setVisibility(View.VISIBLE);
                billType = 2;
                refreshLayout.autoRefresh();
                break;
        }
    }

    // ==================== UserView2 实现 ====================
    @Override
    public void showUserInfo(UserInfoBean wrapper) {
        // A null wrapper leaves the current summary as it is.
        if (wrapper == null) return;
        availableIntegral = wrapper.getAvailableIntegral() + "";
        integralToMoneyRatio = wrapper.getIntegralToMoneyRatio() + "";
        showIntegralSummary();
    }

    public final void showIntegralSummary() {
        // With availableIntegral 120 the text is 当前120积分, and a span item for 120 is passed with
        // 24dp converted to px and white colour. With ratio 100 the detail reads 每100积分下单时可抵扣1元
        // followed by the fixed tail.
        String fullText = "当前" + availableIntegral + "积分";
        String highlight = availableIntegral;
        List<TextSpanUtils.SpanItem> items = new ArrayList<>();
        items.add(new TextSpanUtils.SpanItem(highlight, ArmsUtils.dip2px(IntegralActivity.this, 24.0F), Color.parseColor("#FFFFFF"), true));
        tvIntegralNum.setText(TextSpanUtils.build(IntegralActivity.this, fullText, items));

        String detailText = "每" + integralToMoneyRatio + "积分下单时可抵扣1元，赶紧去积攒积分吧~";
        tvIntegralDetail.setText(detailText);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * pageNo moves on unless the response is empty while rows are already shown; that case marks
     * the end of data instead. Example: 10 rows shown and pageNo 2, load more returns nothing, so
     * no-more-data is set and pageNo stays 2. An empty first load with nothing shown still moves
     * pageNo to 2.
     */
    @Override
    public void showIntegralList(List<IntegralBean> list) {
        // 判断数据
        if (StringUtils2.isEmpty(list) && integralList.size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.pageNo++;
        }

        // Load more adds rows at the end. A refresh first calls the state layout's h() for an
        // empty response or f() otherwise, then replaces all rows.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendIntegralList(list);
        } else {
            if (StringUtils2.isEmpty(list)) {
                mStateLayout.h();
            } else {
                mStateLayout.f();
            }
            refreshLayout.finishRefresh();
            replaceIntegralList(list);
        }

    }
    // ======================================================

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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        IntegralComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Each call sends the current pageNo, pageSize, billType and timeRange, so callers set those
     * fields first. year is always the current year whatever the range, and initBeginDate is
     * always empty.
     */
    public void requestIntegralList() {
        //构造参数
        Map<String, Object> params = new HashMap<>();
        //页码
        params.put("pageNo", pageNo);
        //每页条数
        params.put("pageSize", pageSize);
        //类型(用于积分查询)(积分收入:1,积分支出:2)
        params.put("type", billType);
        //时间范围: 1-最近一个月 2-最近半年 3-今年
        params.put("timeRange", timeRange);
        //具体年
        params.put("year", DateUtils.getCurrentYear());
        params.put("initBeginDate", "");
        //积分收支明细
        mPresenter.loadIntegralList(params);
    }

    /**
     * Each option sets timeRange to 1, 2 or 3 and updates tvTime before refreshLayout.autoRefresh(), then
     * calls dismiss(). Item 3's label is the current year when the popup view is built.
     */
    public void initTimePopup() {
        // The popup is anchored to ivLogo, 144dp wide, shifted 6dp up, focusable and closed by a
        // touch outside it.
        timePopup = new AnchorPopup(ivLogo, R.layout.layout_time_pop) {
            @Override
            public void initViews(View view) {
                view.findViewById(R.id.color_block_item1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeRange = 1;
                        tvTime.setText("最近一个月");
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
                view.findViewById(R.id.color_block_item2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeRange = 2;
                        tvTime.setText("最近半年");
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
                TextView item3 = view.findViewById(R.id.color_block_item3);
                // The label is set when initViews builds the view, while the click below reads the
                // year again for tvTime.
                item3.setText("" + DateUtils.getCurrentYear());
                item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeRange = 3;
                        tvTime.setText("" + DateUtils.getCurrentYear());
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
            }
        }.setWidthDp(144)
                .setOffsetXDp(0)
                .setOffsetYDp(-6)
                .setFocusable(true)
                .setOutsideTouchable(true);
    }

    public final void logStartup() {
        // Requests the user info that supplies the summary when the extras did not; the two string
        // arguments are passed as they stand.
        mPresenter.loadUserInfo("XD", "APP");
    }

    public void initRefreshLayout() {
        // Nothing is configured when the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);

            refreshLayout.setEnableRefresh(true);

            refreshLayout.setEnableLoadMore(true);

            // 设置刷新监听器
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    // Both handlers wait 100 ms on the layout's view before acting. Refresh resets
                    // pageNo to 1 and clears loadingMore before requesting. Its indicator is
                    // closed right after the request is sent, and showIntegralList calls
                    // finishRefresh again when rows arrive.
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 执行刷新操作
                            loadingMore = false;
                            pageNo = 1;
                            requestIntegralList();
                            layout.finishRefresh();
                        }
                    }, 100);
                }
            });

            // 设置加载更多监听器
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    layout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 执行加载更多操作
                            loadingMore = true;
                            // Load more keeps pageNo as showIntegralList left it, so it asks for
                            // the page after the last one received.
                            requestIntegralList();
                            layout.finishLoadMore();
                        }
                    }, 100);
                }
            });
        }
    }

    public void appendIntegralList(List<IntegralBean> list) {
        // Appends without clearing, then tells the adapter the whole data set changed.
        this.integralList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void replaceIntegralList(List<IntegralBean> list) {
        // Clears and refills the same list object rather than assigning a new one, so integralList
        // stays the object passed to the adapter.
        this.integralList.clear();
        this.integralList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
