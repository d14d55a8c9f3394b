/*
 * Entry point in the fragment component that injects SongDetailFragment fields;
 * PlayableItemFragment calls it once on attach with itself cast.
 */
package app.lorderio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SongDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectPlayableItemFragment(SongDetailFragment fragment);
}
