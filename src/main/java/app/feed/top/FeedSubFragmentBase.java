/*
 * Adds Hilt injection to a BaseFeedFragment whose concrete type is VideoFeedFragment. On each
 * attach, initContext builds the fragment-component context wrapper once, and then injectOnce
 * passes the fragment to FeedSubFragmentInjector at most once. getContext returns that wrapper
 * rather than the raw host context. onGetLayoutInflater clones the inflater over a component
 * wrapper. The componentContext, contextFixDisabled and injected fields form the shared state,
 * each written only on first use.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.BaseFeedFragment;
import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment;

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

public abstract class FeedSubFragmentBase extends BaseFeedFragment {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Becomes true before the injector runs. Later onAttach calls, of either overload, then reach
     * injectOnce and return without reinjecting.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedSubFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedSubFragment((VideoFeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            // Null while detached, unless the context fix was recorded as disabled. Then the
            // wrapper cached at the earlier attach is handed back instead.
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the cached wrapper belongs to this same
        // activity. Otherwise it throws, since the cached wrapper and injected fields were built
        // for the previous host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
