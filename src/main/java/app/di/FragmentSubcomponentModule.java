/*
 * Makes FragmentSubcomponent a child of any component including this module; ActivitySubcomponent
 * lists it.
 */
package app.di;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FragmentSubcomponent.class)
@DisableInstallInCheck
public interface FragmentSubcomponentModule {
}
