/*
 * Fragment base that joins Dagger Hilt's fragment component. Each onAttach overload builds one
 * context wrapper around the host context and then injects once through
 * PlayableItemFragmentInjector. getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater into a matching wrapper so that inflated views see this fragment's component. The
 * contextWrapper, contextFixDisabled and injected fields keep this state across calls.
 */
package app.fragmentbase;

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

public abstract class PlayableItemFragmentBase extends BaseNavigationFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  public PlayableItemFragmentBase() {
    super();
  }

  @Override
  public final Context getContext() {
    // After detach, super.getContext() is null; unless the fix flag reads as disabled, null is
    // returned instead of the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity fails here, because the wrapper built on the first
    // attach would still point to the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void injectOnce() {
    if (!injected) {
      // Set first so that when onAttach(Context) leads on to onAttach(Activity) during one attach,
      // the later injectOnce call does nothing.
      injected = true;
      ((PlayableItemFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<PlayableItemFragmentBase>unsafeCast(this)).generatedComponent()).injectPlayableItemFragmentBase(UnsafeCasts.<DiscoverFragment>unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
