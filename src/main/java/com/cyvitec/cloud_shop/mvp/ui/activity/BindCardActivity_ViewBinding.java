/*
 * Connects BindCardActivity's view fields to the views in its layout. The constructor looks up
 * each id in source and casts it to the field's type, and unbind clears those fields again so the
 * activity no longer holds the views.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;

public class BindCardActivity_ViewBinding implements Unbinder {
  public BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // and the quoted field name goes into the message.
    target.lLContent = Utils.findRequiredViewAsType(source, R.id.lLContent, "field 'lLContent'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", ClearEditText.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.etCardPwd, "field 'etCardPwd'", ClearEditText.class);
    target.rlCardInfo = Utils.findRequiredViewAsType(source, R.id.rlCardInfo, "field 'rlCardInfo'", RelativeLayout.class);
    target.cardSn = Utils.findRequiredViewAsType(source, R.id.cardSn, "field 'cardSn'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    target.faceValue = Utils.findRequiredViewAsType(source, R.id.faceValue, "field 'faceValue'", TextView.class);
    target.effectiveDate = Utils.findRequiredViewAsType(source, R.id.effectiveDate, "field 'effectiveDate'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind call fails here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, even though the fields are
    // reset afterwards through the local copy.
    this.target = null;

    target.lLContent = null;
    target.cancel = null;
    target.scan = null;
    target.etSerialNumber = null;
    target.etCardPwd = null;
    target.rlCardInfo = null;
    target.cardSn = null;
    target.availableBalance = null;
    target.faceValue = null;
    target.effectiveDate = null;
    target.btn_sure = null;
  }
}
