/*
 * Hilt base for a fragment that wraps the host context so the fragment component can be found, and
 * injects an AvailableClapSongsFragment once on attach. Each onAttach overload prepares the
 * wrapper before injecting, and both getContext and onGetLayoutInflater return wrapped contexts.
 * The contextWrapper field and the injected flag are what these calls share.
 */
package app.clap.ui;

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

public abstract class ClapHiltFragment extends BaseNavigationFragment {

  public ContextWrapper contextWrapper;
  /**
   * Read once from the host context; when true, getContext returns the wrapper even with no host
   * context.
   */
  public boolean disableGetContextFix;
  /**
   * Never reset, so injection happens at most once for this instance.
   */
  public boolean injected = false;

  @Override
  public final void injectOnce() {
    if (!injected) {
      // Set ahead of inject, so a nested call returns without injecting twice.
      injected = true;
      ((AvailableClapSongsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((AvailableClapSongsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Initializes the {@link ContextWrapper}, if necessary.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only while null; later calls keep the first wrapper, tying it to the first activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached with the fix enabled gives null rather than a stale wrapper.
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
    // The cloned inflater's Hilt wrapper lets inflated views reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check that the contextWrapper is not tied to a different Activity.
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes with a null wrapper; attaching to a different activity later throws
    // IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

    initContextWrapper();
    injectOnce();
  }
}
