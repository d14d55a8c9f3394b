/*
 * Hilt entry point in the fragment component through which the generated component injects a
 * ClapHistoryFragment.
 */
package app.clap.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClapHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClapHistoryFragmentInjector {
  void inject(ClapHistoryFragment fragment);
}
