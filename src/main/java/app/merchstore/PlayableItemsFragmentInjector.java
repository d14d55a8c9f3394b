package app.merchstore;

import account.PlayableItemsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects PlayableItemsFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayableItemsFragmentInjector {
  void injectPlayableItemsFragment(PlayableItemsFragment playableItemsFragment);
}
