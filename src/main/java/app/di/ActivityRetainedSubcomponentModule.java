/*
 * Makes ActivityRetainedSubcomponent a child of any component that includes this module.
 */
package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
@DisableInstallInCheck
public interface ActivityRetainedSubcomponentModule {
}
