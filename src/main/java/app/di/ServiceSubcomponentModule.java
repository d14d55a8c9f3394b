package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ServiceComponentImpl as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ServiceComponentImpl.class)
@DisableInstallInCheck
public interface ServiceSubcomponentModule {
}
