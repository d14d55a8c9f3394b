/*
 * Adds Hilt injection to a BaseCommentFragment whose concrete type is FeedDetailFragment. When the
 * fragment attaches, initContext wraps the host context in a fragment-component wrapper, and then
 * injectOnce passes the fragment to FeedFragmentInjector. Both onAttach overloads follow that
 * order. getContext returns the wrapper in place of the raw context, and onGetLayoutInflater
 * clones the inflater over a component context. Each of the three fields is written once, so
 * repeat attaches reuse the wrapper and skip injection.
 */
package app.feed.top;

import app.comments.ui.BaseCommentFragment;

import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment;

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

public abstract class HiltFeedFragmentBase extends BaseCommentFragment {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FeedFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedFragment((FeedDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded alongside the wrapper. getContext reads it to decide whether a detached
            // fragment still returns the cached wrapper instead of null.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            // A detached fragment returns null here unless the recorded flag says the context fix
            // is disabled.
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper from an earlier attach resolves to a different activity, because
        // reusing it would tie this fragment to the old host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
