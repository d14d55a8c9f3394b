package audition2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the Hilt bases of the
 * audition screens (AuditionBaseFragment, Hilt_AuditionListFragment) inject AuditionDetailFragment and
 * AuditionListFragment through it.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuditionFragmentInjector {
  void injectAuditionListFragment(AuditionListFragment auditionListFragment);
  void injectAuditionDetailFragment(AuditionDetailFragment auditionDetailFragment);
}
