/*
 * Declares ViewModelSubcomponent as a subcomponent of any component that includes it.
 */
package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ViewModelSubcomponent.class)
@DisableInstallInCheck
public interface ViewModelSubcomponentModule {
}
