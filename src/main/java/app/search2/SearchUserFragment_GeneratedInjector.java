package app.search2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_SearchUserFragment casts its fragment component to this interface, so the component must implement it.
 */
@OriginatingElement(
    topLevelClass = SearchUserFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchUserFragment_GeneratedInjector {
  void inject(SearchUserFragment fragment);
}
