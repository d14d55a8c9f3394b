package app.playerqueue;

import main.OfflineSongsFragment;
import main.OfflineSongsListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects OfflineSongsFragment, OfflineSongsListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayerQueueFragmentInjector {
  void injectOfflineSongsFragment(OfflineSongsFragment offlineSongsFragment);
  void injectOfflineSongsListFragment(OfflineSongsListFragment offlineSongsListFragment);
}
