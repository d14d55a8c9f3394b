/*
 * Hilt entry point in the fragment component. HiltFeedFragmentBase.injectOnce casts its component
 * to this type and hands over the FeedDetailFragment for injection.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeedDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedFragmentInjector {
  void injectFeedFragment(FeedDetailFragment arg0);
}
