package app.feed;

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity;
import app.feed.top.FullScreenImageActivityInjector;
import app.hilt.video.VideoPlayerEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the feed's posts, videos and images. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FeedActivityEntryPoint extends VideoPlayerEntryPoint, FullScreenImageActivityInjector {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
