// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: view conversion for a
// screen-adaptation layout library. No such library is in this app, so no view is converted and the
// activity's own inflation runs (the caller falls back when null is returned).
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
