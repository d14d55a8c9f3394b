/*
 * Hilt entry point on the fragment component; HiltPlayableItemFragment.injectOnce casts its
 * generated component to this type to inject a PlayableListFragment.
 */
package app.adapters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayableListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayableItemFragmentInjector {
  void injectPlayableItemFragment(PlayableListFragment playableListFragment);
}
