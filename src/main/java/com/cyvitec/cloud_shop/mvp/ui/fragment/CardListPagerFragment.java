/*
 * Loads the gift cards page by page through the injected presenter and shows them in a list with
 * pull to refresh. initData reads the index and amount from the arguments, wires the adapter to
 * the cards list and the refresh listeners, and requests page 1. loadPage records the page number
 * and sends status, page number and page size. The presenter answers through showQmCards, which
 * replaces or appends cards depending on the pageNo that the latest loadPage set, not on the page
 * the answer is for.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.QmCardListView;
import app.di.component.DaggerCardListPagerComponent;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.cloud_shop.mvp.presenter.CardListPagerPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.CardListFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the gift card list (QmCardListActivity): index 0 the available cards, 1 the expired
 * ones, with the page's total amount above them. Pull down reloads, pull up loads the next page.
 */
public class CardListPagerFragment extends BaseFragment<CardListPagerPresenter> implements QmCardListView {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String ARG_INDEX = "index";
    public static final String ARG_AMOUNT = "amount";
    /**
     * Number of cards asked for in each request.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_card_total_amount)
    public TextView tvTotalAmount;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_card_empty)
    public TextView tvEmpty;

    /**
     * 0 for available cards and 1 for expired ones; also sent as the status parameter.
     */
    public int index;
    /**
     * The page last requested. showQmCards treats 1 as a reload, and steps the value back when a
     * later page fails.
     */
    public int pageNo = 1;
    /**
     * The adapter renders from this same list, so it is changed in place and never reassigned.
     */
    public List<QmCardBean> cards = new ArrayList<>();
    public CardListFragmentAdapter adapter;

    /**
     * Passes index and amount through the arguments Bundle, which the system restores when it
     * recreates the fragment.
     */
    public static CardListPagerFragment newInstance(int index, String amount) {
        CardListPagerFragment fragment = new CardListPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        args.putString(ARG_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects the presenter
        // that loadPage calls.
        DaggerCardListPagerComponent.builder()
                .appComponent(appComponent)
                .contract(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_list_pager, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments fall back to index 0 and a shown amount of 0.
        index = args == null ? 0 : args.getInt(ARG_INDEX);
        String amount = args == null ? null : args.getString(ARG_AMOUNT);
        // Example: index 1 with amount "35" shows the expired label followed by 35 and the yuan
        // sign; a null amount shows 0.
        tvTotalAmount.setText((index == 0 ? "可用余额：" : "过期金额：") + (amount == null ? "0" : amount) + "元");
        adapter = new CardListFragmentAdapter(index, cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        // The next page is computed from the pageNo of the last request.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(pageNo + 1));
        loadPage(1);
    }

    public void loadPage(int page) {
        // Set before the request so showQmCards can tell a reload from an append.
        pageNo = page;
        Map<String, Object> params = new HashMap<>();
        params.put("status", index);
        params.put("pageNo", page);
        params.put("pageSize", PAGE_SIZE);
        mPresenter.loadCardList(params);
    }

    /** page is null when the request failed; the refresh ends either way. */
    @Override
    public void showQmCards(PageInfo<QmCardBean> page) {
        // Both spinners are stopped first, so they stop even when the request failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page != null) {
            // Page 1 replaces the list; later pages append to it.
            if (pageNo == 1) {
                cards.clear();
            }
            if (page.getList() != null) {
                cards.addAll(page.getList());
            }
            adapter.notifyDataSetChanged();
            // Pull up is switched off once the last page has arrived.
            refreshLayout.setEnableLoadMore(page.isHasNextPage());
        } else if (pageNo > 1) {
            // A failed later page rolls pageNo back so the next pull up asks for the same page.
            // Example: page 3 fails, pageNo goes from 3 to 2, and the next pull up requests page 3
            // again.
            pageNo--;
        }
        // Checked after every answer, so a failed first load with no cards shows the empty hint.
        tvEmpty.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
