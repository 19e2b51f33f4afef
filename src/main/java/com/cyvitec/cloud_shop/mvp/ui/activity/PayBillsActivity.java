/*
 * Lists bills for one chosen month, page by page, with pull-to-refresh and load-more. The month
 * exists only as the text of queryDate, in the form "<year>年<month>月". initQueryDate fills it with
 * the current month, and the date picker rewrites it. loadBills parses it back into a "year-month"
 * value for the request, together with pageNo and pageSize. The presenter replies through
 * showQmCardBills, which stops the refresh or load-more spinner based on page. It then replaces or
 * appends the adapter's data and switches the state layout between empty and content.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.di.component.PayBillsComponent;
import app.contract.QmCardBillsView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.PayBillsAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBillsActivity extends BaseActivity<PayBillsPresenter> implements QmCardBillsView {

  @BindView(R.id.home_bar)
  public CommonTitleBar titlebar;
  @BindView(R.id.query_date)
  public TextView queryDate;
  @BindView(R.id.state_layout)
  public StateLayout stateLayout;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.smart_refresh)
  public SmartRefreshLayout smartRefresh;

  /**
   * Page most recently requested; 1 means a fresh load. Refresh resets it to 1 and load-more
   * increments it before requesting.
   */
  public int page = 1;
  public int pageSize = 20;

  public PayBillsAdapter adapter;
  public List<QmCardBillsBean> bills = new ArrayList<>();

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_pay_bills;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initQueryDate();
    recyclerView.setLayoutManager(new LinearLayoutManager(PayBillsActivity.this));
    adapter = new PayBillsAdapter(bills);
    // loadBills reads queryDate, so initQueryDate must run first. The adapter already exists here,
    // so showQmCardBills has somewhere to put the result.
    loadBills(page);
    recyclerView.setAdapter(adapter);
    initListeners();
    titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
  }

  // action 2 is the title bar's left button
  private void onTitleBarClick(View view, int action, String extra) {
    if (action == 2) {
      finish();
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    PayBillsComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    QmCardBillsView.super.showLoading();
  }

  @Override
  public void hideLoading() {
    QmCardBillsView.super.hideLoading();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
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
  public void showQmCardBills(PageInfo<QmCardBillsBean> pageInfo) {
    // The spinner to stop is chosen by the local page counter rather than the response, so it is
    // stopped even when pageInfo is null.
    if (page == 1) {
      smartRefresh.finishRefresh();
    } else {
      smartRefresh.finishLoadMore();
    }
    if (pageInfo != null) {
      // Server page 1 replaces the rows, which covers a refresh or a month change; any later page
      // is appended.
      if (pageInfo.getCurrentPage() == 1) {
        adapter.replaceData(pageInfo.getList());
      } else {
        adapter.addData(pageInfo.getList());
      }
    }

    // Emptiness is judged on all of the adapter's data, so a later page with no items keeps the
    // earlier rows on screen.
    if (adapter.getData() == null || adapter.getData().size() == 0) {
      stateLayout.showEmpty();
    } else {
      stateLayout.showContent();
    }
  }

  public final void initListeners() {
    titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
    // A one-element array lets the anonymous click listener store the picker it builds.
    TimePickerView[] pickerHolder = new TimePickerView[1];
    queryDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Splits the "<year>年<month>月" text into year and month. Calendar months start at 0, hence
        // the -1, and the day is fixed at 1.
        String[] time = queryDate.getText().toString().split("年");
        String[] time1 = time[1].split("月");
        selectedDate.set(Integer.valueOf(time[0]), Integer.valueOf(time1[0]) - 1, 1);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // Month 1 is February and day 0 rolls back to the last day of the previous month, so the
        // earliest selectable month is January of that year.
        startDate.set(2020, 1, 0);


        // The picker shows only year and month columns, because only the first two type flags are
        // true. It is limited from startDate to today and opens on the month currently displayed.
        pickerHolder[0] = new TimePickerBuilder(PayBillsActivity.this, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {//选中事件回调
            // Rewrites the picked date as zero-padded year and month. autoRefresh then triggers
            // the refresh listener, which reloads page 1 for the new month.
            String[] time = new SimpleDateFormat("yyyy-MM").format(date).split("-");
            queryDate.setText(time[0] + "年" + time[1] + "月");
            smartRefresh.autoRefresh();
          }
        }).setRangDate(startDate, endDate)
            .setType(new boolean[]{true, true, false, false, false, false})
            .setDate(selectedDate)
            .build();

        pickerHolder[0].show();
      }
    });

    smartRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Setting page to 1 first also makes showQmCardBills finish the refresh spinner rather
        // than the load-more one.
        page = 1;
        loadBills(page);
      }
    });
    smartRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so showQmCardBills sees page above 1 and finishes the
        // load-more spinner.
        page++;
        loadBills(page);
      }
    });
  }

  public final void initQueryDate() {
    // SimpleDateFormat pads the month to two digits, and loadBills passes these digits to the
    // request unchanged.
    String[] time = new SimpleDateFormat("yyyy-MM").format(new Date()).split("-");
    queryDate.setText(time[0] + "年" + time[1] + "月");
  }

  /**
   * The parameter shadows the page field, and callers pass that field after updating it. The
   * request date is rebuilt from queryDate: text "<year>年<month>月" becomes "<year>-<month>".
   */
  public final void loadBills(int page) {
    Map<String, Object> values = new HashMap<>();
    values.put("pageNo", page);
    values.put("pageSize", pageSize);
    String[] time = queryDate.getText().toString().split("年");
    String[] time1 = time[1].split("月");
    values.put("date", time[0] + "-" + time1[0]);
    mPresenter.loadBills(values);
  }
}
