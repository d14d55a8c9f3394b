package app.playlist3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point for {@link UserPlaylistsFragment}: FragmentSubcomponent implements
 * it, and {@link BasePlaylistFragment} calls it once on attach.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserPlaylistsFragmentInjector {
  void injectUserPlaylistsFragment(UserPlaylistsFragment fragment);
}
