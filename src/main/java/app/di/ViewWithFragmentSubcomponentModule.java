package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ViewWithFragmentComponent2 as a subcomponent of the including component.
 */
@dagger.Module(subcomponents = ViewWithFragmentComponent2.class)
@DisableInstallInCheck
public interface ViewWithFragmentSubcomponentModule {
}
