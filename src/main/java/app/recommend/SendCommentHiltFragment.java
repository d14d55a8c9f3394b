/*
 * Hilt base fragment that injects RecommendSongsFragment. Either onAttach overload first attaches
 * the parent, then builds a context wrapper once through initContext and calls injectOnce.
 * injectOnce hands this instance to the SendCommentFragmentInjector entry point, taken from the
 * component that this object exposes as a GeneratedComponentManagerHolder. getContext and
 * onGetLayoutInflater return wrappers built from this fragment, so contexts and inflated views can
 * reach its component.
 */
package app.recommend;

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
 * RecommendSongsFragment Hilt 元件.
 */
public abstract class SendCommentHiltFragment extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Set before the injector is called, so a second attach or a nested call does not inject the
     * same instance again.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            // The cast to GeneratedComponentManagerHolder, and passing this as
            // RecommendSongsFragment, each throw ClassCastException unless the runtime object is
            // that subclass and implements the holder interface.
            injected = true;
            ((SendCommentFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSendCommentFragment(UnsafeCasts.<RecommendSongsFragment>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCandidate = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views inflated with it can reach
        // the fragment's component.
        return layoutInflaterCandidate.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCandidate, this));
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag false, this returns null. Once initContext has
        // recorded the fix as disabled, the cached wrapper is returned even without a host.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, from the host context present when the first wrapper is
            // made.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when a wrapper already exists for a different activity, which
        // happens when the same instance is attached to a new host.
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
