/*
 * Declares the inject methods that the fragment component implements, one per fragment, so each
 * fragment's base can cast its component to this type and inject itself.
 */
package app.ralnovex;

import festival.DiscoverFestivalFragment;
import profile.PastFestivalFragment;
import show.FestivalOfflineSongFragment;
import timetable.FestivalListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects PastFestivalFragment, DiscoverFestivalFragment, FestivalOfflineSongFragment, FestivalListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FestivalFragmentsEntryPoint {
  void injectPastFestivalFragment(PastFestivalFragment pastFestivalFragment);
  void injectDiscoverFestivalFragment(DiscoverFestivalFragment discoverFestivalFragment);
  void injectFestivalOfflineSongFragment(FestivalOfflineSongFragment festivalOfflineSongFragment);
  void injectFestivalListFragment(FestivalListFragment festivalListFragment);
  /**
   * Lets the fragment component also inject VenueActivityParticipatedFragment, beside the four
   * fragments named above.
   */
  void injectVenueActivityParticipatedFragment(VenueActivityParticipatedFragment fragment);
}
