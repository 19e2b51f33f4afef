/*
 * Binds the user fragment's views from an inflated root into its fields. No clicks are wired here,
 * so the constructor only looks up and casts each view, and unbind only clears the fields. unbind
 * may be called only once: a second call finds target null and throws.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.cloud_shop.R;

public class UserFragment_ViewBinding implements Unbinder {
  public UserFragment target;

  /**
   * Field names do not always match ids: mSmartRefreshLayout comes from refresh_layout and
   * mRecyclerView from recycler_view_2, so renaming layout ids means editing these lookups. Each
   * lookup throws if the id is missing or the view has another class.
   */
  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_rl_title, "field 'rl_title'", RelativeLayout.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.fragment_user_rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.fragment_user_iv_message, "field 'iv_message'", ImageView.class);
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.fragment_user_tv_redPoint, "field 'tv_redPoint'", TextView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    // fragment_user_tv_Setting is cast to ImageView, so the layout view with that id must be an
    // ImageView.
    target.fragment_user_tv_Setting = Utils.findRequiredViewAsType(source, R.id.fragment_user_tv_Setting, "field 'fragment_user_tv_Setting'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * With no listeners to detach, this only clears target and then nulls the fragment's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFull = null;
    target.rl_title = null;
    target.cl_title = null;
    target.rl_title_color = null;
    target.iv_message = null;
    target.tv_redPoint = null;
    target.iv_qrCode = null;
    target.fragment_user_tv_Setting = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
