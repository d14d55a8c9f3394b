/*
 * Performs one-time member injection for several activity base classes when the activity's context
 * becomes available. A base class registers an instance with an index that selects its branch.
 * That branch casts the owner back to the base class, checks and sets its injected flag, and
 * fetches the owner's component. It then casts the component to the matching entry point and calls
 * its inject method. InjectableActivity registers index 0; the other indexes select the remaining
 * base classes.
 */
package app.di.activity;

import app.hilt.activity2.ClapSongActivityInjector;
import app.hilt.activity2.HiltBaseActivity;
import app.ui2.EditSongFeaturingArtistsInjector;
import app.ui2.HiltActivityBase;
import app.login2.LoginBaseActivity;
import app.login2.LoginEntryPoint;
import app.snsusername.SNSEditUsernameActivityInjector;
import app.snsusername.SNSEditUsernameBaseActivity;
import app.ui.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.clap.clapinstruction.ClapInstructionActivity;
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity;
import com.lorvinix.lorvinix.view.activity.login.LoginActivity;
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    /**
     * Chooses the switch branch. It must match the owner's real base class, or that branch's cast
     * throws ClassCastException. Any value outside 0 to 3 falls into the default branch.
     */
    public final int activityIndex;
    /**
     * The activity to inject. It is held as BaseActivity and narrowed in each branch.
     */
    public final BaseActivity owner;

    public ActivityInjectionListener(final BaseActivity owner, final int activityIndex) {
        super();
        this.activityIndex = activityIndex;
        this.owner = owner;
    }

    /**
     * AndroidX dispatches this at the start of ComponentActivity.onCreate. As a result, injected
     * fields are set by the time a subclass's call to super.onCreate returns.
     */
    @Override
    public final void onContextAvailable(final Context context) {
        switch (this.activityIndex) {
            case 0: {
                // Index 0 belongs to InjectableActivity, whose constructor registers this listener
                // with 0.
                final InjectableActivity activity = (InjectableActivity) this.owner;
                // The flag keeps injection to at most once per activity, even if the listener
                // fires again. It is set before the inject call, so an inject call that throws is
                // not retried.
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((ClapInstructionActivityEntryPoint) activity.generatedComponent()).injectClapInstructionActivity((ClapInstructionActivity) UnsafeCasts.unsafeCast(activity));
                return;
            }
            case 1: {
                // Index 1: HiltBaseActivity keeps its once-only flag in componentFlag instead of
                // injected.
                final HiltBaseActivity activity = (HiltBaseActivity) this.owner;
                if (activity.componentFlag) {
                    return;
                }
                activity.componentFlag = true;
                ((ClapSongActivityInjector) activity.generatedComponent()).injectClapSongActivity((ClapSongActivity) UnsafeCasts.unsafeCast(activity));
                return;
            }
            case 2: {
                // Index 2 injects through the generically named injectActivity method.
                final HiltActivityBase activity = (HiltActivityBase) this.owner;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((EditSongFeaturingArtistsInjector) activity.generatedComponent()).injectActivity((EditSongFeaturingArtistsActivity) UnsafeCasts.unsafeCast(activity));
                return;
            }
            case 3: {
                final LoginBaseActivity activity = (LoginBaseActivity) this.owner;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((LoginEntryPoint) activity.generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(activity));
                return;
            }
            // Covers index 4 and any other unexpected value.
            default: {
                final SNSEditUsernameBaseActivity activity = (SNSEditUsernameBaseActivity) this.owner;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ((SNSEditUsernameActivityInjector) activity.generatedComponent()).injectSNSEditUsernameActivity((SNSEditUsernameActivity) UnsafeCasts.unsafeCast(activity));
                return;
            }
        }
    }
}
