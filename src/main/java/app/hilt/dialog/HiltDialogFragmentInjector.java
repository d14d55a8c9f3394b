/*
 * Hilt entry point in the fragment component; HiltDialogFragment casts its generated component to
 * it and calls its one method to inject a VenueActivityFragment.
 */
package app.hilt.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VenueActivityFragment.class)
@GeneratedEntryPoint
public interface HiltDialogFragmentInjector {
  void injectFragment(VenueActivityFragment fragment);
}
