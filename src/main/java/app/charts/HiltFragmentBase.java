/*
 * Hilt base for a fragment: it wraps the host context so the fragment component can be found from
 * it, and injects a WeeklyChartFragment once when the fragment attaches. Both onAttach overloads
 * build the wrapper before injecting. getContext and layout inflation hand out wrapped contexts.
 * The contextWrapper field and the injected flag are the state these steps share.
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

/**
 * Base class for fragments that include dagger-hilt injection.
 */
public abstract class HiltFragmentBase extends BaseNavigationFragment {

  public ContextWrapper contextWrapper;
  /**
   * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper after
   * the host context is gone.
   */
  public boolean disableGetContextFix;
  /**
   * Never reset, so later attaches of the same instance skip injection.
   */
  public boolean injected = false;

  @Override
  public final void injectOnce() {
    if (!injected) {
      // Set before inject runs, so a reentrant call during injection does nothing.
      injected = true;
      ((WeeklyChartFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((WeeklyChartFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Initializes the {@link ContextWrapper}, if necessary.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only while null; later attaches reuse it, which is why onAttach(Activity) checks it
      // belongs to the same activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the fix enabled, null is returned instead of a wrapper left over
    // from an earlier attach.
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
    // The cloned inflater carries a Hilt wrapper, so views it inflates can reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check that the contextWrapper is not tied to a different Activity.
    ContextWrapper wrapper = contextWrapper;
    // On the first attach wrapper is null and the check passes; re-attaching to another activity
    // throws IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

    initContextWrapper();
    injectOnce();
  }
}
