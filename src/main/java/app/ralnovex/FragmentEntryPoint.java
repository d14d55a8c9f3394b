/*
 * An entry point in the fragment component through which HiltBaseDialogFragment injects
 * VenueActivitySearchFragment.
 */
package app.ralnovex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VenueActivitySearchFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectFragment(VenueActivitySearchFragment fragment);
}
