/*
 * Runs member injection for CreatePlaylistActivity once its context becomes available, using the
 * component held by HiltCreatePlaylistActivity, which registers this listener in its constructor.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class HiltContextListener implements OnContextAvailableListener {
  public final HiltCreatePlaylistActivity activity;

  public HiltContextListener(HiltCreatePlaylistActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject only once, the first time a context becomes available.
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated context callback, even one raised during
      // injection, does nothing.
      activity.injected = true;
      ((CreatePlaylistActivityInjector) activity.generatedComponent()).injectActivity((CreatePlaylistActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
