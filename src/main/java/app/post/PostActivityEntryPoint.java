package app.post;

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for posting a feed. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PostActivityEntryPoint extends app.postfeed.PostFeedEntryPoint {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
