/*
 * Hilt entry point in the fragment component; its single method fills the injected members of the
 * VenueActivityParticipatedFragment passed in and is called through that component.
 */
package app.ralnovex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VenueActivityParticipatedFragment.class
)
@GeneratedEntryPoint
public interface VenueActivityParticipatedFragmentEntryPoint {
  void injectVenueActivityParticipatedFragment(VenueActivityParticipatedFragment venueActivityParticipatedFragment);
}
