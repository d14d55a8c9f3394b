/*
 * Declares Dagger members-injection methods on the fragment component: each takes a fragment that
 * already exists and fills its @Inject fields and methods in place, without creating a new
 * instance.
 */
package app.display;

import currentlike.CurrentLikeListFragment;
import login.LikeFragment;
import profile.SongStatisticsDialog;
import settings.SongSimpleStatisticsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects LikeFragment, CurrentLikeListFragment, SongStatisticsDialog, SongSimpleStatisticsFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectLikeFragment(LikeFragment likeFragment);
  void injectCurrentLikeListFragment(CurrentLikeListFragment currentLikeListFragment);
  void injectSongStatisticsDialog(SongStatisticsDialog songStatisticsDialog);
  /**
   * Dagger goes by the single parameter's type, not the method name, so a new fragment needs one
   * more method of this shape.
   */
  void injectSongSimpleStatisticsFragment(SongSimpleStatisticsFragment songSimpleStatisticsFragment);
}
