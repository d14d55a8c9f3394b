/*
 * Runs member injection for an activity when its context becomes available. It picks the entry
 * point by kind and checks the owner's injected flag, so injection happens at most once.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.edittag.EditRensaToBaseActivity;
import app.edittag.EditRensaToInjector;

import com.lorvinix.lorvinix.view.SplashActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextAvailableListener implements OnContextAvailableListener {

    public final int kind;

    public final BaseActivity owner;

    public ContextAvailableListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 needs a HiltActivityBase owner that is a SplashActivity. Every other kind needs an
     * EditRensaToBaseActivity that is an EditRensaToActivity. A mismatched owner throws
     * ClassCastException.
     */
    @Override public final void onContextAvailable(Context context) {
        // Kind 0 is the value that HiltActivityBase registers from its constructor.
        switch (kind) {
            case 0: {
                HiltActivityBase owner = (HiltActivityBase) this.owner;
                if (!owner.injected) {
                    // The flag is set before inject runs. A second dispatch, or a retry after
                    // inject throws, therefore skips injection.
                    owner.injected = true;
                    ((SplashActivityInjector) owner.generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(owner));
                }
                break;
            }
            default: {
                EditRensaToBaseActivity owner = (EditRensaToBaseActivity) this.owner;
                if (!owner.injected) {
                    // Same guard as kind 0, but it uses the field declared on
                    // EditRensaToBaseActivity rather than the one on HiltActivityBase.
                    owner.injected = true;
                    ((EditRensaToInjector) owner.generatedComponent()).injectEditRensaToActivity((EditRensaToActivity) UnsafeCasts.unsafeCast(owner));
                }
                break;
            }
        }
    }
}
