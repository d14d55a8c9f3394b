/*
 * Adds Hilt injection to a BaseNavigationFragment whose concrete type is HashtagFeedListFragment.
 * On attach, initContext builds a fragment-component wrapper around the host context, and then
 * injectOnce passes the fragment to FeedPageFragmentInjector. Both onAttach overloads run these
 * two steps in that order. getContext hands the wrapper to callers, and onGetLayoutInflater gives
 * inflated views a context tied to the component. The wrapper, the context-fix flag and the
 * injected flag are all set once and shared across attaches.
 */
package app.feed.top;

import app.account.ui.BaseNavigationFragment;

import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment;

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

public abstract class FeedPageFragmentBase extends BaseNavigationFragment {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Guards injectOnce. It flips to true before injection, so a repeated attach never injects the
     * same instance twice.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedPageFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedPageFragment((HashtagFeedListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            // A detached fragment returns null here unless initContext recorded the context fix as
            // disabled. In that case the wrapper from the earlier attach is returned.
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component wrapper of its own context, so views inflated by
        // this fragment see a context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
