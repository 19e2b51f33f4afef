// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: an activity that the app
// delegate sets up (EventBus registration, setupActivityComponent, fragment callbacks) as it is created.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    /** Injects the activity's dependencies; called before initView. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the delegate registers the activity with EventBus (and unregisters it when destroyed). */
    boolean useEventBus();

    /** Returns the layout id to set, or 0 for none. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the configured fragment lifecycle callbacks are registered on the activity. */
    boolean useFragment();
}
