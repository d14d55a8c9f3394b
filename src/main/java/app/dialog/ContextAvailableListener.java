package app.dialog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.hilt.Hilt_RepostActivity;
import app.activity.hilt.RepostActivityEntryPoint;
import app.campaign.CampaignActivityEntryPoint;

import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity;
import com.lorvinix.lorvinix.view.activity.share.RepostActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects its owner activity once a context is available during creation; the owner's injected
 * flag keeps it to one injection. Kind 3 needs a Hilt_RepostActivity owner that is a RepostActivity;
 * every other kind needs a {@link BaseActivity} owner that is a ClapAgreementActivity. A
 * mismatched owner throws ClassCastException.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final Object owner;

    public final int kind;

    public ContextAvailableListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 3: {
                Hilt_RepostActivity owner = (Hilt_RepostActivity) this.owner;
                if (!owner.injected) {
                    owner.injected = true;
                    ((RepostActivityEntryPoint) owner.generatedComponent()).injectRepostActivity((RepostActivity) UnsafeCasts.unsafeCast(owner));
                }
                break;
            }
            default: {
                BaseActivity owner = (BaseActivity) this.owner;
                if (!owner.injected) {
                    owner.injected = true;
                    ((CampaignActivityEntryPoint) owner.generatedComponent()).injectClapAgreementActivity((ClapAgreementActivity) UnsafeCasts.unsafeCast(owner));
                }
                break;
            }
        }
    }
}
