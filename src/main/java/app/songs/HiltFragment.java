/*
 * Hilt base fragment that injects UserSongsFragment. Either onAttach overload lets the parent
 * attach, calls initContext to build one context wrapper, then calls injectOnce. injectOnce casts
 * this to UserSongsFragment and fetches the UserSongsFragmentInjector entry point from the
 * component this object exposes as a GeneratedComponentManagerHolder. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment, so contexts and inflated views reach
 * its component.
 */
package app.songs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.account.ui.BaseNavigationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Songs: UserSongsFragment Hilt 元件.
 */
public abstract class HiltFragment extends BaseNavigationFragment {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Set before injecting, so later attaches or nested calls skip injection for this instance.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // initContext must run before injectOnce, so the wrapper exists by the time the injected
        // fragment uses getContext.
        initContext();
        injectOnce();
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Passing this cast value to injectFragment throws ClassCastException unless the
            // instance really is a UserSongsFragment.
            UserSongsFragment injectedFragment = UnsafeCasts.unsafeCast(this);
            // The component is cast to the entry point type, so it must be one that provides
            // UserSongsFragmentInjector.
            UserSongsFragmentInjector injector = (UserSongsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectFragment(injectedFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCandidate = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment, so inflated views can look up its
        // component.
        return layoutInflaterCandidate.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCandidate, this));
    }

    @Override
    public final Context getContext() {
        // Returns null when detached and the fix flag is false. With the flag true, the cached
        // wrapper is returned without a host.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper wraps the host context current at first attach and is then reused until
            // this instance is gone.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if an earlier wrapper belongs to a different activity, which
        // catches a retained fragment reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
