/*
 * Generic Hilt base for paged list fragments. Attaching builds one context wrapper and injects a
 * UserLikesFragment once through SettingsFragmentInjector. getContext and onGetLayoutInflater
 * serve wrapped contexts. DataType only passes through to PagedListFragment; none of the injection
 * steps uses it.
 */
package app.hilt.fragment4;

import app.ralnovex.PagedListFragment;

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

public abstract class HiltGenericFragment<DataType> extends PagedListFragment<DataType> {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Guards injectOnce; true from the first attach onward.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            // Set before the call, so even when both onAttach overloads run, injection happens
            // once.
            this.injected = true;
            ((SettingsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsFragment((UserLikesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.getContextFixDisabled) {
            // With the fix active, a null underlying context, as when detached, yields null
            // instead of the cached wrapper.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds; the fix flag is captured from the same context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to a Hilt context over the parent inflater, not the parent itself.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper tied to a different activity makes this throw IllegalStateException
        // before any re-injection.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
