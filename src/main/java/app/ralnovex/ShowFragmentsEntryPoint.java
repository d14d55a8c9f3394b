/*
 * Fragment injection methods of the fragment component, which a fragment's base calls on its cast
 * component to fill in that fragment's dependencies.
 */
package app.ralnovex;

import show.ShowListFragment;
import show.ShowListLikeFragment;
import showpage.ShowFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ShowListLikeFragment, ShowFragment, ShowListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ShowFragmentsEntryPoint {
  void injectShowListLikeFragment(ShowListLikeFragment showListLikeFragment);
  void injectShowFragment(ShowFragment showFragment);
  void injectShowListFragment(ShowListFragment showListFragment);
  /**
   * Adds PersonalVenueActivityFragment to the fragments this component can inject.
   */
  void injectPersonalVenueActivityFragment(PersonalVenueActivityFragment fragment);
}
