/*
 * Dagger members injector that sets a CyvitecBaseActivity's mPresenter field. injectMembers takes
 * one value from the provider on each call and assigns it through the static injectPresenter,
 * which can also be called directly.
 */
package app.ui.injection;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CyvitecBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CyvitecBaseActivityMembersInjector<P extends IPresenter> implements MembersInjector<CyvitecBaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public CyvitecBaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CyvitecBaseActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter> void injectPresenter(CyvitecBaseActivity<P> instance,
      P presenter) {
    instance.mPresenter = presenter;
  }
}
