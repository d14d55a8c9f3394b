package app.postfeed;

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity;

/**
 * Injects PostFeedActivity from the activity component; app.post.PostActivityEntryPoint, which
 * the activity component implements, extends it.
 */
public interface PostFeedEntryPoint {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
