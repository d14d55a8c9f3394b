package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ViewComponent2 as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ViewComponent2.class)
@DisableInstallInCheck
public interface ViewSubcomponentModule {
}
