package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * StudioApplicationDetailFragment's base casts its fragment component to this interface, so the
 * component must implement it.
 */
@OriginatingElement(
    topLevelClass = StudioApplicationDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StudioApplicationDetailFragment_GeneratedInjector {
  void inject(StudioApplicationDetailFragment fragment);
}
