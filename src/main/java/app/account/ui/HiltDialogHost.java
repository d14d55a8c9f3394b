/*
 * Builds a Hilt-aware context wrapper, lazily creates the fragment component and injects members
 * on attach, for a fragment extending BaseEventFragment. Each onAttach overload runs the
 * superclass attach, then ensureContextWrapper, then injectOnce. The component is cast to
 * BaseFragmentEntryPoint and this instance to BaseNavigationFragment. Because onAttach calls
 * injectOnce virtually, a subclass override of injectOnce replaces this injection step.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for BaseNavigationFragment that owns its component manager. Unlike the final sibling bases,
 * getContext, injectOnce, onAttach and onGetLayoutInflater can be overridden here.
 */
public abstract class HiltDialogHost extends BaseEventFragment implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Captured once with the wrapper; while true, getContext returns the stored wrapper even after
     * the host context is gone.
     */
    public boolean contextDisabled;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the injection call, so once either onAttach overload has injected, the other does
     * not inject again.
     */
    public boolean injected = false;

    /**
     * Reads super.getContext() rather than this.getContext(), so it cannot recurse into the
     * overridable getContext.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host and the context fix still enabled this returns null; a subclass overriding
        // getContext bypasses this rule.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory taken from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the members only on the first attach.
    public void injectOnce() {
        if (!injected) {
           injected = true;
           ((BaseFragmentEntryPoint) this.generatedComponent()).injectBaseFragment(UnsafeCasts.<BaseNavigationFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call around the inflater's context, not reused from
        // contextWrapper.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // Throws only if an earlier wrapper exists and maps to a different activity; e.g. attached
        // to A, then to B, fails.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(
            sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectOnce();
    }
}
