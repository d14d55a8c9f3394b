/*
 * Hilt entry point in the fragment component; HiltFragmentBase.injectOnce casts the fragment's
 * component to it and calls injectFragment.
 */
package app.playlist4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FentaNiaFragment.class
)
@GeneratedEntryPoint
public interface HiltFragmentInjector {
  void injectFragment(FentaNiaFragment fragment);
}
