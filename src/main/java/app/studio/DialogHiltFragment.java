/*
 * Hilt base fragment that injects StudioHomeFragment. Either onAttach overload first attaches the
 * parent, then builds a single context wrapper through initContext and calls injectOnce.
 * injectOnce passes this instance to the DialogFragmentInjector entry point, obtained from the
 * component this object exposes as a GeneratedComponentManagerHolder. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, so contexts and inflated views
 * resolve through its component.
 */
package app.studio;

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
 * Studio: StudioHomeFragment Hilt 元件.
 */
public abstract class DialogHiltFragment extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Flipped before the injector runs, so each instance is injected at most once across attaches.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            // Each cast needs the runtime object to be a StudioHomeFragment that implements the
            // holder interface; otherwise ClassCastException is thrown.
            injected = true;
            ((DialogFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDialogFragment(UnsafeCasts.<StudioHomeFragment>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCandidate = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a fragment-bound wrapper and can reach this
        // fragment's component.
        return layoutInflaterCandidate.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCandidate, this));
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the fix is recorded as disabled. In that case
        // the wrapper from the last attach is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once, from the host context seen at first wrapper creation.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when the wrapper already points at another activity, which
        // rejects reusing one instance across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
