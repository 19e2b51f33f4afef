/*
 * Binds AddAddressActivity's fields to the views found in source and sends clicks on the sex, tag
 * and confirm views to target.onViewClicked through debouncing listeners. The six clickable views
 * are kept in fields so unbind can detach their listeners. unbind also nulls every bound field on
 * the activity and may run only once.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as a sign that bindings were already released.
   */
  public AddAddressActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor; the five view fields below
   * serve the same purpose.
   */
  public View manView;

  public View womenView;

  public View tagHomeView;

  public View tagCompanyView;

  public View tagSchoolView;

  public View sureView;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view has the wrong type, so a layout change surfaces at binding time. The shared view local
   * carries each clickable view from lookup to cast to listener.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    manView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_women, "field 'tv_women' and method 'onViewClicked'");
    target.tv_women = Utils.castView(view, R.id.tv_women, "field 'tv_women'", TextView.class);
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tv_tag_home' and method 'onViewClicked'");
    target.tv_tag_home = Utils.castView(view, R.id.tv_tag_home, "field 'tv_tag_home'", TextView.class);
    tagHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tv_tag_company' and method 'onViewClicked'");
    target.tv_tag_company = Utils.castView(view, R.id.tv_tag_company, "field 'tv_tag_company'", TextView.class);
    tagCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_school, "field 'tv_tag_school' and method 'onViewClicked'");
    target.tv_tag_school = Utils.castView(view, R.id.tv_tag_school, "field 'tv_tag_school'", TextView.class);
    tagSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second call finds null and throws.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views; isFormValid and the tv_name check in
    // onLoginMessageEvent tolerate these nulls.
    target.titlebar = null;
    target.et_name = null;
    target.tv_man = null;
    target.tv_women = null;
    target.et_phone = null;
    target.tv_name = null;
    target.et_detail = null;
    target.tv_tag_home = null;
    target.tv_tag_company = null;
    target.tv_tag_school = null;
    target.btn_sure = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through their listeners.
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    tagHomeView.setOnClickListener(null);
    tagHomeView = null;
    tagCompanyView.setOnClickListener(null);
    tagCompanyView = null;
    tagSchoolView.setOnClickListener(null);
    tagSchoolView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
