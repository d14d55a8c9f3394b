/*
 * Hilt entry point installed in the fragment component, whose generated implementation uses
 * injectVenueActivityFragment to fill a VenueActivityFragment's injected fields.
 */
package app.common.callback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VenueActivityFragment.class)
@GeneratedEntryPoint
public interface FragmentInjector {
    void injectVenueActivityFragment(VenueActivityFragment venueActivityFragment);
}
