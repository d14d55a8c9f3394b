/*
 * Injects an EditSongBaseActivity once its context becomes available. It sets the injected flag
 * first, then casts the activity's component to EditSongActivityComponent and passes it the
 * activity cast to EditSongActivity.
 */
package app.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class EditSongContextListener implements OnContextAvailableListener {
  public final EditSongBaseActivity activity;

  public EditSongContextListener(EditSongBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    EditSongBaseActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((EditSongActivityComponent) activity.generatedComponent()).injectEditSongActivity(UnsafeCasts.<EditSongActivity>unsafeCast(activity));
    }
  }
}
