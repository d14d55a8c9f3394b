/*
 * Base dialog fragment that builds one Hilt component manager lazily, wraps the host context so
 * getContext and the layout inflater resolve through that component, and injects members once when
 * attached. Both onAttach overloads call the parent, then create the wrapper, then inject. This
 * order means generatedComponent is first reached only after the fragment has a host. Injection
 * casts this to SearchUserDialog, so a subclass of any other type fails with ClassCastException on
 * attach.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Hilt DialogFragment.
 */
public abstract class HiltDialogFragmentBase extends DialogFragment implements
    GeneratedComponentManagerHolder {
  // Lazily created manager of this fragment's component.
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  // Created lazily once the fragment has a context.
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls keep the old wrapper,
    // which is why onAttach(Activity) checks the activity first.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, or after detach with the fix enabled, this returns null; with the
    // fix disabled it returns the wrapper kept from the earlier attach.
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
    // The flag keeps injection to at most once per instance even when both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((DialogFragmentInjector) generatedComponent()).injectDialogFragment((SearchUserDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A ContextWrapper should not be used if the saved Context we stored has become different from
    // the current one. We cannot easily check in all cases, but we can check if the stored Context
    // was an Activity which could possibly be a different one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogFragmentInjector) generatedComponent()).injectDialogFragment((SearchUserDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a fresh wrapper so inflated views resolve through this
    // fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* parent= */ this));
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
