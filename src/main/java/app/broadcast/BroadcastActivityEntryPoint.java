package app.broadcast;

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for posting a feed to followers. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BroadcastActivityEntryPoint {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
