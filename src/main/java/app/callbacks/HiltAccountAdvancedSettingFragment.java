/*
 * Adds dependency injection to a navigation fragment when it attaches. Both onAttach overloads
 * build a component-aware ContextWrapper and then inject the instance as an
 * AccountAdvancedSettingFragment, at most once. Once attached, getContext returns that wrapper,
 * and onGetLayoutInflater clones the inflater onto a wrapper of its own. The wrapper, the
 * context-fix flag and the injected flag are per-instance and are never cleared.
 */
package app.callbacks;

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

public abstract class HiltAccountAdvancedSettingFragment extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public boolean injected = false;

    public HiltAccountAdvancedSettingFragment() {
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            // Setting the flag first means a second attach, or a throw from inject, never triggers
            // a second injection. The casts assume the object really is an
            // AccountAdvancedSettingFragment that holds a component manager.
            this.injected = true;
            ((AccountAdvancedSettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAccountAdvancedSettingFragment((AccountAdvancedSettingFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and keeps that value for the rest
            // of the instance's life.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Null is returned only while the host context is null and the fix is enabled. Otherwise
        // the cached wrapper comes back, even if it was built for an earlier host.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper made for a different activity already exists, so a retained fragment
        // fails when it reattaches to a new host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }
}
