/*
 * Base fragment that joins Hilt injection and hands out a Hilt context wrapper. Both onAttach
 * overloads create the wrapper once and then inject once. getContext and the layout inflater
 * expose contexts that are wrapped by FragmentComponentManager, so views and lookups reach the
 * fragment's component. The contextWrapperFixDisabled flag, read when the wrapper is made, decides
 * whether a detached fragment reports a null context.
 */
package app.common.callback;

import app.account.ui.BaseNavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseNavigationFragment {
    /**
     * Built on the first attach from the base context and kept for later attaches, which must come
     * from the same activity.
     */
    public ContextWrapper contextWrapper;
    public boolean contextWrapperFixDisabled;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // The flag makes repeated attaches inject only once. Both onAttach overloads call this
        // after the wrapper exists.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVenueActivityFragment((VenueActivityFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        // Until the first attach the flag is still false, so a fragment with no base context
        // returns null. After the fix is found disabled, the kept wrapper is returned even while
        // the fragment is detached.
        if (super.getContext() == null && !this.contextWrapperFixDisabled) {
            return null;
        }
        contextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context, so every view inflated
        // through it sees the Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /** Creates the Hilt context wrapper once. */
    public final void contextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only here, together with the wrapper, so it keeps the value from
            // the first attach.
            this.contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper that is kept must belong to the activity now attaching. If it does not,
        // checkState throws with the message shown.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        contextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, in the same order as the Activity overload.
        contextWrapper();
        injectOnce();
    }
}
