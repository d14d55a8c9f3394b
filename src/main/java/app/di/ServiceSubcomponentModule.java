package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ServiceComponent2 as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ServiceComponent2.class)
@DisableInstallInCheck
public interface ServiceSubcomponentModule {
}
