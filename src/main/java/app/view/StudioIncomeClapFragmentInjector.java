package app.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point of the fragment component that FragmentSubcomponent implements: StudioIncomeClapFragment's
 * injectOnce casts its generated component to it.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StudioIncomeClapFragmentInjector {
  void injectStudioIncomeClapFragment(StudioIncomeClapFragment studioIncomeClapFragment);
}
