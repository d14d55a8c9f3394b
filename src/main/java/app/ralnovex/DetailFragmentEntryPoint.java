/*
 * An entry point in the fragment component that exposes member injection for
 * VenueActivityMusiciansFragment via injectDetailFragment.
 */
package app.ralnovex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VenueActivityMusiciansFragment.class
)
@GeneratedEntryPoint
public interface DetailFragmentEntryPoint {
  void injectDetailFragment(VenueActivityMusiciansFragment fragment);
}
