/*
 * Equips ShopCartFragment with a ShopCartPresenter built from a CartView2 supplied by the caller
 * and shared services from the AppComponent. The Builder stores both inputs, the constructor calls
 * initialize to wire the providers, and inject fetches the presenter and passes it to
 * BaseStateFragmentInjector. Adapter providers ask the AppComponent afresh on each get(). The
 * model and presenter providers are wrapped in DoubleCheck and therefore produce a single instance
 * per component.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopCartModel;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;

import app.contract.CartView2;
import app.di.model.ShopCartModelFactory;
import app.di.presenter.ShopCartPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopCartComponent implements ShopCartComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The first get() creates the ShopCartModel from the repository manager, Gson and Application
   * providers; every later get() on this component returns it again.
   */
  public Provider<ShopCartModel> shopCartModelProvider;

  /**
   * Always returns the CartView2 object passed to shopCartView.
   */
  public Provider<CartView2> shopCartViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Shared by all fragments injected through this component instance; built on the first inject
   * together with the model.
   */
  public Provider<ShopCartPresenter> shopCartPresenterProvider;

  /**
   * Only provider objects are made here; nothing is requested from the AppComponent until inject.
   */
  public DaggerShopCartComponent(AppComponent appComponentParam, CartView2 viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static ShopCartComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShopCartFragment fragment) {
    injectShopCartFragment(fragment);
  }

  /**
   * Fields are set in dependency order because each factory holds on to the provider objects given
   * to it, and a field read before assignment would be stored as null.
   */
  public final void initialize(final AppComponent appComponentParam, final CartView2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.shopCartModelProvider =
        DoubleCheck.provider(
            ShopCartModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Lets the fixed view be supplied through the presenter factory's provider parameter.
    this.shopCartViewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.shopCartPresenterProvider =
        DoubleCheck.provider(
            ShopCartPresenterFactory.create(
                (Provider) shopCartModelProvider,
                shopCartViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  public final ShopCartFragment injectShopCartFragment(ShopCartFragment instance) {
    // The presenter provider's first get() builds the model and queries each adapter, so a null
    // from any AppComponent accessor is thrown here as NullPointerException.
    BaseStateFragmentInjector.injectPresenter(instance, shopCartPresenterProvider.get());
    return instance;
  }

  /**
   * The view is set through shopCartView rather than a method named view. Both it and appComponent
   * are required and may be set in any order; each rejects null at once and overwrites on repeat
   * calls.
   */
  public static final class Builder implements ShopCartComponent.Builder {
    public AppComponent appComponent;

    public CartView2 view;

    public Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder shopCartView(CartView2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ShopCartComponent build() {
      // Runs first, so with both inputs missing the IllegalStateException names CartView2.
      Preconditions.checkBuilderRequirement(view, CartView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopCartComponent(appComponent, view);
    }
  }

  /**
   * Each adapter keeps the AppComponent and calls its accessor again on every get().
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException with this message instead of returning null.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
