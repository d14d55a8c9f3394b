/*
 * Abstract fragment base that ties a Hilt fragment component to the attach cycle. Either onAttach
 * overload first wraps the host context once in a component context and then runs member injection
 * once. After that, getContext and the layout inflater hand out the wrapped context instead of the
 * raw one.
 */
package app.hilt.dialog;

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

public abstract class HiltDialogFragment extends BaseNavigationFragment {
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
    // If the fragment is attached again to a different activity than the one its cached wrapper
    // was made for, it fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public final void injectOnce() {
    // The flag is set before the injector call, so later attaches never inject twice. The cast
    // requires the runtime object to be a VenueActivityFragment.
    if (!injected) {
      injected = true;
      ((HiltDialogFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((VenueActivityFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless the context fix is disabled; in that case the
    // wrapper made earlier is still handed out.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater see the component-wrapped context rather than the plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
