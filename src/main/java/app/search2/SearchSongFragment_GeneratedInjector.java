package app.search2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * HostFragment casts its fragment component to this interface, so the component must implement it.
 */
@OriginatingElement(
    topLevelClass = SearchSongFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchSongFragment_GeneratedInjector {
  void inject(SearchSongFragment fragment);
}
