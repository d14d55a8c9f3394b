/*
 * Builder for the service component. service(...) stores a non-null service, and build() checks
 * that it is there and creates a ServiceComponentImpl tied only to the app component.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceBuilder implements ServiceComponentBuilder {
    public Service service;
    public final AppComponentImpl appComponent;

    public ServiceBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponent build() {
        // Calling build before service(...) throws IllegalStateException that names Service.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(appComponent);
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }
}
