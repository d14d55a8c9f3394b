/*
 * Entry point in the fragment component that injects DiscoverFragment fields;
 * PlayableItemFragmentBase calls it from injectOnce with itself cast.
 */
package app.fragmentbase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoverFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayableItemFragmentInjector {
  void injectPlayableItemFragmentBase(DiscoverFragment fragment);
}
