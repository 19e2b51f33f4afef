// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: keeps the app's live
// activities (fed by the app delegate's activity callbacks), starts activities from anywhere and closes them.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        this.mApplication = application;
        return this;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(@Nullable Activity activity) {
        this.mCurrentActivity = activity;
    }

    /** The activity in the foreground, or null when none is. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that still lives. */
    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        Context context = getTopActivity() != null ? getTopActivity() : mApplication;
        startActivity(new Intent(context, activityClass));
    }

    public void showSnackbar(String message, boolean isLong) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    /** The first live activity of that class, or null. */
    @Nullable
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every live activity of that class. */
    public synchronized void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass().equals(activityClass)) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every live activity. */
    public synchronized void killAll() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            mActivityList.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public synchronized void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!excluded.contains(activity.getClass())) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    /** Closes every activity and ends the process. */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
