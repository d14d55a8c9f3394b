/*
 * Adds Hilt injection to a BaseNavigationFragment whose concrete type is FeedListFragment. Each
 * onAttach overload runs initContext, which lazily builds a fragment-component wrapper around the
 * host context, and then injectOnce, which passes the fragment to FeedItemFragmentInjector.
 * getContext then serves the wrapper, and onGetLayoutInflater clones the inflater over a component
 * context for inflated views. The wrapper, the context-fix flag and the injected flag are shared
 * state set once.
 */
package app.feed.top;

import app.account.ui.BaseNavigationFragment;

import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment;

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

public abstract class HiltFeedItemFragmentBase extends BaseNavigationFragment {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Set by injectOnce just before injecting. Once it is true, any further attach leaves the
     * already-injected fields alone.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedItemFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedItemFragment((FeedListFragment) UnsafeCasts.unsafeCast(this));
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
            // Returns null for a detached fragment unless the context fix was recorded as
            // disabled. In that case the wrapper cached at an earlier attach is returned.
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
        // The wrapper is built from the inflater's own context, so views inflated here resolve
        // this fragment's component.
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
