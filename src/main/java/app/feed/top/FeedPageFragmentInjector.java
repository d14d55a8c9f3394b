/*
 * Hilt entry point in the fragment component. FeedPageFragmentBase.injectOnce reaches it through
 * the fragment's component and passes in the fragment cast to HashtagFeedListFragment.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HashtagFeedListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedPageFragmentInjector {
  void injectFeedPageFragment(HashtagFeedListFragment arg0);
}
