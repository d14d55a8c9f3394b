/*
 * Hilt base for NotificationFragment. It keeps one Hilt-aware ContextWrapper around the host
 * context and returns it from getContext. It gives the layout inflater a wrapped context too, and
 * injects members once from whichever onAttach overload runs first, through
 * NotificationFragmentInjector. Because the wrapper is built once and never replaced, attaching to
 * another activity fails the state check.
 */
package app.notification3;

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

public abstract class Hilt_NotificationFragment extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    /**
     * Read by getContext to decide whether a detached fragment returns null.
     */
    public boolean contextFixDisabled;

    public final void initContextWrapper() {
        // The check makes repeated attaches reuse the first wrapper instead of creating a new one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is detached, unless the fix flag is disabled; otherwise
        // it builds the wrapper on demand.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void injectOnce() {
        // Setting the flag first keeps a second attach from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((NotificationFragmentInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).inject(UnsafeCasts.<NotificationFragment>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt wrapper instead of the plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity fails here with
        // IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Calls the superclass attach before building the wrapper, which needs super.getContext().
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    /**
     * Shared by both onAttach overloads and injectOnce.
     */
    public boolean injected = false;

}
