/*
 * Shows the commodity list of one flash-sale promotion as a paged, pull-to-refresh list. fetchData
 * reads the "flash" and "tabIn" arguments 50 ms after it is called. For tabIn "B" it shows only
 * the empty layout; otherwise initList builds the adapter and starts an auto refresh. The refresh
 * and load-more listeners set loadingMore and pageNo, then requestFlashList asks the presenter for
 * a page of 10. The view callbacks showFlashList and showError read loadingMore to decide which
 * indicator to finish and whether to replace or append items. items is the same list the adapter
 * holds, so every change to it is followed by an adapter notify call.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.LoadingManager;
import app.util.ToastUtils;
import app.util.StringUtils2;
import app.di.component.FlashListComponentImpl;
import app.contract.FlashView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.presenter.FlashListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.FlashListAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashListFragment extends BaseStateFragment<FlashListPresenter> implements FlashView {
    /**
     * Promotion id taken from the "flash" argument and sent as "promotionId" with every page
     * request.
     */
    public String promotionId;
    /**
     * Backing list handed to the adapter in initList; it is only ever changed in place, so the
     * adapter keeps seeing the same list.
     */
    public List<FlashListBean> items = new ArrayList<>();
    public FlashListAdapter adapter;
    /**
     * True while the pending request is a load-more and false for a refresh. The listeners set it
     * before each request, and showFlashList and showError read it to pick the indicator to
     * finish.
     */
    public boolean loadingMore;

    /**
     * Set in onAttach by casting the host activity, so any host must implement FlashListCallback.
     */
    public FlashListCallback callback;
    @BindView(R.id.recycler_view_flash) public AutoLoadRecyclerView recyclerViewFlash;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null) public LinearLayout llNull;
    /**
     * Page number sent with the next request. A refresh resets it to 1 and each accepted result
     * adds one. For example, a refresh sends 1 and its result makes it 2, so the next load-more
     * sends 2 and its result makes it 3.
     */
    public int pageNo;
    public String shopId;
    /**
     * Cached layout, so initView inflates only on the first call and returns the same view
     * afterwards.
     */
    public View rootView;
    public String tabIn;

    public FlashListFragment() {
    }

    /**
     * Stores the promotion id under "flash" and the tab marker under "tabIn"; fetchData and
     * initList read both keys back.
     */
    public static FlashListFragment newInstance(String flash,String tabIn) {
        FlashListFragment fragment = new FlashListFragment();
        Bundle args = new Bundle();
        args.putString("flash", flash);
        args.putString("tabIn", tabIn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has no methods; it only types the host activity cast in onAttach.
     */
    public interface FlashListCallback { }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.flash_list,container, false);
        }
        return rootView;
    }
    @Override
    public void fetchData() {
        // Before the views are bound, refreshLayout is null and nothing is scheduled.
        if (refreshLayout != null) {
            // The 50 ms post runs the argument check and list setup later on the UI thread,
            // through the refresh layout's handler.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //请求赋值
                    Bundle bundle = getArguments();
                    promotionId =  bundle.getString("flash");
                    tabIn = bundle.getString("tabIn");
                    // tabIn 为 "B" 时只显示空布局，不请求列表
                    if (tabIn.equals("B")){
                        llNull.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        initList();
                    }
                }
            }, 50);
        }
    }
    public void requestFlashList() {
        // Without an injected presenter the request is skipped.
        if (mPresenter == null) return;
        Map<String, Object> parames = new HashMap<>();
        parames.put("pageNo", pageNo);
        parames.put("pageSize", 10);
        parames.put("promotionId", promotionId);
        // The shop id is read from App on each request; the shopId field is not used here.
        parames.put("shopId", App.getAppInstance().getCloudShopId());
        mPresenter.loadFlashList(parames);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Stops whichever indicator the failed request started, so the refresh or load-more
        // spinner does not keep running.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showFlashList(List<FlashListBean> list) {
        // If a load-more page comes back empty while items are already shown, pageNo and the list
        // stay unchanged. An empty first page goes to the else branch and replaces the list with
        // nothing.
        if (loadingMore && StringUtils2.isEmpty(list) && items.size() > 0) {
            // Besides stopping the footer, this puts the refresh layout into its no-more-data
            // state.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // pageNo advances on every result that reaches this branch, including an empty first
            // page.
            pageNo++;
            if (loadingMore) {
                refreshLayout.finishLoadMore();
                appendItems(list);
            } else {
                refreshLayout.finishRefresh();
                replaceItems(list);
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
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
    public void killMyself() { }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) { }

    /**
     * Reads the arguments, then builds the adapter and layout manager over items and wires the
     * refresh layout. initRefreshLayout must run before autoRefresh; otherwise the auto refresh
     * would fire with no listener and no first request would be sent.
     */
    public void initList() {
        //获取用户信息
        shopId = App.getAppInstance().getCloudShopId();
        //请求赋值
        Bundle bundle = getArguments();
        promotionId =  bundle.getString("flash");
        tabIn = bundle.getString("tabIn");

        // Cleared before the adapter is built, so the list starts empty each time initList runs.
        items.clear();
        adapter = new FlashListAdapter(this, items);
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(context);
        recyclerViewFlash.setLayoutManager(mLayoutManager);
        recyclerViewFlash.addItemDecoration(new SpacesItemDecoration(0, 2, Color.parseColor("#E9E9E9")));
        recyclerViewFlash.setAdapter(adapter);
        FrameLayout frameLayout  = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_footer_null, null).findViewById(R.id.fl_null);
        initRefreshLayout();
        // Triggers the onRefresh listener, which requests page 1 with loadingMore false.
        refreshLayout.autoRefresh();

        adapter.setChildClickListener(new FlashListAdapter.ChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Only the purchase button opens the commodity page; position indexes the shared
                // items list.
                if (view.getId() == R.id.btn_purchase) {
                    CommodityActivity.launchCommodity(getActivity(),items.get(position).getCommodityId(),false);
                }
            }
        });

    }
    public void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A zero-delay post runs the request on a later pass of the UI thread's
                    // message loop, after the listener callback has returned.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            // A refresh always starts again from page 1.
                            pageNo = 1;
                            requestFlashList();
                        }
                    }, 0);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = true;
                            // pageNo is left as the last result advanced it, so load-more asks for
                            // the page after the last one shown.
                            requestFlashList();
                        }
                    }, 0);
                }
            });
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FlashListComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement FlashListCallback.
        callback = (FlashListCallback) getActivity();
    }
    public void appendItems(List<FlashListBean> list) {
        // The old size is the insertion start. For example, with 10 items shown and 10 new ones,
        // this notifies an insert of 10 items starting at position 10.
        int sizeOld = items.size();
        items.addAll(list);
        adapter.notifyItemRangeInserted(sizeOld, list.size());
    }

    public void replaceItems(List<FlashListBean> list) {
        // tabIn is handed to the adapter before the rows are rebound, so the new rows are bound
        // with it.
        adapter.setTabIn(tabIn);
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
