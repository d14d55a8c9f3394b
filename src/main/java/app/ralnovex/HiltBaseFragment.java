/*
 * Paged VenueActivity list fragment base that wires a component-aware context and performs
 * one-time injection through FestivalFragmentsEntryPoint. The first attach creates contextWrapper
 * over the host context and reads contextFixDisabled, then injectOnce runs. getContext returns
 * that wrapper, and onGetLayoutInflater wraps the inflater the same way, so both lead to this
 * fragment's component. The injected flag keeps later attach callbacks from injecting again.
 */
package app.ralnovex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.lorvinix.lorvinix.model.domain.VenueActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that injects VenueActivityParticipatedFragment through FestivalFragmentsEntryPoint on
 * first attach. Subclasses must be that type, or the cast throws.
 */
public abstract class HiltBaseFragment extends PagedListFragment<VenueActivity> {
    /**
     * Stays false until the wrapper is created. While false, a missing base context makes
     * getContext return null.
     */
    public boolean contextFixDisabled;
    public boolean injected;
    /**
     * Made once; compared against the activity on later attaches.
     */
    public ContextWrapper contextWrapper;

    public HiltBaseFragment() {
        super();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // When the fix is disabled, the previously made wrapper is returned even after the
        // fragment detaches.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because the override here would call back into this
            // method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Normally a repeat, since super.onAttach(context) already called onAttach(Activity) for
        // an activity host. The flags make the second pass a no-op.
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapped context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If the wrapper's activity differs from the new one, for example after the activity is
        // recreated, checkState throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Setting the flag first means an inject call that throws is not retried on the next
        // attach.
        this.injected = true;
        ((FestivalFragmentsEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVenueActivityParticipatedFragment((VenueActivityParticipatedFragment) UnsafeCasts.unsafeCast(this));
    }
}
