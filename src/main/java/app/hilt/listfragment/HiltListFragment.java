/*
 * Abstract fragment base that injects a GiveawayListFragment through Hilt. Both onAttach overloads
 * create the component context wrapper on first call and then inject once. getContext and
 * onGetLayoutInflater expose that wrapper, and the injected flag, the wrapper and the fix flag are
 * the state these methods share.
 */
package app.hilt.listfragment;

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

public abstract class HiltListFragment extends BaseNavigationFragment {
  public ContextWrapper componentContext;
  public boolean getContextFixDisabled;
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The check passes on a first attach or when the same activity is attached again; any other
    // activity throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public final void injectOnce() {
    // Because the flag is set before the injector runs, injection happens at most once per
    // instance. The cast needs the runtime type to be GiveawayListFragment.
    if (!injected) {
      injected = true;
      ((InjectableListFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectInjectableListFragment((GiveawayListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper and the fix flag are both computed on the first call only; later calls keep
      // them unchanged.
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context and the fix is active; otherwise the cached or
    // newly built wrapper is returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
