/*
 * Hilt base for the widget tutorial fragment. On attach it caches a context wrapper built from the
 * host context and injects the fragment once through the tutorial entry point. getContext returns
 * that wrapper while attached, and inflated views get their own wrapper via a cloned inflater. A
 * later attach to a different activity fails a precondition, because the wrapper stays bound to
 * the first activity.
 */
package app.ui.listeners;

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

public abstract class InjectableWidgetTutorialFragment extends BaseNavigationFragment {
  /** Hilt context wrapper around the host context, created on first use after attach. */
  public ContextWrapper contextWrapper;

  /** True if Hilt's fragment getContext() fix is disabled for the host context. */
  public boolean contextFixDisabled;

  /**
   * Shared by both onAttach overloads. The first one to run injects; the other sees true and
   * skips.
   */
  public boolean injected = false;

  /**
   * Runs from getContext as well as onAttach. Whichever comes first after attach creates the
   * wrapper, and nothing resets it afterwards.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no platform context and the fix is not disabled. When the
    // fix is disabled, the cached wrapper is handed out even after detach.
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
    // The cloned inflater carries a wrapper around the original inflater, so inflated views
    // resolve bindings from this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The check uses the wrapper captured before initContextWrapper. A null wrapper passes;
    // otherwise the activity found in it must be the same instance as the attaching activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final void injectOnce() {
    // The flag flips first, so a reentrant or failed injection does not run the entry point a
    // second time.
    if (!injected) {
      injected = true;
      ((WidgetTutorialFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((WidgetTutorialFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
