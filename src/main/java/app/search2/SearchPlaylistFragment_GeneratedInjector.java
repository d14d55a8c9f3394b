package app.search2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_SearchPlaylistFragment casts its fragment component to this interface, so the component must implement it.
 */
@OriginatingElement(
    topLevelClass = SearchPlaylistFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchPlaylistFragment_GeneratedInjector {
  void inject(SearchPlaylistFragment fragment);
}
