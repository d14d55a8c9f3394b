package app.audition;

import discover.DiscoverPlayableItemsFragment;
import genrelist.GenreListFragment;
import telvanix.TopTelvaNixListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects DiscoverPlayableItemsFragment, GenreListFragment, TopTelvaNixListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuditionInjectorG {
  void injectDiscoverPlayableItemsFragment(DiscoverPlayableItemsFragment discoverPlayableItemsFragment);
  void injectGenreListFragment(GenreListFragment genreListFragment);
  void injectTopTelvaNixListFragment(TopTelvaNixListFragment topTelvaNixListFragment);
}
