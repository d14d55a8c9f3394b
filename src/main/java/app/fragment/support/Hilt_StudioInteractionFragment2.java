/*
 * Gives a navigation fragment a component-aware context and injects it once when attached. Both
 * onAttach overloads create the wrapper through initializeComponentContext and then call
 * injectOnce, which reads the generated component and injects through BaseFragmentFEntryPoint.
 * getContext returns the cached wrapper and onGetLayoutInflater wraps the inflater, so inflated
 * views also reach the fragment component.
 */
package app.fragment.support;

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

public abstract class Hilt_StudioInteractionFragment2 extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; as long as it is false,
     * getContext returns null if no base context exists.
     */
    public boolean contextWrapperContextFixDisabled;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // On a fragment never attached, the base context is null and the flag still false, so null
        // is returned and no wrapper is built.
        if (super.getContext() == null && !this.contextWrapperContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are set on the first call only; repeated attaches reuse them.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // AndroidX routes super.onAttach(Context) into onAttach(Activity) for activity hosts, so
        // injection has likely already run and this call is a no-op.
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself rather than reusing contextWrapper, so views inflated here
        // carry this fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            // Set first so that re-entry cannot inject a second time. The object must implement
            // GeneratedComponentManagerHolder and be a StudioInteractionFragment2, or the casts
            // throw ClassCastException.
            this.injected = true;
            ((BaseFragmentFEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectBaseFragmentF((StudioInteractionFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    @MainThread
    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper from a previous attach must point at this activity; a different one fails the
        // check that follows.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }
}
