/*
 * Gives the fragment component one inject method per feed fragment class, so whichever of these
 * fragments is passed in gets its injected members filled by that component.
 */
package app.channel;

import com.lorvinix.lorvinix.view.fragments.feed.PopularFeedFragment;
import com.lorvinix.lorvinix.view.fragments.feed.RefreshFeedFragment;
import login.TikTokFeedFragment;
import login.UserNotFollowedFeedFragment;
import main.LikeFeedFragment;
import medals.FeedRecommendationsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects TikTokFeedFragment, LikeFeedFragment, RefreshFeedFragment, UserNotFollowedFeedFragment, FeedRecommendationsFragment, PopularFeedFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FeedFragmentsInjector {
  /**
   * The component can inject only the types named by these parameters, so a feed fragment not
   * listed here has no inject method on this entry point.
   */
  void injectTikTokFeedFragment(TikTokFeedFragment tikTokFeedFragment);
  void injectLikeFeedFragment(LikeFeedFragment likeFeedFragment);
  void injectRefreshFeedFragment(RefreshFeedFragment refreshFeedFragment);
  void injectUserNotFollowedFeedFragment(UserNotFollowedFeedFragment userNotFollowedFeedFragment);
  void injectFeedRecommendationsFragment(FeedRecommendationsFragment feedRecommendationsFragment);
  void injectPopularFeedFragment(PopularFeedFragment popularFeedFragment);
}
