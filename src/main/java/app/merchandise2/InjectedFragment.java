package app.merchandise2;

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

/**
 * Hilt base for MerchandiseFragment. On attach it wraps the host context in a Hilt-aware
 * ContextWrapper and injects the fragment's members once through FragmentEntryPoint. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so code using the fragment's context or
 * inflater sees the Hilt context. The contextWrapper and injected fields persist across calls,
 * which is why a second attach to a different activity is rejected.
 */
public abstract class InjectedFragment extends BaseNavigationFragment {

    /**
     * Created on first use and then kept for the life of the fragment instance.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;

    public final void initContextWrapper() {
        // Only the first call creates the wrapper, so a later context change is not picked up
        // here; onAttach(Activity) checks for that case.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no context, this returns null rather than a wrapper kept from an
        // earlier attach, unless the Hilt flag disables that behaviour.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void injectOnce() {
        // The flag is set before injecting, so repeated attaches and both onAttach overloads
        // inject only once.
        if (!this.injected) {
            // The casts are unchecked: this object must provide generatedComponent and actually be
            // a MerchandiseFragment, or the call fails at run time.
            this.injected = true;
            ((FragmentEntryPoint) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).inject(UnsafeCasts.<MerchandiseFragment>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment get
        // the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // happens when a retained fragment is reattached elsewhere.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // The superclass attach runs first so super.getContext() is set before the wrapper is
        // built from it.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    public boolean injected = false;

}
