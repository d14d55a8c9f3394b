package app.search5;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseSearchResultFragment casts its fragment component to this interface, so the component must implement it.
 */
@OriginatingElement(
    topLevelClass = SearchAllResultFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchAllResultFragment_GeneratedInjector {
  void inject(SearchAllResultFragment fragment);
}
