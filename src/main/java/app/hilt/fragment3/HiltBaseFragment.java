/*
 * Base fragment that wires in Hilt. On attach it wraps the host context in a Hilt ContextWrapper,
 * built once, and injects members through FragmentComponentEntryPoint on the first attach only.
 * getContext and onGetLayoutInflater hand out Hilt-aware contexts so that lookups and inflated
 * views reach the fragment's component. injectOnce casts this to PlayHistoryFragment, so a
 * subclass that is not one fails with ClassCastException at attach.
 */
package app.hilt.fragment3;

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
     * Null until the first attach; once set it is never replaced, even on later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from the host context at the same moment the wrapper is built.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // The flag is set before injecting, so a second attach never injects again.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectBaseFragment((PlayHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, this returns null. With the fix disabled, it
        // returns the wrapper stored by an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity leaves the stored wrapper pointing at the old one,
        // and this check then throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        this.injectOnce();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflated views get a Hilt wrapper around its context; the
        // inflater from super is left untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
