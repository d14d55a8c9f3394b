package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ViewComponentImpl as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ViewComponentImpl.class)
@DisableInstallInCheck
public interface ViewSubcomponentModule {
}
