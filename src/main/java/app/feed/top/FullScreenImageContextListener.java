/*
 * Performs the one-time Hilt injection of a FullScreenImageActivityBase when the activity's
 * context becomes available. It passes the activity, cast to FullScreenImageActivity, to
 * FullScreenImageActivityInjector, which it obtains from the activity's component.
 */
package app.feed.top;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class FullScreenImageContextListener implements OnContextAvailableListener {
    public final FullScreenImageActivityBase activity;

    public FullScreenImageContextListener(FullScreenImageActivityBase fullScreenImageActivityBase) {
        this.activity = fullScreenImageActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FullScreenImageActivityBase fullScreenImageActivityBase = this.activity;
        // The activity's injected flag is set before injection, so a second context-available
        // callback leaves the activity untouched.
        if (!fullScreenImageActivityBase.injected) {
            fullScreenImageActivityBase.injected = true;
            ((FullScreenImageActivityInjector) fullScreenImageActivityBase.generatedComponent()).injectFullScreenImageActivity((FullScreenImageActivity) UnsafeCasts.unsafeCast(fullScreenImageActivityBase));
        }
    }
}
