/*
 * Hilt base for a fragment that wraps the host context for component lookup and injects a
 * ChartsFragment once on attach. Both onAttach overloads create the wrapper before injecting, and
 * getContext and onGetLayoutInflater both return contexts wrapped for Hilt. The contextWrapper
 * field and the injected flag are shared across these calls.
 */
package app.charts;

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

public abstract class HiltFragmentSupport extends BaseNavigationFragment {

  public ContextWrapper contextWrapper;
  /**
   * Taken from the host context when the wrapper is first built; when true, getContext returns the
   * wrapper even with no host context.
   */
  public boolean disableGetContextFix;
  /**
   * Stays true once set, so a second attach does not inject again.
   */
  public boolean injected = false;

  @Override
  public final void injectOnce() {
    if (!injected) {
      // Set before calling inject, so any nested injectOnce call returns at once.
      injected = true;
      ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((ChartsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Initializes the {@link ContextWrapper}, if necessary.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call with a null field builds the wrapper; later calls keep it, tying it to
      // the first activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when detached and the fix is enabled, rather than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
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
    // Cloning the inflater with a wrapper lets inflated views find the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check that the contextWrapper is not tied to a different Activity.
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when wrapper is null; a later attach to a different activity
    // throws IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

    initContextWrapper();
    injectOnce();
  }
}
