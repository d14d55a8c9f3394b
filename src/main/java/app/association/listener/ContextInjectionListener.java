/*
 * Runs the one-time injection for one of two activity bases when the activity's context becomes
 * available. Kind 0 treats host as AssociatesSortHiltActivity, and any other kind treats it as
 * HiltBaseActivity. Host must really be that type, or the cast throws ClassCastException. Each
 * branch sets the host's injected flag before calling inject on its component, so later callbacks
 * return without injecting.
 */
package app.association.listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity;
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity;

import app.clap2.ClapCardActivityInjector;
import app.clap2.HiltBaseActivity;
import app.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity host;

    public ContextInjectionListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                AssociatesSortHiltActivity associatesSortHiltActivity = (AssociatesSortHiltActivity) host;
                if (!associatesSortHiltActivity.injected) {
                    associatesSortHiltActivity.injected = true;
                    ((AssociatesSortEntryPoint) associatesSortHiltActivity.generatedComponent()).inject((AssociatesSortActivity) UnsafeCasts.unsafeCast(associatesSortHiltActivity));
                    return;
                }
                return;
            // Every kind other than 0, for example 1 or -1, ends here, so such a kind needs a
            // HiltBaseActivity host.
            default:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) host;
                if (!hiltBaseActivity.injected) {
                    hiltBaseActivity.injected = true;
                    ((ClapCardActivityInjector) hiltBaseActivity.generatedComponent()).injectClapCardActivity((ClapCardActivity) UnsafeCasts.unsafeCast(hiltBaseActivity));
                    return;
                }
                return;
        }
    }

}
