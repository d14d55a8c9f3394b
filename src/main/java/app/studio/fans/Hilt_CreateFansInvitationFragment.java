/*
 * Makes field injection happen during attach and routes getContext and layout inflation through
 * wrappers tied to this fragment. initContextWrapper fills the wrapper and the flag once, both
 * attach overloads call it before injectOnce, and getContext reads what it stored.
 */
package app.studio.fans;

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
 * Base for fragments injected through CreateFansInvitationFragment_GeneratedInjector. Injection happens once, on first
 * attach, and getContext hands out a wrapper bound to this fragment.
 */
public abstract class Hilt_CreateFansInvitationFragment extends BaseNavigationFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Guards injection. It is flipped before inject runs, so a second onAttach call skips it.
   */
  public boolean injected = false;

  @Override
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      ((CreateFansInvitationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Both fields are filled in one pass while the wrapper is null; later calls change nothing,
      // even if the base context changes.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach the base context is null and the flag is false, so null is
    // returned; after attach with the flag true, the stored wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater anew on each call instead of reusing the stored wrapper, so inflated
    // views reach this fragment through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
