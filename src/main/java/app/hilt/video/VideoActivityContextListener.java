/*
 * Injects a VideoPlayerActivity the first time its context becomes available, resolving the
 * activity's generated component through its Hilt base class.
 */
package app.hilt.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.video.VideoPlayerActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class VideoActivityContextListener implements OnContextAvailableListener {

    public final VideoPlayerActivityBase activity;

    public VideoActivityContextListener(VideoPlayerActivityBase activity){

        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity, so it is the activity, not the listener, that records
        // whether injection has happened.
        if (!activity.injected) {
            // The activity must be a VideoPlayerActivity.
            activity.injected = true;
            ((VideoPlayerEntryPoint) activity.generatedComponent())
                    .inject((VideoPlayerActivity) UnsafeCasts.unsafeCast(activity));

        }
    }
}
