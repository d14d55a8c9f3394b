/*
 * Hilt entry point installed in the fragment component. HiltFeedItemFragmentBase.injectOnce uses
 * it to inject the FeedListFragment that the base class is cast to.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeedListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedItemFragmentInjector {
  void injectFeedItemFragment(FeedListFragment arg0);
}
