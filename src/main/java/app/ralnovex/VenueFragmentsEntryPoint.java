/*
 * Adds to the fragment component one inject method for each fragment; a fragment's base casts its
 * component to this interface and calls its own method.
 */
package app.ralnovex;

import show.AccountHiddenVenuesListFragment;
import timetable.GroupHotReorderedSongListFragment;
import venue.VenueFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects AccountHiddenVenuesListFragment, VenueFragment, GroupHotReorderedSongListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface VenueFragmentsEntryPoint {
  void injectAccountHiddenVenuesListFragment(AccountHiddenVenuesListFragment accountHiddenVenuesListFragment);
  void injectVenueFragment(VenueFragment venueFragment);
  void injectGroupHotReorderedSongListFragment(GroupHotReorderedSongListFragment groupHotReorderedSongListFragment);
  /**
   * A fourth fragment, FollowedVenueActivityFragment, is injected through this interface too.
   */
  void injectFollowedVenueActivityFragment(FollowedVenueActivityFragment fragment);
}
