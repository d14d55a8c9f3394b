/*
 * Adds dependency injection to a list fragment when it attaches. Both onAttach overloads build a
 * component-aware ContextWrapper first and then inject the instance once through FragmentInjector.
 * After that, getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * host's raw one. The wrapper and both flags are per-instance state, set on first attach and never
 * reset.
 */
package app.announcements;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.ui.list.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<DataType> extends BaseFragment<DataType> {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    @Override
    public final void injectOnce() {
        // The flag is set before inject runs, so a failure inside inject is not retried on a later
        // attach. The casts assume the runtime object is an AnnouncementsFragment that implements
        // GeneratedComponentManagerHolder.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((AnnouncementsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Context getContext() {
        // Before the first attach, contextFixDisabled is still false, so an unattached fragment
        // returns null. If the fix is disabled, the cached wrapper is returned even after the
        // fragment detaches.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, so views inflated from it resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when a wrapper already exists for a different activity, as
        // happens when a retained fragment reattaches to a new host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }
}
