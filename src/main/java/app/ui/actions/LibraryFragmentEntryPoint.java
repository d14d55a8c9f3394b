package app.ui.actions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LibraryFragment.class
)
public interface LibraryFragmentEntryPoint {
  /**
   * Called once per instance from BaseFragment.injectOnce to fill LibraryFragment's injected
   * members.
   */
  void inject(LibraryFragment fragment);
}
