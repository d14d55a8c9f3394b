/*
 * Hilt entry point in the fragment component through which the generated component injects an
 * AvailableClapSongsFragment.
 */
package app.clap.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvailableClapSongsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvailableClapSongsFragmentInjector {
  void inject(AvailableClapSongsFragment fragment);
}
