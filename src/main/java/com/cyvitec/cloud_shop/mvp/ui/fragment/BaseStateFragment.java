package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the app's paged list fragments. app.mvp.inject.BaseStateFragmentInjector writes the
 * presenter into {@link #presenter}; once the component has run, mPresenter holds the same one,
 * so subclasses may use either name. After initData, initStateLayout runs (when useStateLayout),
 * then fetchData: at once, or, when isLazyLoadEnabled, the first time the page is shown.
 */
public abstract class BaseStateFragment<P extends IPresenter> extends BaseFragment<P> {
    public P presenter;
    public Context context;
    /** Time of the last accepted jump (ms), for subclasses that allow one jump per second. */
    public long lastClickTime;
    private boolean dataFetched;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            mPresenter = presenter;
        } else {
            presenter = mPresenter;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useStateLayout()) {
            initStateLayout();
        }
        if (!isLazyLoadEnabled()) {
            fetchOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoadEnabled() && getUserVisibleHint() && !isHidden()) {
            fetchOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && isLazyLoadEnabled()) {
            fetchOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && isLazyLoadEnabled()) {
            fetchOnce();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataFetched = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    private void fetchOnce() {
        if (!dataFetched) {
            dataFetched = true;
            fetchData();
        }
    }

    /** Whether fetchData waits until the page is first shown. */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    /** Loads the page's data; runs once per view. */
    public void fetchData() {
    }

    /** Whether initStateLayout runs after initData. */
    public boolean useStateLayout() {
        return true;
    }

    /** Sets up the fragment's state layout (empty, error and loading views). */
    public void initStateLayout() {
    }
}
