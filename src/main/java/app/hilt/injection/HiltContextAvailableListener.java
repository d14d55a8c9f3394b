/*
 * Runs Hilt field injection for several activity base classes once the activity's context becomes
 * available. Each owner's constructor passes itself and a fixed kind; the matching branch narrows
 * the owner to its base class, checks and sets that class's injected flag, and only then asks the
 * owner's generated component, cast to the matching entry point, to inject it. The flag turns
 * repeat callbacks on the same instance into no-ops.
 */
package app.hilt.injection;

import app.ui.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.editdetail.playlist.EditPlaylistActivity;
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity;
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.hilt.activity6.HiltActivity;
import app.hilt.activity6.MailBindingActivityInjector;
import app.postfeed.QualificationTypeActivityInjector;
import app.postfeed.QualificationTypeBaseActivity;

public final class HiltContextAvailableListener implements OnContextAvailableListener {
    /**
     * Fixed at construction; every value other than 0, 1 and 3 takes the default branch, so 2 and
     * 7 alike inject as QualificationTypeSelectionActivity.
     */
    public final int kind;
    /**
     * Typed as BaseActivity so one listener class serves every base; each branch narrows it to
     * reach that base's injected flag and generatedComponent.
     */
    public final BaseActivity owner;

    public HiltContextAvailableListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The context argument is not used; every branch injects through the owner instead.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Kind must match the owner's class: 0 for HiltEditPlayableItemActivity, 1 for
        // HiltActivity, 3 for the studio's HiltBaseActivity, otherwise
        // QualificationTypeBaseActivity, or the cast throws.
        switch (kind) {
            case 0: {
                HiltEditPlayableItemActivity owner = (HiltEditPlayableItemActivity) this.owner;
                // Flag set before the injector call, so an injection that throws is not retried on
                // a later callback.
                if (!owner.injected) {
                    owner.injected = true;
                    ((EditPlaylistActivityInjector) owner.generatedComponent()).injectEditPlaylistActivity(UnsafeCasts.<EditPlaylistActivity>unsafeCast(owner));
                }
                return;
            }
            case 1: {
                HiltActivity owner = (HiltActivity) this.owner;
                if (!owner.injected) {
                    owner.injected = true;
                    ((MailBindingActivityInjector) owner.generatedComponent()).injectMailBindingActivity(UnsafeCasts.<MailBindingActivity>unsafeCast(owner));
                }
                return;
            }
            case 3: {
                app.hilt.activity4.HiltBaseActivity owner = (app.hilt.activity4.HiltBaseActivity) this.owner;
                if (!owner.injected) {
                    owner.injected = true;
                    ((app.hilt.activity4.StudioActivityInjector) owner.generatedComponent()).injectStudioActivity(UnsafeCasts.<com.lorvinix.lorvinix.studio.StudioActivity>unsafeCast(owner));
                }
                return;
            }
            default:
                QualificationTypeBaseActivity owner = (QualificationTypeBaseActivity) this.owner;
                if (!owner.injected) {
                    owner.injected = true;
                    ((QualificationTypeActivityInjector) owner.generatedComponent()).injectQualificationTypeSelectionActivity(UnsafeCasts.<QualificationTypeSelectionActivity>unsafeCast(owner));
                }

                return;
        }
    }
}
