/*
 * Makes ActivitySubcomponent a child of any component that includes this module.
 */
package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = ActivitySubcomponent.class)
@DisableInstallInCheck
public interface ActivitySubcomponentModule {
}
