/*
 * Declares an activity-scoped injector for the invoice-info activity that draws shared services
 * from AppComponent and the module. Its builder needs an InvoiceView, which is bound into the
 * graph, and an AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceInfoActivity;

import app.contract.InvoiceView;
import com.cyvitec.cloud_shop.di.module.InvoiceInfoModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceInfoModule.class, dependencies = AppComponent.class)
public interface InvoiceInfoComponent {
    void inject(InvoiceInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvoiceView view);
        Builder appComponent(AppComponent appComponent);
        InvoiceInfoComponent build();
    }

}
