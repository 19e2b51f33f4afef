// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the view contract, with the
// defaults that views fall back on (several app views call them as IView.super.x()).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public interface IView {
    /** Nothing to show by default. */
    default void showLoading() {
    }

    /** Nothing to hide by default. */
    default void hideLoading() {
    }

    /** Shows the message in a snackbar on the top activity. */
    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /** An activity view finishes itself; other views have nothing to close. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
