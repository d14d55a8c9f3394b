/*
 * Entry point in FragmentComponent whose inject method lets the fragment component fill the
 * injected fields of StudioFollowersFragment.
 */
package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StudioFollowersFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StudioFollowersFragment_GeneratedInjector {
  void inject(StudioFollowersFragment fragment);
}
