/*
 * Base for a dialog fragment that Hilt injects: it hands out a wrapped context, builds its
 * fragment component lazily and injects members when attached. Both onAttach overloads create the
 * context wrapper and then inject. The injected flag keeps injection to a single run even when
 * both overloads are called. The component is cast to SearchArtistsInjector and this instance to
 * SearchArtistsDialog, so injection assumes the runtime object is that dialog. All overrides are
 * final, so subclasses cannot change this order.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; while true, getContext keeps returning the stored
     * wrapper after super.getContext() has become null.
     */
    public boolean contextDisabled;
    /**
     * Volatile so the double-checked creation in componentManager lets other threads see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call. It reads super.getContext() so it never recurses
     * through the overridden getContext.
     */
    public final void ensureContextWrapper() {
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
    public final Context getContext() {
        // Before the first attach contextDisabled is still false, so a fragment with no host
        // returns null rather than building a wrapper over null.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the injection call, so whichever overload runs second skips
        // injecting.
        if (!injected) {
           injected = true;
           ((SearchArtistsInjector) this.generatedComponent()).inject(UnsafeCasts.<SearchArtistsDialog>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context in a fresh wrapper, so inflated views get a
        // Hilt-aware context instead of the cached contextWrapper.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails only when a wrapper from an earlier attach belongs to another activity; e.g. first
        // attached to activity A, then attached to B, so the check below throws.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(
            sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!HiltDialogFragment.this.injected) {
            HiltDialogFragment.this.injected = true;
            ((SearchArtistsInjector) HiltDialogFragment.this.generatedComponent()).inject(UnsafeCasts.<SearchArtistsDialog>unsafeCast(this));
        }
    }
}
