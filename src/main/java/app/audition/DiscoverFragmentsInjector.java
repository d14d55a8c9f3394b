package app.audition;

import discover.DiscoverPlayableItemsFragment;
import genrelist.GenreListFragment;
import app.telvanix.view.TelvaNixFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects DiscoverPlayableItemsFragment, GenreListFragment and the top telva nix list
 * (TelvaNixFragment).
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DiscoverFragmentsInjector {
  void injectDiscoverPlayableItemsFragment(DiscoverPlayableItemsFragment discoverPlayableItemsFragment);
  void injectGenreListFragment(GenreListFragment genreListFragment);
  void injectTopTelvaNixListFragment(TelvaNixFragment topTelvaNixListFragment);
}
