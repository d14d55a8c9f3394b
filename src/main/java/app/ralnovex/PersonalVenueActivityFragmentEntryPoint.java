/*
 * Hilt entry point in the fragment component; its single method fills the injected members of the
 * PersonalVenueActivityFragment passed in and is called through that component.
 */
package app.ralnovex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonalVenueActivityFragment.class
)
@GeneratedEntryPoint
public interface PersonalVenueActivityFragmentEntryPoint {
  void injectPersonalVenueActivityFragment(PersonalVenueActivityFragment personalVenueActivityFragment);
}
