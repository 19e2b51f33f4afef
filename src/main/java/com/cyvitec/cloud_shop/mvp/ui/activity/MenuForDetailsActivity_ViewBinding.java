/*
 * Binds the views of MenuForDetailsActivity's detail screen into the activity's public fields and
 * clears them again, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id under the given root view and casts it to the field's type. The description
 * string names the field in the error raised when a required view is missing or has the wrong
 * type. unbind may run once per binding, after which every view field it set is null.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MenuForDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings were already cleared.
   */
  public MenuForDetailsActivity target;

  @UiThread
  public MenuForDetailsActivity_ViewBinding(MenuForDetailsActivity target, View source) {
    this.target = target;

    // Each lookup needs the layout under source to contain that id, so these bindings only work
    // after the activity's content view is set.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rl_food = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rl_food'", RelativeLayout.class);
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food_menuDetails, "field 'tv_food'", TextView.class);
    // food_line and step_line are bound as plain View, so no type cast is checked for them.
    target.food_line = Utils.findRequiredView(source, R.id.tv_food_line_menuDetails, "field 'food_line'");
    target.rl_step = Utils.findRequiredViewAsType(source, R.id.rl_step, "field 'rl_step'", RelativeLayout.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step_menuDetails, "field 'tv_step'", TextView.class);
    target.step_line = Utils.findRequiredView(source, R.id.tv_step_line_menuDetails, "field 'step_line'");
    target.iv_collector = Utils.findRequiredViewAsType(source, R.id.iv_collector_menuDetails, "field 'iv_collector'", ImageView.class);
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jz_video_play_player, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the fields below still be cleared,
    // while a second unbind call fails fast instead of repeating the work.
    MenuForDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
    target.ll_tab = null;
    target.rl_food = null;
    target.tv_food = null;
    target.food_line = null;
    target.rl_step = null;
    target.tv_step = null;
    target.step_line = null;
    target.iv_collector = null;
    target.jzVideoPlayerStandard = null;
    target.mStateLayout = null;
  }
}
