/*
 * Gives ThankLetterSettingsFragment Hilt injection by wrapping the host context in a Hilt context
 * wrapper and injecting through the generated component a single time. Either onAttach overload
 * runs the superclass attach, builds the wrapper and then injects. getContext returns the wrapper,
 * and the layout inflater is cloned onto a Hilt wrapper so inflated views resolve through this
 * fragment's component.
 */
package app.clap.ui;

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

public abstract class Hilt_ThankLetterSettingsFragment extends BaseNavigationFragment {

    /**
     * Stays null until ensureContextWrapper first runs, then is reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context alongside the wrapper; when false, getContext returns null while
     * no host is attached.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // Setting the flag first means a second onAttach call leaves injection alone.
        if (!injected) {
            // The generated component must implement ThankLetterSettingsFragmentInjector and this
            // must be a ThankLetterSettingsFragment for the casts to succeed.
            injected = true;
            ((ThankLetterSettingsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ThankLetterSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Creates the Hilt context wrapper once, on first use.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() supplies the host that the wrapper ties to this fragment's
            // component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless the Hilt getContext fix is disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // Ordering matters: the host must be attached before the wrapper is built, and the wrapper
        // must exist before injection.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper here comes from the inflater rather than from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built on an earlier attach has to point to this same activity, otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectOnce();
    }

}
