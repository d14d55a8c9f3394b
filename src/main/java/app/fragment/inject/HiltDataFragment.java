/*
 * Base fragment for paged data that adds Hilt injection to PagedListFragment. onAttach builds a
 * context wrapper once, then injects once through FragmentEntryPoint, with the injected flag
 * stopping repeats. getContext returns that wrapper while attached, and the layout inflater is
 * cloned onto a fresh wrapper.
 */
package app.fragment.inject;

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

import app.ralnovex.PagedListFragment;

public abstract class HiltDataFragment<DataType> extends PagedListFragment<DataType> {
    /**
     * Becomes true on the first injectOnce call, and later calls return at once.
     */
    public boolean injected = false;
    /**
     * When Hilt's flag reports true, getContext still returns the wrapper after the fragment
     * detaches.
     */
    public boolean contextFixDisabled;
    public ContextWrapper contextWrapper;

    @Override
    public final void injectOnce() {
        if (injected) { return; }
        injected = true;
        ((FragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null) {
            ensureContextWrapper();
            // Attached: the wrapped context is returned in place of the plain one.
            return contextWrapper;
        }
        if (contextFixDisabled) {
            ensureContextWrapper();
            return contextWrapper;
        }
        // Detached with the fix flag false, this behaves like a plain fragment and returns null.
        return null;
    }

    public final void ensureContextWrapper() {
        // Lazily builds the wrapper and records the flag together, so the two never disagree.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new Hilt context wrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = contextWrapper;
        // The cached wrapper must belong to this same activity; a retained fragment reattached
        // elsewhere fails this check.
        Preconditions.checkState(cw == null
                        || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
