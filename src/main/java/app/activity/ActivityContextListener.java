/*
 * Runs Hilt member injection for an activity once its context is available, choosing the target
 * type by the kind code given at construction. Kind 0 treats the activity as a
 * HiltInjectedActivity and injects it through EditSongLyricsEntryPoint. Any other kind treats it
 * as a HiltComponentActivity and uses UserEditActivityInjector. Each branch checks and then sets
 * the activity's injected flag before injecting, so repeated callbacks inject at most once.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity;

import app.hilt.user.HiltComponentActivity;
import app.hilt.user.UserEditActivityInjector;
import app.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Listeners for when the context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * Picks the branch: 0 selects the lyrics path, and every other value, negative included, falls
     * to the default.
     */
    public final int kind;
    /**
     * The owning activity reference
     */
    public final BaseActivity activity;

    /**
     * @param activity Owning activity.
     */
    public ActivityContextListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the activity is not a
                // HiltInjectedActivity.
                HiltInjectedActivity lyricsActivity = (HiltInjectedActivity) this.activity;
                if (!lyricsActivity.injected) {
                    // The flag is set before inject runs, so a failed inject is not retried by
                    // later callbacks.
                    lyricsActivity.injected = true;
                    ((EditSongLyricsEntryPoint) lyricsActivity.generatedComponent()).inject(
                            (EditSongLyricsActivity) UnsafeCasts.unsafeCast(lyricsActivity));
                }
                break;
            default:
                HiltComponentActivity userEditActivity = (HiltComponentActivity) this.activity;
                if (!userEditActivity.injected) {
                    userEditActivity.injected = true;
                    ((UserEditActivityInjector) userEditActivity.generatedComponent()).injectUserEditActivity(
                            (UserEditActivity) UnsafeCasts.unsafeCast(userEditActivity));
                }
        }
    }
}
