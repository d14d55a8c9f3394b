/*
 * Layers a Hilt context wrapper and a one-time injection step over BaseTimelineFeedFragment,
 * keeping its state in fields of its own. Each onAttach overload runs the superclass attach first,
 * then builds the wrapper from the superclass's context and calls injectOnce. Every override is
 * final, so subclasses cannot change this order.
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
 * Injection base for PresenterFragment. It wraps the host context and injects through
 * OptionsPageInjector on the first attach.
 */
public abstract class HiltFragmentWithContext
    extends BaseTimelineFeedFragment {
  public ContextWrapper contextWrapper38;
  /**
   * Captured when the wrapper is built; while true, getContext returns the stored wrapper even
   * after the superclass context becomes null.
   */
  public boolean contextDisabled3;

  public final void ensureContextWrapper30() {
    if (contextWrapper38 == null) {
      // super.getContext() is whatever the superclass returns, so this wrapper sits on top of that
      // context.
      contextWrapper38 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextDisabled3) {
      return null;
    }
    ensureContextWrapper30();
    return contextWrapper38;
  }

  public boolean injected40 = false;

  // Injects the members only on the first attach.
  @Override
  public final void injectOnce() {
    // injected40 is set before injecting, so a second attach on the same instance skips injection.
    if (!injected40) {
      injected40 = true;
      ((OptionsPageInjector) generatedComponent()).inject(UnsafeCasts.<PresenterFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper30();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws only when a wrapper from an earlier attach maps to a different activity, e.g.
    // attached to A and then to B.
    Preconditions.checkState(contextWrapper38 == null
        || FragmentComponentManager.findActivity(contextWrapper38) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper30();
    injectOnce();
  }
}
