/*
 * Binds and releases the five view fields of a CategoryTextAdapter2.ViewHolder for one inflated
 * row. The constructor looks up each field by id in the source view, and unbind nulls them again.
 * Each instance can be unbound only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;

public class CategoryTextAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public CategoryTextAdapter2.ViewHolder target;

    @UiThread
    public CategoryTextAdapter2$ViewHolder_ViewBinding(CategoryTextAdapter2.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequired helpers throw when an id is missing from source, so the row
        // layout must contain all five ids. The quoted string names the field in that error.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.ivTop = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
        target.iv_bottom = Utils.findRequiredView(source, R.id.iv_bottom, "field 'iv_bottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryTextAdapter2.ViewHolder target = this.target;
        // A second unbind call lands here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.rl_root = null;
        target.v_line = null;
        target.ivTop = null;
        target.iv_bottom = null;
    }
}
