package app.lorderio.merch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point of the user profile's tabs; the fragment component must implement
 * it for the casts in the tabs' bases (DetailFragment, BaseProfileFragment, Hilt_ProfileMerchandiseFragment) to
 * succeed.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProfileTabsEntryPoint {
  void injectProfileMusicFragment(ProfileMusicFragment fragment);
  void injectProfileInsightsFragment(ProfileInsightsFragment fragment);
  void injectProfileFeedFragment(ProfileFeedFragment fragment);
  void injectProfileMerchandiseFragment(ProfileMerchandiseFragment fragment);
}
