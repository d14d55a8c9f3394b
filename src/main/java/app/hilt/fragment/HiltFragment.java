/*
 * Base navigation fragment that wraps its context and injects RadioModeSettingFragment once it is
 * attached. Both onAttach overloads call ensureContextWrapper and then injectOnce. injectOnce
 * casts this to a component holder and casts its component to FragmentEntryPoint. getContext
 * returns the stored wrapper instead of the raw context, and onGetLayoutInflater clones the
 * inflater with a component-aware context.
 */
package app.hilt.fragment;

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

public abstract class HiltFragment extends BaseNavigationFragment {

    /**
     * Built once by ensureContextWrapper from the attached context and never reset here, so later
     * calls reuse it.
     */
    public ContextWrapper contextWrapper;

    public boolean fragmentGetContextFixDisabled;

    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run per
        // fragment instance.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((RadioModeSettingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper and kept, since getContext consults it when the base
            // context is gone.
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix enabled, null is returned; with the fix disabled, the
        // wrapper is still returned, built now if none existed yet.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater2 = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the parent inflater, so views inflated by this fragment
        // see a context tied to this fragment.
        return layoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater2, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach (wrapper still null) or a reattach to the same activity; throws
        // IllegalStateException if an existing wrapper belongs to another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

}
