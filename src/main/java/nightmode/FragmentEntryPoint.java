/*
 * Entry point installed in the fragment component. HiltFragmentBase casts its component to it and
 * injects a NightModeFragment.
 */
package nightmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = NightModeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  
  void inject(NightModeFragment arg0);


}
