/*
 * Hilt entry point on the fragment component that injects PlayHistoryFragment members.
 */
package app.hilt.fragment3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PlayHistoryFragment.class)
public interface FragmentComponentEntryPoint {
  // HiltBaseFragment.injectOnce calls this with the fragment cast to PlayHistoryFragment.
  void injectBaseFragment(PlayHistoryFragment baseFragment);
}
