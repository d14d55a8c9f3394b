package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ViewWithFragmentComponentImpl as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ViewWithFragmentComponentImpl.class)
@DisableInstallInCheck
public interface ViewWithFragmentSubcomponentModule {
}
