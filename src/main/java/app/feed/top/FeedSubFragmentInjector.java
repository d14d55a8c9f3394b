/*
 * Hilt entry point in the fragment component. FeedSubFragmentBase.injectOnce uses it to inject the
 * fragment, cast to VideoFeedFragment, at most once per instance.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoFeedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedSubFragmentInjector {
  void injectFeedSubFragment(VideoFeedFragment arg0);
}
