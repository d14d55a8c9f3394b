/*
 * Performs the one-time injection of a SongReleaseBaseActivity when its context becomes available.
 * It sets injected first, then passes the activity, cast to SongReleaseActivity, to the
 * SongReleaseInjector that the activity's component is cast to.
 */
package app.lorderio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SongReleaseContextListener implements OnContextAvailableListener {
  public final SongReleaseBaseActivity activity;

  public SongReleaseContextListener(SongReleaseBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    SongReleaseBaseActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((SongReleaseInjector) activity.generatedComponent()).injectSongReleaseActivity(UnsafeCasts.<SongReleaseActivity>unsafeCast(activity));
    }
  }
}
