/*
 * Adds a Hilt context wrapper and one-time member injection to BaseNavigationFragment. This
 * instance is injected as a BaseTimelineFeedFragment through BaseTimelineFeedFragmentInjector.
 * Each onAttach overload calls the superclass attach, then ensureContextWrapper, then injectOnce.
 * Because these calls are virtual, a subclass overriding injectOnce or getContext changes what
 * happens here.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for BaseTimelineFeedFragment. Its methods are not final, so subclasses can override them.
 */
public abstract class HiltFragmentWithRouting
    extends BaseNavigationFragment {
  public ContextWrapper contextWrapper;
  /**
   * Read once with the wrapper; while true, getContext keeps returning the stored wrapper after
   * super.getContext() turns null.
   */
  public boolean contextDisabled2;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach contextDisabled2 is false, so an unhosted fragment yields null instead of
    // a wrapper over null.
    if (super.getContext() == null && !contextDisabled2) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public boolean injected = false;

  // Injects the members only on the first attach.
  @Override
  public void injectOnce() {
    // Setting the flag first means whichever onAttach overload runs second does not inject again.
    if (!injected) {
      injected = true;
      ((BaseTimelineFeedFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<BaseTimelineFeedFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails only if an existing wrapper belongs to another activity; first attach to A then to B
    // throws.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
