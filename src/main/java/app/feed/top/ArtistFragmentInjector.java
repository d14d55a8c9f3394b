/*
 * Hilt entry point in the fragment component. BaseListAdapter.injectOnce casts the fragment's
 * component to this type and hands over the TopFeedFragment for injection.
 */
package app.feed.top;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopFeedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArtistFragmentInjector {
  void injectArtistFragment(TopFeedFragment arg0);
}
