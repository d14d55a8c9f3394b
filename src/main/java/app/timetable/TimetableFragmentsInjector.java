package app.timetable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point of the fragment component that FragmentSubcomponent implements: LikedShowsFragment's,
 * VenueShowFragment's and TimetableFragment's injectOnce cast their generated component to it.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimetableFragmentsInjector {
  void injectLikedShowsFragment(LikedShowsFragment likedShowsFragment);

  void injectVenueShowFragment(VenueShowFragment venueShowFragment);

  void injectTimetableFragment(TimetableFragment timetableFragment);
}
