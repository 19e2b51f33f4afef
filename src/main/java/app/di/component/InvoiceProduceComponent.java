/*
 * Declares an activity-scoped injector for the invoice-produce activity, backed by its module and
 * AppComponent. The builder binds a MessageView instance into the graph and must also receive the
 * AppComponent before build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceProduceActivity;

import app.contract.MessageView;
import com.cyvitec.cloud_shop.di.module.InvoiceProduceModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceProduceModule.class, dependencies = AppComponent.class)
public interface InvoiceProduceComponent {
    void inject(InvoiceProduceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageView view);
        Builder appComponent(AppComponent appComponent);
        InvoiceProduceComponent build();
    }
}
