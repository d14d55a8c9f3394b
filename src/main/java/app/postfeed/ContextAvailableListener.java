package app.postfeed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.hilt.Hilt_ShareActivity;
import app.activity.hilt.ShareActivityEntryPoint;
import app.ui.BaseActivity;

import com.lorvinix.lorvinix.view.activity.share.ShareActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the members of its activity once a context is available. Kind 1 is the share screen
 * (ShareActivity, base Hilt_ShareActivity); the activity must be of the kind's class, or the cast
 * throws ClassCastException at the first context callback.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity activity;

    public ContextAvailableListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ShareActivity shareActivity = (Hilt_ShareActivity) activity;
        // A repeated context callback does nothing, so members are injected only once.
        if (shareActivity.injected) {
            return;
        }
        // Set before injecting, so an injection that throws is not retried.
        shareActivity.injected = true;
        ((ShareActivityEntryPoint) shareActivity.generatedComponent())
                .injectShareActivity((ShareActivity) UnsafeCasts.unsafeCast(shareActivity));
    }
}
