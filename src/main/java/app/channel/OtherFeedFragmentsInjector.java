/*
 * Adds to the fragment component a second set of feed inject methods, covering the catalog,
 * popular list, following, following list and report reason screens.
 */
package app.channel;

import catalog.CatalogFeedFragment;
import com.lorvinix.lorvinix.view.fragments.feed.PopularFeedListFragment;
import feedview.FollowingFeedFragment;
import main.FollowingFeedListFragment;
import subedit.FeedReportReasonDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects CatalogFeedFragment, PopularFeedListFragment, FollowingFeedFragment, FeedReportReasonDialog, FollowingFeedListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OtherFeedFragmentsInjector {
  /**
   * Each call fills the injected members of the one instance passed in; a type missing from these
   * parameters cannot be injected through this interface.
   */
  void injectCatalogFeedFragment(CatalogFeedFragment catalogFeedFragment);
  void injectPopularFeedListFragment(PopularFeedListFragment popularFeedListFragment);
  void injectFollowingFeedFragment(FollowingFeedFragment followingFeedFragment);
  void injectFeedReportReasonDialog(FeedReportReasonDialog feedReportReasonDialog);
  void injectFollowingFeedListFragment(FollowingFeedListFragment followingFeedListFragment);
}
