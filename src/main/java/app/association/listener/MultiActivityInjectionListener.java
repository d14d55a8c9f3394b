/*
 * Performs one-time injection for three activity bases when a context becomes available, choosing
 * the base by kind. Kind 0 means AssociationHiltActivity, kind 1 means InjectableActivity, and
 * every other value means HiltActivityBase. The host passed in must match its kind, or the cast
 * throws ClassCastException. Each branch checks and sets the host's injected flag first and only
 * then asks its component to inject the concrete activity, so repeated callbacks are no-ops.
 */
package app.association.listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.association.AssociationActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity;
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity;

import app.sendcomment.HiltActivityBase;
import app.sendcomment.SendCommentActivityInjector;
import app.ui.BaseActivity;
import di.activity.EditUserBirthdayInjector;
import di.activity.InjectableActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MultiActivityInjectionListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity host;

    public MultiActivityInjectionListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                AssociationHiltActivity associationHiltActivity = (AssociationHiltActivity) host;
                // The flag is set before inject, so if injection throws, a later callback will not
                // retry it.
                if (!associationHiltActivity.injected) {
                    associationHiltActivity.injected = true;
                    ((AssociationEntryPoint) associationHiltActivity.generatedComponent()).inject((AssociationActivity) UnsafeCasts.unsafeCast(associationHiltActivity));
                    return;
                }
                return;
            case 1:
                // Kind 1 expects an InjectableActivity host that is at runtime an
                // EditUserBirthdayDisplayActivity, because the unchecked cast passes it to
                // EditUserBirthdayInjector.inject.
                InjectableActivity injectableActivity = (InjectableActivity) host;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((EditUserBirthdayInjector) injectableActivity.generatedComponent()).inject((EditUserBirthdayDisplayActivity) UnsafeCasts.unsafeCast(injectableActivity));
                    return;
                }
                return;
            // Kind 2 and also negatives or values above 2 land here, all expecting a
            // HiltActivityBase that is a SendCommentActivity.
            default:
                HiltActivityBase hiltActivityBase = (HiltActivityBase) host;
                if (!hiltActivityBase.injected) {
                    hiltActivityBase.injected = true;
                    ((SendCommentActivityInjector) hiltActivityBase.generatedComponent()).injectSendCommentActivity((SendCommentActivity) UnsafeCasts.unsafeCast(hiltActivityBase));
                    return;
                }
                return;
        }
    }

}
