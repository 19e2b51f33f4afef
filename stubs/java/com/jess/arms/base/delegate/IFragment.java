// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the contract of BaseFragment.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    /** Injects the fragment's dependencies; called when it is created. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** Whether the fragment is registered with EventBus while it lives. */
    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Hands data to the fragment from outside; ignored unless the fragment overrides it. */
    default void setData(@Nullable Object data) {
    }
}
