package app.ui.injection;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CyvitecBaseActivity;

import d.b_2;

public final class CyvitecBaseActivityMembersInjector<P extends IPresenter> implements b_2<CyvitecBaseActivity<P>> {
  public static <P extends IPresenter> void injectPresenter(CyvitecBaseActivity<P> instance,
      P presenter) {
    // Overwrites any presenter already set on the activity.
    instance.presenter = presenter;
  }
}
