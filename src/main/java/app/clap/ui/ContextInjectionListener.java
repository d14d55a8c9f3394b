/*
 * Context-available callback that injects a Hilt activity the first time it has a context. The
 * code given at construction picks the target: 0 injects an EditThankLetterActivity through a
 * HiltActivityBase's component, and any other value injects a CoverCardActivity through a
 * CoverCardHiltActivity's component. The injected flag on each activity stops a second injection.
 */
package app.clap.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.BaseActivity;
import app.uri.CoverCardHiltActivity;
import app.uri.CoverCardInjector;

import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity;
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final int it;
    public final BaseActivity what;

    /**
     * what must match it: a HiltActivityBase for 0, a CoverCardHiltActivity for any other value,
     * or the cast in onContextAvailable throws ClassCastException.
     */
    public ContextInjectionListener(BaseActivity what, int it) {
        this.it = it;
        this.what = what;
    }

    // Injects the activity once, the first time a context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.it) {
            case 0:
                {
                    HiltActivityBase activity = (HiltActivityBase) this.what;
                    if (!activity.injected) {
                        // The flag lives on the activity and is set before inject, so any later
                        // callback for the same activity skips injection.
                        activity.injected = true;
                        ((EditThankLetterInjector) activity.generatedComponent())
                                .inject((EditThankLetterActivity) UnsafeCasts.unsafeCast(activity));
                    }
                    return;
                }
            default:
                {
                    // Example: code 1, or any value other than 0, lands here.
                    CoverCardHiltActivity activity = (CoverCardHiltActivity) this.what;
                    if (!activity.injected) {
                        activity.injected = true;
                        ((CoverCardInjector) activity.generatedComponent())
                                .inject((CoverCardActivity) UnsafeCasts.unsafeCast(activity));
                    }
                    return;
                }
        }
    }
}
