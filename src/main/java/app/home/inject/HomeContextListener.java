/*
 * Context-available callback that injects an activity through Hilt once. It casts the host by kind
 * to the matching base activity and entry point, and sets the host's injected flag before
 * injecting, so later context callbacks change nothing.
 */
package app.home.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import app.postfeed.PostFeedBaseActivity;
import app.postfeed.PostFeedEntryPoint;
import app.ui.BaseActivity;

public final class HomeContextListener implements OnContextAvailableListener {
    /**
     * Must match the host's class: 0 with a HomeBaseActivity, anything else with a
     * PostFeedBaseActivity, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity host;

    public HomeContextListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind 0 injects the home activity, any other kind the post feed activity
        switch (kind) {
            case 0: {
                HomeBaseActivity activity = (HomeBaseActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ((HomeEntryPoint) activity.generatedComponent())
                            .injectHomeActivity(UnsafeCasts.unsafeCast(activity));
                }
                return;
            }
            default: {
                PostFeedBaseActivity activity = (PostFeedBaseActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PostFeedEntryPoint) activity.generatedComponent())
                            .injectPostFeedActivity(UnsafeCasts.unsafeCast(activity));
                }
                return;
            }
        }
    }
}
